/*
 * Shows the cancellation policy page in a WebView, loading the URL passed in the "CANCELLATION"
 * extra. It reads the preferred currency from the "Renters" preferences and falls back to USD when
 * that value is blank. The loader is shown once loading starts and is dismissed from the web
 * view's progress callback. The custom back image, the title container, the hardware back key and
 * the home arrow all close the screen with the same slide animation.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.SharedPreferences;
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

public class New_cancellation extends ActionBarActivity {
    private WebView webView;
    Common_Loader custom_common_loader;
    ColorDrawable colorDrawable = new ColorDrawable();
    ActionBar actionBar;
    /**
     * Static, so every instance of this screen shares the last preferences reference assigned in
     * onCreate.
     */
    private static SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    String bookingno = "", shared_currencylist_value, str_cancellation_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancelation_invoice);
        custom_common_loader = new Common_Loader(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_cancellation_url = bundle.getString("CANCELLATION");
        }
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        // The value is trimmed first, so a stored value of only spaces also falls back to "USD".
        if (shared_currencylist_value.trim().length() <= 0)
            shared_currencylist_value = "USD";
        // The action bar is built before init starts loading the page.
        Actionbar_Menu();
        init();
    }

    private void init() {
        webView = (WebView) findViewById(R.id.webView_terms);
        // MyWebViewClient is a WebChromeClient and is registered with setWebChromeClient, so it
        // receives progress reports rather than page navigation callbacks.
        webView.setWebChromeClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        System.out.println("------------->" + str_cancellation_url);
        webView.loadUrl(str_cancellation_url);
        // The loader is shown after loadUrl, so a progress report that arrives first finds nothing
        // to dismiss.
        custom_common_loader.show();
    }

    /**
     * The progress value is ignored; any call simply dismisses the loader.
     */
    public void setValue(int progress) {
        custom_common_loader.dismiss();
    }

    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The loader is dismissed on every progress report, so it closes on the first one
            // rather than at 100; the check for 100 only dismisses it again.
            setValue(newProgress);
            custom_common_loader.dismiss();
            if (newProgress == 100) {
                custom_common_loader.dismiss();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Builds the custom bar titled with the cancellation_policy string and hides its share icon;
     * the back image and the title container each close the screen.
     */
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
        mTitleTextView.setText(getString(R.string.cancellation_policy));
        ImageView imageButton1_helpdesk = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        imageButton1_helpdesk.setVisibility(View.GONE);
        RelativeLayout relative_editor_2 = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        relative_editor_2.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key closes the screen, since repeats have a non-zero
        // repeat count; the true return consumes it. Every other key returns false without
        // reaching the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow closes the screen with the same animation; false is returned for
            // every item.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        return false;
    }
}
