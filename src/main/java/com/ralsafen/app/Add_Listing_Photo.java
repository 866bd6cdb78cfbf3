/*
 * Lets the user add photos to one listing, one upload at a time. onCreate takes the listing id and
 * the caller either from the intent extra together with the static hand-over in
 * Update_Photo_Listed_btn, or from Add_Item_Final.p_id, and lays out any handed-over photos. A
 * camera or gallery result reaches onActivityResult, which turns it into a bitmap (gallery images
 * through decode) and starts Async_Upload. Only when the server answers "successfully added" is
 * the photo appended with add_view and the caller told to reload. The receiver registered in
 * onCreate finishes the screen on its broadcast and is unregistered in onDestroy.
 */
package com.ralsafen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Photos of a listing: shows the photos the caller handed over (Update_Photo_Listed_btn), takes a
 * new one with the camera or picks one from the gallery and uploads it at once (multipart
 * mobile_update_list, P_Id + photo), then has the caller (Add_Item_Final or Edit_Item_Listed)
 * reload the listing so its photo pager shows it. The broadcast
 * "com.property_type.Add_Listing_Photo" (sent when the listing is left) closes this screen.
 */
public class Add_Listing_Photo extends ActionBarActivity {
	/**
	 * Request codes that let onActivityResult tell a camera result from a gallery result.
	 */
	static final int CAMERA_REQUEST = 1, PICK_IMAGE = 2;
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	BroadcastReceiver updateReceiver;
	Common_Loader custom_common_loader;
	LinearLayout Ll_Photos;
	Button Btn_Camera, Btn_Gallery;
	/**
	 * str_p_id is sent as P_Id with every upload; str_calling_type picks which caller is told to
	 * reload after a successful upload.
	 */
	String str_p_id, str_calling_type;

	/** Called by the dashboard just before it opens this screen. */
	public static class Update_Photo_Listed_btn {
		static ArrayList<String> images = new ArrayList<String>();
		static ArrayList<String> images_id = new ArrayList<String>();
		/**
		 * Used when Photo_Listed_btn has never been called in this process.
		 */
		static String calling_type = "Add_Item_Final";

		/**
		 * Stores the caller's list references, not copies. onCreate reads images and calling_type
		 * only when the intent carries ADD_ITEM_FINAL_P_Id, and since the fields are static the
		 * values stay for later openings until the next call.
		 */
		public static void Photo_Listed_btn(ArrayList<String> images, ArrayList<String> imageIds, String callingType) {
			Update_Photo_Listed_btn.images = images;
			Update_Photo_Listed_btn.images_id = imageIds;
			Update_Photo_Listed_btn.calling_type = callingType;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_listing_photo);
		custom_common_loader = new Common_Loader(this);
		Ll_Photos = (LinearLayout) findViewById(R.id.photo_list);
		Btn_Camera = (Button) findViewById(R.id.photo_camera);
		Btn_Gallery = (Button) findViewById(R.id.photo_gallery);
		Actionbar_Menu();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.property_type.Add_Listing_Photo");
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("com.property_type.Add_Listing_Photo")) {
					finish();
				}
			}
		};
		// Registered for the activity's whole life; onDestroy unregisters it.
		registerReceiver(updateReceiver, filter);

		// The dashboard's camera rows open this screen without extras and without handing photos over.
		Bundle bundle = getIntent().getExtras();
		// Only with the extra present are the handed-over photos shown and the handed-over calling
		// type used.
		if (bundle != null && bundle.getString("ADD_ITEM_FINAL_P_Id") != null) {
			str_p_id = bundle.getString("ADD_ITEM_FINAL_P_Id");
			str_calling_type = Update_Photo_Listed_btn.calling_type;
			for (String image : Update_Photo_Listed_btn.images) {
				ImageView view = add_view();
				// Entries already starting with "http" load as they are; any other entry is
				// treated as a file name under the server's mobile folder. Picasso loads
				// asynchronously into views that were added in list order.
				Picasso.with(this).load(image.startsWith("http") ? image : "http://rentacar.example/server/php/rental/mobile/" + image).into(view);
			}
		} else {
			// Without the extra, the id comes from Add_Item_Final's static p_id and a successful
			// upload reloads Add_Item_Final.
			str_p_id = Add_Item_Final.p_id;
			str_calling_type = "Add_Item_Final";
		}

		Btn_Camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no output file given, the camera app returns only a small bitmap in the
				// "data" extra, which is what onActivityResult reads.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
			}
		});
		Btn_Gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			}
		});
	}

	ImageView add_view() {
		ImageView view = new ImageView(this);
		// Height is 200 dp converted to pixels, e.g. density 2.0 gives 400 px; the padding of 4 is
		// in raw pixels.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setPadding(0, 4, 0, 4);
		Ll_Photos.addView(view);
		return view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result returns quietly, with no alert.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap = null;
		try {
			// Any exception while reading, such as a failed decode, leaves bitmap null and ends in
			// the "could not be read" alert.
			if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
				bitmap = (Bitmap) data.getExtras().get("data");
			} else if (requestCode == PICK_IMAGE && data.getData() != null) {
				bitmap = decode(data.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			new Async_Upload(bitmap).execute();
		} else {
			Alert("Oops!", "The image could not be read.");
		}
	}

	/** Decodes a picked image at most about 1600 pixels on its longer side. */
	Bitmap decode(Uri uri) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size, without allocating pixels.
		options.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sample = 1;
		// Doubles the sample while half the current reduction would still be at least 1600. For
		// 4000x3000: 4000/2 = 2000 ≥ 1600 gives 2; then 4000/4 = 1000 < 1600 stops, so the image
		// decodes at about 2000x1500.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1600) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		in = getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

	class Async_Upload extends AsyncTask<Void, Void, Boolean> {
		Bitmap bitmap;
		/**
		 * Stays "data" unless a status is parsed, so a false result or an unexpected status falls
		 * through to the server-error dialog.
		 */
		String Res_Msg = "data";
		String url = "https://rentacar.example/json/mobile_update_list";

		Async_Upload(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				HttpPost postRequest = new HttpPost(url);
				MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				// String.valueOf sends the text "null" when no id was found.
				reqEntity.addPart("P_Id", new StringBody(String.valueOf(str_p_id)));
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// The whole JPEG, at quality 90, is held in memory as one byte array.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
				reqEntity.addPart("photo", new ByteArrayBody(bos.toByteArray(), "photo.jpg"));
				postRequest.setEntity(reqEntity);
				HttpResponse response = new DefaultHttpClient().execute(postRequest);
				if (response.getStatusLine().getStatusCode() == 200) {
					String data = EntityUtils.toString(response.getEntity());
					// Keeps only the text from the first "{" to the last "}". A body with no
					// braces makes substring throw, which is caught and returns false.
					Res_Msg = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1)).getString("status");
					// true means only HTTP 200 with a readable status; onPostExecute still checks
					// the status text.
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			custom_common_loader.dismiss();
			// The new photo is shown from the local bitmap rather than reloaded from the server.
			if (result && Res_Msg.equals("successfully added")) {
				add_view().setImageBitmap(bitmap);
				// Only the exact text "Edit_Item_Listed" reloads the edit screen; any other value,
				// including the default, reloads Add_Item_Final.
				if ("Edit_Item_Listed".equals(str_calling_type)) {
					Edit_Item_Listed.ADD_IMAGE_ADD_Listed.IMAGE_GET_Listed();
				} else {
					Add_Item_Final.ADD_IMAGE_ADD.IMAGE_GET();
				}
			} else if (result && Res_Msg.equals("failed")) {
				Alert("Failed!", "");
			} else {
				new Site_not_avaliable(Add_Listing_Photo.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Add_Listing_Photo.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_new_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
		mTitleTextView.setText("Photos");
		RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
		layout.setVisibility(View.VISIBLE);
		// Shared by the custom title area and the done button, so both close the screen with the
		// same slide-out animation.
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		};
		layout.setOnClickListener(close);
		mCustomView.findViewById(R.id.done).setOnClickListener(close);
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
