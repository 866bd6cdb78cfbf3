/*
 * Fills a list with the owner's listings: getView gives each Listing_Bean a row with title,
 * location, status label, tick and image. It works the label out in three passes: a chain keyed
 * mainly on admin and user status, a fix-up for published active rows, and then an override from
 * the product status. The final label text decides what a tap on it does. "Pay" opens
 * Listing_Payment. "Pending" runs an Async_Detail_Chat request that shows an alert on a "Success"
 * reply. "List your car" shows that alert straight away.
 */
package com.melberel.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.Listing_Payment;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.Listing_Bean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Listing_Adapter extends BaseAdapter {
	Context ctx;
	LayoutInflater mInflater;
	/**
	 * The caller's list is kept by reference, not copied, so the adapter always reads the caller's
	 * current contents by position.
	 */
	ArrayList<Listing_Bean> arrayList;
	Bitmap bitmap;
	Common_Loader loader;
	public ImageLoader imageLoader;
	/**
	 * These four HTTP fields are assigned by Async_Detail_Chat.doInBackground on each request, not
	 * by the adapter itself.
	 */
	HttpClient httpclient;
	HttpPost httppost;
	HttpGet httpget;
	HttpResponse response;
	/**
	 * Overwritten with the id of whichever row was bound last; the click handlers read the id from
	 * arrayList by position instead.
	 */
	String prod_id = "";
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Read once from the "bandwidth" key, and 0 when the key is absent.
	 */
	int band_width_mode;

	public Listing_Adapter(Context context, ArrayList<Listing_Bean> itemsin) {
		this.mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = itemsin;
		imageLoader = new ImageLoader(ctx);
		loader = new Common_Loader(ctx);

		preferences = ctx.getSharedPreferences("Renters", ctx.MODE_PRIVATE);
		editor = preferences.edit();

		band_width_mode = preferences.getInt("bandwidth", 0);

		Log.e("band_width_mode-in-discover------>", "" + band_width_mode);
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with a listing if the list is reordered.
		return position;
	}

	/**
	 * Each row is its own view type, so the list hands back a recycled view only for the position
	 * it was built for. An empty list gives a type count of 1.
	 */
	@Override
	public int getViewTypeCount() {
		return Math.max(1, arrayList.size());
	}

	@Override
	public int getItemViewType(int position) {
		// This is valid only because getViewTypeCount returns at least the list size; view types
		// must lie between 0 and the count minus one.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder1 holder;
		if (convertView == null) {
			holder = new ViewHolder1();
			// Inflating with a null root means the layout's own root layout_* attributes are not
			// applied.
			convertView = mInflater.inflate(R.layout.listing_adapter_new, null);

			holder.Tv_title = (TextView) convertView
					.findViewById(R.id.textView1_listing_pro_title_new);
			holder.steps = (TextView) convertView
					.findViewById(R.id.listing_status);
			holder.textView1_location = (TextView) convertView
					.findViewById(R.id.textView1_location);
			holder.Iv_image = (ImageView) convertView
					.findViewById(R.id.imageViewlisting_adpater_pro_new);
			holder.list_tick = (ImageView) convertView
					.findViewById(R.id.list_tick);

			holder.Tv_title.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

		// Every bind, recycled or new, slides the row up from a quarter of the parent's height
		// over 800 ms; in a 1000 px tall list it starts 250 px low.
		Animation animationY = new TranslateAnimation(0, 0, parent.getHeight()/4, 0);
		animationY.setDuration(800);
		convertView.startAnimation(animationY);

		try {
			

			prod_id = arrayList.get(position).getId().toString();
			// A null location throws here, so the catch skips every later step for this row; the
			// text "null" and the empty string both blank the field.
			if (arrayList.get(position).getLocation().toString() != null
					&& !(arrayList.get(position).getLocation().toString()
							.equals(null))
					&& !(arrayList.get(position).getLocation().toString()
							.equals("null"))
					&& !(arrayList.get(position).getLocation().toString()
							.equals(""))) {

				holder.textView1_location.setText(arrayList.get(position)
						.getLocation().toString());
			} else {
				holder.textView1_location.setText("");
			}

			// The first matching branch wins: Publish shows Listed with the tick, UnPublish with
			// an Active or Inactive user shows Pending, and Incomplete shows a step count. Only
			// other admin statuses fall through to the product-status branches, which leave the
			// title as it was.
			if (arrayList.size() > 0
					&& arrayList.get(position).getAdmin_Status()
							.equals("Publish")) {
				// An empty product title falls back to the room type, so the row never shows a
				// blank title while a room type exists.
				if (arrayList.get(position).getProduct_title()
						.equalsIgnoreCase("")) {
					holder.Tv_title.setText(arrayList.get(position)
							.getRoom_Type());
				} else {
					holder.Tv_title.setText(arrayList.get(position)
							.getProduct_title());
				}
				holder.list_tick.setVisibility(View.VISIBLE);
				holder.steps.setText(""+ctx.getString(R.string.Listed));
			} else if (arrayList.get(position).getAdmin_Status()
					.equals("UnPublish")
					&& arrayList.get(position).getUser_status()
							.equals("Active")) {

				if (arrayList.get(position).getProduct_title()
						.equalsIgnoreCase("")) {
					holder.Tv_title.setText(arrayList.get(position)
							.getRoom_Type());
				} else {
					holder.Tv_title.setText(arrayList.get(position)
							.getProduct_title());
				}
				holder.list_tick.setVisibility(View.GONE);
				holder.steps.setText(""+ctx.getString(R.string.Pending));
			} else if (arrayList.get(position).getAdmin_Status()
					.equals("UnPublish")
					&& arrayList.get(position).getUser_status()
							.equals("Inactive")) {

				if (arrayList.get(position).getProduct_title()
						.equalsIgnoreCase("")) {
					holder.Tv_title.setText(arrayList.get(position)
							.getRoom_Type());
				} else {
					holder.Tv_title.setText(arrayList.get(position)
							.getProduct_title());
				}
				holder.list_tick.setVisibility(View.GONE);
				holder.steps.setText(""+ctx.getString(R.string.Pending));
			} else if (arrayList.get(position).getAdmin_Status()
					.equals("Incomplete")) {
				if (arrayList.get(position).getProduct_title().length() != 0) {
					holder.Tv_title.setText(arrayList.get(position)
							.getProduct_title());
				} else {
					holder.Tv_title.setText(arrayList.get(position)
							.getRoom_Type());
				}
				holder.list_tick.setVisibility(View.GONE);
				// A steps value of "3" gives the label "3 Steps to list".
				holder.steps.setText(arrayList.get(position).getSteps()
						.toString() + " Steps to list");
			} else if (arrayList.get(position).getProduct_status()
					.equals("Pay")
					&& !arrayList.get(position).getProduct_status().equals("")) {
				holder.list_tick.setVisibility(View.GONE);
				holder.steps.setText(""+ctx.getString(R.string.Pay));
			} else if (arrayList.get(position).getProduct_status()
					.equals("Pending")
					&& !arrayList.get(position).getProduct_status().equals("")) {
				holder.list_tick.setVisibility(View.GONE);
				holder.steps.setText("Pending");
			} else if (arrayList.get(position).getProduct_status()
					.equals("List Space")
					&& !arrayList.get(position).getProduct_status().equals("")) {
				holder.steps.setText("List your car");
				holder.list_tick.setVisibility(View.GONE);
			}

			// Re-applies the listed state after the chain, for published rows whose user status is
			// Active.
			if (arrayList.get(position).getAdmin_Status().equals("Publish")
					&& arrayList.get(position).getUser_status()
							.equals("Active")) {
				holder.steps.setText(""+ctx.getString(R.string.Listed));
				holder.list_tick.setVisibility(View.VISIBLE);
			}

			holder.Iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The server path is joined with the image file name stored on the bean.
			String str_image = "http://rentals.example/server/php/rental/mobile/"
					+ arrayList.get(position).getImage().toString();
			Log.e("Listing-----image", "" + str_image);
			System.out.println("-----postions---------" + position
					+ "-------data----------"
					+ arrayList.get(position).getProduct_status());

			// This pass runs after the labels above, so product status wins: a Publish row with
			// product status "Pay" ends up labelled Pay with its tick hidden.
			if ((arrayList.get(position).getProduct_status() != null)
					&& !(arrayList.get(position).getProduct_status()
							.equals(""))
					&& (arrayList.get(position).getProduct_status()
							.equals("Pay"))) {
				holder.list_tick.setVisibility(View.GONE);
				holder.steps.setText(""+ctx.getString(R.string.Pay));
			} else if ((arrayList.get(position).getProduct_status() != null)
					&& !(arrayList.get(position).getProduct_status()
							.equals(""))
					&& (arrayList.get(position).getProduct_status()
							.equals("List Space"))) {
				holder.list_tick.setVisibility(View.GONE);
				holder.steps.setText("List your car");
			}
			
			// The label is read back so that the tap behaviour follows the final text, whatever
			// path set it.
			String ss=holder.steps.getText().toString();
			
			// Labels other than these three get no listener in this bind.
			if (ss.equalsIgnoreCase("Pay")) {
				holder.steps.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when ctx is not an
						// Activity.
						Intent int_pay=new Intent(ctx, Listing_Payment.class);
						// The id is looked up by position when the tap happens, so it comes from
						// the list as it is at that moment.
						int_pay.putExtra("pro_id",arrayList.get(position).getId());
						int_pay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						ctx.startActivity(int_pay);
						
					}
				});

			} else if (ss.equalsIgnoreCase("Pending")) {
				holder.steps.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A new task is made on each tap because an AsyncTask instance can be
						// executed only once.
						Async_Detail_Chat asnc=new Async_Detail_Chat(arrayList.get(position).getId().toString());
						asnc.execute();
						
					}
				});
			} else if (ss.equalsIgnoreCase("List your car")) {
				holder.steps.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// For this label the alert is shown without any request.
						Alert("Pending!!!", "Admin will publish your car soon");
					}
				});
			}

			final ImageView view1 = holder.Iv_image;
			// The "no_image.jpg" name skips the network and puts the local drawable on the
			// background instead of loading the image.
			if (arrayList.get(position).getImage()
					.equalsIgnoreCase("no_image.jpg")) {
				Log.e("True_noimage_in_listing", "" + str_image);
				holder.Iv_image
						.setBackgroundResource(R.drawable.no_image_available);
			} else {
				// NO_CACHE makes Picasso skip its memory cache, so each bind loads the image
				// again; the placeholder shows until the load finishes.
				Picasso.with(ctx).load(str_image)
						.placeholder(R.drawable.no_image_available)
						.memoryPolicy(MemoryPolicy.NO_CACHE).into(view1);

			}

		} catch (Exception e) {
			// rows with incomplete data are shown as far as they got
		}

		// The view is returned even when binding stopped in the catch, so the row shows only the
		// fields set before the failure.
		return convertView;
	}

	/**
	 * Stored as the row's tag so that later binds skip the findViewById lookups.
	 */
	class ViewHolder1 {
		TextView Tv_title, steps, textView1_location;
		ImageView Iv_image, list_tick;
	}

	/**
	 * Asks the server about one listing id on a background thread. It shows the loader before the
	 * request and dismisses it afterwards, and shows the pending alert only when the JSON
	 * "response" field reads "Success".
	 */
	class Async_Detail_Chat extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Stays false unless a 200 reply is read and parsed; any exception leaves it false.
		 */
		boolean status = false;
		boolean status_empty = false;
		/**
		 * This default is never "Success", so the alert stays off unless the server sends that
		 * value.
		 */
		String Response_Message = "data";
		int status1;
		String s2 = "";
		/**
		 * The URL names the tapped row's id, passed in and kept in s2.
		 */
		String url;

		public Async_Detail_Chat(String txt_ids_save1) {
			s2 = txt_ids_save1;
			// The id becomes the whole query string with no key name and no encoding; id 42 makes
			// the URL end in "?42".
			url = "http://rentals.example/json/list_property?"+s2;

		}

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before doInBackground starts, so the loader is up
			// for the whole request.
			loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				Log.e("Detail_Chat_Url------>", "" + url);

				System.out
						.println("-------------------------url----------------"
								+ url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);

				System.out
						.println("-------------------------response----------------"
								+ response);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);

				System.out
						.println("-------------------------status1----------------"
								+ status1);

				// Any status code other than 200 returns false without reading the body.
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);

					JSONObject jsono = new JSONObject(data);

					Log.e("jsono-------->", "" + jsono);

					// A reply without a "response" key throws here, before status is set to true,
					// so the task reports failure.
					Response_Message = jsono.getString("response");

					Log.e("Response--Msg------->", "" + Response_Message);
					status = true;
				} else {
					status = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Exception-------->", "" + e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// This runs on the UI thread, and every path dismisses the loader.
			if (result) {
				loader.dismiss();
				if (Response_Message.equals("Success")) {
					loader.dismiss();
					
					Alert("Pending!!!", "Admin will publish your car soon");
					
				} else {
					loader.dismiss();
					
				}
			} else {
				loader.dismiss();
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Builds a PkDialog with the given title and message, and an OK button that only dismisses it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(ctx);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						mDialog.dismiss();
					}
				});

		mDialog.show();

	}
}
