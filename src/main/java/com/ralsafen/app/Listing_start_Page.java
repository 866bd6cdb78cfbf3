/*
 * Start screen for adding a listing: its button opens Cartypes_listview when a user email is
 * stored, and otherwise shows a Login first snackbar. The screen also closes itself when it
 * receives the com.property_type.start broadcast, which it registers for in onCreate and stops
 * listening to in onDestroy.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nispok.snackbar.Snackbar;

public class Listing_start_Page extends Activity {
    Button btn_start;

    private SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    String Email = "";
    BroadcastReceiver updateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fab_dialog);
        preferences = this.getSharedPreferences("Renters",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Read once here, so a sign-in elsewhere while this screen stays open is not seen until
        // the screen is recreated.
        Email =  preferences.getString("UserEmail", "");
        init();

        IntentFilter filters =  new IntentFilter();
        filters.addAction("com.property_type.start");
        // Any broadcast with this action closes the screen; the receiver checks the action again
        // before finishing.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("------com.category_type.close---------");
                if (intent.getAction().equals("com.property_type.start")) {

                    finish();
                }
            }
        };
        // Registered after init. onDestroy unregisters this same receiver, so the two calls must
        // stay paired.
        registerReceiver(updateReceiver, filters);





        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.println("=============asd=========chan===");

                // A null or empty email counts as logged out.
                if (Email != null && !Email.equals("")) {
                    Intent int_type1 = new Intent(Listing_start_Page.this, Cartypes_listview.class);
                    startActivity(int_type1);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext()) // context
                            .text("Login first") // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Listing_start_Page.this); // activity where it is displayed

                }
            }

        });
    }


    public void init()
    {
        btn_start = (Button)findViewById(R.id.Btn_start);
    }


    @Override
    protected void onDestroy() {

        // Balances the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }


}
