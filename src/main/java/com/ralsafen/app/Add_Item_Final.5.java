/*
 * An Android activity screen that collects a listing's price in a full-screen popup and lets the
 * user open a currency list popup or a feedback email form from it. It also builds a custom action
 * bar and, on leaving, broadcasts refresh actions before returning to Fragment_List. Dialogs, the
 * shared-preferences editor and the context are held in static fields so that static helpers such
 * as alert_loader_dismiss and Alert1 can reach them without an instance. The price save writes
 * through the static editor, which this class assigns only in the currency-row handler, so that
 * editor must already be set when the add button is pressed.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class Add_Item_Final extends ActionBarActivity implements OnClickListener  {
	/**
	 * Public static so other code can set it; its text seeds the price popup's edit field each
	 * time the popup opens.
	 */
	public static TextView Tv_Price;
	/**
	 * The long-term label reads ON only when both strings are non-null and non-empty, e.g. "100"
	 * and "" gives OFF.
	 */
	private static String get_str_permonth,get_str_perweek;
	static TextView Tv_long_term,Tv_currency_val;
	static Button imageView1_done, imageButton_share;
	String title = "";
	ListView listview;
	static String currncy = "";
	static TextView Editext_PopUp1;
	ActionBar actionBar;
	String from;
	/**
	 * Static so alert_loader_dismiss can close the currency list dialog from outside;
	 * custom_dialog_price declares its own local dialog, which hides this field.
	 */
	static Dialog dialog;
	static String Str_Static_var = "data";
	ColorDrawable colorDrawable = new ColorDrawable();
	static String p_id,shared_currencylist,shared_currencylist_value;
	/**
	 * session_price is copied from Tv_Price when the popup opens; session_address is passed as the
	 * city extra by the done button.
	 */
	static String session_price = "",session_address = "";
	/**
	 * Shared by every instance; assigned from the "Renters" preferences when the currency row is
	 * clicked.
	 */
	private static SharedPreferences.Editor editor;
	/**
	 * Used by Alert, Alert1 and the exit broadcasts, so it must be non-null before any of them
	 * runs.
	 */
	public  static Context context;
	private static String pro_stat;
	/**
	 * Builds and shows the full-screen price popup, prefilling its field from Tv_Price and the
	 * currency text from shared_currencylist_value; the add button saves the price and starts
	 * Async_Task_Upload1.
	 */
	private void custom_dialog_price(){
		final Dialog dialog = new Dialog(Add_Item_Final.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_add_price);
		RelativeLayout Rl_Currency = (RelativeLayout) dialog.findViewById(R.id.relativelayout_opetinal_currency);
		RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.relativelayout_opetinal_currency1);
		Tv_currency_val = (TextView) dialog.findViewById(R.id.textView_long_trem_currency_calue);
		Tv_long_term = (TextView) dialog.findViewById(R.id.textView_long_trem_on_off);
		final Button btn_add3 = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_price);
	    final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_price);
	    Editext_PopUp1 = (TextView) dialog.findViewById(R.id.editText_popup__quantity_add_price1);
	    InputMethodManager imm = (InputMethodManager)Add_Item_Final.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Asks for the keyboard to show implicitly for the price field as soon as the popup is
	    // built.
	    imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);
		if(get_str_permonth!=null && !get_str_permonth.equals("") && get_str_perweek!=null && !get_str_perweek.equals("")){
			Tv_long_term.setText("ON");
		}
		else{
			Tv_long_term.setText("OFF");
		}
		Editext_PopUp1.setText(shared_currencylist_value);
		if(currncy.length()>0){
			Tv_currency_val.setText(shared_currencylist_value);
		}
		else{
			Tv_currency_val.setText(shared_currencylist_value);
		}
		// Reads the current price label so the popup starts with whatever price was entered
		// before.
		session_price = Tv_Price.getText().toString();
		// Whitespace-only text such as "  " trims to length 0 and gets the red_light background;
		// the button stays enabled in both branches.
		if(session_price.trim().length() != 0){
    		btn_add3.setBackgroundColor(getResources().getColor(R.color.app_color));
			btn_add3.setEnabled(true);
		}
		else{
			btn_add3.setBackgroundColor(getResources().getColor(R.color.red_light));
			btn_add3.setEnabled(true);
		}
	    
	    Editext_PopUp.setText(session_price);
	    if(Editext_PopUp.getText().length()>0){
	    	System.out.println("1");
	    	btn_add3.setEnabled(true);
	    }
	    else{
	    	System.out.println("2");
	    }
	    // Puts the cursor after the prefilled text, e.g. index 3 for "250", so typing appends.
	    Editext_PopUp.setSelection(Editext_PopUp.getText().length());
	    Rl_Currency.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Loads the "Renters" preferences and the editor here, and reads the cached
				// currency list before the list dialog decides whether to fetch it.
				preferences = getSharedPreferences("Renters", MODE_PRIVATE);
				editor = preferences.edit();
				shared_currencylist = preferences.getString("currency", "");
				custom_dialog_currency_list();
			}
		});
	    btn_add3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String str_ed = Editext_PopUp.getText().toString();
				// An empty field shows a snackbar and leaves the popup open; otherwise the price
				// is committed under "ad_price", the upload task starts and the popup closes.
				if(!str_ed.equals("")){
					editor.putString("ad_price", str_ed);
					editor.commit();
					btn_add3.setEnabled(true);
					Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
					async_Task_Profile.execute();
					dialog.dismiss();
				}
				else{
					// Loads the font through the static context, so that field must be set before
					// an empty submit.
					Typeface typeFace = Typeface.createFromAsset(Add_Item_Final.context.getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.add_price))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(typeFace)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this);
				}
			}
		});
	    Editext_PopUp.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			// Only the background colour follows the text: empty text sets red_light without
			// disabling the button, and non-empty text restores app_color and enables it.
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() != 0){
		    		btn_add3.setBackgroundColor(getResources().getColor(R.color.app_color));
					btn_add3.setEnabled(true);
				}
				else{
					if(Editext_PopUp.getText().length() != 0){
			    		btn_add3.setBackgroundColor(getResources().getColor(R.color.app_color));
						btn_add3.setEnabled(true);
					}
					else{
						btn_add3.setBackgroundColor(getResources().getColor(R.color.red_light));
					}
				}
			}
		});
	    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		dialog.show();
	}
	/**
	 * Shows the currency list dialog in the static dialog field, then starts Async_Currency only
	 * when online and no cached list exists.
	 */
	private void custom_dialog_currency_list(){
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_currency_list);
		listview = (ListView) dialog.findViewById(R.id.listView_currency);
		Button bt_cancellss = (Button) dialog.findViewById(R.id.bt_cancells);
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		dialog.show();
		bt_cancellss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if(isConnectingToInternet()){
				// An empty cached list triggers the fetch; a non-empty one runs no task and only
				// shows the internet_no_connection_parent snackbar.
				if(shared_currencylist.equals("")){
					Async_Currency async_Currency = new Async_Currency();
					async_Currency.execute();
				}
				else {
					Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.internet_no_connection_parent))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(typeFace)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this);
				}
		}
		else{
			// When offline, the alert is shown and the just-opened list dialog is dismissed at
			// once.
			Alert("Oops!",getResources().getString(R.string.check_internet_connection));
			dialog.dismiss();
		}
	}
	/**
	 * Returns true only when an active network exists and is both available and connected; any
	 * exception while querying leaves the result false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connec.getActiveNetworkInfo();
			if (ni == null || !ni.isAvailable() || !ni.isConnected()) {
				isConnected = false;
			} else
				isConnected = true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", isConnected + "");
		}
		return isConnected;
	}
/**
 * Shows a feedback form whose send action hands the title and description to an email app through
 * a chooser.
 */
private void custom_dialog_feed_back(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);
		final EditText Edittext_tittle = (EditText) dialog.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog.findViewById(R.id.login_username_edit_description);
		TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		// Send starts disabled and the title watcher below is the only thing that enables it, so a
		// non-empty title is required while the description may be empty.
		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager)Add_Item_Final.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);
	    Edittext_tittle.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() == 0) {
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_disable));
					tv_send.setEnabled(false);
				}
				else{
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_enable));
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
				Intent i = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle email-style
				// messages; the address comes from the email_id string resource.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL,new String[] { getResources().getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.no_clients))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(typeFace)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this);
				}
				dialog.dismiss();
			}
		});
	    dialog.show();
	}
	/**
	 * Replaces the action bar content with a custom layout and tints the back arrow app_blue using
	 * SRC_ATOP.
	 */
	private void Actionbar_Menu(){
		actionBar = Add_Item_Final.this.getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.optional_detail_action_bar,null);
		TextView tv = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		tv.setText(R.string.list_your);
		imageButton_share = (Button) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		imageView1_done = (Button) mCustomView.findViewById(R.id.imageView1_done);
		// The done button is hidden here, so its listener only runs if other code makes it
		// visible.
		imageView1_done.setVisibility(View.GONE);
		imageView1_done.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the listing detail screen with p_id, session_address, pro_stat and the
				// calling type "Edit_Item_Listed".
				Intent int_sub_dis = new Intent(Add_Item_Final.this,Discover_Sub_detail_new.class);
		        int_sub_dis.putExtra("Key_Id_Dis", p_id);
		        int_sub_dis.putExtra("Key_City_Name_Dis", session_address);
		        int_sub_dis.putExtra("Key_Calling_Type","Edit_Item_Listed");
		        int_sub_dis.putExtra("Key_Pro_List_Type",pro_stat);
		        startActivity(int_sub_dis);
			}
		});
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
	}
	/**
	 * Handles only the first press of HOME or BACK (repeat count 0); any other key returns false.
	 */
	@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if ((keyCode == KeyEvent.KEYCODE_HOME)
	                && (event.getRepeatCount() == 0)) {
	            Intent new_back = new Intent(
	                    Add_Item_Final.this,
	                    Fragment_List.class);
	            // HOME opens Fragment_List with request code 10, then finishes this activity with
	            // a left-right slide.
	            startActivityForResult(new_back, 10);
	            Add_Item_Final.this.finish();
	            overridePendingTransition(R.anim.left_right, R.anim.right_left);
	            return  true;
	        } else if ((keyCode == KeyEvent.KEYCODE_BACK)
	                && (event.getRepeatCount() == 0)) {
	        	// BACK sends seven refresh broadcasts through the static context before returning
	        	// to Fragment_List, the same sequence as the action bar's home item.
	        	Intent refresh_list1 = new Intent();
	    		refresh_list1.setAction("com.property_type.Fragment_List");
	    		context.sendBroadcast(refresh_list1);
	        	Intent refresh_list = new Intent();
	    		refresh_list.setAction("com.property_type.start");
	    		context.sendBroadcast(refresh_list);
	    		Intent location = new Intent();
	    		location.setAction("com.property_type.cartype");
	    		context.sendBroadcast(location);
	    		Intent category = new Intent();
	    		category.setAction("com.property_type.carmake");
	    		context.sendBroadcast(category);
	    		Intent property_type = new Intent();
	    		property_type.setAction("com.property_type.location");
	    		context.sendBroadcast(property_type);
	    		Intent property_location = new Intent();
	    		property_location.setAction("com.property_type.carlisting");
	    		context.sendBroadcast(property_location);
	    		Intent refresh_list2 = new Intent();
	    		refresh_list2.setAction("com.property_type.Add_Listing_Photo");
	    		context.sendBroadcast(refresh_list2);
	            Intent list = new Intent(Add_Item_Final.this,
	                    Fragment_List.class);	            
	            startActivity(list);
	            Add_Item_Final.this.finish();
	            overridePendingTransition(R.anim.left_right, R.anim.right_left);
	            return  true;
	        }
	        return false;
	    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) 
	    {
	        // The up arrow repeats the BACK sequence: seven refresh broadcasts, then Fragment_List
	        // is started and this activity finishes.
	        case android.R.id.home:
	        	Log.e("Str_Static_var ----->: ",Str_Static_var+"");
	        	Intent refresh_list1 = new Intent();
	    		refresh_list1.setAction("com.property_type.Fragment_List");
	    		context.sendBroadcast(refresh_list1);
	        	Intent refresh_list = new Intent();
	    		refresh_list.setAction("com.property_type.start");
	    		context.sendBroadcast(refresh_list);
	    		Intent location = new Intent();
	    		location.setAction("com.property_type.cartype");
	    		context.sendBroadcast(location);
	    		Intent category = new Intent();
	    		category.setAction("com.property_type.carmake");
	    		context.sendBroadcast(category);
	    		Intent property_type = new Intent();
	    		property_type.setAction("com.property_type.location");
	    		context.sendBroadcast(property_type);
	    		Intent property_location = new Intent();
	    		property_location.setAction("com.property_type.carlisting");
	    		context.sendBroadcast(property_location);
	    		Intent refresh_list2 = new Intent();
	    		refresh_list2.setAction("com.property_type.Add_Listing_Photo");
	    		context.sendBroadcast(refresh_list2);
	        	Intent new_back = new Intent(Add_Item_Final.this,
	        			Fragment_List.class);	            
	            startActivity(new_back);
	        	Add_Item_Final.this.finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				break;
	    }
	    return false;
	}
	/**
	 * Builds an HTTP/1.1 UTF-8 client whose thread-safe connection manager maps http to port 80
	 * and https to port 443 using the default SSL factory; any exception falls back to a plain
	 * DefaultHttpClient.
	 */
	public HttpClient getNewHttpClient() {
	    try {
	        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

	        HttpParams params = new BasicHttpParams();
	        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
	        HttpProtocolParams.setContentCharset(params, "UTF-8");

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
	 * Dismisses whichever dialog the static dialog field last held, currently the currency list,
	 * so it needs that dialog to have been created first.
	 */
	public static  void alert_loader_dismiss(){
		dialog.dismiss();
	}
	/**
	 * Shows a one-button PkDialog built on the static context; the OK button only dismisses it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(context);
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
	 * Static twin of Alert for callers without an instance; it takes both the dialog and the OK
	 * label from the static context.
	 */
	public static void Alert1(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Add_Item_Final.context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(Add_Item_Final.context.getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
		/**
		 * Assigned in the currency-row handler of the price popup; it stays null until that
		 * handler has run.
		 */
		private SharedPreferences preferences;
	}
