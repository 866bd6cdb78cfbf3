/*
 * Displays miles, pricing or policy details from the activity_detail_page__price_miles layout,
 * with the mode set by the "key" intent extra. onCreate copies the extras into fields and hides
 * the action bar before init reads the fields and fills three rows. Miles and price values are
 * tinted gray and policy values app_blue. Empty week or month values hide their rows, and miles
 * mode also hides values of "0.00". The cross button finishes the activity with a custom
 * transition.
 */
package com.ralsafen.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Detail_page_Price_miles extends AppCompatActivity {
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * Read from the launching intent in onCreate. extra_fee is left null for every key except
     * "miles".
     */
    String key, day, week, month, extra_fee, currency;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before init, because init looks up every view by ID in this layout.
        setContentView(R.layout.activity_detail_page__price_miles);
        Bundle bundle = getIntent().getExtras();
        key=bundle.getString("key");
        day=bundle.getString("day");
        week=bundle.getString("week");
        month=bundle.getString("month");
        currency=bundle.getString("currency");
        // Calling equalsIgnoreCase on key means the intent must supply a "key" extra.
        if(key.equalsIgnoreCase("miles")){
            extra_fee=bundle.getString("str_extra_fee");
        }
        Actionbar_Menu();
         init();
    }
    /* To hide the actionbar */
    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        actionBar.hide();
        colorDrawable.setColor(Color.WHITE);
    }

    private void init() {
        ImageView cross = (ImageView) findViewById(R.id.cross);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        TextView text_day_value = (TextView) findViewById(R.id.text_day_value);
        TextView text_week_value = (TextView) findViewById(R.id.text_week_value);
        TextView text_month_value = (TextView) findViewById(R.id.text_month_value);
        TextView text_extra_fee = (TextView) findViewById(R.id.text_extra_fee);
        TextView text_day = (TextView) findViewById(R.id.text_day);
        // These two are looked up by the value IDs, so they are the same views as text_week_value
        // and text_month_value. txt_vv_week and txt_vv_month hold the week and month label views.
        TextView text_week = (TextView) findViewById(R.id.text_week_value);
        TextView text_month = (TextView) findViewById(R.id.text_month_value);
        TextView txt_vv_week = (TextView) findViewById(R.id.text_week);
        TextView txt_vv_month = (TextView) findViewById(R.id.text_month);
        // The extra-fee line starts hidden and is shown only by the miles branch when a fee is
        // present.
        text_extra_fee.setVisibility(View.GONE);
        RelativeLayout month_layout = (RelativeLayout) findViewById(R.id.month);
        RelativeLayout week_layout = (RelativeLayout) findViewById(R.id.week);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detail_page_Price_miles.this.finish();
                // Runs after finish so the close uses these animations rather than the default.
                Detail_page_Price_miles.this.overridePendingTransition(R.anim.left_right, R.anim.exit);
            }
        });
        // The key is compared ignoring case, and every key other than "miles" or "price" goes to
        // the policy branch.
        if(key.equalsIgnoreCase("miles")){
            text_title.setText("Miles included");
            // Value and currency are concatenated directly, so day "150" with currency "X" shows
            // "150X".
            text_day_value.setText(day+currency);
            text_day_value.setTextColor(getResources().getColor(R.color.gray));
            // The row is hidden when the text is empty or exactly "0.00". Other zero forms such as
            // "0" still show.
            if(week.equalsIgnoreCase("")||week.equalsIgnoreCase(null)||week.equalsIgnoreCase("0.00")){
                week_layout.setVisibility(View.GONE);
            }
            else{
                text_week_value.setText(week+currency);
                text_week_value.setTextColor(getResources().getColor(R.color.gray));
            }
            if(month.equalsIgnoreCase("")||month.equalsIgnoreCase(null)||month.equalsIgnoreCase("0.00")){
                month_layout.setVisibility(View.GONE);
            }
            else{
                text_month_value.setText(month+currency);
                text_month_value.setTextColor(getResources().getColor(R.color.gray));
            }
            // Null, empty or exactly "0.00" keep the fee hidden. Otherwise there is no separator
            // before the fixed text, so "0.25" with "X" renders "0.25Xfee for addtional miles
            // driven".
            if(extra_fee==null||extra_fee.equalsIgnoreCase("")||extra_fee.equalsIgnoreCase("0.00")){
                text_extra_fee.setVisibility(View.GONE);
            }
            else{
                text_extra_fee.setVisibility(View.VISIBLE);
                text_extra_fee.setTextColor(getResources().getColor(R.color.gray));
                text_extra_fee.setText(extra_fee+currency+"fee for addtional miles driven");
            }




        }
        else if(key.equalsIgnoreCase("price")){
            text_title.setText("Pricing details");
            // Price mode writes the currency before the amount, so "$" and "45" give "$45".
            text_day_value.setText(currency+day);
            text_day_value.setTextColor(getResources().getColor(R.color.gray));
            // Only an empty week hides the row here, so "0.00" is still displayed as a price.
            if(week.equalsIgnoreCase("")||week.equalsIgnoreCase(null)){
                week_layout.setVisibility(View.GONE);
            }
            else{
                text_week_value.setText(currency+week);
                text_week_value.setTextColor(getResources().getColor(R.color.gray));
            }
            if(month.equalsIgnoreCase("")||month.equalsIgnoreCase(null)){
                month_layout.setVisibility(View.GONE);
            }
            else{
                text_month_value.setText(currency+month);
                text_month_value.setTextColor(getResources().getColor(R.color.gray));
            }


        }
        else{
            // Policy mode renames the rows. The day value is shown without currency, and every
            // value shown is coloured app_blue.
            text_day.setText("Cancellation policy");
            text_week.setText("Security deposit");
            text_month.setText("Insurance fee");
            text_title.setText("Policy details");
            txt_vv_week.setText("Security deposit");
            txt_vv_month.setText("Insurance fee");
            text_day_value.setText(day);
            text_day_value.setTextColor(getResources().getColor(R.color.app_blue));
            if(week.equals("")||week.equalsIgnoreCase(null)){
                week_layout.setVisibility(View.GONE);
            }
            else{
                text_week_value.setText(currency+week);
                text_week_value.setTextColor(getResources().getColor(R.color.app_blue));
            }
            // The month row uses a wider zero test than the week row: empty, "0" or "0.00" all
            // hide it.
            if(month.equals("")||month.equals("0")||month.equals("0.00")||month.equalsIgnoreCase(null)){
                month_layout.setVisibility(View.GONE);
            }
            else{
                text_month_value.setText(currency+month);
                text_month_value.setTextColor(getResources().getColor(R.color.app_blue));
            }
        }
    }
}
