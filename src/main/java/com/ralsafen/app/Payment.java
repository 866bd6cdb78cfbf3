/*
 * Hosts a card-payment form in a WebView and turns the URL of each finished page into navigation.
 * onCreate sets the layout, creates the loader and builds the custom action bar, and only then
 * does init load the form, so the loader already exists when the WebView callbacks use it.
 * MyBrowser shows the loader as each page starts and dismisses it as each page finishes. A
 * finished URL containing "pay-completed" or "pay-failed" shows a Snackbar, opens
 * Fregment_Homepage with a "Your Trips" extra and closes this screen. The custom back image, the
 * profile area, the home item and the hardware back key all open custom_dialog_cancel_payment, so
 * leaving mid-payment needs a confirmation.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;

public class Payment extends ActionBarActivity {

    /**
     * Renter_Id is read from the launching intent in init, and Url is the form address built from
     * it.
     */
    String Renter_Id, Url;
    /*actionbar*/
    ActionBar actionBar;
    /**
     * One ColorDrawable, set to the actionbar colour in Actionbar_Menu, serves as the action bar
     * background.
     */
    ColorDrawable colorDrawable = new ColorDrawable();
    Common_Loader custom_common_loader;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        custom_common_loader = new Common_Loader(this);
        Actionbar_Menu();
        init();
    }

    private void init() {
        webView = (WebView) findViewById(R.id.webView_payment);
        // The loader is shown before the first load and stays up until MyBrowser dismisses it in
        // shouldOverrideUrlLoading or onPageFinished.
        custom_common_loader.show();
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so that scripts in the loaded form page run inside the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // getExtras() is called without a check, so the starting intent must carry extras. A
        // missing "renter_id" key gives null, which the concatenation below writes as the text
        // null.
        Renter_Id = getIntent().getExtras().getString("renter_id");

        // The query joins the renter id and the currency code, which is read from a static
        // Fregment_Settings field at the moment init runs.
        Url = "https://api.example/json/credit_card_form?enqury-id=" + Renter_Id + "&code="+Fregment_Settings.currency;

        Log.e("Url---->","" + Url);

        webView.loadUrl(Url);
    }

    /**
     * Builds a confirmation dialog with no title. The OK view dismisses it, finishes this activity
     * and plays the slide animation. The cancel view only dismisses it, which leaves the payment
     * page open.
     */
    private void custom_dialog_cancel_payment() {

        final Dialog dialog = new Dialog(this);
        // Because the dialog is not cancelable, the back key and taps outside it do not close it,
        // so only its two text views can.
        dialog.setCancelable(false);
        // requestWindowFeature must come before setContentView, or the window feature cannot be
        // applied.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_cancel_payment);


        TextView Tv_Cancel = (TextView)dialog.findViewById(R.id.textView_howitworrk_signup_cancel_remove_payment);

        TextView ok = (TextView)dialog.findViewById(R.id.textView_howitworrk_signin_remove_payment);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                // Placed right after finish(), this swaps the default exit transition for the
                // slide pair.
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        Tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Puts the custom title view into the action bar and hides its share icon. Both the back image
     * and the profile area open the cancel dialog instead of closing the screen. The up arrow is
     * tinted app_blue.
     */
    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM clears the other display flags. The
        // calls at the end of this method turn home and up back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(getString(R.string.Payment));
        ImageView Share = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);

        Share.setVisibility(View.GONE);

        RelativeLayout Profile_Rl = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                custom_dialog_cancel_payment();
            }
        });

        Profile_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_dialog_cancel_payment();
            }
        });

        actionBar.setCustomView(mCustomView);
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP paints app_blue only over the arrow's opaque pixels, so its shape stays the
        // same.
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean eventProcessed = false;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Only the first event of a back press opens the dialog. Repeats from a held key,
                // and every other key, return false without calling super.
                if (event.getRepeatCount() == 0) {
                    custom_dialog_cancel_payment();
                    eventProcessed = true;
                }
                break;
        }

        return eventProcessed;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; ask before leaving the payment
                custom_dialog_cancel_payment();
                break;
        }
        // Returns false in every case, including after the dialog has been shown for the home
        // item.
        return false;
    }

    /**
     * Keeps all navigation inside this WebView, keeps the loader in step with page loads, and
     * reacts to the pay-completed and pay-failed URLs.
     */
    private class MyBrowser extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded here and true is returned, so the WebView handles the link itself.
            // The dismiss right after is followed by onPageStarted showing the loader again for
            // the new load.
            view.loadUrl(url);
            custom_common_loader.dismiss();
            Log.e("shouldOverrideUrlLoading---->","" + url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url,Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Any exception thrown while showing the loader is swallowed, so page loading and
            // logging go on.
            try
            {
                custom_common_loader.show();
            }
            catch (Exception ignored)
            {

            }
            Log.e("onPageStarted---->","" + url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try{
                custom_common_loader.dismiss();
            }catch(Exception ignored){

            }

            Log.e("onPageFinished---->","                                      " + url);

            // contains() matches the marker anywhere in the URL, query included. For example,
            // ".../pay-completed?id=5" takes this branch. Because completion is tested first, a
            // URL holding both markers counts as completed.
            if (url.contains("pay-completed"))
            {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                // The Snackbar is shown on this activity just before it is finished below.
                Snackbar.with(getApplicationContext())
                        .text(getResources().getString(R.string.Pay_Completed)) // text to display
                                .color(getResources().getColor(R.color.app_color))
                                .textColor(getResources().getColor(R.color.white))
                                .textTypeface(tf)
                                .swipeToDismiss(true)
                                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                .show(Payment.this); // activity where it is displayed
                // Both outcomes open Fregment_Homepage with PUSH_NOTIFI set to "Your Trips",
                // finish this screen and play the same slide transition.
                Intent int_main = new Intent(Payment.this, Fregment_Homepage.class);
                int_main.putExtra("PUSH_NOTIFI", "Your Trips");
                startActivity(int_main);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                Fregment_Homepage.Trip_managment_state.meth("name");

            }
            else if (url.contains("pay-failed"))
            {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                Snackbar.with(getApplicationContext())
                        .text(getResources().getString(R.string.Pay_Failed)) // text to display
                        .color(getResources().getColor(R.color.app_color))
                        .textColor(getResources().getColor(R.color.white))
                        .textTypeface(tf)
                        .swipeToDismiss(true)
                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                        .show(Payment.this); // activity where it is displayed
                // Only the failure path first finishes the Fregment_Homepage instance held in its
                // static field and then starts a new one.
                Fregment_Homepage.fregment_Homepage.finish();
                Intent int_main = new Intent(Payment.this, Fregment_Homepage.class);
                int_main.putExtra("PUSH_NOTIFI", "Your Trips");
                startActivity(int_main);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                Fregment_Homepage.Trip_managment_state.meth("name");

            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Load errors are only logged. Nothing is shown to the user, and the loader is not
            // dismissed here.
            Log.e("onReceivedError---->","" + failingUrl);

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.e("onLoadResource---->","" + url);
        }
    }

}
