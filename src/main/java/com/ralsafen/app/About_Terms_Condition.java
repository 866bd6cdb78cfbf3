/*
 * Shows the terms of service page in a WebView under a custom action bar with a title and a back
 * control. onCreate creates the shared Common_Loader, builds the action bar, and then init shows
 * the loader before attaching the chrome client and loading the page. Progress reports from the
 * page hide the loader. The exit paths here only finish with a slide animation and do not dismiss
 * the loader themselves.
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

public class About_Terms_Condition extends ActionBarActivity {
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    private WebView webView;
    Common_Loader custom_common_loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_terms_condition);

        // Built before Actionbar_Menu and init so the loader exists when init shows it and when
        // progress callbacks arrive.
        custom_common_loader = new Common_Loader(About_Terms_Condition.this);

        Actionbar_Menu();

        init();

    }

    private void init() {


        webView=(WebView) findViewById(R.id.webView_terms);

        // Shown before the client is attached and the load begins, so it is already visible when
        // the first progress report arrives to hide it.
        custom_common_loader.show();
        webView.setWebChromeClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        System.out.println("terms_privacy----------------------->" + ",http://app.example/android/terms-of-service");

        webView.loadUrl("http://app.example/android/terms-of-service");
    }
    public void setValue(int progress) {
        custom_common_loader.dismiss();
    }

    private void Actionbar_Menu() {
        // The action bar is configured here without an explicit show call.
        actionBar = getSupportActionBar();


        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // This call clears every display flag except the custom view; the setDisplay and setHome
        // calls at the end of the method turn home and up back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated without a parent because setCustomView hands it to the action bar below.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(R.string.termsandconditions);

        ImageView imageButtonShare = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        // The share icon in the shared bar layout is not used on this screen and is removed from
        // the layout.
        imageButtonShare.setVisibility(View.GONE);

        RelativeLayout relativeLayout =(RelativeLayout)mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        // Unlike the other exit paths in these screens, the back icon and the title area only
        // finish with the slide; the loader is not dismissed here.
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });


        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // Tints the stock back arrow app_blue; SRC_ATOP keeps the arrow's outline.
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
        // A held Back key repeats with a count above 0, so only the first event finishes the
        // screen; every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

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
            // The home arrow finishes with the same slide, and false is returned in every case.
            case android.R.id.home:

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
            // Each progress report hides the loader, so the first update removes it whatever its
            // value.
            custom_common_loader.dismiss();


            //Make the bar disappear after URL is loaded
            if (newProgress == 100) {
                custom_common_loader.dismiss();

            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
