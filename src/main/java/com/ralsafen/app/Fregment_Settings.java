/*
 * Builds the settings screen: a list of rows for notifications, currency, payout, about, advanced
 * settings, password, account deactivation and logout, where some rows appear only when a user
 * name is stored in the "Renters" preferences. Taps open other activities, open dialogs inside
 * this fragment, or start background tasks that post to the server and report back through
 * PkDialog alerts, snackbars or a server error screen. The currency dialog downloads a list,
 * caches each row in SQLite and shows it through Currency_Adapter. The label, dialog and chosen
 * code are static so that the static close() can update them. onCreateView must run before
 * anything else, because it assigns the context, database helpers, preferences and views that
 * every other method reads.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.Currency_Adapter;
import com.melberel.db.DBHelper;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;
import com.beltelin.Currency_Bean;

import facebook.AsyncFacebookRunner;
import facebook.Facebook;
import facebook.FacebookError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the shared click listener for the rows registered in init, except for rows that are
 * later given their own anonymous listener, whose taps then skip onClick.
 */
public class Fregment_Settings extends Fragment implements OnClickListener {
	/**
	 * Reused on every Custom_ActionBar call; it is recoloured to the action bar colour each time.
	 */
	ColorDrawable colorDrawable = new ColorDrawable();
	RelativeLayout layout_logout, Rl_Notifi, Rl_Currency, Rl_payout,
			Rl_About, Rl_AdvanceSettings, RL_Security, RL_Cancel;
	/**
	 * The host activity, captured in onCreateView; dialogs, database helpers, preferences and
	 * finish() all go through it.
	 */
	Activity context;
	/**
	 * Holds whichever helper's writable database was opened most recently; every delete or insert
	 * reassigns it just before use.
	 */
	private SQLiteDatabase sql_db;
	private DBHelper helper;
	private DBHelper_Aminities helper_animities;
	private DBHelper_Discover helper_Discover;
	private DBHelper_Search dbHelper_Search;
	Common_Loader custom_common_loader;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private SharedPreferences preferences;
	/**
	 * Backs Currency_Adapter. Each task clears it in onPreExecute on the UI thread, fills it in
	 * doInBackground, and hands it to a new adapter only in onPostExecute, so the list view never
	 * shows it half-filled.
	 */
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	ListView listview;
	Currency_Adapter adapter;
	/**
	 * These HTTP objects are assigned on the background threads of Async_Currency and
	 * Async_Cancel, and each run overwrites them.
	 */
	HttpResponse response, response_unlist;
	HttpGet httpget;
	HttpClient httpclient;
	HttpClient httpclient_unlist;
	HttpPost httpget_unlist;
	/**
	 * Static so that close(String) can reach them without an instance. currency starts as "USD",
	 * is overwritten by init and close, and is passed to Currency_Adapter as the current
	 * selection.
	 */
	static TextView Tv_currency;
	static String currency = "USD";
	/**
	 * The currency dialog built most recently by custom_dialog_currency_list; close dismisses it,
	 * so that method must have run at least once before close is called.
	 */
	static Dialog dialog;
	/**
	 * Email is read once in onCreateView and is an empty string when no user is stored. It feeds
	 * the change-password URL and the deactivation request.
	 */
	String Name, Email, shared_currencylist, shared_currencylist_value;
	ActionBar actionBar;
	ProgressBar bar;

	/**
	 * The order matters here: helpers and preferences first, then the action bar and the views,
	 * and only then session_validation, which changes the visibility of views that init assigns.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ActionBarActivity actionBarActivity = ((ActionBarActivity) getActivity());
		actionBar = actionBarActivity.getSupportActionBar();
		actionBar.show();
		// Wraps the facebook field, which already exists from construction, so that
		// logoutFromFacebook has a runner to call.
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		context = getActivity();

		View rootView = inflater.inflate(R.layout.settings, container, false);

		helper = new DBHelper(context);
		helper_animities = new DBHelper_Aminities(context);
		helper_Discover = new DBHelper_Discover(context);
		dbHelper_Search = new DBHelper_Search(context);
		custom_common_loader = new Common_Loader(context);
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// Key "currency_valuw" holds the selected currency code that init shows; "currency" is
		// written only after a successful download.
		shared_currencylist = preferences.getString("currency", "");
		Email = preferences.getString("UserEmail", "");
		shared_currencylist_value = preferences.getString("currency_valuw", "");

		Custom_ActionBar();
		init(rootView);
		Fregment_Homepage.Trip_managment_state.meth("name");
		session_validation();

		// Replaces the fragment listener that init set on this row, so a tap opens
		// Notification_Settings directly with the enter/exit animation.
		Rl_Notifi.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent int_why = new Intent(context,
						Notification_Settings.class);
				startActivity(int_why);
				getActivity().overridePendingTransition(R.anim.enter,
						R.anim.exit);
			}

		});

		// Likewise replaces the listener from init, which is why the layout_advanceset case in
		// onClick has nothing to do.
		Rl_AdvanceSettings.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent int_why = new Intent(context, Advanced_Settings.class);
				startActivity(int_why);
				getActivity().overridePendingTransition(R.anim.enter,
						R.anim.exit);
			}
		});
		return rootView;
	}

	/**
	 * setDisplayOptions with only DISPLAY_SHOW_CUSTOM resets every other display flag, so the
	 * later setters turn home, up and title back on. The transparent icon keeps the up arrow
	 * without a visible logo.
	 */
	private void Custom_ActionBar() {

		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater inflator = LayoutInflater.from(context);
		View mCustomView = inflator.inflate(
				R.layout.custom_actionbar_empty, null);
		TextView textView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.action_settings));
		// Tapping the custom title hands control to Fregment_Homepage.Change.Method().
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fregment_Homepage.Change.Method();
			}
		});
		actionBar.setCustomView(mCustomView);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowTitleEnabled(true);

	}

	/**
	 * Inside this method the parameter named View hides the View class, but View.GONE still
	 * resolves to the same static constant when read through the parameter.
	 */
	private void init(View View) {

		layout_logout = (RelativeLayout) View
				.findViewById(R.id.layout_logout);
		Rl_Notifi = (RelativeLayout) View
				.findViewById(R.id.layout_settings_notifi);
		Rl_Currency = (RelativeLayout) View
				.findViewById(R.id.layout_currency);
		Rl_payout = (RelativeLayout) View.findViewById(R.id.layout_payout);
		Rl_About = (RelativeLayout) View.findViewById(R.id.layout_about);
		Rl_AdvanceSettings = (RelativeLayout) View
				.findViewById(R.id.layout_advanceset);
		RL_Security = (RelativeLayout) View
				.findViewById(R.id.layout_Security);
		RL_Cancel = (RelativeLayout) View.findViewById(R.id.layout_cancel);
		Tv_currency = (TextView) View
				.findViewById(R.id.textView_currencysymbol);

		layout_logout.setOnClickListener(this);
		Rl_Notifi.setOnClickListener(this);
		RL_Security.setOnClickListener(this);
		RL_Cancel.setOnClickListener(this);
		Rl_Currency.setOnClickListener(this);
		Rl_About.setOnClickListener(this);
		Rl_AdvanceSettings.setOnClickListener(this);

		// These rows start hidden; session_validation shows them again for a signed-in user. The
		// payout row gets its own listener and is not routed through onClick.
		layout_logout.setVisibility(View.GONE);
		Rl_Notifi.setVisibility(View.GONE);
		RL_Security.setVisibility(View.GONE);
		RL_Cancel.setVisibility(View.GONE);
		Rl_payout.setVisibility(View.GONE);
		Rl_payout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, Payout.class);
				startActivity(i);
				context.overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

		// A blank or whitespace-only stored value falls back to "USD"; for example "  " trims to
		// length 0 and becomes "USD", while "EUR" is kept.
		if (shared_currencylist_value.trim().length() > 0) {
		} else {
			shared_currencylist_value = "USD";
		}

		// After the fallback above the value is never empty, so the label and the static currency
		// always receive it.
		if (!shared_currencylist_value.equals("")) {
			Tv_currency.setText(shared_currencylist_value);
			currency = shared_currencylist_value;
		}
	}

	/**
	 * A non-empty "UserName_f" counts as signed in and reveals logout, security, deactivate and
	 * payout. The notification row stays hidden in both cases.
	 */
	private void session_validation() {
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Name = preferences.getString("UserName_f", "");
		Log.d("Shared_Name-settings ----->: ", "" + Name);

		if (!Name.equals("")) {
			Rl_Notifi.setVisibility(View.GONE);
			layout_logout.setVisibility(View.VISIBLE);
			RL_Security.setVisibility(View.VISIBLE);
			RL_Cancel.setVisibility(View.VISIBLE);
			Rl_payout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_logout:
			Alert_logout(getResources().getString(R.string.Are_you_logout), "");
			break;

		case R.id.layout_currency:
			// Preferences and a fresh editor are reloaded before the dialog opens, because
			// Async_Currency commits through this editor and the stored values may have changed
			// since onCreateView.
			preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
			editor = preferences.edit();
			shared_currencylist = preferences.getString("currency", "");
			shared_currencylist_value = preferences.getString("currency_valuw",
					"");
			custom_dialog_currency_list();
			break;

		case R.id.layout_payout:
			Intent i = new Intent(context, Payout.class);
			startActivity(i);
			context.overridePendingTransition(R.anim.enter, R.anim.exit);
			break;

		case R.id.layout_about:
			Intent int_why = new Intent(context, Settings_About.class);
			startActivity(int_why);
			getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
			break;

		case R.id.layout_Security:
			Custom_popup_change_pass();
			break;

		case R.id.layout_cancel:
			// Asks for confirmation first; only the OK button in Alert1 starts Async_Cancel.
			Alert1("Deactivate", "Are you sure you want to deactivate the account?");
			break;

		case R.id.layout_advanceset:

			break;

		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void Alert_logout(String title, final String alert) {
		final PkDialog mDialog = new PkDialog(context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);

		mDialog.setPositiveButton(getResources().getString(R.string.cancel),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

		mDialog.setNegativeButton(getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
						// The Facebook logout runs asynchronously and returns at once. Local files
						// and the four tables are then emptied, and the preferences are cleared
						// with commit, which writes synchronously, before the home activity starts
						// and reads them.
						logoutFromFacebook();
						 // Only the side effect of deleting the directory's contents is wanted
						 // here; the returned File is discarded.
						 getAppRootDir();
						sql_db = helper.getWritableDatabase();
						sql_db.execSQL("delete from currency_list");

						sql_db = helper_animities.getWritableDatabase();
						sql_db.execSQL("delete from aminities_list");

						sql_db = helper_Discover.getWritableDatabase();
						sql_db.execSQL("delete from discover_list");

						sql_db = dbHelper_Search.getWritableDatabase();
						sql_db.execSQL("delete from search_list1");
						// clear shared preference
						SharedPreferences preferences = context
								.getSharedPreferences("Renters", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.clear();
						editor.commit();
						Intent int_settingg = new Intent(context,
								Fregment_Homepage.class);
						// With CLEAR_TOP, an existing Fregment_Homepage in the task has the
						// activities above it finished, and finish() also ends the current host.
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						context.finish();
						context.overridePendingTransition(R.anim.fade_in_1,R.anim.fade_out_1);
					}
				});
		mDialog.show();
	}

	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Created when the fragment is constructed, before onCreateView wraps it in mAsyncRunner.
	 */
	private final Facebook facebook = new Facebook(APP_ID);
	AsyncFacebookRunner mAsyncRunner;

	/**
	 * The outcome is only logged. Boolean.parseBoolean is true only for "true" in any letter case,
	 * and the failure callbacks are left empty, so errors pass silently.
	 */
	public void logoutFromFacebook() {
		mAsyncRunner.logout(context, new AsyncFacebookRunner.RequestListener() {
			@Override
			public void onComplete(String response, Object state) {
				System.out
				.println("----------facebook response---------------"
						+ response);
				boolean logout = Boolean.parseBoolean(response);
				if (logout) {
					System.out
					.println("-----------facebook logout---------------");
				}
			}

			@Override
			public void onIOException(IOException e, Object state) {
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e,
					Object state) {
			}

			@Override
			public void onMalformedURLException(MalformedURLException e,
					Object state) {
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) {
			}
		});
	}


	/**
	 * Opens a full-screen dialog with three fields: current, new and confirm password. The back
	 * image closes it without saving.
	 */
	private void Custom_popup_change_pass() {
		final Dialog dialog = new Dialog(getActivity(),
				android.R.style.Theme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_change_pass);
		ImageView imag = (ImageView) dialog
				.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		Button btn_add2 = (Button) dialog
				.findViewById(R.id.button_popup_viewfave_add_summary);
		final EditText Editext_PopUp = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_summary);

		final EditText Editext_PopUp1 = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_summary1);
		final EditText Editext_PopUp2 = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_summary11);

		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);

		// Event Listener
		imag.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		// The checks run in order: all three fields must be non-empty, the new password must pass
		// isValidPassword, differ from the current one and match the confirmation. Only then does
		// the task start and the dialog close; every failed check leaves the dialog open. For
		// example, current "Abcdef1!" with new "Abcdef1!" gives Same_New_Password.
		btn_add2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String current = Editext_PopUp.getText().toString();
				String newpass = Editext_PopUp1.getText().toString();
				String confrmpass = Editext_PopUp2.getText().toString();

				if (!current.equals("")) {
					if (!newpass.equals("")) {
						if (!confrmpass.equals("")) {
							if (!(isValidPassword(newpass))) {
								Alert("Oops!",
										getResources().getString(
												R.string.password1));
							} else if (!(Editext_PopUp.getText().toString()).equals(Editext_PopUp1.getText().toString())) {
								if ((Editext_PopUp1.getText().toString()).equals(Editext_PopUp2.getText().toString())) {
									Async_Task_Changepass async_Task_Profile = new Async_Task_Changepass(Editext_PopUp.getText()
											.toString(),Editext_PopUp1.getText()
											.toString(),Editext_PopUp2.getText()
											.toString());
									async_Task_Profile.execute();
									dialog.dismiss();

								} else {
									Alert("Oops!",getResources().getString(R.string.Enter_Same_Password));
								}
							} else {
								Alert("Oops!", getResources().getString(R.string.Same_New_Password));
							}
						} else {
							Alert("Oops!!", "Please enter confirm password");
						}

				} else {
					Alert("Oops!!", "Please enter new password");
				}

			} else {
				Alert("Oops!!", "Please enter current password");
			}
		  }
		});

		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

		dialog.show();
	}

	/**
	 * matches() must cover the whole string. The lookaheads require at least one lowercase letter,
	 * one uppercase letter, one digit and one of $@!%*?&, and the string must be 8 or more of
	 * those characters. "Abcdef1!" passes; "abcdef1!" fails because it has no uppercase letter.
	 */
	public static boolean isValidPassword(String password) {
		String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[$@$!%*?&])[A-Za-z\\d$@$!%*?&]{8,}";
		Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	/**
	 * A system AlertDialog version of the logout that clears files, tables and preferences without
	 * a Facebook logout or finish(), then pops the activity's framework fragment back stack. The
	 * Cancel button does nothing beyond the automatic dismiss.
	 */
	private void alartmsg_logout() {
		new AlertDialog.Builder(context)
				.setMessage(getString(R.string.Are_you_logout))
				.setCancelable(true)
				.setPositiveButton(getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								getAppRootDir();
								sql_db = helper.getWritableDatabase();
								sql_db.execSQL("delete from currency_list");

								sql_db = helper_animities
										.getWritableDatabase();
								sql_db.execSQL("delete from aminities_list");

								sql_db = helper_Discover
										.getWritableDatabase();
								sql_db.execSQL("delete from discover_list");

								sql_db = dbHelper_Search.getWritableDatabase();
								sql_db.execSQL("delete from search_list");

								// clear shared preference
								SharedPreferences preferences = context
										.getSharedPreferences("Renters", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = preferences
										.edit();
								editor.clear();
								editor.commit();

								Intent int_settingg = new Intent(context,
										Fregment_Homepage.class);
								int_settingg
										.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(int_settingg);

								getActivity().overridePendingTransition(
										R.anim.fade_in_1, R.anim.fade_out_1);
								getActivity().getFragmentManager().popBackStack();

							}
						})
				.setNegativeButton(getString(R.string.Cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();

	}

	/**
	 * The dialog is shown before the network check, so a missing connection produces an alert and
	 * then dismisses the dialog that was just opened.
	 */
	private void custom_dialog_currency_list() {

		dialog = new Dialog(context, android.R.style.Theme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_currency_list);
		listview = (ListView) dialog.findViewById(R.id.listView_currency);

		bar = (ProgressBar) dialog
				.findViewById(R.id.loading_image_activetab_progress_currency);

		Button bt_can = (Button) dialog.findViewById(R.id.bt_cancells);
		bt_can.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
		if (isConnectingToInternet()) {
			System.out.println(shared_currencylist);
			Async_Currency asy = new Async_Currency();
			asy.execute();
		} else {
			Alert("Internet not Available",
					"Please check yout intenert connection.");
			dialog.dismiss();
		}
	}

	// get currency list from db -- async task
	class Async_CurrencyList_Db extends AsyncTask<Void, Void, Boolean> {
		int status1;
		boolean status = false;
		boolean status_empty = false;

		/**
		 * Async_CurrencyList_Db reads the cached rows from currency_list instead of the network.
		 * Here the progress bar is shown and tinted, and arraylist is cleared before the
		 * background read.
		 */
		@Override
		protected void onPreExecute() {
			bar.setVisibility(View.VISIBLE);
			bar.getIndeterminateDrawable().setColorFilter(
					Color.parseColor("#80DAEB"), PorterDuff.Mode.MULTIPLY);
			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Select All Query
			String selectQuery = "SELECT * FROM " + "currency_list";
			sql_db = helper.getWritableDatabase();
			Cursor cursor = null;

			try {
				cursor = sql_db.rawQuery(selectQuery, null);
				// On an empty table moveToFirst is false and the list stays empty; the task still
				// returns true, so an empty adapter is bound. The finally block closes the cursor
				// even if a column lookup throws.
				if (cursor.moveToFirst()) {
					do {
						Currency_Bean currency_bean = new Currency_Bean();
						currency_bean.setCurrency_Type(cursor.getString(cursor
								.getColumnIndex("type")));
											currency_bean.setCurrency_Symbol(cursor.getString(cursor
								.getColumnIndex("symbol")));
						currency_bean.setId(cursor.getString(cursor
								.getColumnIndex("c_id")));
						arraylist.add(currency_bean);
						Log.d("arraylist--------------->:",
								"" + cursor.getString(cursor
										.getColumnIndex("type")));
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			// True whenever the query completes; an exception propagates out of the task instead
			// of producing false.
			status = true;
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				adapter = new Currency_Adapter(context, arraylist, currency);
				listview.setAdapter(adapter);
				bar.setVisibility(View.GONE);
			} else {
				bar.setVisibility(View.GONE);
			}
			super.onPostExecute(result);
		}
	};

	/**
	 * Takes the chosen currency code, closes the currency dialog, updates the label and sets the
	 * static currency so the next adapter marks it. The shown code does not write the choice to
	 * preferences.
	 */
	public static void close(String s) {
		dialog.dismiss();
		Tv_currency.setText(s);
		currency = s;
	}

	/**
	 * Downloads the currency list, fills arraylist and inserts each entry into currency_list, with
	 * the common loader visible for the whole run.
	 */
	class Async_Currency extends AsyncTask<Void, Void, Boolean> {
		String url = "http://carhire.example/json/currency_values";
		int count, status1;
		boolean status = false;
		boolean status_empty = false;

		@Override
			protected void onPreExecute() {
			custom_common_loader.show();
			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {
				Log.e("Currency_Url--->", "" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);

				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);

				// Only HTTP 200 is parsed; any other code leaves status false, and onPostExecute
				// shows the server error screen.
				if (status1 == 200) {
					String s = EntityUtils.toString(response.getEntity(), "UTF-8");
					// Keeps the text from the first "{" to the last "}"; for example a body of
					// `<br>{"list_values":[]}` becomes `{"list_values":[]}`. A body with no brace
					// makes indexOf return -1, the substring throws, the catch leaves status
					// false, and the server error appears.
					String new_data_string = s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1);
					JSONObject json_main = new JSONObject(new_data_string);
					JSONArray jarray = json_main.getJSONArray("list_values");
					Log.d("Json_Array_currency-------->", "" + jarray);

					if (jarray.length() > 0) {

						/** Get data from server **/
						for (int i = 0; i < jarray.length(); i++) {
							// Each element is added to the in-memory list and also inserted as a
							// new row with keys type, symbol and id.
							JSONObject child = jarray.getJSONObject(i);

							Currency_Bean currency_bean = new Currency_Bean();
							currency_bean.setCurrency_Type(child.getString("currency_type"));
							currency_bean.setCurrency_Symbol(child.getString("country_symbols"));
							currency_bean.setId(child.getString("id"));
							arraylist.add(currency_bean);

							// store to sqlite db

							String str_type = child.getString("currency_type");
							String str_sym = child.getString("country_symbols");
							String str_id = child.getString("id");
							ContentValues values = new ContentValues();
							values.put("type", str_type);
							values.put("symbol", str_sym);
							values.put("id", str_id);
							sql_db = helper.getWritableDatabase();
							sql_db.insert("currency_list", null, values);
						}
						// Two flags separate three outcomes: entries found (true/true), an empty
						// array (true/false) and failure (false).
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
				Log.d("Exception-------->", "" + e);
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// When entries were found, the "currency" marker is stored and the list is bound with
			// the current code selected. An empty array shows the no-data alert, and a failure
			// shows the server error screen.
			if (result) {
				if (status_empty) {
					editor.putString("currency", "currency_list");
					editor.commit();
					adapter = new Currency_Adapter(context, arraylist, currency);
					listview.setAdapter(adapter);
					custom_common_loader.dismiss();
				} else {
					custom_common_loader.dismiss();
					Alert("Rent A Car",
							getResources().getString(R.string.no_data_listing));
				}
			} else {
				custom_common_loader.dismiss();

				new Site_not_avaliable(
						context,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	/* Check whether an active network connection is available */

	public Boolean isConnectingToInternet() {
		// True only when an active network exists and is both available and connected. No active
		// network, as in airplane mode, or any exception gives false.
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			isConnected = info != null && info.isAvailable() && info.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Picks the external files directory when storage is mounted read-write. Otherwise it uses the
	 * private internal "appRootDir" from getDir, which creates that directory. It then empties the
	 * chosen directory and returns it.
	 */
	private File getAppRootDir() {
		/* Checking the availability state of the External Storage. */
		String state = Environment.getExternalStorageState();

		boolean mExternalStorageAvailable;
		boolean mExternalStorageWriteable;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media

			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		File appRootDir = null;
		// Both flags must be true; read-only media, where only the first flag is set, falls back
		// to internal storage.
		if (mExternalStorageAvailable && mExternalStorageWriteable) {
			// External storage is available and writable so use it
			appRootDir = context.getExternalFilesDir(null);
		} else {
			// Use internal storage
			appRootDir = context.getDir("appRootDir",
					Context.MODE_PRIVATE);
		}

		if (!appRootDir.exists()) {
			appRootDir.mkdir();
		}
		Log.e("DB_Storage_Path-deleted----->", "" + appRootDir.getAbsolutePath());

		// Deletes only the direct children. File.delete fails on a non-empty subdirectory, so such
		// subdirectories and their contents remain.
		if (appRootDir.isDirectory()) {
		    String[] children = appRootDir.list();
		    for (int i = 0; i < children.length; i++) {
		        new File(appRootDir, children[i]).delete();
		    }
		}

		return appRootDir;
	}

	/**
	 * Used after a successful deactivation. It clears only the preferences and opens the home
	 * activity; tables, files and the current activity are left as they are.
	 */
	private void alartmsg_logout1() {
		// clear shared preference
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"Renters", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
		Intent int_settingg = new Intent(getActivity(), Fregment_Homepage.class);
		int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(int_settingg);
	}

	/**
	 * Posts the old, new and confirmation passwords for the stored email and keeps the server's
	 * "status" text for onPostExecute.
	 */
	class Async_Task_Changepass extends
	AsyncTask<Object, Void, Boolean> {

		private String oldPassword;
		private String newPassword;
		private String confirmPassword;
		private String response_status_msg = "msg";
		private String Response = "";
		private int status_code;
		private boolean status;
		private  String statusText;
		
		String Url = "https://carhire.example/json/change_password?email="
				+ Uri.encode(Email);

		public Async_Task_Changepass(String oldPassword, String newPassword,
				String confirmPassword) {
			this.oldPassword = oldPassword;
			this.newPassword = newPassword;
			this.confirmPassword = confirmPassword;

		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
		
			try {
				Log.d("password---Url------>", "" + Url);

				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(Url);
				// 13 is only the initial capacity of the list; three pairs are added.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						13);
				nameValuePairs.add(new BasicNameValuePair("old_password",
						URLEncoder.encode(oldPassword, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("new_password",
						URLEncoder.encode(newPassword, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("confirm_password",
						URLEncoder.encode(confirmPassword, "UTF-8")));

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);

				HttpEntity entity = response.getEntity();
				status_code = response.getStatusLine().getStatusCode();
				// status becomes true only after "status" has been read. A missing key or a body
				// without braces throws, is caught, and leaves status false.
				if (status_code == 200) {
					Response = EntityUtils.toString(entity);
					String new_data_string = Response.substring(
							Response.indexOf("{"),
							Response.lastIndexOf("}") + 1);
					JSONObject json = new JSONObject(new_data_string);
					Log.d("Response_Json", "" + json);
					statusText = json
							.getString("status");
					Log.d("response_status", "" + response_status_msg);
					status = true;

				} else {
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
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			custom_common_loader.dismiss();
			// A server success is split by its text: exactly "Current password is wrong" gets the
			// Oops title, and any other text is shown as Success. A failed request gets a generic
			// retry message.
			if (result) {

				if (statusText
						.equals("Current password is wrong")) {
					Alert("Oops!", statusText);
				} else {
					Alert("Success", statusText);
				}

			} else {
				Alert("Oops!", "Unable to change password. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Single-button alert; OK only dismisses it.
	 */
	private void Alert(String title, final String alert) {
		final PkDialog mDialog = new PkDialog(getActivity());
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
	 * Same button mapping as Alert_logout: positive, labelled cancel, dismisses; negative,
	 * labelled ok, starts Async_Cancel.
	 */
	private void Alert1(String title, final String alert) {
		final PkDialog mDialog = new PkDialog(getActivity());
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);

		mDialog.setPositiveButton(getResources().getString(R.string.cancel),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

		mDialog.setNegativeButton(getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
						Async_Cancel cancel = new Async_Cancel();
						cancel.execute();
						
					}
				});
		mDialog.show();
	}
	
	/**
	 * Posts the stored email to the cancel_account endpoint and reads the "response" text.
	 */
	class Async_Cancel extends AsyncTask<Object, Void, Boolean> {
		String url;
		int status1;
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		String Res_Msg = "data";
		String ed_value = "";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			// The URL is set here rather than at construction, just before doInBackground uses it.
			url = "http://carhire.example/json/cancel_account";
			Log.e("Remove_Listing_Url---->", "" + url);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {

				httpclient_unlist = new DefaultHttpClient();
				httpget_unlist = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						13);
				nameValuePairs.add(new BasicNameValuePair("email",URLEncoder.encode(Email, "UTF-8")));
				httpget_unlist.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				response_unlist = httpclient_unlist.execute(httpget_unlist);
				status1 = response_unlist.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);

				// The local data declared in this block hides the field of the same name, and the
				// "response" value goes into Res_Msg.
				if (status1 == 200) {
					HttpEntity entity = response_unlist.getEntity();
					String data = EntityUtils.toString(entity);
					String new_data_string = data.substring(data.indexOf("{"),
							data.lastIndexOf("}") + 1);
					JSONObject jsono = new JSONObject(new_data_string);
					if (jsono != null) {
						Res_Msg = jsono.getString("response");

						Log.e("jsono---=------>", "" + jsono);
						Log.e("Res---Res------>", "" + Res_Msg);
					}
					status = true;

				} else {
					status = false;
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				// Only this exact text counts as a successful deactivation; any other response,
				// including the default "data", shows the failure snackbar.
				if (Res_Msg
						.equals("Your Account deactived successfully")) {
					custom_common_loader.dismiss();

					Typeface tf = Typeface.createFromAsset(context.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getActivity().getApplicationContext())
							.text(getResources().getString(
									R.string.Deactivated_Successfully))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(getActivity());

					// After the success snackbar, the preferences are cleared and the home
					// activity is opened.
					alartmsg_logout1();

				} else {
					custom_common_loader.dismiss();

					Typeface tf = Typeface.createFromAsset(context.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getActivity().getApplicationContext())
							.text(getResources().getString(
									R.string.Failed_Deactivate))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(getActivity());
				}

			} else {
				custom_common_loader.dismiss();

				// Non-200 codes and any caught exception end up here, and the server error screen
				// is shown.
				new Site_not_avaliable(
						context,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

}
