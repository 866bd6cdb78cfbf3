/*
 * Edits one text field of a listing, picked by a heading passed in the launching intent, and sends
 * the new text to a server. init reads the heading, hint, current value, property id and calling
 * type from the intent extras. The action bar's done button and the home button both hand the text
 * to a static holder on the calling screen, then start Async_Add with a form key chosen from the
 * heading. Async_Add posts the property id plus that key and value, and reads a status string from
 * the JSON reply. The screen closes only on a success status, while a shared Common_Loader shows
 * during the request.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;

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

public class Optional_Detail_Description_Add extends ActionBarActivity {
	TextView Tv_heading;
	EditText Ed_value;
	ActionBar actionBar;
	String Email;
	/**
	 * str_heading picks the form key sent to the server, and str_p_id is read by Async_Add on its
	 * worker thread, so init must fill these fields before any request starts.
	 */
	String str_heading, str_hint, str_ed_value, str_p_id;
	ImageView Iv_Help;
	Common_Loader custom_common_loader;
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	HttpResponse response;
	DefaultHttpClient httpclient;
	HttpPost httppost;
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Empty until init overwrites it from the INT_Calling_Type extra. Its value decides which
	 * calling screen's holder gets the edited text.
	 */
	String str_calling_type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.optional_detail_des_add);
		custom_common_loader = new Common_Loader(this);
		// Email comes from the "Renters" preferences file and defaults to an empty string when no
		// UserEmail entry exists.
		preferences = getSharedPreferences("Renters", MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		Log.d("Email--->", "" + Email);
		Actionbar_Menu();
		init();
		Iv_Help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				custom_dialog_bulb();
			}
		});
	}

	private void init() {
		Tv_heading = (TextView) findViewById(R.id.textView1_optional_details_heading_add);
		Ed_value = (EditText) findViewById(R.id.editText_popup__optional_details_add);
		Iv_Help = (ImageView) findViewById(R.id.imageView_optional_add);
		// The launching intent must carry extras, because the bundle is used without a null check.
		// Any key that is missing gives a null string.
		Bundle bundle = getIntent().getExtras();
		str_heading = bundle.getString("INT_ADD");
		str_hint = bundle.getString("INT_ADD_Hint");
		str_ed_value = bundle.getString("INT_ADD_Value");
		str_p_id = bundle.getString("OPTIONAL_DETAILS_PRO_ID_2");
		str_calling_type = bundle.getString("INT_Calling_Type");
		Log.e("str_heading-------->", "" + str_heading);
		Log.e("str_hint-------->", "" + str_hint);
		Log.e("str_ed_value-------->", "" + str_ed_value);
		Log.e("str_p_id-------->", "" + str_p_id);
		Log.e("str_calling_type->", "" + str_calling_type);

		Tv_heading.setText(str_heading);
		Ed_value.setHint(str_hint);
		// The field is prefilled only when a value was passed. The cursor then goes to the end of
		// the text, so "abc" leaves it at position 3.
		if (str_ed_value != null && !str_ed_value.isEmpty()) {
			Ed_value.setText(str_ed_value);
			Ed_value.setSelection(Ed_value.getText().length());
		}

	}

	/**
	 * Builds a custom action bar view that has a title, a back area and a done button. It also
	 * sets a back arrow tinted with the app colour.
	 */
	private void Actionbar_Menu() {
		// Actionbar_Menu
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_new_layout, null);

		TextView Home_title = (TextView) mCustomView
				.findViewById(R.id.textView__dis);
		Home_title.setText("Add Description");

		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_editor_2);
		layout.setVisibility(View.VISIBLE);

		Button b = (Button) mCustomView.findViewById(R.id.done);
		// Tapping the back area closes the screen without saving or sending anything.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}

		});

		Button done = (Button) mCustomView.findViewById(R.id.done);
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The text is read once per tap. Each heading branch below then checks its length
				// on its own.
				String str_ed = Ed_value.getText().toString();
				System.out
						.println("-------------------------------layout");
				if (isConnectingToInternet()) {

					// The calling screen's holder gets the text before any emptiness check. Empty
					// text is therefore handed back even when an alert is shown and no request is
					// sent.
					if (str_calling_type.equals("Optional_Detail_Desc")) {
						System.out
								.println("-------------------------------layout"
										+ str_heading);
						Optional_Detail_Description.GET_DETAIL_ADD.GET_ADD(
								str_ed, str_heading);
						// Maps each heading to a server field: "The Car" to d_space, "Other Things
						// To Note" to d_other, "Car Rules" to d_house_rules and "Summary" to
						// P_Summary.
						if (str_heading.equals("The Car")) {
							if (Ed_value.getText().toString().length() > 0) {
								System.out
										.println("-------------------------------layout"
												+ str_ed);
								Async_Add test = new Async_Add(str_ed,
										"d_space");
								test.execute();
							} else {
								Alert("Oops!", "Please enter your car details");
							}
						}

						if (str_heading.equals("Other Things To Note")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"d_other");
								test.execute();
							} else {
								Alert("Oops!",
										"Please enter other things to note");
							}
						}

						if (str_heading.equals("Car Rules")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"d_house_rules");
								test.execute();
							} else {
								Alert("Oops!", "Please enter your car rules");
							}
						}

						// Unlike the other headings, an empty Summary shows no alert and sends
						// nothing.
						if (str_heading.equals("Summary")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"P_Summary");
								test.execute();
							}
						}
					} else {
						System.out.println("---no data---");
					}

					// From the listed-item editor, only the "Title" heading sends a request, under
					// the key P_Title, and the text length is not checked first.
					if (str_calling_type.equals("Edit_Item_Listed")) {
						Edit_Item_Listed.GET_DETAIL_ADD_Listed.GET_ADD_Listed(
								str_ed, str_heading);
						if (str_heading.equals("Title")) {
							Async_Add test = new Async_Add(str_ed, "P_Title");
							test.execute();
						}

					}

				} else {
					// Offline taps store nothing and send nothing. They only show the alert.
					Alert("Internet not Available",
							"Please check yout intenert connection.");
				}
			}
		});

		Drawable upArrow = getResources().getDrawable(
				R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The home button repeats the done logic with two differences. Empty text closes the screen
	 * without saving, and non-empty text never shows a validation alert.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			String str_ed = Ed_value.getText().toString();
			if (isConnectingToInternet()) {
				if (!str_ed.equals("")) {
					if (str_calling_type.equals("Optional_Detail_Desc")) {
						Optional_Detail_Description.GET_DETAIL_ADD.GET_ADD(
								str_ed, str_heading);
						if (str_heading.equals("The Car")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"d_space");
								test.execute();
							}
						}

						if (str_heading.equals("Other Things To Note")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"d_other");
								test.execute();
							}
						}

						if (str_heading.equals("Car Rules")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"d_house_rules");
								test.execute();
							}
						}

						if (str_heading.equals("Summary")) {
							if (Ed_value.getText().toString().length() > 0) {
								Async_Add test = new Async_Add(str_ed,
										"P_Summary");
								test.execute();
							}
						}
					}
					if (str_calling_type.equals("Edit_Item_Listed")) {
						Edit_Item_Listed.GET_DETAIL_ADD_Listed.GET_ADD_Listed(
								str_ed, str_heading);
						if (str_heading.equals("Title")) {
							Async_Add test = new Async_Add(str_ed, "P_Title");
							test.execute();
						}
					}
				} else {
					finish();
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);
				}

			} else {
				Alert("Internet not Available",
						"Please check yout intenert connection.");
			}

			break;
		default:
			break;
		}
		// Returns false even after handling home.
		return false;
	}

	/**
	 * Posts one field update and closes the screen when the server reports success. status becomes
	 * true only after a 200 reply has been parsed as JSON.
	 */
	class Async_Add extends AsyncTask<Object, Void, Boolean> {
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		/**
		 * Res_Msg is only compared after status is true, and by then the parsed reply has replaced
		 * this default.
		 */
		String Res_Msg = "data";
		int status1;
		String url = "https://rentacar.example/json/mobile_update_list";
		String ed_value;
		String str_key;

		public Async_Add(String str_ed, String string_key) {
			this.ed_value = str_ed;
			this.str_key = string_key;
		}

		@Override
		protected void onPreExecute() {
			// The loader shows before the request, and every branch of onPostExecute dismisses it.
			custom_common_loader.show();
			Log.e("ed_value---=------>", "" + ed_value);
			Log.e("str_key---=------>", "" + str_key);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				Log.e("Add---Url------>", "" + url);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);
				// add your data
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						3);

				// The property id and the edited value are each URL-encoded as UTF-8 before they
				// are placed in the form entity.
				nameValuePairs.add(new BasicNameValuePair("P_Id",
						(URLEncoder.encode(str_p_id, "UTF-8"))));

				nameValuePairs.add(new BasicNameValuePair(str_key, (URLEncoder
						.encode(ed_value, "UTF-8"))));

				System.out.println("------------put value---------->" + ed_value);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
				// This local variable hides the status1 field, so the field is never set.
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					// Only the text from the first "{" to the last "}" is parsed, so any
					// characters around the JSON object are dropped. For example,
					// xx{"status":"failed"}yy becomes {"status":"failed"}.
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));
					Res_Msg = jsono.getString("status");
					Log.e("jsono---=------>", "" + jsono);
					Log.e("Res---Res------>", "" + Res_Msg);
					// status is set only after parsing succeeds. A non-200 code or any caught
					// exception returns false, which leads to the server error dialog.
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
			}

			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {

			// A true result has three outcomes. "successfully added" closes the screen, "failed"
			// shows a snackbar, and any other status shows the server error dialog.
			if (result) {
				if (Res_Msg.equals("successfully added")) {

					custom_common_loader.dismiss();
					finish();
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);
				}

				else if (Res_Msg.equals("failed")) {
					custom_common_loader.dismiss();
					Typeface tf = Typeface.createFromAsset(getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.Failed_add))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(Optional_Detail_Description_Add.this);

				}

				else {
					custom_common_loader.dismiss();
					new Site_not_avaliable(Optional_Detail_Description_Add.this,
							"Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}

			}

			else {
				custom_common_loader.dismiss();
				new Site_not_avaliable(Optional_Detail_Description_Add.this,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Returns true only when there is an active network that is both available and connected. A
	 * missing network or any exception returns false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean connected = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + connected);
		}
		return connected;

	}

	// ///////////////////Custom Dilogue bulb//////////////////////////////

	private void custom_dialog_bulb() {
		// Shows the help popup as a full-screen light dialog without a title. Its footer layout
		// only dismisses the dialog.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_bulb);
		RelativeLayout btn_add = (RelativeLayout) dialog
				.findViewById(R.id.linearlayout_footer_list_your_space);
		final EditText Editext_PopUp = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_price);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Asks the keyboard to show for the popup's text field.
		imm.showSoftInput(Editext_PopUp,
				InputMethodManager.SHOW_IMPLICIT);
		btn_add.setEnabled(true);
		btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The home key is consumed with no action. A first back press closes the screen with the
		// same slide animation and does not save.
		if (keyCode == KeyEvent.KEYCODE_HOME
				&& event.getRepeatCount() == 0) {
			return true; // Consume the event
		}
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true; // Consume the event
		}
		// Repeated back presses and all other keys return false without calling the superclass.
		return false;
	}

	// ////////////////////////*ALERT*/////////////////////////////////

	private void Alert(String Message, String Message_det) {
		// Shows a PkDialog with the given title and message and a single OK button that dismisses
		// it.
		final PkDialog mDialog = new PkDialog(
				Optional_Detail_Description_Add.this);
		mDialog.setDialogTitle(Message);
		mDialog.setDialogMessage(Message_det);
		mDialog.setPositiveButton(getResources().getString(R.string.ok),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
		mDialog.show();

	}

}
