/*
 * Shows one chat conversation. It takes the conversation id and display values from the launching
 * intent and the signed-in user's email from shared preferences, fetches the messages from the
 * server on a background task, and lists them in a ListView scrolled to the newest one. Sending
 * posts the message on a second task and, when the server answers "Success", fetches the whole
 * conversation again. A broadcast receiver starts the same refetch, and shaking the device while
 * feedback is enabled opens an email feedback dialog. The list, adapter, email and ListView are
 * static, so the static nested class and every instance share them; onCreate must call init before
 * any task runs so that listView exists.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.Snackbar.SnackbarDuration;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.Detail_Chat_Adapter;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.iconstant.ShakeDetector.OnShakeListener;
import com.melberel.loader.ImageLoader;
import com.beltelin.Detail_Chat_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both background tasks store their HTTP client and request in instance fields, so the back and up
 * handlers can abort a fetch that is still running.
 */
public class Chat_Detail extends ActionBarActivity {

	String Image;
	/**
	 * Set to the current instance in onCreate and passed to the loader; because it is static, the
	 * newest instance overwrites it.
	 */
	static ActionBarActivity activity;
	Button Iv_SendMsg;
	Common_Loader custom_common_loader;
	public ImageLoader imageLoader;
	BroadcastReceiver updateUIReciver;
	/**
	 * Written by Msg_Update.msg_update, which needs no instance because the field is static.
	 */
	static String Msg_recived;
	static ListView listView;
	static Detail_Chat_Adapter adapter;
	ProgressWheel bar;
	ActionBar actionBar;
	Async_Detail_Chat async_Detail_Chat;
	ColorDrawable colorDrawable = new ColorDrawable();
	static String Email, Name_Shared;
	private static SharedPreferences preferences;
	EditText editText_send_msg;
	HttpClient httpclient;
	HttpGet httpget;
	HttpPost httppost;
	HttpResponse response;
	private SharedPreferences.Editor editor;
	static String currentDateandTime;
	/**
	 * Backs the adapter and is shared by all instances. init clears it, and each successful fetch
	 * replaces its contents on the main thread.
	 */
	static ArrayList<Detail_Chat_Bean> arraylist = new ArrayList<Detail_Chat_Bean>();
	/**
	 * Filled from the intent extras in onCreate and sent both as the fetch's convId query value
	 * and as the send form's bookingno value.
	 */
	String con_id = "";
	String Rental_Id = "";
	String Host_Id = "";
	String Name = "";
	/**
	 * Stays empty until a fetch completes. After that it holds the current_user_id of the last row
	 * returned, and Async_Send_Msg posts it.
	 */
	String UserID = "";

	/**
	 * The initial 1 is always replaced in onCreate by the stored preference, which defaults to 0.
	 * Only the value 1 lets a shake open the feedback dialog.
	 */
	int feed_back = 1;
	String profile_image = "";
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_details);
		activity = this;
		custom_common_loader = new Common_Loader(activity);
		actionBar = getSupportActionBar();
		imageLoader = new ImageLoader(this);
		// Keeps the keyboard closed when the screen opens, even though the message field is
		// present.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		Name_Shared = preferences.getString("UserName_f", "");
		// If the preference was never written this yields 0, so shake feedback stays off.
		feed_back = preferences.getInt("feed_back_value", 0);
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();
		// The launching intent must carry extras. getExtras returns null when there are none, and
		// the next line would then throw.
		Bundle bundle = getIntent().getExtras();
		Name = bundle.getString("CHAT_DETAIL_NAME");
		con_id = bundle.getString("CHAT_DETAIL_CON_ID");
		System.out.println("-------------------conid-----------------------------"+con_id);
		Image = bundle.getString("CHAT_DETAIL_CON_IMAGE");
		Rental_Id = bundle.getString("CHAT_DETAIL_CON_RENTALID");
		Host_Id = bundle.getString("CHAT_DETAIL_CON_HOSTID");
		System.out.println("--------------------------");
		Log.e("Name-------->", "" + Name);
		Log.e("Email-------->", "" + Email);
		Log.e("Con_id-------->", "" + con_id);
		Log.e("Rental_Id-------->", "" + Rental_Id);
		Log.e("Host_Id-------->", "" + Host_Id);

		// Must run before the fetch or the receiver can fire, because both scroll and fill
		// listView, which init looks up.
		init();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.casperon.airbnbv2.app");

		// Each broadcast discards the loaded rows and reloads the whole conversation. The scroll
		// posted here runs before the new rows arrive, and the fetch scrolls again once it
		// finishes.
		updateUIReciver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				if (arraylist != null) {
					arraylist.clear();
					async_Detail_Chat = new Async_Detail_Chat();
					async_Detail_Chat.execute();
				}
				scrollMyListViewToBottom();
			}
		};
		// Registered for the whole activity lifetime, paused or not, until the matching unregister
		// in onDestroy.
		registerReceiver(updateUIReciver, filter);

		// With no connection no fetch starts, so the list stays empty until a broadcast or a
		// successful send triggers one.
		if (isConnectingToInternet()) {
			async_Detail_Chat = new Async_Detail_Chat();
			async_Detail_Chat.execute();
		} else {
			Alert("Internet not Available",
					"Please check yout intenert connection.");
		}

		Iv_SendMsg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the keyboard first, so it closes whether the message is sent, rejected as
				// empty or blocked by the connection check.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						editText_send_msg.getWindowToken(), 0);

				if (isConnectingToInternet()) {

					String Edit_Value = editText_send_msg.getText().toString()
							.trim();

					// The text is trimmed first, so a whitespace-only entry counts as empty and
					// shakes the field instead of sending. The trimmed text is what gets posted.
					if (!Edit_Value.equals("")) {
						Async_Send_Msg async_Send_Msg = new Async_Send_Msg(
								Edit_Value);
						async_Send_Msg.execute();
					} else {

						Animation shake = AnimationUtils.loadAnimation(
								Chat_Detail.this, R.anim.shake);
						editText_send_msg.startAnimation(shake);

					}

				} else {
					Alert("Internet not Available",
							"Please check yout intenert connection.");

				}
			}
		});

		// ShakeDetector initialization
		 mShakeDetector.setOnShakeListener(new OnShakeListener() {

			@Override
			public void onShake(int count) {
				// The shake count is ignored, and any shake opens the dialog only while the stored
				// preference equals 1.
				if (feed_back == 1) {

					custom_dialog_feed_back();
				}

			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Listening starts here and stops in onPause, so the accelerometer is read only while the
		// screen is in the foreground.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(updateUIReciver);
	}

	private void init() {

		listView = (ListView) findViewById(R.id.listView_details_inbox);

		bar = (ProgressWheel) findViewById(R.id.loading_image_details_inbox_progress);
		editText_send_msg = (EditText) findViewById(R.id.editText_dispute_discussion);
		Iv_SendMsg = (Button) findViewById(R.id.imageView_dispute_upload_send_msg);

		bar.setVisibility(View.GONE);

		// A 12-hour clock with an AM/PM marker. It is computed once per init, so the stored time
		// is when the screen opened, not when each message was sent.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
		currentDateandTime = sdf.format(new Date());

		// The list is static and outlives earlier instances, so stale rows are dropped before this
		// screen loads.
		arraylist.clear();

	}

	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Chat_Detail.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	/**
	 * Returns false when there is no active network, when the network is not both available and
	 * connected, or when looking up the service throws.
	 */
	public Boolean isConnectingToInternet() {
		ConnectivityManager connectivity = null;
		Boolean isConnected = false;
		try {
			connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			isConnected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}

		return isConnected;
	}

	private Dialog feedBackDialog;

	private void custom_dialog_feed_back() {

		// A shake listener can fire repeatedly, and this guard keeps a second dialog from stacking
		// on one that is already showing.
		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(Chat_Detail.this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);

		final EditText Edittext_tittle = (EditText) dialog
				.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog
				.findViewById(R.id.login_username_edit_description);
		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		// Send stays disabled until the title has text; the description may stay empty.
		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);

		Edittext_tittle.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

				// Runs after every edit, so clearing the title disables send again.
				if (s.length() == 0) {
					tv_send.setTextColor(getResources().getColor(
							R.color.feed_back_disable));
					tv_send.setEnabled(false);

				} else {
					tv_send.setTextColor(getResources().getColor(
							R.color.feed_back_enable));
					tv_send.setEnabled(true);

				}

			}
		});

		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		tv_send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String title = Edittext_tittle.getText().toString();
				String desc = Editext_Desc.getText().toString();
				// The message/rfc822 type limits the chooser to email apps. The recipient comes
				// from a string resource, and the title and description become the subject and
				// body.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources()
						.getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException e) {
					Typeface tf = Typeface.createFromAsset(getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.fail))
							.color(getResources().getColor(R.color.app_color))
							.textColor(
									getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(SnackbarDuration.LENGTH_SHORT)
							.show(Chat_Detail.this);

				}

				dialog.dismiss();

			}
		});
		dialog.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 means a held key acts only once. Home and back both open
		// Fregment_Homepage with the same PUSH_NOTIFI extra and finish this screen.
		if ((keyCode == KeyEvent.KEYCODE_HOME) && (event.getRepeatCount() == 0)) {
			Intent new_back = new Intent(Chat_Detail.this,
					Fregment_Homepage.class);
			new_back.putExtra("PUSH_NOTIFI", "msg_host");
			startActivity(new_back);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// httpget is assigned only inside Async_Detail_Chat, whose field is set before each
			// execute, so when it is non-null the task reference is set too. The request is
			// aborted, the client's connection manager shut down and the task cancelled.
			if (httpget != null) {
				httpget.abort();
				httpclient.getConnectionManager().shutdown();
				async_Detail_Chat.cancel(true);

			}

			Intent new_back = new Intent(Chat_Detail.this,
					Fregment_Homepage.class);
			new_back.putExtra("PUSH_NOTIFI", "msg_host");
			startActivity(new_back);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			return true;
		}

		// Returning false leaves every other key unhandled here.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// The up button aborts a running fetch like back does, and then also starts
		// Fregment_Inbox's load-more task. It finishes without starting the homepage, so the
		// previous screen in the back stack shows.
		case android.R.id.home:
			if (httpget != null) {
				httpget.abort();
				httpclient.getConnectionManager().shutdown();
				async_Detail_Chat.cancel(true);
				Fregment_Inbox.Async_Discover_LoadMore async_Discover_LoadMore = new Fregment_Inbox.Async_Discover_LoadMore();
				async_Discover_LoadMore.execute();

			}

			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			break;

		default:
			break;
		}

		return false;
	}

	/**
	 * Lets callers without an instance store a key in the shared static field.
	 */
	public static class Msg_Update {

		public static void msg_update(String key) {
			Msg_recived = key;
			System.out.println("----------------------->");
		}
	}

	/**
	 * Fetches the whole conversation. Rows are built in the task's own list on the background
	 * thread and reach the shared list only in onPostExecute on the main thread. status reports
	 * whether a usable response arrived, and status_empty whether it held any rows.
	 */
	class Async_Detail_Chat extends AsyncTask<Void, Void, Boolean> {
		ArrayList<Detail_Chat_Bean> rows = new ArrayList<Detail_Chat_Bean>();

		boolean status = false;
		boolean status_empty = false;
		/**
		 * Built when the task is constructed, so it uses the Email and con_id of that moment, each
		 * percent-encoded with Uri.encode.
		 */
		String url = "https://chat.example/json/mobile_detailchat_new?email="
				+ Uri.encode(Email) + "&convId=" + Uri.encode(con_id);
		int status1;

		@Override
		protected void onPreExecute() {
			// If showing the loader throws, the error is ignored and the fetch still runs.
			try {

				custom_common_loader.show();
			} catch (Exception e) {
			}

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {
				Log.e("Detail_Chat_Url------>", "" + url);
				System.out.println("-------------------------url----------------"+url);
				// Kept in activity fields so the back and up handlers can abort this request.
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				System.out.println("-------------------------response----------------"+response);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				System.out.println("-------------------------status1----------------"+status1);
				if (status1 == 200) {

					HttpEntity entity = response.getEntity();

					String data = EntityUtils.toString(entity);

					// Only the text from the first "{" to the last "}" is parsed, so a body such
					// as xx{"sender":[]}yy parses as {"sender":[]}. Without a brace the substring
					// call throws, and status stays false.
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));

					// A missing "sender" array throws JSONException before status is set, which
					// leads to the server error dialog.
					JSONArray jarray = jsono.getJSONArray("sender");

					Log.e("Json_Array_sender-------->", "" + jarray);

					// There are three outcomes: rows found (status and status_empty true), an
					// empty array (status true, status_empty false: the loader closes and the list
					// is left as it is), or a non-200 code or any exception (status false: the
					// server error dialog).
					if (jarray.length() > 0) {
						rows.clear();
						for (int i = 0; i < jarray.length(); i++) {

							JSONObject object = jarray.getJSONObject(i);
							Detail_Chat_Bean inbox_Bean = new Detail_Chat_Bean();

							inbox_Bean.setUserName((object
									.getString("username")));
							inbox_Bean.setMsg(object.getString("msg"));
							inbox_Bean.setMsg_status(object
									.getString("msg_status"));
							inbox_Bean.setDate(object.getString("date"));
							inbox_Bean.setImage(object.getString("image"));	
							// Overwritten on every row, so after the loop it holds the last row's
							// image.
							profile_image = object.getString	("image");

							inbox_Bean.setConvId(object.getString("convId"));
							inbox_Bean.setPost_by(object.getString("post_by"));
							inbox_Bean.setEmail(object.getString("email"));
							
							inbox_Bean.setCurrent_user_Id(object.getString("current_user_id"));
							// Also overwritten per row; the last row's value is what
							// Async_Send_Msg posts as current_user_id.
							UserID=object.getString("current_user_id");
							rows.add(inbox_Bean);
							
							String convid1=object.getString("convId");
							System.out.println("--------------------------convId------------------"+convid1);
							
							System.out.println("--------------------------date------------------"+object.getString("date").toString());

						}

						status = true;
						status_empty = true;
					} else {

						status = true;
						status_empty = false;
					}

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
			if (result) {

				if (status_empty) {
					try {
						arraylist.clear(); // the rows are handed to the shown list here, on the main thread
						arraylist.addAll(rows);
						// A new adapter over the same shared list is set on every successful
						// fetch, and the scroll then jumps to the last row.
						adapter = new Detail_Chat_Adapter(
								Chat_Detail.this, arraylist);
						listView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						scrollMyListViewToBottom();
						custom_common_loader.dismiss();
					} catch (Exception e) {
					}
				}

				else {
					try {
						custom_common_loader.dismiss();
					} catch (Exception e) {
					}
				}

			} else {
				try {
					custom_common_loader.dismiss();
				} catch (Exception e) {
				}

				// Shown for a non-200 response or any exception during the fetch.
				new Site_not_avaliable(Chat_Detail.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Posting defers the selection until the ListView has handled its pending work on the UI
	 * thread, so it applies to the adapter's current count and selects index count - 1.
	 */
	private void scrollMyListViewToBottom() {
		listView.post(new Runnable() {
			@Override
			public void run() {
				// No adapter yet while the conversation has not been loaded
				if (adapter != null) {
					listView.setSelection(adapter.getCount() - 1);
				}
			}
		});
	}

	/**
	 * Posts one message as form fields. Only a 200 response whose jsonReturn.status equals
	 * "Success" triggers a refetch; any other status shows a not-sent alert, and a failure shows
	 * the server error dialog.
	 */
	class Async_Send_Msg extends AsyncTask<Object, Void, Boolean> {

		boolean status = false;
		boolean status_empty = false;
		String Response_Message;

		String msg;
		String url = "https://chat.example/json/mobile_chat_new?push=1";

		public Async_Send_Msg(String str_ed) {

			this.msg = str_ed;
		}

		@Override
		protected void onPreExecute() {

			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {
				Log.e("Msg---Url---------->", "" + url);
				System.out.println("----------------------urlss-------------------"+url);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);

				// Only four pairs are added; the 10 is just the list's initial capacity.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						10);

				nameValuePairs.add(new BasicNameValuePair("Email", URLEncoder
						.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("h_msg", URLEncoder
						.encode(msg, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("bookingno",
						URLEncoder.encode(con_id, "UTF-8")));
				// Sent as an empty string if no fetch has completed on this screen yet.
				nameValuePairs.add(new BasicNameValuePair("current_user_id",
						URLEncoder.encode(UserID, "UTF-8")));
				System.out.println("----------------------Email-------------------"+Email);
				System.out.println("----------------------Rental_Id-------------------"+Rental_Id);
				System.out.println("----------------------Host_Id-------------------"+Host_Id);
				
				System.out.println("----------------------Host_Id-------------------"+Host_Id);
				System.out.println("----------------------msg-------------------"+msg);
				System.out.println("----------------------conv-------------------"+con_id);
				System.out.println("----------------------Current user ID-------------------"+UserID);

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				System.out.println("-------------status1-----------" + status1);
				Log.e("Status-------->", "" + status1);

				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.d("data-------->", "" + data);
					System.out.println("-----------------------------------data---------------------"+data);
					
						// Unlike the fetch, the whole body is parsed without trimming, and it must
						// be an object holding jsonReturn.status.
						JSONObject jsono = new JSONObject(data);
						Log.d("jsono-------->", "" + jsono);

						Response_Message = jsono
								.getJSONObject("jsonReturn")
								.getString("status");
						
						System.out.println("-----------------------------------Response_Message---------------------"+Response_Message);

						status = true;
						// Only an exact, case-sensitive "Success" counts as sent; any other value
						// still sets status true and leads to the not-sent alert.
						status_empty = Response_Message.equals("Success");

				} else {
					status_empty = false;
					status = false;

				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {

				if (status_empty) {

					// A sent message appears only after this refetch replaces the whole list. The
					// scroll below runs against the old rows, and the fetch scrolls again when it
					// completes.
					async_Detail_Chat = new Async_Detail_Chat();
					async_Detail_Chat.execute();
					editText_send_msg.setText("");
					scrollMyListViewToBottom();
					custom_common_loader.dismiss();
				}

				else {
					Alert("Rent A Car",
							getResources().getString(
									R.string.messsage_not_sent));
					custom_common_loader.dismiss();
				}

			} else {

				custom_common_loader.dismiss();
				new Site_not_avaliable(Chat_Detail.this, "Server Error",
				"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Builds an HTTP/1.1 client with UTF-8 content charset, plain http on port 80 and https on
	 * port 443, using a thread-safe connection manager. If any step throws, it returns a default
	 * client instead.
	 */
	public HttpClient getNewHttpClient() {
		try {
			// System trust store with standard hostname verification
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}

}
