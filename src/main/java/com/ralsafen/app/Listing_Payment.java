/*
 * Shows the listing-fee page in a WebView, with one loader shown at each page start and dismissed
 * at each page finish. Every finished page address is checked for the two end markers. A match
 * shows a snackbar with the result, opens Fragment_List and finishes. The back key and the up
 * arrow both go through one confirm dialog, so leaving always asks first.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nispok.snackbar.Snackbar;

/**
 * The host's listing fee for one car (extra pro_id), from Listing_Adapter, Add_Item_Final and
 * Edit_Item_Listed. As in Payment (whose layout it shows), the back end's payment page runs in a
 * WebView; its pay-completed or pay-failed address ends the screen and opens the host's listings,
 * and leaving before that asks first.
 */
public class Listing_Payment extends ActionBarActivity {

    /**
     * One loader shared by onCreate and the WebViewClient callbacks; it is also shown before the
     * first load so it covers the time until onPageStarted.
     */
    Common_Loader custom_common_loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        custom_common_loader = new Common_Loader(this);
        getSupportActionBar().setTitle(getString(R.string.Payment));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = (WebView) findViewById(R.id.webView_payment);
        // Scripts on the loaded pages run only with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed by the page load in this WebView instead of an
        // outside browser, so onPageFinished sees the addresses that end the payment.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                custom_common_loader.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                custom_common_loader.dismiss();
                // A substring test, so any address holding the marker counts, e.g. one ending in
                // "pay-completed?ref=5"; other pages only dismiss the loader.
                if (url.contains("pay-completed") || url.contains("pay-failed")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    // The same test picks the text: an address with "pay-completed" shows
                    // Pay_Completed, and one that only has "pay-failed" shows Pay_Failed.
                    Snackbar.with(getApplicationContext())
                            .text(getString(url.contains("pay-completed") ? R.string.Pay_Completed : R.string.Pay_Failed))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Listing_Payment.this);
                    // The payment screen finishes right after starting the listings, so going back
                    // from there does not return to the payment page.
                    startActivity(new Intent(Listing_Payment.this, Fragment_List.class));
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            }
        });
        custom_common_loader.show();
        // The listing id comes from the caller's pro_id extra and the currency code from
        // Fregment_Settings.currency, both read once when the screen is created.
        webView.loadUrl("https://api.example/json/listing_payment?pro_id=" + getIntent().getStringExtra("pro_id")
                + "&code=" + Fregment_Settings.currency);
    }

    /** Back, like the up arrow, asks before leaving the payment (Payment's cancel dialog). */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        // Not cancelable, so touching outside or pressing back again does not close it; only its
        // two buttons do.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_cancel_payment);
        // Confirms leaving: closes the dialog and ends the screen without opening the listings.
        dialog.findViewById(R.id.textView_howitworrk_signin_remove_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        // Cancel only closes the dialog and the payment page stays open.
        dialog.findViewById(R.id.textView_howitworrk_signup_cancel_remove_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow shares the back key's confirm dialog instead of finishing directly.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }
}
