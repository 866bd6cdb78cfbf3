/*
 * Shows a description text passed in by the launching Intent, with a close image that behaves like
 * the Back key.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class About_the_Listing extends Activity {
    TextView txt_desriptions;
    /**
     * Stays empty when the Intent has no extras; if extras exist but lack DESCRIPTIONS, getString
     * returns null and that null is stored and shown.
     */
    String str_des = "";
    ImageView img_cloas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_the_listing_layout);
        init();
        // Attached after init because img_cloas is only looked up there; before init runs the
        // field is null.
        img_cloas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void init(){
        txt_desriptions = (TextView) findViewById(R.id.txt_descriptions);
        img_cloas = (ImageView) findViewById(R.id.img_cloase);
        // getExtras returns null when the launcher added no extras, hence the check before
        // reading.
        Bundle b = getIntent().getExtras();
        if(b != null){

            str_des = b.getString("DESCRIPTIONS");
            txt_desriptions.setText(str_des);
        }
    }
}
