/*
 * Shows one reservation from the extras of the Intent that started this screen, and lets the host
 * act on it. onCreate first sets up the action bar, then stores the extras in b. Every text and
 * both buttons read b through get, which turns a missing key into an empty string. The status
 * label is worked out once. It decides whether the offer button shows, and its shown text is
 * passed on to the chat screen. Each button starts its screen with extras copied from the same
 * bundle.
 */
package com.ralsafen.app;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * A host's single reservation, opened from a row of Reservation with that row's extras: car, dates,
 * amounts and status. While the request is still open the host can send a special offer
 * (Send_Offer); the booking's conversation opens in Chat_Details_Tabs.
 */
public class Reservation_Single_Item extends ActionBarActivity {
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	ImageView Iv_Product;
	TextView Tv_Title, Tv_Address, Tv_Status, Tv_Details;
	Button Btn_Send_Offer, Btn_Message;
	/**
	 * Holds the Intent's extras, or an empty Bundle when there were none, so get never reads from
	 * null; it is assigned in onCreate before any get call.
	 */
	Bundle b;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reservation_single_item);
		Actionbar_Menu();
		Iv_Product = (ImageView) findViewById(R.id.reservation_image);
		Tv_Title = (TextView) findViewById(R.id.reservation_title);
		Tv_Address = (TextView) findViewById(R.id.reservation_address);
		Tv_Status = (TextView) findViewById(R.id.reservation_status);
		Tv_Details = (TextView) findViewById(R.id.reservation_details);
		Btn_Send_Offer = (Button) findViewById(R.id.reservation_send_offer);
		Btn_Message = (Button) findViewById(R.id.reservation_message);

		b = getIntent().getExtras();
		if (b == null) {
			b = new Bundle();
		}
		// The texts are filled only after b is assigned; a get call placed above that point would
		// fail on a null b.
		Tv_Title.setText(get("PRO_NAME"));
		Tv_Address.setText(get("ADDRESS"));
		// The image is requested only when PRODUCT_IMAGE is non-empty, and its value is appended
		// to a fixed server path; otherwise the view keeps whatever the layout gives it.
		if (!get("PRODUCT_IMAGE").equals("")) {
			Picasso.with(this).load("http://rentacar.example/server/php/rental/mobile/" + get("PRODUCT_IMAGE")).into(Iv_Product);
		}

		// Same order of precedence as the reservation list.
		String status;
		// The checks run top to bottom and the first match wins. For example, expire "Yes" with
		// APPROVAL "Accept" shows Expired. APPROVAL "Accept" with BOOKING_STATUS "Booked" fails
		// every check and shows "Booked".
		if (get("expire").equals("Yes")) {
			status = "Expired";
		} else if (get("APPROVAL").equals("Accept") && !get("BOOKING_STATUS").equals("Booked")) {
			status = "Payment pending";
		} else if (get("APPROVAL").equals("Decline") && !get("already_booked").equals("Yes")) {
			status = getResources().getString(R.string.decline);
		} else if (get("APPROVAL").equals("Decline")) {
			status = getResources().getString(R.string.Already_Booked);
		} else {
			status = get("BOOKING_STATUS");
		}
		Tv_Status.setText(status);

		// The currency is glued to each amount with no space, so "$" and "120" show as "$120"; a
		// missing amount shows as the bare currency.
		String cur = get("CURRENCY");
		Tv_Details.setText("Booking ID " + get("BOOKING_NUMBER")
				+ "\nPick up: " + get("CHECK_IN_DATE")
				+ "\nDrop off: " + get("CHECK_OUT_DATE")
				+ "\nDays: " + get("NO_OF_DATES")
				+ "\nPrice: " + cur + get("price")
				+ "\nSubtotal: " + cur + get("SUB_TOTAL")
				+ "\nDelivery: " + cur + get("delivery_amount")
				+ "\nInsurance: " + cur + get("insurance_price")
				+ "\nService fee: " + cur + get("SERVICE_FEE")
				+ "\nTotal: " + cur + get("TOTAL_AMOUNT")
				+ (get("SPECIAL_OFFER").equals("Yes") ? "\nSpecial offer sent" : ""));

		// An offer can still change an open request: not expired, not declined, not paid, no offer yet.
		if (status.equals(get("BOOKING_STATUS")) && !get("BOOKING_STATUS").equals("Booked") && !get("SPECIAL_OFFER").equals("Yes")) {
			// The status equals the raw BOOKING_STATUS when the last branch above picked it. For
			// example, BOOKING_STATUS "Pending" with no offer shows the button, while "Booked" or
			// SPECIAL_OFFER "Yes" hides it.
			Btn_Send_Offer.setVisibility(View.VISIBLE);
		} else {
			Btn_Send_Offer.setVisibility(View.GONE);
		}

		Btn_Send_Offer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent int_offer = new Intent(Reservation_Single_Item.this, Send_Offer.class);
				int_offer.putExtra("PRO_NAME", get("PRO_NAME"));
				int_offer.putExtra("ADDRESS", get("ADDRESS"));
				int_offer.putExtra("PRODUCT_IMAGE", get("PRODUCT_IMAGE"));
				int_offer.putExtra("BOOKING_NUMBER", get("BOOKING_NUMBER"));
				int_offer.putExtra("PRODUCT_ID", get("PRODUCT_ID"));
				// The currency is sent on under the key CUSTOM_CURRENCY, not CURRENCY.
				int_offer.putExtra("CUSTOM_CURRENCY", get("CURRENCY"));
				startActivity(int_offer);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

		// The conversation of a booking is its booking number.
		Btn_Message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent int_detail = new Intent(Reservation_Single_Item.this, Chat_Details_Tabs.class);
				int_detail.putExtra("CHAT_DETAIL_NAME", get("PRO_NAME"));
				int_detail.putExtra("CHAT_DETAIL_CON_ID", get("BOOKING_NUMBER"));
				int_detail.putExtra("CHAT_DETAIL_CON_IMAGE", get("PRODUCT_IMAGE"));
				int_detail.putExtra("CHAT_DETAIL_CON_RENTALID", get("PRODUCT_ID"));
				int_detail.putExtra("CHAT_DETAIL_CON_HOSTID", "");
				// This sends the status label shown on screen, not the raw BOOKING_STATUS, so the
				// chat sees the same precedence result; the host id goes as an empty string.
				int_detail.putExtra("CHAT_DETAIL_TRIP_STATUS", Tv_Status.getText().toString());
				startActivity(int_detail);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
	}

	/**
	 * Bundle.getString gives null for an absent key or a value that is not a String, so this
	 * returns "" instead, and every caller can call equals on the result.
	 */
	String get(String key) {
		String s = b.getString(key);
		return s == null ? "" : s;
	}

	/**
	 * Replaces the bar's title with a custom view whose title reads "Your Reservation"; both its
	 * back image and its surrounding layout finish the screen with the reverse slide.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_sub_details, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText("Your Reservation");
		RelativeLayout back_layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		View.OnClickListener back = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		};
		imageButton_back.setOnClickListener(back);
		back_layout.setOnClickListener(back);
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item closes the screen with the same slide as the custom back view.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
		return false;
	}
}
