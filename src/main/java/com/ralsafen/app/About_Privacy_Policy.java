/*
 * Shows the privacy policy page in a WebView beneath a custom action bar with a title and a back
 * control. onCreate creates the shared Common_Loader first, then builds the action bar, and init
 * starts the page load and shows the loader. The WebChromeClient dismisses the loader as loading
 * progresses. The back icon, the title area, hardware Back and the home arrow all dismiss the
 * loader, finish the activity and play a left-to-right slide.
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

public class About_Privacy_Policy extends ActionBarActivity {
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    private WebView webView;
    Common_Loader custom_common_loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_privacy_policy);

        // Created before Actionbar_Menu and init, so the click handlers and the chrome client
        // always find it set.
        custom_common_loader = new Common_Loader(About_Privacy_Policy.this);

        Actionbar_Menu();

        init();

    }

    private void init() {


        webView=(WebView) findViewById(R.id.webView_privacy);
        webView.setWebChromeClient(new MyWebViewClient());
        // Enables JavaScript so scripts in the loaded page can run.
        webView.getSettings().setJavaScriptEnabled(true);


        webView.loadUrl("http://app.example/android/privacy-policy");

        // The loader appears after loadUrl is called and is removed by the first onProgressChanged
        // call.
        custom_common_loader.show();

    }

    public void setValue(int progress) {
        // Dismisses the loader and ignores the progress argument.
        custom_common_loader.dismiss();
    }

    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        actionBar.show();

        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // Leaves only the custom-view flag set; the home and up flags are restored by the calls at
        // the end of the method.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // No parent is given because setCustomView attaches this view to the action bar
        // afterwards.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(R.string.privacy);

        RelativeLayout relativeLayout =(RelativeLayout)mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        ImageView imageButtonShare = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        // The share icon from the shared bar layout is removed from this screen's layout.
        imageButtonShare.setVisibility(View.GONE);

        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                custom_common_loader.dismiss();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        // The whole title area acts as a second, larger back target with the same behaviour as the
        // icon.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                custom_common_loader.dismiss();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });


        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP recolours the back arrow to app_blue while keeping its alpha shape.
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
        // Handles just the first down event of Back and reports it as consumed; other keys report
        // false and skip super.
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
            // Home arrow exit; the method still returns false afterwards.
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
            // Called for every progress value, so the first report of any amount hides the loader.
            custom_common_loader.dismiss();


            //Make the bar disappear after URL is loaded
            if (newProgress == 100) {
                custom_common_loader.dismiss();

            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
