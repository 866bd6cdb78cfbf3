/*
 * Shows the cancellation policy page in a WebView under a custom action bar that has a title and a
 * back control. onCreate inflates the layout and builds the action bar, then init creates the
 * shared Common_Loader, starts the page load and shows the loader. The WebChromeClient hides the
 * loader once the page reports progress. Every exit path dismisses the loader and then finishes
 * with a slide animation: the back icon, the title area, hardware Back and the home arrow.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class About_Cancellation_Policy extends ActionBarActivity {
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    private WebView webView;
    /**
     * Loading indicator used by init, the progress callback and every exit path; it is null until
     * init runs, which is after Actionbar_Menu has attached its click handlers.
     */
    Common_Loader custom_common_loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_cancellation_policy);

        Actionbar_Menu();

        init();

    }

    private void init() {
        custom_common_loader = new Common_Loader(About_Cancellation_Policy.this);

        webView=(WebView) findViewById(R.id.webView_privacy_cancel);
        webView.setWebChromeClient(new MyWebViewClient());
        // JavaScript is turned on so the remote page's scripts run inside the WebView.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("http://app.example/android/cancellation-policy");

        System.out.println("-------------Cancellation Url------------->" + "http://app.example/android/cancellation-policy");
        // Shown right after the load starts; the chrome client's first progress report hides it
        // again.
        custom_common_loader.show();

    }

    public void setValue(int progress) {
        custom_common_loader.show();
    }

    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        actionBar.show();

        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // Setting the options to DISPLAY_SHOW_CUSTOM alone clears the other display flags, so the
        // home and up calls at the end of this method turn them back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated without a parent because the action bar takes ownership of it through
        // setCustomView below.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(R.string.cancellation_policy);

        RelativeLayout relativeLayout =(RelativeLayout)mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        ImageView imageButtonShare = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        // The shared action bar layout carries a share icon that this screen removes from the
        // layout with GONE.
        imageButtonShare.setVisibility(View.GONE);

        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                custom_common_loader.dismiss();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        // Tapping anywhere on the title area closes the screen exactly as the back icon does.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                custom_common_loader.dismiss();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });


        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // Tints the stock back arrow with app_blue; SRC_ATOP keeps the arrow's shape and replaces
        // its colour.
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = false;
        // Only the first Back event (repeat count 0) is handled, so holding the key does not call
        // finish repeatedly; every other key returns false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            custom_common_loader.dismiss();
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            processed = true;
        }
        return processed;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow closes the screen like the other exits; the method returns false
            // whether or not the item matched.
            case android.R.id.home:
                custom_common_loader.dismiss();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;

            default:
                break;
        }
        return false;
    }

    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs on every progress report, so the loader is hidden at the first update whatever
            // its value, for example 10.
            custom_common_loader.dismiss();


            //Make the bar disappear after URL is loaded
            if (newProgress == 100) {
                custom_common_loader.dismiss();

            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
