package com.melberel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsafen.app.Discover_Sub_detail_new;
import com.ralsafen.app.New_invoice;
import com.ralsafen.app.Payment;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.ralsafen.app.Site_not_avaliable;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.beltelin.Your_Trip_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning about locale-free case conversion, which getView and
 * Async_view_offer use when they upper-case formatted month names.
 */
@SuppressLint("DefaultLocale")
public class YourTripsAdapter extends BaseAdapter {

	/**
	 * Created from the constructor's context and used to inflate one row layout per list position.
	 */
	LayoutInflater mInflater;
	/**
	 * Must be an Activity, because snackbars, overridePendingTransition and dialogs cast it to
	 * Activity or need a window.
	 */
	Context ctx;

	/**
	 * Private "Renters" preference file, from which getView reads the signed-in user's email.
	 */
	private SharedPreferences preferences ;
	private Editor editor;

	/**
	 * Loads each row's product image from Iv_product_service plus the bean's image name.
	 */
	public ImageLoader_1 imageLoader;
	/**
	 * The constructor replaces this with the caller's list, so Async_accept_offer's setApproval
	 * and setExpired calls change the caller's beans too.
	 */
	ArrayList<Your_Trip_Bean> arrayList=new ArrayList<Your_Trip_Bean>();

	@Override
	public int getCount() {
		// One row per bean; an empty list gives an empty list view.
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {

		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids are stable only while the list is not reordered.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// Every position gets its own view type; the empty case returns 1 because the framework
		// needs at least one type. Five trips give five types.
		return arrayList.isEmpty() ? 1 : arrayList.size();
	}
	
	@Override
	public int getItemViewType(int position) {

		// Because the type equals the position, any convertView handed back for a position was
		// built for that same position, so the dates, amounts and guest count set only when a row
		// is first inflated stay matched to their row.
		return position;
	}
	
	/* for view offer service */
	HttpClient httpclient;
	/**
	 * Async_Send_Msg, Async_accept_offer and Async_view_offer all reassign these adapter-level
	 * client, request and response fields; Async_Task_Upload2 and Async_Task_Upload3 declare their
	 * own.
	 */
	HttpResponse response;
	HttpPost httppost;
	HttpGet httpget;
	/* for view offer service */

	String Response_Message="data";
	/**
	 * Offer details written by Async_view_offer.doInBackground; st_messageId is later sent as the
	 * "id" field by Async_accept_offer, so the view request has to finish before Accept or Decline
	 * is posted.
	 */
	String str_price,str_guest,st_check_in,st_check_out,str_numofdates,st_title,st_messageId,st_message;
	/**
	 * Point at the views of the most recently opened offer dialog; you_accepts_offer assigns them
	 * and Async_view_offer.onPostExecute fills them.
	 */
	TextView txt_title,txt_title1,txt_check_in,txt_check_out,txt_msg,txt_b_tot_amt,tx_guest,txt_curr_date;
	TextView txt_to_calc,txt_service_fess,tx_total,txt_tot_amt,tx_calculation,txt_curr_date1;

	/**
	 * Offer service fee and total; Async_view_offer subtracts the fee from the total to show the
	 * offer price.
	 */
	String st_serviceFee,st_totalAmt;
	/**
	 * The current offer dialog; you_accepts_offer replaces it each time and Async_accept_offer
	 * cancels whichever dialog it refers to when its request returns.
	 */
	Dialog dialog;
	/**
	 * Currency code sent as the "code" query parameter of the view-offer and confirm-offer
	 * requests.
	 */
	String str_currency;

	/**
	 * The context must be an Activity, and the list is kept by reference, not copied.
	 */
	public YourTripsAdapter(Context context,ArrayList<Your_Trip_Bean>  arraylist,String st_currency) 
	{
		mInflater = LayoutInflater.from(context);
		ctx=context;
		arrayList=arraylist;

		imageLoader=new ImageLoader_1(ctx);

		// Only the stored "UserEmail" value is read from this file, once for each inflated row.
		preferences = ctx.getSharedPreferences("Renters", ctx.MODE_PRIVATE); // 0 - for private mode
		editor = preferences.edit();
		str_currency=st_currency;

	}

	/**
	 * Adapter-level fields, distinct from the ViewHolder1 fields of the same names that getView
	 * fills and the review click reads.
	 */
	String review_check1;
	String review_check2;
	/**
	 * Builds or reuses a row, fills the per-row values once per position, refreshes the status
	 * styling, and attaches all click listeners each time it runs.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		final ViewHolder1 holder;

		// Only a new row gets its dates, amounts, guest count and struck-through price set here; a
		// reused view already holds them for this position.
		if (convertView == null) 
		{
			holder = new ViewHolder1();

			convertView = mInflater.inflate(R.layout.your_trip_adapter, null);
			holder.Tv_service_text=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_offer_fee_heading);
			holder.Tv_Name=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_your_trip);
			holder.Tv_Booking_No = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_status_home_your_trip);

			holder.Tv_Booking_Status = (TextView) convertView.findViewById(R.id.textView1_your_trip_bookingstatus_value);
			holder.Tv_Approval = (TextView) convertView.findViewById(R.id.textView1_your_trip_approval_value);
			holder.Iv_Product=(ImageView)convertView.findViewById(R.id.imageViewlisting_adpater_pro_your_trip);
			holder.txt_old_price=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_old_price_value);
			holder.R_Review=(RelativeLayout)convertView.findViewById(R.id.r2);
			holder.r=(RelativeLayout)convertView.findViewById(R.id.r);
			holder.R_Conform=(RelativeLayout)convertView.findViewById(R.id.r1);
			holder.R_Message=(RelativeLayout)convertView.findViewById(R.id.r3);
			holder.Rl_pay_type=(RelativeLayout)convertView.findViewById(R.id.relativeLayout1_pay_);

			// The name view carries its row position as a tag.
			holder.Tv_Name.setTag(Integer.valueOf(position));
			holder.Iv_Product.setScaleType(ScaleType.FIT_XY);
			// Refreshed from preferences on every new row; addReview sends this value and the
			// message dialog logs it.
			Email=preferences.getString("UserEmail","");

			holder.Tv_Checkin=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkin);
			holder.Tv_CheckOut=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkout);
			holder.Tv_Service_free=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_servie_value);
			holder.Tv_Total_Amount=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_price_value);
			holder.Tv_No_of_Guest=(TextView)convertView.findViewById(R.id.textView1_your_trip_number_of_guest_value);
			holder.Tv_Date_Added=(TextView)convertView.findViewById(R.id.textView1_your_trip_approval_value2);
			holder.Tv_Per_Night_Price=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_price_per_night_value);

			holder.re_view_offer=(RelativeLayout)convertView.findViewById(R.id.re_accept);
			holder.btn_view_offer=(Button)convertView.findViewById(R.id.button1_your_trip_view_offer);
			holder.txt_service_fee_val=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_offer_fee_value);

			// Offer controls start hidden; the block further down shows them only for a pending
			// booking with a pending special offer.
			holder.btn_view_offer.setVisibility(View.GONE);
			holder.re_view_offer.setVisibility(View.GONE);

			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String date_curr = df.format(Calendar.getInstance().getTime());

			// Bean dates come as "yyyy-MM-dd HH:mm:ss" and are shown as "MMM dd yyy" in upper
			// case, where "yyy" still prints the full four-digit year.
			SimpleDateFormat formSource_checkin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat formSource_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat formSource_date_add = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try 
			{
				// A null or differently formatted date throws, and the catch below leaves all
				// three date views with their layout text and both review_check fields null.
				Date date_start1 = formSource_checkin.parse(arrayList.get(position).getDate_CheckIn());
				Date date_end1 = formSource_checkout.parse(arrayList.get(position).getDate_CheckOut());
				Date date_date_add1 = formSource_date_add.parse(arrayList.get(position).getdateAdded());

				SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyy");
				SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyy");
				SimpleDateFormat postFormater_date_add = new SimpleDateFormat("MMM dd yyy");

				String newDateStr = postFormater.format(date_start1);
				String newDateStr_checkout = postFormater_checkout.format(date_end1);
				String newdate_added = postFormater_date_add.format(date_date_add1);

				String date_start=newDateStr.toUpperCase();
				String date_end=newDateStr_checkout.toUpperCase();
				String date_add=newdate_added.toUpperCase();

				// The review tap compares these two strings: checkout day and date-added day.
				holder.review_check1=String.valueOf(date_end);
				holder.review_check2=String.valueOf(date_add);

				Log.e("date_start1--convert------->",""+date_start);
				holder.Tv_Checkin.setText(date_start);

				holder.Tv_CheckOut.setText(date_end);
				holder.Tv_Date_Added.setText(date_add);

				System.out.println("-----------Current date--------------->"+date_add);
				System.out.println("-----------Current date--checkout------------->"+date_end);
			} 
			catch (Exception e1) 
			{
				e1.printStackTrace();
			}

			System.out.println("-------gettotal_amount--------------->"+arrayList.get(position).getTotal_Amount());
			System.out.println("-------getPro_totalAmt--------------->"+arrayList.get(position).getPro_totalAmt());

			// The values are compared as text, ignoring case. When they differ, the offer value is
			// the total with commas removed minus the service fee, for example "1,250" and "50"
			// give 1200.0. The service fee must parse as a plain number, because its commas are
			// not stripped.
			if(!arrayList.get(position).getTotal_Amount().equalsIgnoreCase(arrayList.get(position).getPro_totalAmt()))
			{
				String st_offer_val=String.valueOf(Double.parseDouble(arrayList.get(position).getTotal_Amount().replace(",", ""))-Double.parseDouble(arrayList.get(position).getService()));
				holder.txt_service_fee_val.setText(arrayList.get(position).getCurrency()+""+st_offer_val);
				System.out.println("------------true------------");
			}
			else
			{
				System.out.println("------------false------------");
				// When the totals match, both the offer-fee heading and the value are hidden.
				holder.Tv_service_text.setVisibility(View.GONE);
				holder.txt_service_fee_val.setVisibility(View.GONE);
			}

			holder.Tv_Service_free.setText(arrayList.get(position).getCurrency()+""+arrayList.get(position).getService());
			// The literal text "null" marks a booking without a discount, so the plain total is
			// shown; any other value is shown as the discounted total.
			if(arrayList.get(position).getPro_discount_amount().equalsIgnoreCase("null"))
			{
				holder.Tv_Total_Amount.setText(arrayList.get(position).getCurrency()+""+arrayList.get(position).getTotal_Amount());
			}
			else 
			{
				holder.Tv_Total_Amount.setText(arrayList.get(position).getCurrency()+""+arrayList.get(position).getPro_discount_amount());
			}


			// Strike through for Base total price 
			if (arrayList.get(position).getB_totalAmt()!=null && 
					!arrayList.get(position).getB_totalAmt().toString().equals(arrayList.get(position).getTotal_Amount())) {
				// The base total is shown struck through only when it exists and differs as text
				// from the total; for example a base of "1000" against a total of "900" shows the
				// currency followed by "1000" crossed out.
				holder.txt_old_price.setText(arrayList.get(position).getCurrency()+arrayList.get(position).getB_totalAmt().toString());
				holder.txt_old_price.setPaintFlags(holder.txt_old_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);	
			}
			else 
			{
				holder.txt_old_price.setVisibility(View.GONE);
			}
			holder.Tv_No_of_Guest.setText(arrayList.get(position).getNo_Of_Guest());
			// The line reads as the localized "Booking for" text, the night count, a tab-padded
			// "night", then the currency and the subtotal.
			holder.Tv_Per_Night_Price.setText(ctx.getString(R.string.Booking_for)+arrayList.get(position).getNo_og_nights()+"\tnight\t \t"+arrayList.get(position).getCurrency()+arrayList.get(position).getSubTotal());

			// Stores the holder so later calls for this position skip inflation and lookups.
			convertView.setTag(holder);
		} else{

			holder = (ViewHolder1) convertView.getTag();

		}

		// The row slides up from a quarter of the list's height over 800 ms on every getView call,
		// including for reused rows.
		Animation animationY = new TranslateAnimation(0.0f, 0.0f,parent.getHeight()/4, 0.0f);
		animationY.setDuration(800);
		convertView.startAnimation(animationY);	  


		holder.Iv_Product.setScaleType(ScaleType.FIT_XY);
		Log.e("image-------->",""+Iv_product_service+arrayList.get(position).getImage_Product());

		// These raw bean strings are set on every call; the status block below may replace the
		// approval and status text with localized labels.
		holder.Tv_Name.setText(arrayList.get(position).getName());
		holder.Tv_Booking_No.setText(arrayList.get(position).getBooking_No());

		holder.Tv_Booking_Status.setText(arrayList.get(position).getBooking_Status());
		holder.Tv_Approval.setText(arrayList.get(position).getApproval());

		//image loader function

		ImageView image=holder.Iv_Product;
		// The image address is the base path plus the bean's image name; the third argument is
		// passed straight to ImageLoader_1.
		imageLoader.DisplayImage(""+Iv_product_service+arrayList.get(position).getImage_Product().toString(), image,4);

		//check booking status
		if(arrayList.get(position).getApproval().equals("Accept"))
		{
			// An accepted booking shows the localized "Accepted" label in green; the nested checks
			// then choose between the Booked and the Pay presentation.
			holder.Tv_Approval.setText(ctx.getString(R.string.Accepted));
			holder.Tv_Approval.setTextColor(ctx.getResources().getColor(R.color.green));

			// Booked: the green bar reads "Booked", and the r layout shows.
			if(arrayList.get(position).getBooking_Status().equals("Booked"))
			{	
				holder.Rl_pay_type.setBackgroundColor(ctx.getResources().getColor(R.color.green));
				holder.r.setVisibility(View.VISIBLE);
				holder.Tv_Booking_Status.setText(ctx.getString(R.string.Booked));
				holder.Tv_Booking_Status.setTextColor(ctx.getResources().getColor(R.color.white));

				holder.btn_view_offer.setVisibility(View.GONE);
				holder.re_view_offer.setVisibility(View.GONE);
			}
			// Pending: the green bar reads "Pay" and r is hidden. The pay-bar tap below opens
			// payment only in this accepted-and-pending state.
			if(arrayList.get(position).getBooking_Status().equals("Pending"))
			{
				holder.Rl_pay_type.setBackgroundColor(ctx.getResources().getColor(R.color.green));
				holder.r.setVisibility(View.GONE);
				holder.Tv_Booking_Status.setText(ctx.getString(R.string.Pay));
				holder.Tv_Booking_Status.setTextColor(ctx.getResources().getColor(R.color.white));

				holder.btn_view_offer.setVisibility(View.GONE);
				holder.re_view_offer.setVisibility(View.GONE);
			}
		}
		else if((arrayList.get(position).getApproval().equals("Decline")) && (arrayList.get(position).getExpired().equals("No")))
		{
			// A declined booking that has not expired gets a red bar and the "Declined" label;
			// other approval and expiry pairs, such as a decline marked expired, keep whatever
			// styling the row already had.
			holder.Tv_Approval.setText(arrayList.get(position).getApproval());
			holder.Tv_Approval.setTextColor(ctx.getResources().getColor(R.color.red));
			holder.r.setVisibility(View.GONE);
			holder.Rl_pay_type.setBackgroundColor(ctx.getResources().getColor(R.color.red));

			holder.Tv_Booking_Status.setText(ctx.getString(R.string.Declined));
			holder.Tv_Booking_Status.setTextColor(ctx.getResources().getColor(R.color.white));

			holder.btn_view_offer.setVisibility(View.GONE);
			holder.re_view_offer.setVisibility(View.GONE);
		}

		// view offer show
		if((!arrayList.get(position).getApproval().equals("Decline")) && (!arrayList.get(position).getApproval().equals("Accept")))
		{
			// The offer button appears only when the approval is neither Accept nor Decline, the
			// booking status is "Pending" in any case, the offer approval is "Pending" and the
			// bean flags a special offer with "Yes".
			if(arrayList.get(position).getBooking_Status().equalsIgnoreCase("Pending"))
			{
				if(arrayList.get(position).getOffer_approval().equals("Pending"))
				{
					if(arrayList.get(position).getSpecialOffer().equals("Yes"))
					{
						holder.btn_view_offer.setVisibility(View.VISIBLE);
						holder.re_view_offer.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		holder.Tv_Name.setText(arrayList.get(position).getName());
		holder.Tv_Booking_No.setText(arrayList.get(position).getBooking_No());
		System.out.println(""+arrayList.get(position).getBooking_No()+" "+arrayList.get(position).getReview());

		// The button and its container both open the same offer dialog and pass this row's views,
		// so Async_accept_offer can restyle the row after Accept or Decline.
		holder.btn_view_offer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) 
			{

				String str_book_no=arrayList.get(position).getBooking_No();
				System.out.println("------str_book_no-------->"+str_book_no);

				you_accepts_offer(str_book_no,holder.re_view_offer,position,holder.Rl_pay_type,holder.r,holder.Tv_Booking_Status,holder.txt_old_price);

				System.out.println("------str_book_no--1------>"+arrayList.get(position).getBooking_No());
			}
		});

		holder.re_view_offer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) 
			{
				String str_book_no=arrayList.get(position).getBooking_No();
				System.out.println("------str_book_no-------->"+str_book_no);

				you_accepts_offer(str_book_no,holder.re_view_offer,position,holder.Rl_pay_type,holder.r,holder.Tv_Booking_Status,holder.txt_old_price);

				System.out.println("------str_book_no--1------>"+arrayList.get(position).getBooking_No());
			}
		});

		holder.R_Review.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// When both dates parsed and differ, the review is refused with a snackbar; when
				// they match or either is null, the booking's review state is fetched from the
				// server.
				if(holder.review_check1!=null && holder.review_check2!=null && !holder.review_check1.equals(holder.review_check2))
				{
					Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");

					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.review_page))
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);
				}
				else
				{
					// The fetched result decides whether the add-review dialog or the existing
					// review opens.
					Async_Task_Upload2 async_Task_Profile=new Async_Task_Upload2(arrayList.get(position).getBooking_No());
					async_Task_Profile.execute();
				}

			}
		});

		holder.R_Conform.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// Opens the invoice screen for this booking number.
				Intent int_terms = new Intent(ctx,New_invoice.class);	
				int_terms.putExtra("booking_no", arrayList.get(position).getBooking_No());
				ctx.startActivity(int_terms);

			}
		});

		holder.R_Message.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) {

				// Arguments map to rental_id, bno, email and user_id; the product id is only
				// logged by the dialog.
				custom_dialog_send_msg(arrayList.get(position).getPro_Id(),arrayList.get(position).getBooking_No(),arrayList.get(position).getEmail(),arrayList.get(position).getuser_Id());
			}
		});


		holder.Rl_pay_type.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				System.out.println("clicked");
				System.out.println("Booking no"+arrayList.get(position).getBooking_No());
				System.out.println("Booking Status" +arrayList.get(position).getBooking_Status());

				System.out.println("text" + holder.Tv_Booking_Status.getText().toString());
				String st_holder_text= holder.Tv_Booking_Status.getText().toString();

				
				// Read before any state check, so a null renter id throws even on rows that never
				// open payment.
				String rentel_id=arrayList.get(position).getRenter_id().toString();
				
				// Payment opens only when the bean is pending and accepted, which is the state
				// labelled "Pay", and only with an active network connection; otherwise a
				// connection alert is shown.
				if(arrayList.get(position).getBooking_Status().equals("Pending") && (arrayList.get(position).getApproval().equals("Accept")))
				{
					if(isConnectingToInternet())
					{
						Intent int_pay = new Intent(ctx,Payment.class);
						int_pay.putExtra("renter_id",rentel_id);
						ctx.startActivity(int_pay);
						((Activity)ctx).overridePendingTransition(R.anim.enter, R.anim.exit);
					}
					else
					{
						alartmsg();
					}

				}else{
					System.out.println("clicked2");
				}


			}
		});
		//check booking status ends
		//image loader function

		ImageView image1 = holder.Iv_Product;
		// Requests the same image address as the earlier load for this row.
		imageLoader.DisplayImage(""+Iv_product_service+arrayList.get(position).getImage_Product().toString(), image1,4);
		
		holder.Iv_Product.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{

				// Opens the property detail screen with this row's product id and location, marks
				// the caller as "Your_Trip" and passes empty start and end dates.
				String pro_id=arrayList.get(position).getPro_Id();
				String location=arrayList.get(position).getLocation();
				
				Log.e("Product_id------->",""+pro_id);
				Log.e("location------->",""+location);
				
				Intent int_sub_dis = new Intent(ctx,Discover_Sub_detail_new.class);
				int_sub_dis.putExtra("Key_Id_Dis", pro_id);
				int_sub_dis.putExtra("Key_City_Name_Dis", location);
				int_sub_dis.putExtra("Key_Calling_Type","Your_Trip");
				int_sub_dis.putExtra("Start_date","");
				int_sub_dis.putExtra("End_date","");
				ctx.startActivity(int_sub_dis);
				((Activity)ctx).overridePendingTransition(R.anim.enter, R.anim.exit);

			}
		});

		// Returns either the new view or the reused view for this position.
		return convertView;
	}
	
	/* Send Message */
	private void custom_dialog_send_msg(final String rental_id,String bno,final String email,final String user_id) 
	{
		// Final copy so the send listener can read the booking number.
		final String bno1=bno;

		// Local dialog, separate from the adapter's offer dialog field.
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_send_msg);
		final ImageView btn_add=(ImageView)dialog.findViewById(R.id.imageView1_popup__send_msg_add);
		final EditText Editext_PopUp=(EditText)dialog.findViewById(R.id.editText_popup__send_msg);
		Editext_PopUp.setHint(ctx.getString(R.string.Send_message));

		// The send icon stays hidden until the text watcher sees text in the field.
		btn_add.setVisibility(View.GONE);

		btn_add.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{

				String str_ed=Editext_PopUp.getText().toString();

				// Empty text closes the dialog without sending anything.
				if(!str_ed.equals(""))
				{
					Log.e("Email------------>",Email);
					Log.e("rental_id------------>",rental_id);
					
					// Argument order is message, booking number, email, then user id, matching the
					// Async_Send_Msg constructor.
					Async_Send_Msg async_Send_Msg=new Async_Send_Msg(str_ed,bno1,email,user_id);
					async_Send_Msg.execute();

					dialog.dismiss();
				}
				else  
				{
					dialog.dismiss();
				}

			}
		});

		Editext_PopUp.addTextChangedListener(new TextWatcher() 
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) 
			{
				// This runs before the edit and sees the old text, so afterTextChanged is what
				// leaves the icon in its final state.
				if (s.length() != 0) 
				{
					btn_add.setVisibility(View.VISIBLE);
				}
				else 
				{
					btn_add.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) 
			{
				// Shows the send icon only while the field holds at least one character.
				if (s.length() != 0) 
				{
					btn_add.setVisibility(View.VISIBLE);
				}
				else 
				{
					btn_add.setVisibility(View.GONE);
				}
			}
		});

		dialog.show();
	}
	
	/**
	 * Posts a chat message for a booking. Success means HTTP 200 and a body with a "jsonReturn"
	 * object holding a "status" key; the status value itself is only logged.
	 */
	class Async_Send_Msg extends AsyncTask<Object, Void, Boolean>
	{
		private ProgressDialog progress = null;
		JSONObject jsono;
		boolean status=false;
		boolean status_empty=false;

		/**
		 * The query flag is sent on every message.
		 */
		String url="https://app.example/json/mobile_chat_new?push=1";

		/**
		 * This task's own Response_Message hides the adapter field of the same name.
		 */
		String msg,con_id,Response_Message,email,user_id;

		public Async_Send_Msg(String str_ed, String con_id, String email, String user_id) 
		{
			this.msg=str_ed;
			this.con_id=con_id;
			this.email=email;
			this.user_id=user_id;
		}

		@Override
		protected void onPreExecute() 
		{
			// ProgressDialog.show already displays the dialog; making it non-cancelable keeps it
			// up until onPostExecute dismisses it.
			progress = ProgressDialog.show(ctx, null,ctx.getString(R.string.Send_message)+" !!!");
			progress.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{
			try 
			{
				Log.e("Msg---Url---------->",""+url);
				System.out.println("----------------------urlss-------------------"+url);
				
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
				// Each value is URL-encoded here, and UrlEncodedFormEntity encodes the pair again,
				// so "a b" becomes "a+b" and then "a%2Bb" on the wire.
				nameValuePairs.add(new BasicNameValuePair("Email", URLEncoder.encode(email,"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("h_msg", URLEncoder.encode(msg,"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("bookingno",URLEncoder.encode(con_id,"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("current_user_id", URLEncoder.encode(user_id, "UTF-8")));

				System.out.println("----------------------Email-------------------"+email);
				System.out.println("----------------------msg-------------------"+msg);
				System.out.println("----------------------conv-------------------"+con_id);
			
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				
				int status1=response.getStatusLine().getStatusCode();
				System.out.println("-------------status1-----------"+status1);
				
				Log.e("Status-------->",""+status1);

				if(status1==200)
				{
					HttpEntity entity =response.getEntity();
					String data=EntityUtils.toString(entity);
					Log.d("data-------->",""+data);
					System.out.println("-----------------------------------data---------------------"+data);
					// Keeps only the text from the first "{" to the last "}", so any text the
					// server puts around the JSON is dropped before parsing.
					jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					Log.d("jsono-------->",""+jsono);
					JSONObject jobj_sub1=jsono.getJSONObject("jsonReturn");

					Response_Message=jobj_sub1.getString("status");
					System.out.println("-----------------------------------Response_Message---------------------"+Response_Message);

					// Both flags are set together, so a true result always comes with status_empty
					// true.
					status=true;
					status_empty=true;

				}
				else
				{
					status_empty=false;
					status=false;
				}

			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalStateException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Any caught exception or non-200 reply leaves status false, which shows the
			// internet-error alert.
			return status;
		}

		@Override
		protected void onPostExecute(final Boolean result) 
		{
			// Dismisses the spinner on every branch; a true result shows the sent snackbar.
			if(result)
			{
				if(status_empty)
				{
					System.out.println("===========================booking_no=>"+con_id);
					Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Message_Successfully_Sent))
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);

					progress.dismiss();

				}
				else
				{
					new Site_not_avaliable(ctx, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
					progress.dismiss();
				}

			}
			else
			{
				progress.dismiss();
				// Failures of every kind, HTTP or parsing, are reported with the connection-error
				// text.
				Alert(ctx.getResources().getString(R.string.Internet_Error),ctx.getResources().getString(R.string.No_connection_retry));
			}
			super.onPostExecute(result);

		}
	}


	/**
	 * One-button PkDialog whose OK button only dismisses it.
	 */
	public void Alert(String title,String alert) 
	{

		final PkDialog mDialog = new PkDialog(ctx);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok), new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{

				mDialog.dismiss();
			}
		});

		mDialog.show();

	}

	/**
	 * Connection-error dialog with an OK button that does nothing beyond AlertDialog's own
	 * dismissal.
	 */
	private void alartmsg_error() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getString(R.string.Internet_Error))
		.setMessage(ctx.getString(R.string.No_connection_retry))
		.setCancelable(true)
		.setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) 
			{

			}
		}).show();
	}

	/*
		 * alert for No data
		 */
	private void alartmsg_no_data() {
		// Server-error dialog that can be closed only with its OK button.
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getString(R.string.server_error1))
		.setMessage(ctx.getString(R.string.server_encountered))
		.setCancelable(false)
		.setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) 
			{

			}
		}).show();
	}

	/**
	 * Shown when a payment tap finds no connection; it can be closed only with OK.
	 */
	private void alartmsg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("Rent A Car")
		.setMessage(ctx.getString(R.string.check_internet_connection))
		.setCancelable(false)
		.setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) 
			{
			}
		}).show();
	}

	/**
	 * Not-authorised dialog that can be closed only with OK.
	 */
	private void AlertDialog() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getString(R.string.Not_Authorised))
		.setMessage(ctx.getString(R.string.not_Display))
		.setCancelable(false)
		.setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) 
			{

			}
		}).show();
	}

	/**
	 * True only when an active network exists, is available and is connected; no network or any
	 * exception gives false.
	 */
	public Boolean isConnectingToInternet(){
		Boolean isConnected = false;
		try{
			ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			isConnected = activeNetwork != null && activeNetwork.isAvailable() &&activeNetwork.isConnected();
		}catch(Exception e){
			e.printStackTrace();
			Log.d("isConnected: ",""+isConnected);
		}
		return isConnected;
	}

	/**
	 * Filled by Async_Task_Upload2 and read by showReview, so showReview needs a finished fetch
	 * first.
	 */
	String review,review_rating;


	/**
	 * Submitting sends the review text and the rating as String.valueOf(float), so four stars go
	 * out as "4.0"; the dialog closes at once without waiting for the request.
	 */
	public void addReview(final String bookingNo)
	{
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.add_review);
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation; 

		final EditText remove=(EditText)dialog.findViewById(R.id.editText_popup__quantity_add_summary);
		Button btn_add=(Button)dialog.findViewById(R.id.button_popup_viewfave_add_summary);
		final RatingBar rating=(RatingBar)dialog.findViewById(R.id.ratingBar);

		btn_add.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				// Email is the adapter field last read from preferences in getView.
				Async_Task_Upload3 async_Task_Profile=new Async_Task_Upload3(bookingNo,Email,remove.getText().toString(),String.valueOf(rating.getRating()));
				async_Task_Profile.execute();
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Shows the fetched review read-only, with the rating both as text and as stars; review_rating
	 * must hold a numeric string such as "3.5", or parseFloat throws.
	 */
	public void showReview()
	{
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.show_review);
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation; 

		TextView remove=(TextView)dialog.findViewById(R.id.editText_popup__quantity_add_summary);
		TextView Cancel=(TextView)dialog.findViewById(R.id.textView_popup_tittle_quantity_add_tittle_1_empty_1);
		RatingBar rating=(RatingBar)dialog.findViewById(R.id.ratingBar);
		Button btn_add=(Button)dialog.findViewById(R.id.button_popup_viewfave_add_summary);

		btn_add.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
			}
		});
		dialog.show();
		rating.setClickable(false);
		remove.setText(review);
		Cancel.setText(review_rating);
		rating.setRating(Float.parseFloat(review_rating));
		dialog.show();
	}


	/*
	 * 	Async Task - Review - Upload - open  */

	class Async_Task_Upload3 extends AsyncTask<Object, Void, Boolean>
	{

		/**
		 * Posts a new review. The result check compares the adapter's Response_Message, since this
		 * task has no field of that name.
		 */
		String Url="http://app.example/json/add_review";
		boolean status=false;
		private ProgressDialog progress = null;
		ProgressBar bar;
		DefaultHttpClient httpclient;
		ListView listview;
		HttpGet httpget;
		HttpPost httppost;
		HttpResponse response;
		StringBuilder sbr;
		private StringBuilder s;
		private int status_code;
		String email,bno,review,review_raring;


		public Async_Task_Upload3(String bookingNo, String email, String review, String rating)
		{
			this.email=email;
			this.bno=bookingNo;
			this.review=review;
			this.review_raring=rating;
		}

		@Override
		protected void onPreExecute() 
		{
			progress = ProgressDialog.show(ctx, null,ctx.getString(R.string.Review_loading));
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{
			try 
			{
				httpclient = new DefaultHttpClient();

				httppost = new HttpPost(Url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
				// Values are encoded twice here too, once by URLEncoder and again by the form
				// entity.
				nameValuePairs.add(new BasicNameValuePair("bookingNo", URLEncoder.encode(bno,"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("review", URLEncoder.encode(review,"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("review_rating",URLEncoder.encode(review_raring,"UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(email,"UTF-8")));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1=response.getStatusLine().getStatusCode();
				Log.e("Status-------->",""+status1);

				if(status1==200)
				{
					HttpEntity entity =response.getEntity();
					String data=EntityUtils.toString(entity);
					Log.e("data-------->",""+data);
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					Log.e("jsono-------->",""+jsono);
					// Reads the status from the top level of the reply, not from a nested object.
					Response_Message=jsono.getString("status");
					Log.e("Response--Msg------->",""+Response_Message);

					status=true;

				}
				else
				{
					status=false;
				}
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}

			return status;
		}


		@SuppressLint("Override")
		@Override
		protected void onPostExecute(final Boolean result) 
		{
			if(result)
			{

				// A true result means Response_Message was just set; only "Success" counts as
				// added, and anything else shows "Please try again".
				if(Response_Message.equals("Success"))
				{
					progress.dismiss();

					Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Added_Successfully))
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);

				}
				else
				{
					Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Please_Tryagain))
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);
					
					progress.dismiss();
				}

			}
			else
			{
				// A non-200 reply or an exception is reported as an internet error.
				progress.dismiss();
				Alert(ctx.getResources().getString(R.string.Internet_Error),ctx.getResources().getString(R.string.No_connection_retry));
			}
			super.onPostExecute(result);
		}


	}

	class Async_Task_Upload2 extends AsyncTask<Object, Void, Boolean>
	{

		/**
		 * The booking number is appended to this query string without encoding.
		 */
		String Url="http://app.example/json/review?bookignNo=";
		boolean status=false;
		private ProgressDialog progress = null;
		ProgressBar bar;
		DefaultHttpClient httpclient;
		ListView listview;
		HttpGet httpget;
		HttpResponse response;
		StringBuilder sbr;
		private StringBuilder s;
		private int status_code;
		String bookingNo;

		public Async_Task_Upload2(String bookingNo) 
		{
			System.out.println("booking no"+bookingNo);
			this.bookingNo=bookingNo;
		}

		@Override
		protected void onPreExecute() 
		{
			progress = ProgressDialog.show(ctx, null,ctx.getString(R.string.Review_loading));
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{
			try 
			{
				httpclient = new DefaultHttpClient(); 
				httpget = new HttpGet(Url+bookingNo);

				HttpResponse response = httpclient.execute(httpget);

				int status1=response.getStatusLine().getStatusCode();

				Log.e("Status-------->",""+status1);
				if(status1==200)
				{
					HttpEntity entity =response.getEntity();
					String data=EntityUtils.toString(entity);
					Log.e("data-------->",""+data);

					// Drops any text around the JSON before parsing, as the message task does.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					Log.e("jsono-------->",""+jsono);

					// The "reviewDetails" object supplies the "Added" flag and the review text and
					// rating, all stored in adapter fields for the dialogs.
					JSONObject jsono1=jsono.getJSONObject("reviewDetails");
					Response_Message=jsono1.getString("Added");
					review=jsono1.getString("review");
					review_rating=jsono1.getString("reviewRating");
					Log.e("Response--Msg------->",""+Response_Message);


					status=true;
				}
				else
				{
					status=false;
				}
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}

			return status;
		}


		@SuppressLint("Override")
		@Override
		protected void onPostExecute(final Boolean result) 
		{

			if(result)
			{
				// "No" means no review exists yet, so the user is prompted and the add dialog
				// opens; any other value shows the stored review.
				if(Response_Message.equals("No"))
				{
					progress.dismiss();

					Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Please_Add_Review))
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);
					
					addReview(bookingNo);

				}
				else
				{
					progress.dismiss();
					showReview();
				}

			}
			else
			{
				// On failure the spinner closes with no message.
				progress.dismiss();
			}
			super.onPostExecute(result);
		}


	}
	/**
	 * Set to "Accept" or "Decline" by the offer dialog buttons just before Async_accept_offer
	 * starts; that task reads it in both the request and the result handling.
	 */
	String offer_approval;




	/*
	  * Async_accept_offer  */

	class Async_accept_offer extends AsyncTask<Object, Void, Boolean>
	{

		String st_book_no;
		int posi;
		boolean status=false;
		boolean status_empty=false;
		private ProgressDialog progress = null;

		String data = null,response_status_msg="msg",response_p_id="";
		String response_location="";
		String response_currency="";
		String response_lon="";
		String response_lat="";
		String string_lat_long="";
		TextView tx_old_price;
		/**
		 * Built when the task is created, from the currency code current at that moment.
		 */
		String url="http://app.example/json/confirm_offer?&code="+str_currency;

		RelativeLayout rel_view_offer;
		RelativeLayout rel_pay_type,rr;
		TextView tv_booking_status;

		/**
		 * r is the offer container, re the pay bar, r1 the r layout, tx the status label and
		 * tx_oldprice the struck-through price.
		 */
		public Async_accept_offer(String str_book_no,RelativeLayout r,int po,RelativeLayout re,RelativeLayout r1,TextView tx,TextView tx_oldprice) 
		{
			st_book_no=str_book_no;
			rel_view_offer=r;
			posi=po;
			rel_pay_type=re;
			rr=r1;
			tv_booking_status=tx;
			tx_old_price=tx_oldprice;

		}

		@Override
		protected void onPreExecute() 
		{
			progress = ProgressDialog.show(ctx, null,ctx.getString(R.string.Loading_Please_Wait)+" !!!");
			progress.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{
			try 
			{
				System.out.println("------------------Send offer url---------------------->"+url);
				httpclient = new DefaultHttpClient();

				httppost = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
				// Posts the choice, the booking number and the message id; the id comes from the
				// Async_view_offer run that this dialog started.
				nameValuePairs.add(new BasicNameValuePair("action",offer_approval));
				nameValuePairs.add(new BasicNameValuePair("bookingNo",st_book_no));
				nameValuePairs.add(new BasicNameValuePair("id",st_messageId));

				System.out.println("------------------Message Id check--------------------->"+st_messageId);
				System.out.println("------------------Send book_no---------------------->"+st_book_no);
				System.out.println("------------------Send offer_approval---------------------->"+offer_approval);

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1=response.getStatusLine().getStatusCode();
				Log.e("Status-------->",""+status1);

				if(status1==200)
				{
					HttpEntity entity =response.getEntity();
					String data=EntityUtils.toString(entity);
					Log.e("data-------->",""+data);

					// The whole body is parsed as JSON, without the brace trimming the review and
					// message tasks use.
					JSONObject jsono = new JSONObject(data);
					Log.e("jsono-------->",""+jsono);

					response_status_msg=jsono.getString("status");

					System.out.println("================================jsono=============================="+jsono);
					System.out.println("================================response_status_msg=============================="+response_status_msg);

					Log.e("Response--Msg------->",""+response_status_msg);
					Log.e("response_p_id------->",""+response_p_id);

					status=true;
					status_empty=true;
				}
				else
				{
					status_empty=false;
					status=false;
				}

			} catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalStateException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return status;
		}

		int status1;

		@Override
		protected void onPostExecute(final Boolean result) 
		{
			if(result)
			{

				// Only a "Success" status changes the row; any other status shows "Failed" and
				// closes the offer dialog.
				if(response_status_msg.equals("Success"))
				{
					// Accept hides the offer, marks the bean accepted and turns the bar into a
					// green "Pay" label; the bean's booking status is left as it is.
					if(offer_approval.equals("Accept"))
					{
						rel_view_offer.setVisibility(View.GONE);
						arrayList.get(posi).setApproval("Accept");
						tx_old_price.setVisibility(View.VISIBLE);

						rel_pay_type.setBackgroundColor(ctx.getResources().getColor(R.color.green));
						rr.setVisibility(View.GONE);
						tv_booking_status.setText(ctx.getString(R.string.Pay));
						tv_booking_status.setTextColor(ctx.getResources().getColor(R.color.white));
						dialog.cancel();
						progress.dismiss();


					}
					else if(offer_approval.equals("Decline"))
					{
						// Decline marks the bean declined and expired, so later getView calls
						// neither show the offer button nor apply the red declined styling.
						tx_old_price.setVisibility(View.GONE);

						rel_view_offer.setVisibility(View.GONE);
						arrayList.get(posi).setApproval("Decline");
						arrayList.get(posi).setExpired("Yes");

						dialog.cancel();
						progress.dismiss();
					}
					else
					{

						Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
						Snackbar.with(ctx.getApplicationContext())
						.text(ctx.getString(R.string.Failed))
						.color(ctx.getResources().getColor(R.color.app_color))
						.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
						.swipeToDismiss(true)
						.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);

						dialog.cancel();
						progress.dismiss();
					}

					// Runs after every branch, so the offer dialog closes on any success status.
					dialog.cancel();
				}
				else
				{
					Typeface tf=Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Failed))
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)).textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity)ctx);

					dialog.cancel();
					progress.dismiss();
				}

			}
			else
			{
				// After a network failure only the spinner closes, and the offer dialog stays open
				// for another try.
				progress.dismiss();
			}
			super.onPostExecute(result);

		}
	}


	class Async_view_offer extends AsyncTask<Void, Void, Boolean>
	{
		String url;
		boolean status=false;
		boolean status_empty=false;
		private ProgressDialog progress = null;
		int status1,count;
		String str_book_no1;
		int posi;

		Async_view_offer(String st_book_no,int po)
		{
			str_book_no1=st_book_no;
			posi=po;

			// The booking number and currency code go into the query string as given.
			url="http://app.example/json/view_offer?&bookingNo="+str_book_no1+"&code="+str_currency;
		}


		@Override
		protected void onPreExecute() 
		{

			progress = ProgressDialog.show(ctx, null,ctx.getString(R.string.Loading_Please_Wait)+" !!!");
			progress.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}
		@Override
		protected Boolean doInBackground(Void... params) 
		{

			try
			{
				System.out.println("--------url-------------->"+url);
				System.out.println("---------Booking Number------------->"+str_book_no1);

				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response=httpclient.execute(httpget);
				status1=response.getStatusLine().getStatusCode();
				Log.e("Status-------->",""+status1);

				if(status1==200)
				{
					HttpEntity entity =response.getEntity();
					String data=EntityUtils.toString(entity);


					JSONObject jsono = new JSONObject(data);  

					// The "responseArr" object supplies every offer field; a missing key throws
					// and is caught below, which leaves the result false.
					JSONObject jsono1=jsono.getJSONObject("responseArr");

					st_title=jsono1.getString("product_title");
					str_numofdates=jsono1.getString("numofdates");
					st_serviceFee=jsono1.getString("serviceFee");
					st_totalAmt=jsono1.getString("totalAmt");
					st_message=jsono1.getString("message");
					st_messageId=jsono1.getString("messageId");
					st_check_in=jsono1.getString("checkin");
					str_price=jsono1.getString("price");
					str_guest=jsono1.getString("NoofGuest");
					st_check_out=jsono1.getString("checkout");

					System.out.println("------------ vb vnbvn----st_messageId-------------------->"+jsono1);

					status=true;
					status_empty=true;
				}
				else{
					status=false;	
				}
			}
			catch (Exception e) 
			{
				// Catches every exception, so a failure returns false and onPostExecute only
				// closes the spinner.
				e.printStackTrace();
				Log.d("Exception-------->",""+e);
			}
			return status;
		}


		@SuppressLint("Override")
		@Override
		protected void onPostExecute(final Boolean result) 
		{
			if(result)
			{
				if(status_empty)
				{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String currentDateandTime = sdf.format(new Date());

					// The header uses today's date in "yyyy-MM-dd" form, followed by the guest
					// count.
					txt_curr_date.setText(ctx.getString(R.string.Date)+currentDateandTime+" "+str_guest+" "+ctx.getString(R.string.guests_heading));
					txt_title.setText(ctx.getString(R.string.Property)+st_title);
					tx_guest.setText(ctx.getString(R.string.Guests)+str_guest);
					txt_msg.setText(ctx.getString(R.string.messgae) +st_message);
					txt_b_tot_amt.setText(ctx.getString(R.string.Price)+ arrayList.get(posi).getCurrency()+" "+st_totalAmt);

					txt_title1.setText(ctx.getString(R.string.Property) +st_title);
					txt_service_fess.setText(arrayList.get(posi).getCurrency()+" "+st_serviceFee);
					tx_total.setText(arrayList.get(posi).getCurrency()+" "+st_totalAmt);

					// The offer price is the total with commas removed minus the service fee, for
					// example "1,200" and "100" give 1100.0.
					double double_tot_price=Double.parseDouble(st_totalAmt.replace(",", ""));
					double double_service_fee = Double.parseDouble(st_serviceFee);
					double d1 = double_tot_price-double_service_fee;
					System.out.println("-------Calculate value---->"+d1);
					String str_offer_price=String.valueOf(d1);

					txt_tot_amt.setText(arrayList.get(posi).getCurrency()+" "+str_offer_price);

					tx_calculation.setText(ctx.getString(R.string.Booking_for)+str_numofdates+" "+ctx.getString(R.string.Nights));

					// The struck-through full price is the nightly price times the night count as
					// floats, for example "150" and "3" give "450.0".
					Float flo_price = Float.parseFloat(str_price.replace(",", ""));
					Float fl_number_of_nights = Float.parseFloat(str_numofdates);
					String str_tot_amts = String.valueOf(flo_price*fl_number_of_nights);

					txt_to_calc.setText(arrayList.get(posi).getCurrency()+" "+str_tot_amts);
					// Strike-through is added to the paint flags taken from tx_calculation.
					txt_to_calc.setPaintFlags(tx_calculation.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

					// Check-in and checkout are shown as "yyyy-MM-dd"; the range line reads "MMM
					// dd - MMM dd,yyyy" in upper case, with the year taken from checkout.
					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try 
					{
						Date d = f.parse(st_check_in);
						Date dr = f.parse(st_check_out);

						SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
						SimpleDateFormat time = new SimpleDateFormat("hh:mm aa");

						String chkin= date.format(d);
						String chkout=  date.format(dr);

						txt_check_in.setText(ctx.getString(R.string.Checkin) +chkin);
						txt_check_out.setText(ctx.getString(R.string.checkout) +chkout);

						System.out.println( "Time: " + time.format(d) );
						System.out.println( "Date: " + date.format(d) );

						SimpleDateFormat date1 = new SimpleDateFormat("MMM dd");
						SimpleDateFormat date2 = new SimpleDateFormat("MMM dd");
						SimpleDateFormat date3 = new SimpleDateFormat("yyyy");

						String date3s = date1.format(d).toUpperCase();
						String date4s = date2.format(dr).toUpperCase();
						String date5s = date3.format(dr).toUpperCase();

						txt_curr_date1.setText(ctx.getString(R.string.Date)+date3s +" - "+ date4s+","+date5s);

						System.out.println("-------------------date3--------------------->"+date3s);
						System.out.println("-------------------date4--------------------->"+date4s);
						System.out.println("-------------------date4--------------------->"+date5s);

					} 
					catch (ParseException e) 
					{
						e.printStackTrace();
					}

					// A true result always has status_empty set, so the spinner closes here on
					// success.
					progress.dismiss();
				}
			}
			else
			{
				progress.dismiss();
			}
			super.onPostExecute(result);

		}
	}


	/**
	 * Builds the offer dialog, points the adapter's TextView fields at its views, shows it and
	 * starts the view request that fills them.
	 */
	public void you_accepts_offer(final String book_no,final RelativeLayout b_view_offer,int position,final RelativeLayout rr_pay_type,final RelativeLayout rr,final TextView txt_bookik_status,final TextView tx_old)
	{

		// Replaces the adapter's dialog reference, so Async_accept_offer cancels the dialog opened
		// most recently.
		dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.accept_offer);

		Button btn_accept=(Button)dialog.findViewById(R.id.btn_accept_offer);
		Button btn_deny=(Button)dialog.findViewById(R.id.btn_deny_offer);

		txt_title=(TextView)dialog.findViewById(R.id.txt_home_type);
		txt_curr_date=(TextView)dialog.findViewById(R.id.txt_current_date);
		txt_check_in=(TextView)dialog.findViewById(R.id.txt_check_in);
		txt_check_out=(TextView)dialog.findViewById(R.id.txt_check_out);
		txt_msg=(TextView)dialog.findViewById(R.id.txt_meaage);
		txt_b_tot_amt=(TextView)dialog.findViewById(R.id.txt_tot_prices);
		tx_guest=(TextView)dialog.findViewById(R.id.txt_guest);

		txt_title1=(TextView)dialog.findViewById(R.id.txt_home_type1);
		txt_curr_date1=(TextView)dialog.findViewById(R.id.txt_current_date1);
		tx_calculation=(TextView)dialog.findViewById(R.id.txt_price_calc);

		txt_to_calc=(TextView)dialog.findViewById(R.id.txt_price_calc_total);
		txt_service_fess=(TextView)dialog.findViewById(R.id.txt_cleaning_fees_value);
		tx_total=(TextView)dialog.findViewById(R.id.txt_tot_value);
		txt_tot_amt=(TextView)dialog.findViewById(R.id.txt_offer_price_value);

		dialog.show();

		// Cancel only closes the dialog; no request is sent.
		Button bt_calcel_bt=(Button)dialog.findViewById(R.id.bt_can_cel);
		bt_calcel_bt.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});

		final Async_view_offer asy_view_offer=new Async_view_offer(book_no,position);
		asy_view_offer.execute();

		// Final copy of the position for the button listeners.
		final int pos=position;
		btn_accept.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				String str_accept="Accept";
				// Must be set before the task starts, because the task reads this field both when
				// posting and when handling the reply.
				offer_approval=str_accept.toString();
				Async_accept_offer accept_offer=new Async_accept_offer(book_no,b_view_offer,pos,rr_pay_type,rr,txt_bookik_status,tx_old);
				accept_offer.execute();
			}
		});

		btn_deny.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				String str_deny="Decline";
				// Decline follows the same path as Accept, differing only in the posted action.
				offer_approval=str_deny.toString();
				Async_accept_offer accept_offer=new Async_accept_offer(book_no,b_view_offer,pos,rr_pay_type,rr,txt_bookik_status,tx_old);
				accept_offer.execute();

			}
		});

	}
	
	/**
	 * One holder for each row view; it keeps the looked-up views and the two formatted dates used
	 * by the review check.
	 */
	class  ViewHolder1
	{
		TextView Tv_Name,Tv_Approval,Tv_Booking_Status,Tv_Booking_No,Tv_service_text;
		TextView Tv_Checkin,Tv_CheckOut,Tv_Service_free,Tv_Total_Amount,Tv_No_of_Guest,Tv_Date_Added,Tv_Per_Night_Price;
		ImageView Iv_Product;
		RelativeLayout R_Review,R_Conform,R_Message,r,Rl_pay_type;
		RelativeLayout re_view_offer;
		Button btn_view_offer;
		TextView txt_service_fee_val;
		TextView txt_old_price;
		String review_check1,review_check2;
	}
	
	/**
	 * Base path put in front of each bean's image name for the product picture.
	 */
	String Iv_product_service="http://app.example/server/php/rental/mobile/";
	
	/**
	 * Null until getView inflates its first row; addReview sends whatever value was read last.
	 */
	String Email;


}
