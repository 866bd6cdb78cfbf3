/*
 * Loads a help page into a WebView with JavaScript enabled and shows a progress bar while it
 * loads. The chrome client passes each progress value to setValue, which moves the bar, and hides
 * the bar at 100. A custom action bar shows the Help title with a tinted up arrow. Tapping the
 * title, pressing back or choosing the home item all finish the activity with the same slide
 * animation.
 */
package com.ralsafen.app;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Help_activity extends ActionBarActivity {
	private WebView   webView;
	private  ProgressBar   progress;
	ActionBar actionBar;
	/**
	 * A single drawable serves as the action bar background; its colour is set each time the bar
	 * is built.
	 */
	ColorDrawable colorDrawable=new ColorDrawable();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		init();
		
		Custom_ActionBar();
	}
	
	private void init() {
		webView= (WebView)findViewById (R.id.hlpwebView_terms);
	    progress = (ProgressBar)findViewById (R.id.hlpprogressBar_terms);
	    // The max of 100 matches the 0 to 100 range the chrome client reports, so newProgress maps
	    // straight onto the bar.
	    progress.setMax(100);
	    // The client and the JavaScript setting are applied before loadUrl, so the first load
	    // already reports progress and runs page scripts.
	    webView.setWebChromeClient(new MyWebViewClient());
	    webView.getSettings().setJavaScriptEnabled(true);
		// Javascript enabled on webview
	    System.out.println("-----------Help Url------------>http://rentacar.example/android/help");
	    webView.loadUrl("http://rentacar.example/android/help");
	    progress.setProgress(0);
	}

	/**
	 * Called from the chrome client's progress callback. The parameter shadows the field, hence
	 * this.progress.
	 */
	public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
	
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
	    actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.help));
		
		ImageView iv_share=(ImageView)mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		iv_share.setVisibility(View.GONE);
		RelativeLayout relativeLayout=(RelativeLayout)mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);// action_backbutton
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		relativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}
	
	private void Custom_ActionBar() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
	    actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_empty,
				null);

		TextView textView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.Help));
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		actionBar.setCustomView(mCustomView);
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		// SRC_ATOP paints app_blue only where the arrow is opaque, so it changes the colour and
		// keeps the shape.
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		// A transparent colour resource used as the icon leaves no visible icon next to the up
		// arrow.
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowTitleEnabled(true);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    boolean val = true;
	    // Only the first event of a back press finishes the activity. Repeats from a held key, and
	    // every other key, return false, so they are not consumed here.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	    	finish();
	    	overridePendingTransition(R.anim.left_right, R.anim.right_left);
	    } else {
	        val = false;
	    }
	    return val;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow reports as android.R.id.home and closes the screen with the same slide as
		// the back key.
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		default:
			break;
		}
		return false;

	}
	private class MyWebViewClient extends WebChromeClient{
        
        @Override
        public  void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            // At 100 the page has finished loading, so the bar is hidden; super still runs for
            // every value.
            if (newProgress == 100) 
            	progress.setVisibility(View.GONE);
            super.onProgressChanged(view, newProgress);
        }
        
    }
	
	
}
