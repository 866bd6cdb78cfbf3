/*
 * Shows a list of currencies as rows with a single-choice radio button, and saves the user's
 * choice both locally and on the server. getView binds each row and pre-checks the first row whose
 * currency type matches the string passed in as data. A click on a checked radio stores the
 * currency type in the "Renters" preferences and, when a network is up, starts Async_Add.
 * Async_Add posts the property id and currency to the server. On success it hands the result to
 * the screen chosen by type; otherwise it shows an error. mSelectedPosition and mSelectedRB hold
 * the selection that getView and the click handler share.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsafen.app.Add_Item_Final;
import com.ralsafen.app.Edit_Item_Listed;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.ralsafen.app.Site_not_avaliable;
import com.nispok.snackbar.Snackbar;
import com.melberel.loader.ImageLoader;
import com.beltelin.Currency_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Currency_Adapter_Optional extends BaseAdapter {
	LayoutInflater mInflater;
	Activity activity;
	Bitmap bitmap;
	public ImageLoader imageLoader;
	/**
	 * type routes the success result to a screen ("Optional" or "Listed"); data is the currency
	 * type to pre-select and must be non-null, because getView calls equalsIgnoreCase on it.
	 */
	String type,data;
	ArrayList<Currency_Bean> arrayList;
	Animation animationY;
	DefaultHttpClient httpclient;
	HttpPost httppost;
	HttpResponse response;
	/**
	 * The "Renters" preferences file is shared with other adapters; this one writes the key
	 * "currency_valuw".
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Sent to the server as P_Id with every update.
	 */
	String str_p_id; 
	@SuppressWarnings("static-access")
	public Currency_Adapter_Optional(Activity context,
			ArrayList<Currency_Bean> arraylist, String str_p_id1,String type,String data)

	{
		super();
		mInflater = LayoutInflater.from(context);
		activity = context;
		arrayList = arraylist;
		str_p_id=str_p_id1;
		this.type=type;
		this.data=data;
		imageLoader = new ImageLoader(activity);
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Log.e("type---=------>", ""+type);
	}
	/**
	 * -1 means nothing is selected yet, which is what allows the pre-selection in getView to run
	 * once.
	 */
	private int mSelectedPosition = -1;
	private RadioButton mSelectedRB;

	
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Each position has its own view type (getItemViewType returns the position), so a
		// recycled view is only reused for the same row; Math.max keeps the count at least 1 when
		// the list is empty.
		return Math.max(1, arrayList.size());
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Returns the index rather than the bean, so callers must look the row up in arrayList
		// themselves.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder1 holder;
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.currency_adpater, null);
			holder.Tv_Type = (TextView) convertView
					.findViewById(R.id.textView1_currency_adpater);
			holder.Tv_Sym = (TextView) convertView
					.findViewById(R.id.textView1_currency_sym_adpater);
			
			
			holder.chkbox = (RadioButton) convertView.findViewById(R.id.checkbox_customs_currency);

			holder.chkbox.setTag(convertView);
			holder.Tv_Type.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		holder.Tv_Type.setText(arrayList.get(position).getCurrency_Type());
		holder.Tv_Sym.setText(arrayList.get(position).getCurrency_Symbol());
		
		System.out.println("data"+data);
		System.out.println(arrayList.get(position).getCurrency_Type().toString());
		// Runs only while nothing is selected, so only the first bound row that matches data
		// (ignoring case) gets checked; for example, data "usd" checks the first "USD" row bound.
		if (mSelectedPosition == -1 && data.equalsIgnoreCase(arrayList
				.get(position).getCurrency_Type().toString())) {
			holder.chkbox.setChecked(true);
			mSelectedPosition = position;
			mSelectedRB = holder.chkbox;
		}

		holder.chkbox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Radio buttons in separate rows are not grouped, so the previous button is
				// unchecked by hand before the new one is recorded.
				if (position != mSelectedPosition && mSelectedRB != null) {
					mSelectedRB.setChecked(false);
				}

				mSelectedPosition = position;
				mSelectedRB = (RadioButton) v;
				
				// The save and the upload run only when the click left the button checked.
				if (mSelectedRB.isChecked()) {
					String Cur_Type=arrayList.get(position).getCurrency_Type().toString();
					editor.putString("currency_valuw", Cur_Type);
					editor.commit();
					if (isConnectingToInternet()) {
						 String str_key = arrayList.get(position).getCurrency_Type().toString();
						 String ed_value = arrayList.get(position).getCurrency_Symbol().toString();
						// Async_Add stores its first argument (the currency type) as ed_value, and
						// ed_value is what is posted as P_Currency.
						Async_Add async_Add=new Async_Add(str_key, ed_value);
						async_Add.execute();

					} else {
						Alert("Internet not Available",
								"Please check yout intenert connection.");
					}

				}
			}
		});

		
		// Re-applies the check when this row is rebound, and points mSelectedRB at the button now
		// on screen.
		if (mSelectedPosition == position) {
			holder.chkbox.setChecked(true);
		
			if (mSelectedRB != null && holder.chkbox != mSelectedRB) {
				mSelectedRB = holder.chkbox;
			}
		}

		// Replaces any earlier listener with one that does nothing, so checked-state changes made
		// while binding trigger no work.
		holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// selection is handled by the click listener
			}
		});
		
		return convertView;
	}

	class ViewHolder1 {

		TextView Tv_Type, Tv_Sym;
		RadioButton chkbox;

	}

	
/**
 * Posts the chosen currency on a background thread while a modal spinner is shown, then reports
 * the server's status text on the UI thread.
 */
class Async_Add extends AsyncTask<Object, Void, Boolean>
	
	{
		private ProgressDialog progress = null;
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		int status1;
		String ed_value;
		String str_key;
		/**
		 * Keeps this default unless a 200 response is parsed, which sends onPostExecute to the
		 * generic error branch.
		 */
		String Res_Msg = "data";
		String url = "https://api.example/json/mobile_update_list";
		public Async_Add(String str_ed, String str_ed1) 
		{
			ed_value=str_ed;
			str_key=str_ed1;
		}		
	
		
		@Override
		protected void onPreExecute() 
		{
			
			// The dialog cannot be cancelled, so the user is blocked until onPostExecute dismisses
			// it on every path.
			progress = ProgressDialog.show(activity, null,activity.getString(R.string.adding_your_list)+" !!!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj)
		{
		
			try 
			{
				Log.e("Add---Url------>", ""+url);
				httpclient=new DefaultHttpClient();
				httppost= new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				// Values are percent-encoded here and then form-encoded again by
				// UrlEncodedFormEntity, so a space becomes "+" and is then sent as "%2B".
				nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder.encode(str_p_id, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Currency", URLEncoder.encode(ed_value, "UTF-8")));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", ""+status1);
				if(status1==200)
				{
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", ""+data);
					// Trims any text around the JSON object; if the body has no "{", substring(-1,
					// …) throws StringIndexOutOfBoundsException, which is caught, and the task
					// returns false.
					data = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
					JSONObject jsono = new JSONObject(data);
					Res_Msg = jsono.getString("status");
					Log.e("jsono---=------>", ""+jsono);
					Log.e("Res---Res------>", ""+Res_Msg);
					status = true;
					status_empty = true;
				}
				else
				{
					status_empty = false;
					status = false;
				}
			} 
			catch (IllegalStateException e) 
			{
				e.printStackTrace();
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			} 
			catch (JSONException e)  
			{
				e.printStackTrace();
			}
			catch (StringIndexOutOfBoundsException e)
			{
				e.printStackTrace();
			}
			finally
			{
				// Shuts down the client's connection manager whether or not the request succeeded.
				if (httpclient != null)
				{
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}

		protected void onPostExecute(Boolean result) 
		{
			// Only a parsed 200 response leads to checking the status text; any other outcome
			// shows the server-error dialog.
			if(result)
			{
				if(Res_Msg.equals("successfully added"))
				{
					progress.dismiss();
					// "Optional" passes both values to Add_Item_Final and "Listed" passes one to
					// Edit_Item_Listed; any other type only dismisses the dialog.
					if(type.equals("Optional"))
					{
						Add_Item_Final.UNION_Return_Currency1.aminities_return1(ed_value, str_key);	
					}
					else if (type.equals("Listed")) 
					{
						Edit_Item_Listed.UNION_Return_Log_Term_Currency.aminities_return(ed_value);
					}
					
					
				}
				else if(Res_Msg.equals("failed"))
				{
					progress.dismiss();
					 
					if(type.equals(""))
					{
						Add_Item_Final.UNION_Return_Currency1.aminities_return1(ed_value, str_key);
					}
					else if (type.equals("")) 
					{
						Edit_Item_Listed.UNION_Return_Log_Term_Currency.aminities_return(ed_value);
					}
					
					
					
					
					
					// Loads the Raleway font from assets for the long, swipe-dismissable failure
					// snackbar.
					Typeface tf=Typeface.createFromAsset(activity.getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(activity.getApplicationContext()) // context
					.text(activity.getResources().getString(R.string.Failed_add))
					.color(activity.getResources().getColor(R.color.app_color))
					.textColor(activity.getResources().getColor(R.color.white))
					.textTypeface(tf)
					.swipeToDismiss(true)
				    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
					.show(activity);
				}
				else
				{
					progress.dismiss();
					// A 200 reply whose status is neither "successfully added" nor "failed" lands
					// here.
					new Site_not_avaliable(activity, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}
			}
			else 
			{
				progress.dismiss();
				new Site_not_avaliable(activity, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}}
	
	
	//...............Alert.................
	private void Alert(String title, String alert) {

		// Shows a one-button dialog whose OK button just dismisses it.
		final PkDialog mDialog = new PkDialog(activity);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(activity.getResources().getString(R.string.ok),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

		mDialog.show();
	}//...............isConnectingToInternet.................
	
		/**
		 * True only when an active network exists and reports both available and connected; any
		 * exception leaves the result false.
		 */
		public Boolean isConnectingToInternet(){
			Boolean isConnected = false;
			ConnectivityManager connectivity;
			try {
				connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
				if (netInfo != null){
					if (netInfo.isAvailable() && netInfo.isConnected()){
						isConnected = true;
					}
				}
			} 
			catch (Exception e) {
				e.printStackTrace();
				Log.d("isConnected: ", ""+isConnected);
			}
			return isConnected;
		}
}
