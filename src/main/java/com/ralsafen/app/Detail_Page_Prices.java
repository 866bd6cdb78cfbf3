/*
 * Renders a details screen from the price_details_new layout, picking miles, price or policy mode
 * from the "key" extra. onCreate stores the extras in fields, hides the action bar and then runs
 * init, which reads those fields. In every mode, a week or month row is hidden when its text is
 * empty or exactly "0.00". Miles mode can also show an extra-fee line. The cross button finishes
 * the screen with a slide transition.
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

public class Detail_Page_Prices extends AppCompatActivity {
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * Set from intent extras in onCreate before init reads them. extra_fee is fetched only when
     * key is "miles" and is null otherwise.
     */
    String key, day, week, month, extra_fee, currency;
    RelativeLayout Rl_month, Rl_week;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because every findViewById there looks up views in this layout.
        setContentView(R.layout.price_details_new);
        Bundle bundle = getIntent().getExtras();
        key = bundle.getString("key");
        day = bundle.getString("day");
        week = bundle.getString("week");
        month = bundle.getString("month");
        currency = bundle.getString("currency");
        // The "key" extra is required here, since equalsIgnoreCase is called on it directly.
        if (key.equalsIgnoreCase("miles")) {
            extra_fee = bundle.getString("str_extra_fee");
        }
        Actionbar_Menu();
        init();
    }

    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        // The screen draws its own title and cross button, so the support action bar is hidden.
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
        TextView text_week = (TextView) findViewById(R.id.text_week);
        TextView text_month = (TextView) findViewById(R.id.text_month);
        // Starts hidden; only the miles branch may reveal it, when an extra fee is present.
        text_extra_fee.setVisibility(View.GONE);
        RelativeLayout month_layout = (RelativeLayout) findViewById(R.id.month);
        RelativeLayout week_layout = (RelativeLayout) findViewById(R.id.week);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detail_Page_Prices.this.finish();
                // Placed after finish so this activity's exit uses the given animations.
                Detail_Page_Prices.this.overridePendingTransition(R.anim.left_right, R.anim.exit);
            }
        });
        // The key is compared without case. Anything other than "miles" or "price" is shown as
        // policy details.
        if (key.equalsIgnoreCase("miles")) {
            text_title.setText("Miles Include");
            // The value and currency are joined without a space, so day "200" with currency "X"
            // gives "200X".
            text_day_value.setText(day + currency);

            // The match is on the exact text "0.00", so a week value of "0" would still be
            // displayed.
            if (week.equalsIgnoreCase("") || week.equalsIgnoreCase(null) || week.equalsIgnoreCase("0.00")) {
                week_layout.setVisibility(View.GONE);

            } else {
                text_week_value.setText(week + currency);
            }
            if (month.equalsIgnoreCase("") || month.equalsIgnoreCase(null) || month.equalsIgnoreCase("0.00")) {
                month_layout.setVisibility(View.GONE);

            } else {
                text_month_value.setText(month + currency);
            }
            // Unlike the week and month checks, "0.00" is not excluded here, so a zero fee is
            // still shown. For example, "0.25" with currency "X" gives "0.25 /X fee for additional
            // X driven".
            if (extra_fee == null || extra_fee.equalsIgnoreCase("") || extra_fee.equalsIgnoreCase(null)) {
                text_extra_fee.setVisibility(View.GONE);
            } else {
                text_extra_fee.setVisibility(View.VISIBLE);
                text_extra_fee.setText(extra_fee + " /" + currency + " fee for additional " + currency + " driven");
            }


        } else if (key.equalsIgnoreCase("price")) {
            text_title.setText("Pricing Details");
            // Price mode puts the currency before the amount, so "$" and "45" give "$45".
            text_day_value.setText(currency + day);
            // In this mode week and month must be non-null, since equalsIgnoreCase is called on
            // them directly.
            if (week.equalsIgnoreCase("") || week.equalsIgnoreCase(null) || week.equalsIgnoreCase("0.00")) {
                week_layout.setVisibility(View.GONE);

            } else {
                text_week_value.setText(currency + week);
            }
            if (month.equalsIgnoreCase("") || month.equalsIgnoreCase(null) || month.equalsIgnoreCase("0.00")) {
                month_layout.setVisibility(View.GONE);

            } else {
                text_month_value.setText(currency + month);
            }


        } else {
            // The row labels are renamed for policy data. The day value is shown without currency,
            // and shown values are tinted app_blue.
            text_day.setText("Cancellation Policy");
            text_week.setText("Security Deposit");
            text_month.setText("Insurance Fee");
            text_title.setText("Policy Details");
            text_day_value.setText(day);
            text_day_value.setTextColor(getResources().getColor(R.color.app_blue));
            // As in the other modes, an empty or exactly "0.00" value hides the whole week row.
            if (week.equalsIgnoreCase("") || week.equalsIgnoreCase(null) || week.equalsIgnoreCase("0.00")) {
                week_layout.setVisibility(View.GONE);

            } else {
                text_week_value.setText(currency + week);
                text_week_value.setTextColor(getResources().getColor(R.color.app_blue));
            }
            if (month.equalsIgnoreCase("") || month.equalsIgnoreCase(null) || month.equalsIgnoreCase("0.00")) {
                month_layout.setVisibility(View.GONE);

            } else {
                text_month_value.setText(currency + month);
                text_month_value.setTextColor(getResources().getColor(R.color.app_blue));
            }


        }


    }


}
