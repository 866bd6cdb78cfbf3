/*
 * Lets the user choose one of three cancellation policies and enter a security deposit, then posts
 * both with the property id to the server. onCreate builds the action bar and its submit handlers
 * first, and then init fills the fields from the intent extras and sets up the views. Tapping the
 * policy row opens a list dialog that writes the choice into select and txt_v_cancellation.
 * Submitting runs Async_Add off the main thread. On a "successfully added" reply, Async_Add passes
 * the current policy and deposit to Add_Item_Final.Cancell.cancel and closes the screen. The
 * activity and the task share select, p_id, Editext and the loader.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Cancellationpolicy extends ActionBarActivity {
	EditText Editext;
	String cancelpolicy;
	ActionBar actionBar;
	/**
	 * Static, so every new instance reassigns it in init.
	 */
	private static SharedPreferences preferences;
	Spinner selected_tem;
	ColorDrawable colorDrawable = new ColorDrawable();
	TextView txt_v_cancellation, tv;
	RelativeLayout rel_cancellation;
	/**
	 * select holds the policy text that the next request sends as tType. It is overwritten by the
	 * dialog or by a submit handler, depending on which control fires.
	 */
	String select = "", currency_symbol = "", p_id, secrity_deposite, type;
	HttpResponse response;
	private SharedPreferences.Editor editor;
	String shared_currencylist_value;
	Common_Loader custom_common_loader;
	private ArrayList<String> arraylist = new ArrayList<String>();
	HttpClient httpclient;
	HttpPost httppost;
	HttpGet httpget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cancellation_policy);

		// This runs before init, so its listeners refer to views and fields that are still
		// unassigned. That works only because those fields are read at click time.
		Actionbar_Menu();
		init();
		// The loader must exist before any Async_Add runs, because onPreExecute shows it.
		custom_common_loader = new Common_Loader(this);
		rel_cancellation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new_cancellation();
			}
		});

	}

	public void init() {

		selected_tem = (Spinner) findViewById(R.id.spin1);
		selected_tem.getBackground().setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);

		// The starting intent must carry these extras. A missing bundle, or a null
		// CANCELLATION_POLICY, throws NullPointerException at getString or at equals below.
		Bundle bundle = getIntent().getExtras();
		Editext = (EditText) findViewById(R.id.text1edit);
		tv = (TextView) findViewById(R.id.textview);
		rel_cancellation = (RelativeLayout) findViewById(R.id.layout_beds);
		txt_v_cancellation = (TextView) findViewById(R.id.txt_v_cancellation);

		currency_symbol = bundle.getString("currency");
		p_id = bundle.getString("OPTIONAL_DETAILS_PRO_ID_2");
		secrity_deposite = bundle.getString("SECURITY_DEPOSIT");
		cancelpolicy = bundle.getString("CANCELLATION_POLICY");
		type = bundle.getString("TYPE");

		System.out.println("=============p_id======" + p_id);
		System.out.println("=============secrity_deposite========" + secrity_deposite);
		System.out.println("=============cancelpolicy============" + cancelpolicy);
		System.out.println("=============Type============" + bundle.getString("TYPE"));

		// Only the three known policy names are shown as given. Any other value shows "Select",
		// which the Done handler treats as no policy chosen.
		if (cancelpolicy.equals("Moderate")) {
			txt_v_cancellation.setText(cancelpolicy);
		} else if (cancelpolicy.equals("Strict")) {
			txt_v_cancellation.setText(cancelpolicy);
		} else if (cancelpolicy.equals("Flexible")) {
			txt_v_cancellation.setText(cancelpolicy);
		} else {
			txt_v_cancellation.setText("Select");
		}

		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		shared_currencylist_value = preferences.getString("currency_valuw", "");

		tv.setText(currency_symbol);
		Editext.setText(secrity_deposite);

	}

	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		// This call replaces all display flags with custom-view only. The home-as-up flags are
		// turned back on at the end of the method.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_new_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
		mTitleTextView.setText("Cancellation Policy");
		RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
		layout.setVisibility(View.VISIBLE);
		Button imageButton_done = (Button) mCustomView.findViewById(R.id.done);

		// The listener set later on the same layout replaces this one, so tapping the layout
		// submits instead of closing the screen.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Cancellationpolicy.this.finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		imageButton_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String selectd_txt = selected_tem.getSelectedItem().toString();
				String test = Editext.getText().toString();
				// Done reads the policy from the label that the dialog fills, not from the
				// spinner.
				select = txt_v_cancellation.getText().toString();
				if (isConnectingToInternet()) {

					// Edit mode skips all validation and posts whatever the fields hold, even
					// "Select" or an empty deposit.
					if (type.equals("Edit_Cancellation_Policy")) {
						Async_Add add = new Async_Add(select, p_id, Editext.getText().toString());
						add.execute();
					} else {
						

						// Checks run in order: a policy is chosen, the deposit is not empty, "0"
						// or "0.00", and it parses to more than zero. For example, "0.0" passes
						// the text checks but parses to 0.0 and shows the valid-amount alert.
						// "abc" throws NumberFormatException, which is caught and shows the
						// valid-amount alert, so nothing is sent.
						if(!txt_v_cancellation.getText().toString().equals("Select")){
							if (Editext.getText().toString().length() > 0 && !Editext.getText().toString().equals("0") && !Editext.getText().toString().equals("0.00")) {

								 
								 if(test.length()>0){
								 try{
								 Double t = Double.parseDouble(test);
								 
								 // t is autoboxed from a primitive parse result, so this test
								 // always passes.
								 if(t!=null){
									if (t > 0.0) {
										Async_Add add = new Async_Add(select, p_id, Editext.getText().toString());
										add.execute();
									}else {
										Alert("Oops!", "Please enter valid security deposit amount");
									}
								 
								 }
								 }catch(NumberFormatException  e){
									Alert("Oops!", "Please enter valid security deposit amount");
								 }
								 }

							} else {
								Alert("Oops!", "Security deposit amount is mandatory");
							}
						}else{
							Alert("Oops!", "Choose cancellation policy");
						}
					
					

					
				} }else {
					Alert("Internet not Available", "Please check yout intenert connection.");
				}
			}
		});

		// Tapping the title submits the dialog choice shown in the label, with no validation.
		// onPostExecute calls Add_Item_Final.Cancell.cancel on success. When offline, nothing
		// happens.
		mTitleTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String selectd_txt = selected_tem.getSelectedItem().toString();
				String test = Editext.getText().toString();
				select = txt_v_cancellation.getText().toString().equals("Select") ? selected_tem.getSelectedItem().toString() : txt_v_cancellation.getText().toString();
				if (isConnectingToInternet()) {
					if (type.equals("Edit_Cancellation_Policy")) {
						Async_Add add = new Async_Add(select, p_id, Editext.getText().toString());
						add.execute();
					} else {
						Async_Add add = new Async_Add(select, p_id, Editext.getText().toString());
						add.execute();
					}
				}
			}
		});

		// This replaces the finish listener registered above and behaves the same as the title
		// tap.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				select = txt_v_cancellation.getText().toString().equals("Select") ? selected_tem.getSelectedItem().toString() : txt_v_cancellation.getText().toString();
				String selectd_txt = selected_tem.getSelectedItem().toString();
				String test = Editext.getText().toString();
				if (isConnectingToInternet()) {
					if (type.equals("Edit_Cancellation_Policy")) {
						Async_Add add = new Async_Add(select, p_id, Editext.getText().toString());
						add.execute();
					} else {
						Async_Add add = new Async_Add(select, p_id, Editext.getText().toString());
						add.execute();
					}
				}

			}
		});
		// Tints the back arrow with the app color before it is installed as the up indicator.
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
		switch (item.getItemId()) {
		case android.R.id.home:
			System.out.println("=========clicked==me");
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		}
		// Returns false even after handling home, so the framework's own handling of the item is
		// not suppressed.
		return false;
	}

	/**
	 * Returns true only when an active network exists and is both available and connected. Any
	 * exception, such as a missing permission, leaves the result false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;

		try {
			// using ConnectivityManager to check for Network Connection
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

			// checking if there is an available network connection
			if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
				isConnected = true;
			} else {
				isConnected = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}
	
	
	
	/**
	 * Builds a fresh dialog on every call, listing the fixed options Flexible, Moderate and
	 * Strict. The size check always passes, so the dialog is always shown.
	 */
	public void new_cancellation(){
		final Dialog dialog = new Dialog(Cancellationpolicy.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Dialog view
		dialog.setContentView(R.layout.pop_up_listing);
			final ListView list_common =(ListView) dialog.findViewById(R.id.listView_currency);
			final TextView view = (TextView) dialog.findViewById(R.id.txt_vv);  
	       final ArrayList<String> aray_List;
	       aray_List = new ArrayList<String>();
	       aray_List.clear();
			
			aray_List.add("Flexible");
			aray_List.add("Moderate");
			aray_List.add("Strict");

			if (aray_List.size() > 0) {
				ArrayAdapter<String> car_type_adapter = new ArrayAdapter<String>(Cancellationpolicy.this, R.layout.listing_single_view, R.id.txt_my_single, aray_List);
				list_common.setAdapter(car_type_adapter);
				dialog.show();
			}
		// Listener clicked
			list_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The choice is stored both in select and in the label. The Done, title and
					// layout handlers all read the label.
					select = aray_List.get(position).toString();
					txt_v_cancellation.setText(select);
					dialog.dismiss();
				}
			});

}
	
	

	/**
	 * Builds a client with a thread-safe connection pool, HTTP/1.1 and UTF-8. Plain HTTP is
	 * registered on port 80 and HTTPS on port 443 with the default SSL factory. If any setup step
	 * throws, it returns a default client instead.
	 */
	public HttpClient getNewHttpClient() {

		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}

	/**
	 * Shows a PkDialog whose single OK button just dismisses it.
	 */
	private void Alert(final String title, final String alert) {
		final PkDialog mDialog = new PkDialog(Cancellationpolicy.this);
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

	/**
	 * Posts the policy, property id and deposit as a form. doInBackground returns true only when
	 * the reply is HTTP 200 and its JSON has a status key, and that value is kept in Res_Msg for
	 * onPostExecute.
	 */
	class Async_Add extends AsyncTask<Object, Void, Boolean> {

		String ed_value;
		String str_key;
		int status1;
		boolean status = false, status_empty = false;
		String data = null;
		String Res_Msg = "data";
		String url = "http://api.example/json/save_cancel_policy";
		String value;

		/**
		 * str_ed becomes the policy sent as tType and value becomes the deposit. string_key is
		 * only logged, because pId is read from the outer p_id.
		 */
		public Async_Add(String str_ed, String string_key, String value) {
			ed_value = str_ed;
			this.value = value;
			str_key = string_key;

		}

		@Override
		protected void onPreExecute() {

			Log.e("ed_value---=------>", "" + ed_value);
			Log.e("str_key---=------>", "" + str_key);
			custom_common_loader.show();
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {
				JSONObject jsono;
				Log.e("Add---Url------>", "" + url);

				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
				// Each value is URLEncoder-encoded and then encoded again by UrlEncodedFormEntity.
				// Policy names and plain digits arrive unchanged, but a space arrives as "+".
				nameValuePairs.add(new BasicNameValuePair("tType", URLEncoder.encode(ed_value, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("pId", URLEncoder.encode(p_id, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("security_deposit", URLEncoder.encode(value, "UTF-8")));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);

				// Any non-200 status leaves status false, so the loader is dismissed and a
				// failure alert is shown.
				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);

					jsono = new JSONObject(data);
					Res_Msg = jsono.getString("status");
					Log.e("jsono---=------>", "" + jsono);
					Log.e("Res---Res------>", "" + Res_Msg);
					System.out.println("---------------response message---------" + Res_Msg);
					System.out.println("---------------ed_value---------" + ed_value);
					// These flags are set only after getString succeeds. A reply without a status
					// key throws JSONException and leaves them false.
					status = true;
					status_empty = true;

				} else {
					status_empty = false;
					status = false;
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}

			// Every caught exception falls through to here with status still false.
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Only the exact text "successfully added" closes the screen. "failed" shows an alert
			// with an empty message, and any other status just hides the loader and stays.
			if (result) {
				if (Res_Msg.equals("successfully added")) {
					custom_common_loader.dismiss();
					// Reads the live select and Editext at completion time, so an edit made during
					// the request is what gets passed on, not what was sent.
					Add_Item_Final.Cancell.cancel(select, Editext.getText().toString());
					Cancellationpolicy.this.finish();
					overridePendingTransition(R.anim.left_right, R.anim.right_left);

				} else if (Res_Msg.equals("failed")) {
					custom_common_loader.dismiss();
					Alert("Failed", "");

				} else {
					custom_common_loader.dismiss();
				}
			} else {
				custom_common_loader.dismiss();
				Alert("Failed", "Unable to save cancellation policy. Please try again.");
			}
			super.onPostExecute(result);
		}
	}
}
