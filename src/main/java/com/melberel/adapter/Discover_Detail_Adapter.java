/*
 * Shows a list of rental listings from Discover_Detail_Bean items and lets a signed-in user save a
 * listing to server-side wish-list categories. getView binds each row's title, address, type,
 * review count, rating, price, instant-book badge, heart icons and picture, and wires the hollow
 * heart to fave_dialog. fave_dialog opens a full-screen dialog and starts Async_Add1 to load the
 * user's categories; from that dialog Async_Add2 creates a category and Async_Add3 posts the
 * listing with notes to the chosen category ids. The tasks read and write adapter fields (Email,
 * rend_id1, str_create_folder, list, dummy_text), so fave_dialog has to assign the list and
 * dummy_text views before any task callback touches them. WISHUNION.tv_import is the only writer
 * of the static id list that the add button reads, and a successful save sets the row bean's fave
 * flag to "1" so later rebinds keep the red heart.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.SignUp_SignIn;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.ralsafen.app.Site_not_avaliable;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.melberel.loader.ImageLoader;
import com.beltelin.Discover_Detail_Bean;
import com.beltelin.Wish_lists_bean;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Discover_Detail_Adapter extends BaseAdapter {
	Context ctx;
	ArrayList<Discover_Detail_Bean> arrayList;
	/**
	 * Adapter currently attached to the category list inside the open dialog; it is static, so
	 * every instance of this adapter shares it.
	 */
	static Wish_lists_adapter adapter1;
	   /**
	    * Stays null until WISHUNION.tv_import runs. The add button treats null as "no category
	    * exists yet". Async_Add3 clears it after a successful save, and its joined text form is
	    * sent as the wishlist id.
	    */
	   private static ArrayList<String> arrayList_added_id=null;

	 /**
	  * Static backing list for adapter1. Async_Add1 and Async_Add2 refill it in place, only in
	  * onPostExecute, so the category list is only changed on the UI thread.
	  */
	 static ArrayList<Wish_lists_bean> arraylist1 = new ArrayList<Wish_lists_bean>();
	LayoutInflater mInflater;
	/**
	 * Shared client and request used by Async_Fave. The other tasks declare their own fields with
	 * the same names, which shadow these.
	 */
	HttpClient httpclient ;
	 
	HttpResponse response ;

	HttpPost httppost;
	
	public ImageLoader_1 imageLoader_1;
	public ImageLoader imageLoader;
	public ImageLoader imageLoader_profile;
	Common_Loader custom_common_loader;
	ImageView img1;
	Bitmap bitmap;
	int click=1;
	ListView list;

	/**
	 * Rental id of the dialog opened most recently. Async_Add1's constructor writes it, and
	 * Async_Add2 later sends it as p_id when it creates a category.
	 */
	String rend_id1;
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Written by the create-category click and read by Async_Add2 on its background thread, so it
	 * must be set before that task is executed.
	 */
	String str_create_folder = "";
	String str_add_wish;
	/**
	 * Cached from preferences. An empty Name means the user is not signed in, and Email is sent
	 * with every server request.
	 */
	String Name, image, Email;
	/**
	 * Points at the placeholder text in whichever wish-list dialog fave_dialog opened last; the
	 * task callbacks toggle its visibility.
	 */
	TextView dummy_text;
	int band_width_mode;
	String str_chk_wish;
	Async_Fave async_Fave;
	/**
	 * Selects how row pictures load. Only "Internet_Available" and "Str_No_Internet" start a load;
	 * any other value leaves the row's previous picture in place.
	 */
	String str_internet;
	
	/**
	 * Reads the signed-in user's name, photo, email and bandwidth setting once from the private
	 * "Renters" preferences. The heart click reads them again, so a sign-in that happens after
	 * construction is still seen.
	 */
	public Discover_Detail_Adapter(Context context,
			ArrayList<Discover_Detail_Bean> arraylist, String string) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
		this.arrayList = arraylist;
		this.str_internet = string;

		this.imageLoader_1 = new ImageLoader_1(context);
		this.imageLoader = new ImageLoader(context);
 		this.imageLoader_profile=new ImageLoader(context);
		custom_common_loader = new Common_Loader(context);
		preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Name = preferences.getString("UserName_f", "");
		image = preferences.getString("Photos", "");
		Email = preferences.getString("UserEmail", "");
		band_width_mode=preferences.getInt("bandwidth", 0);
		Log.e("band_width_mode-in-discover-detail----->",""+band_width_mode);

		Log.e("Email-------->", "" + Email);
		Log.e("str_internet------>", "" + str_internet);

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the bean; callers must index
		// arrayList themselves to get the listing.
		return position;

	}

	/**
	 * Binds one listing row. Rows are recycled, so each visibility, text and image is set again on
	 * every call; otherwise values from the previous listing shown in that row would remain. The
	 * separate try blocks let a failure in one group of fields leave the others bound.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		final ViewHolder1 holder;

		// First use of a row: inflate it, look up its child views once, and store them in a
		// ViewHolder1 kept as the row's tag. Recycled rows reuse that holder instead of calling
		// findViewById again.
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.discover_detail_adapter,
					null);

			holder.Tv_Title = (TextView) convertView
					.findViewById(R.id.textView1_discover_details_adapter_type_tittle);
			holder.Tv_home_type = (TextView) convertView
					.findViewById(R.id.textView1_discover_details_adapter_type_tittle_child);
			holder.Tv_Price = (TextView) convertView
					.findViewById(R.id.textView1_discover_details_adapter_price);
			holder.Iv_Image = (ImageView) convertView
					.findViewById(R.id.imageView1_discover_details__adapter);
			holder.Car_type = (TextView) convertView.findViewById(R.id.textView1_discover_child);
			
			holder.Iv_Fave = (ImageView) convertView.findViewById(R.id.imageView1__discover_details__adapter_heart_fave);
			holder.Iv_Fave_red = (ImageView) convertView.findViewById(R.id.imageView1__discover_details__adapter_heart_fave_red);
			holder.Tv_Title.setTag(position);
			holder.instant = (ImageView) convertView.findViewById(R.id.instant);
			holder.txt_no_of_review = (TextView) convertView.findViewById(R.id.txt_no_of_reviews);
			holder.ratingBar1 = (RatingBar) convertView.findViewById(R.id.ratingbar);
			// The red heart starts hidden; the fave-flag check further down sets the real state on
			// each bind.
			holder.Iv_Fave_red.setVisibility(View.GONE);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder1) convertView.getTag();

		}

		holder.Tv_Title.setText(arrayList.get(position).getRental_Title());
		
		
		System.out.println("============getNo_of_reviews=====>"+arrayList.get(position).getNo_of_reviews());
		System.out.println("============getReview_rating=====>"+arrayList.get(position).getReview_rating());
		
		try {
			// Review label rules: a null count or "0" gives "No reviews", exactly "1" gives "1
			// Review", and any other value such as "12" gives "12 Reviews".
			if(arrayList.get(position).getNo_of_reviews()!=null && !arrayList.get(position).getNo_of_reviews().equals("0")){
					if (arrayList.get(position).getNo_of_reviews().toString().equals("1") ) {
						holder.txt_no_of_review.setText(arrayList.get(position).getNo_of_reviews()+ " Review");
					}else{
						holder.txt_no_of_review.setText(arrayList.get(position).getNo_of_reviews()+ " Reviews");}
			}else{
				holder.txt_no_of_review.setText("No reviews");
			}
		
			
			// A null, "0" or empty rating shows zero stars. Otherwise the text is parsed as a
			// float, so "4.5" shows four and a half stars. Text that does not parse throws
			// NumberFormatException, which the catch below swallows.
			if (arrayList.get(position).getReview_rating() != null && !arrayList.get(position).getReview_rating().toString().equals("0") && !arrayList.get(position).getReview_rating().toString().equals("")) {
				Float rate = Float.valueOf(arrayList.get(position).getReview_rating().toString());
				holder.ratingBar1.setRating(rate);
			}else{
				holder.ratingBar1.setRating(0);
			}
			
		} catch (Exception e) {
		}
		
		try {
			
			// If the home type is null, toString throws and the catch skips the address lines that
			// follow as well.
			holder.Car_type.setText(arrayList.get(position).getRental_home_type().toString());
			holder.Tv_home_type.setText(arrayList.get(position).getAddress());
			
			if (arrayList.get(position).getAddress() != null) {
				holder.Tv_home_type.setText(arrayList.get(position).getAddress());
			}
		} catch (Exception e) {
		}
		try {
			
			// equalsIgnoreCase(null) returns false, so this test passes for any non-null value. A
			// null value throws instead, and the catch leaves the price and badge as they were.
			if (!arrayList.get(position).getInstant_book().equalsIgnoreCase(null)) {

				// All three branches build the same price text, the currency symbol followed by
				// the price, so "$" and "120" give "$120". Only "yes" in any letter case shows the
				// instant-book badge.
				if (arrayList.get(position).getInstant_book().equalsIgnoreCase("yes")) {
					holder.Tv_Price.setText(arrayList.get(position).getCurrency_Sym()+ arrayList.get(position).getRental_Price());
					holder.instant.setVisibility(View.VISIBLE);
					
				}else if (!arrayList.get(position).getInstant_book().equalsIgnoreCase("no") && !arrayList.get(position).getInstant_book().equalsIgnoreCase("")) {
					holder.Tv_Price.setText(arrayList.get(position).getCurrency_Sym()+ arrayList.get(position).getRental_Price());
					holder.instant.setVisibility(View.GONE);
					
				}else{
					holder.Tv_Price.setText(arrayList.get(position).getCurrency_Sym()+ arrayList.get(position).getRental_Price());
					holder.instant.setVisibility(View.GONE);
				}
			}
			
			
	
		} catch (Exception e) {
		}

		// The heart click reads the preferences again and then picks one of three paths: offline
		// shows a snackbar, no stored name opens the sign-in screen, and otherwise the wish-list
		// dialog opens for this row's rental id and wishlist id.
		holder.Iv_Fave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
				editor = preferences.edit();
				Name = preferences.getString("UserName_f", "");
				image = preferences.getString("Photos", "");
				Email = preferences.getString("UserEmail", "");
				band_width_mode=preferences.getInt("bandwidth", 0);
				
				if (isConnectingToInternet()) {
					if (!Name.equals("")) {
						
						 fave_dialog(holder.Iv_Fave, holder.Iv_Fave_red,arrayList.get(position).getReltalId().toString(),position,arrayList.get(position).getWishlist_id());

					}else {
					// The "Login_Callling" extra set to "Other" is passed to the sign-in screen.
					// ctx is cast to Activity here and for the snackbar, so this adapter needs an
					// Activity context.
					Intent intlogin=new Intent(ctx,SignUp_SignIn.class);
					intlogin.putExtra("Login_Callling","Other");
					ctx.startActivity(intlogin);
					((Activity) ctx).overridePendingTransition(R.anim.enter, R.anim.exit);
				}
				}else{
					
	
					Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
							.text(ctx.getResources().getString(R.string.currently_offline))
							.color(ctx.getResources().getColor(R.color.app_color))
							.textColor(ctx.getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true) 
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show((Activity) ctx);
														
					
				}
				
			}
		});
		
		holder.Iv_Fave_red.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		Log.e("Fave", "" + arrayList.get(position).getRental_Fave());

		// A flag of "0" shows the hollow heart and "1" shows the red one. Any other value leaves
		// whichever heart the recycled holder last showed.
		if (arrayList.get(position).getRental_Fave().equals("0")) {
					holder.Iv_Fave.setVisibility(View.VISIBLE);
					holder.Iv_Fave_red.setVisibility(View.GONE);
			
		}
		if (arrayList.get(position).getRental_Fave().equals("1")) {
					holder.Iv_Fave.setVisibility(View.GONE);
					holder.Iv_Fave_red.setVisibility(View.VISIBLE);
		}
	
		
		ImageView image = holder.Iv_Image;
		
		// The picture URL is a fixed base path plus the image file name, with spaces replaced by
		// %20, so "blue car.jpg" becomes "blue%20car.jpg".
		String str_image_detail="http://api.example/server/php/rental/mobile/"+arrayList.get(position).getRental_Image().toString().replaceAll(" ", "%20");
		Log.e("str_image_deatail-------->", "" + str_image_detail);

		// For "no_image.jpg" in any letter case, any pending Picasso load on this recycled view is
		// cancelled first. Without that, a late response for the previous listing could overwrite
		// the fallback picture set below.
		if(arrayList.get(position).getRental_Image().equalsIgnoreCase("no_image.jpg")){
			
			Picasso.with(ctx).cancelRequest(image);
			image.setImageDrawable(null);
			holder.Iv_Image.setBackgroundResource(R.drawable.no_image_available);
		}else{ 
		

			System.out.println("image"+arrayList.get(position).getRental_Image());
			
			// Both accepted states load the same URL with the same placeholder. The placeholder
			// covers the view while the load is in progress.
			if(str_internet.equals("Internet_Available")){
				
				Picasso.with(ctx)
						.load(str_image_detail)
						.placeholder(R.drawable.no_image_available)
						.into(image);
				
			}else if(str_internet.equals("Str_No_Internet")){

				Picasso.with(ctx)
				.load(str_image_detail)
				.placeholder(R.drawable.no_image_available)
				.into(image);
			}
		}
	
		
		System.out.println("image-user" + arrayList.get(position).getRental_UserPhoto().toString());
		
			return convertView;
	}

	/**
	 * Small dialog that asks for a title and sends it through Async_Fave with fav_type 1. With
	 * text present and a connection, it closes and starts the task. Offline it shows an alert and
	 * stays open. With no text it simply closes.
	 */
	private void custom_dialog_fave(ImageView iv_Fave, ImageView iv_Fave_red, final String str_rental_Id, final int position, final String wishlist_id) {
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_fave_title);
		
		Button btn_add=(Button) dialog.findViewById(R.id.button_popup_viewfave);
		final EditText Editext_PopUp=(EditText) dialog.findViewById(R.id.editText_popup__quantity);
		
		InputMethodManager imgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);

		
		// Starts disabled; the text watcher below enables the button as soon as any character is
		// typed.
		btn_add.setEnabled(false);
		
		btn_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String str_ed=Editext_PopUp.getText().toString();
				if(!str_ed.equals("")){
					btn_add.setEnabled(true);
					if(isConnectingToInternet()){
						dialog.dismiss();
						
						
						async_Fave=new Async_Fave(1,str_rental_Id,str_ed,iv_Fave,iv_Fave_red,position,wishlist_id);
						async_Fave.execute();
					}else{
						Alert("Internet not Available","Please check yout intenert connection.");
						
					}
				
				}else{
					btn_add.setEnabled(false);
					dialog.dismiss();
				}
			}
		});
		
	
		
		Editext_PopUp.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text gives a red, enabled button; clearing the field returns it to
				// light red and disabled.
				if (s.length() != 0) {
					btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.red));
					btn_add.setEnabled(true);
				} else {
					btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.red_light));
					btn_add.setEnabled(false);
				}
			}
		});
		
		dialog.show();
	}
	
	/**
	 * Builds the full-screen add-to-wish-list dialog for one listing. The list and dummy_text
	 * fields are reassigned to this dialog's views before Async_Add1 starts, because that task's
	 * callback uses both fields. The create and add handlers then run Async_Add2 and Async_Add3
	 * against the same fields.
	 */
	private void fave_dialog(ImageView iv_Fave, final ImageView iv_Fave_red, final String str_rental_Id, final int position, final String wishlist_id) {
		final Dialog dialog = new Dialog(ctx,android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_add_wishlist);

		TextView txt_popUp = (TextView) dialog.findViewById(R.id.t1);
		TextView txt_crt_fldr = (TextView) dialog.findViewById(R.id.t2);
		TextView txt_add_wish = (TextView) dialog.findViewById(R.id.t4);
		dummy_text = (TextView) dialog.findViewById(R.id.dummytext);

		EditText ed_crt_fldr = (EditText) dialog.findViewById(R.id.e1);
		final EditText ed_add_wish_list = (EditText) dialog.findViewById(R.id.e2);

		ed_add_wish_list.setMovementMethod(new ScrollingMovementMethod());
		ScrollingMovementMethod.getInstance();
		
		// let the notes field scroll inside the dialog instead of its parent
		ed_add_wish_list.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
		        ed_add_wish_list.getParent().requestDisallowInterceptTouchEvent(true);
		        // Returning false still lets the EditText handle the touch itself, so scrolling
		        // and cursor placement keep working.
		        return false;
		     
			}
		});
		
		ImageView img = (ImageView) dialog.findViewById(R.id.im1);
		Button btn_cancel = (Button) dialog.findViewById(R.id.btt_cancel);

		// Uses the same URL rule as the row picture, with spaces replaced by %20, but without a
		// placeholder.
		Picasso.with(ctx)
				.load("http://api.example/server/php/rental/mobile/"+ arrayList.get(position).getRental_Image().replaceAll(" ", "%20"))
				.into(img);

		 list = (ListView) dialog.findViewById(R.id.l1);

		System.out.println("----------------------RENDAL ID------------------------>"+ str_rental_Id);

		txt_popUp.setText(arrayList.get(position).getRental_Title());

		 System.out.println("-------------Image Name-------------------->"+arrayList.get(position).getRental_Image());

		dialog.show();

		// The task's constructor records str_rental_Id in rend_id1. Because of that, any category
		// created from this dialog is tied to this listing.
		Async_Add1 async_Fave1=new Async_Add1(str_rental_Id,iv_Fave_red);
		async_Fave1.execute();
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				dialog.dismiss();
			}
		});

		// The trimmed name is stored in str_create_folder for Async_Add2 to read. A blank or
		// whitespace-only name shows an alert and sends no request.
		txt_crt_fldr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				str_create_folder = ed_crt_fldr.getText().toString().trim();
				if (str_create_folder.trim().equals("")) {
					Alert("Oops","Please enter wishlist category");
				} else {
					Async_Add2 async_Fave2=new Async_Add2(ed_crt_fldr);
					async_Fave2.execute();
				}
			}
		});

		
		txt_add_wish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// A null id list means tv_import has never run and no category can be chosen, so
				// the user is asked to create one.
				if (arrayList_added_id!=null) {
					str_add_wish = ed_add_wish_list.getText().toString().trim();
			
					String chk_wish =arrayList_added_id.toString();
					String chk=chk_wish.toString();
			
					// strip the surrounding brackets of the list's text form
					chk=	chk.substring(1, chk.length() - 1);
					
					System.out.println("------------------chk--------------->" + chk);
					
					System.out.println("---------------------------------"+chk_wish);
					System.out.println("folder value" + chk);
	
					// The list's text form is joined ids, so ["4", "9"] gives "[4, 9]" and then
					// "4, 9". An empty list gives "" and shows the check-folder alert. Notes are
					// also required before the request is sent.
					if(chk.trim().length()>0){
						if(ed_add_wish_list.getText().length()>0){
							dialog.dismiss();
							// The dialog is dismissed before the task starts; the joined ids go in
							// as the wishlist id and the trimmed notes as the note text.
							Async_Add3 add = new Async_Add3(1, str_rental_Id, iv_Fave,iv_Fave_red, position, chk,str_add_wish);
							add.execute();
							
						}else{
							Alert("Oops",ctx.getResources().getString(R.string.Please_add_notes));
						}
					}else{
						
						Alert("Oops",ctx.getResources().getString(R.string.Please_check_folder));
					}
				} else {
					Alert("Oops", "Please create a wishlist category to add wish list");
				}
			}
		});
		
	}

	/**
	 * Returns true only when an active network exists and is both available and connected. Any
	 * exception while asking the system yields false.
	 */
	public Boolean isConnectingToInternet() {
		  Boolean isConnected = false;
		 try{
			 ConnectivityManager connectivity = (ConnectivityManager) ctx
					 .getSystemService(Context.CONNECTIVITY_SERVICE);
			 NetworkInfo info = connectivity.getActiveNetworkInfo();
			 isConnected = info != null && info.isAvailable() && info.isConnected();
		 }catch(Exception e){
			 e.printStackTrace();
			 Log.e("isConnected: ", ""+isConnected);
		 }
		 return isConnected;
	}

	
	/**
	 * Toggles a favourite. It posts the product id, email, fave flag, title and wishlist id, then
	 * reads the "status" field of the reply. The exact status text decides the result: one message
	 * turns the heart red and sets the bean flag to "1", another turns it back to hollow with flag
	 * "0", and anything else shows a retry alert.
	 */
	class Async_Fave extends AsyncTask<Void, Void, Boolean> {

		boolean status = false;
		boolean status_empty = false;
		private String response_status_msg = "msg";
		String url="https://api.example/json/add_to_favourite?";
		String str_rental_Id;
		int fav_type;
		String title;
		ImageView iv_Fave;
		ImageView iv_Fave_red;
		int position;
		String wishlist_id;

		public Async_Fave(int i, String str_rental_Id, String title,
				ImageView iv_Fave, ImageView iv_Fave_red, int position,
				String wishlist_id) {
			this.str_rental_Id = str_rental_Id;
			this.fav_type = i;
			this.title = title;
			this.iv_Fave = iv_Fave;
			this.iv_Fave_red = iv_Fave_red;
			this.position = position;
			this.wishlist_id = wishlist_id;
			
		}

		@Override
		protected void onPreExecute() {
			// Either recognised type shows the loader. onPostExecute dismisses it on every path,
			// including a failure.
			if (fav_type == 1) {
				custom_common_loader.show();
			} else if (fav_type == 0) {

				custom_common_loader.show();

			}
			Log.e("Fave-type----->", "" + fav_type);
			Log.e("wishlist_id----->", "" + wishlist_id);
			Log.e("Email----->", "" + Email);
			Log.e("title----->", "" + title);

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Fave---Url------>", "" + url);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						6);

				nameValuePairs.add(new BasicNameValuePair("product_Id",URLEncoder.encode(str_rental_Id, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("email_Id",URLEncoder.encode(Email, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("fave",URLEncoder.encode(String.valueOf(fav_type), "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("title",URLEncoder.encode(title, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("wishlist_id",URLEncoder.encode(wishlist_id, "UTF-8")));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.d("Status-------->", "" + status1);

				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					// keep only the JSON object part of the response body
					JSONObject jsono = new JSONObject(data.substring(data
							.indexOf("{"), data.lastIndexOf("}") + 1));
					// A body with no braces makes substring throw StringIndexOutOfBoundsException.
					// That exception is caught below, so status stays false and the user sees the
					// connection error alert.
					response_status_msg = jsono.getString("status");
					Log.e("response_status_msg-------->", ""
							+ response_status_msg);
					
					// Only a 200 reply that parses sets status true; the status message then
					// decides what the UI does.
					status = true;
					status_empty = true;
				} else

				{
					status_empty = false;
					status = false;
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}	

		@Override
		protected void onPostExecute(final Boolean result) {
			if (result) {
			
				if (response_status_msg.equals("successfully wishlist added")) {
					iv_Fave.setVisibility(View.GONE);
					iv_Fave_red.setVisibility(View.VISIBLE);
					arrayList.get(position).setRental_Fave("1");
				

					Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
							.text(ctx.getResources().getString(R.string.Wishlist_added_Sucessfully))
							.color(ctx.getResources().getColor(R.color.app_color))
							.textColor(ctx.getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show((Activity) ctx);

					custom_common_loader.dismiss();}
				else if(response_status_msg.equals("successfully wishlist removed")){

					Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
							.text(ctx.getResources().getString(R.string.Wishlist_removed_Sucessfully))
							.color(ctx.getResources().getColor(R.color.app_color))
							.textColor(ctx.getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show((Activity) ctx);
					
					arrayList.get(position).setRental_Fave("0");
					iv_Fave_red.setVisibility(View.GONE);
					iv_Fave.setVisibility(View.VISIBLE);
					custom_common_loader.dismiss();
					
				}else {
		
						Alert("Rent A Car",ctx.getResources().getString(R.string.Try_Again));
						custom_common_loader.dismiss();
				}
				
				
			} else {
				// A false result covers non-200 replies and every caught exception alike, so all
				// of them show the same connection error alert.
				Alert(ctx.getResources().getString(R.string.Internet_Error),ctx.getResources().getString(R.string.No_connection_retry));
				
				custom_common_loader.dismiss();
			}

			super.onPostExecute(result);

		}

	}

	
	/**
	 * Shows the add-to-wish-list layout in a plain dialog without binding any data or attaching
	 * any listeners.
	 */
	public void test_lay() {

		 final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_add_wishlist);
		
		 dialog.show();
	}

	
	
	/**
	 * Holds a row's child views, looked up once when the row is inflated and reused each time the
	 * row is recycled.
	 */
	class ViewHolder1 {
		TextView Tv_Title;
		TextView Tv_home_type;
		TextView Car_type;
		
		TextView Tv_Price;
		TextView txt_no_of_review;
		ImageView Iv_Image;
		ImageView Iv_Fave;
		ImageView Iv_Fave_red;
		RatingBar ratingBar1;
		ImageView instant;
	}


	/**
	 * Loads the user's wish-list categories for one listing, sending the email and p_id. Each
	 * entry supplies added, id and name values. iffolder records whether at least one category
	 * came back, and onPostExecute either fills the dialog's list or hides it.
	 */
	class Async_Add1 extends AsyncTask<Object, Void, Boolean> {
		HttpClient httpclient;
		HttpPost httppost;
		HttpGet httpget;
		HttpResponse response;
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		String Res_Msg = "data";
		int status1;
		String url = "https://api.example/json/get_wishlist";
		ImageView ifav_red;
		boolean iffolder;
		ArrayList<Wish_lists_bean> fetched_list = new ArrayList<Wish_lists_bean>();
	
		public Async_Add1(String rend_id, ImageView ifav_red) {
			// Writes the adapter-level rend_id1 during construction, so the value is set before
			// doInBackground reads it and before any later Async_Add2 sends it.
			Discover_Detail_Adapter.this.rend_id1 = rend_id;
			this.ifav_red = ifav_red;
			System.out.println("---------------------------rend_id1--------------------->" + rend_id1);
			System.out.println("---------------------------Email--------------------->" + Email);
		}

		@Override
		protected void onPreExecute() {

			// Rebinding the rows first lets them reflect any bean fave flags that were changed
			// before the dialog opened.
			Discover_Detail_Adapter.this.notifyDataSetChanged();
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {
				Log.e("Add---Url------>", "" + url);
				System.out.println("------------------------------------url-------------->"+url+Email+rend_id1);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						3);
				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder
						.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder
						.encode(rend_id1, "UTF-8")));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				System.out.println("-------------------------status1------------------->"+status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					JSONObject jsono = new JSONObject(data.substring(data
							.indexOf("{"), data.lastIndexOf("}") + 1));
					System.out.println("-------------------------jsono------------------->"+jsono);
					JSONArray jarray = jsono.getJSONArray("wishlistDetails");
					System.out.println("-------------------------jarray------------------->"+jarray);

					// Parsing fills the task's own fetched_list on the background thread. The
					// shared arraylist1 is only swapped in onPostExecute on the UI thread. A
					// missing "wishlistDetails" key or entry field throws JSONException and takes
					// the failure path.
					if (jarray.length() > 0) {
						fetched_list.clear();
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							Wish_lists_bean wish = new Wish_lists_bean();
							wish.setAdded(object.getString("added"));
							wish.setId(object.getString("id"));
							wish.setName(object.getString("name"));
							fetched_list.add(wish);
						}
						iffolder = true;
					}  else { 
						iffolder = false;
					}

					status = true;
					status_empty = true;
				} else {
					status_empty = false;
					status = false;
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}
		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				custom_common_loader.dismiss();
				// With categories, the static list is replaced, the list is shown and a fresh
				// Wish_lists_adapter is attached. With none, both the list and the placeholder
				// text are hidden.
				if (iffolder) {
					arraylist1.clear();
					arraylist1.addAll(fetched_list);
					ifav_red.setVisibility(View.VISIBLE);
					list.setVisibility(View.VISIBLE);
					dummy_text.setVisibility(View.GONE);
					if (arraylist1.size() > 0) {
						adapter1 = new Wish_lists_adapter(ctx, arraylist1,"Internet_Available",str_chk_wish);
						adapter1.notifyDataSetChanged();
						notifyDataSetChanged();
						list.setAdapter(adapter1);

					}
					
				} else {

					dummy_text.setVisibility(View.GONE);
					list.setVisibility(View.GONE);
				}

				

			} else {
				custom_common_loader.dismiss();
				// A false result covers both non-200 replies and parse errors; either one shows
				// the server error screen instead of an alert.
				new Site_not_avaliable(ctx,"Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			
			}

			super.onPostExecute(result);
		}
	}
	



	// Add Wish list
	class Async_Add2 extends AsyncTask<Object, Void, Boolean> {
		HttpClient httpclient;
		HttpPost httppost;
		HttpGet httpget;
		HttpResponse response;
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		String Res_Msg = "data";
		int status1;
		String url = "https://api.example/json/create_wishlist";
		EditText edit_fldr;
		String str_key, ed_value;
		ArrayList<Wish_lists_bean> fetched_list = new ArrayList<Wish_lists_bean>();

		/**
		 * Keeps the category name field so it can be cleared on success. The name itself comes
		 * from str_create_folder and the rental id from rend_id1, both set before execute is
		 * called.
		 */
		public Async_Add2(EditText edit_fldr) {
			this.edit_fldr = edit_fldr;
		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {
				Log.e("Add---Url------>", "" + url);
				System.out.println("----------------url--------------" + url);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						3);

				// Sends the rental id, the user's email and the new category name; the reply lists
				// the user's categories after the creation.
				nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder
						.encode(rend_id1, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder
						.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("list_name",
						URLEncoder.encode(str_create_folder, "UTF-8")));
				System.out.println("----------------rend_id1--------------"
						+ rend_id1);
				System.out.println("----------------Email--------------" + Email);
				System.out.println("----------------ag--------------"
						+ str_create_folder);
			
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					JSONObject jsono = new JSONObject(data.substring(data
							.indexOf("{"), data.lastIndexOf("}") + 1));
				

					JSONArray jarray1 = jsono.getJSONArray("wishlistDetails");
					System.out.println("----------------ARRAY LIST--------------"
							+ jarray1);

					// An empty returned array leaves fetched_list empty. onPostExecute then keeps
					// the old arraylist1 contents but still attaches a new adapter.
					if (jarray1.length() > 0) {
						fetched_list.clear();
					
						for (int i = 0; i < jarray1.length(); i++) {
							JSONObject object = jarray1.getJSONObject(i);

							Wish_lists_bean wish = new Wish_lists_bean();
							wish.setAdded(object.getString("added"));
							wish.setId(object.getString("id"));
							wish.setName(object.getString("name"));
							fetched_list.add(wish);
							System.out.println("-----------------------arraylist--------------------"+fetched_list.size());
							System.out.println("-----------------------object--------------------"+object);
						}
					}
				
					status = true;
					status_empty = true;
					
					System.out.println("----------------jsono--------------"+ jsono);

				} else
				{
					status_empty = false;
					status = false;
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			if (result) {
				custom_common_loader.dismiss();
				list.setVisibility(View.VISIBLE);
				dummy_text.setVisibility(View.GONE);
				edit_fldr.setText("");
				System.out.println("----------------rend_id1--------------" + rend_id1);
				System.out.println("----------------Email--------------" + Email);
				System.out.println("----------------ag--------------"+ str_create_folder);
				
				// The shared list is only replaced when the server returned categories; the list
				// is shown and the name field cleared on any 200 reply that parses.
				if (fetched_list.size() > 0) {
					arraylist1.clear();
					arraylist1.addAll(fetched_list);
				}
				adapter1 = new Wish_lists_adapter(ctx, arraylist1,"Internet_Available",str_chk_wish);
				list.setAdapter(adapter1);
				notifyDataSetChanged();
				
			} else {
				custom_common_loader.dismiss();
				Alert(ctx.getResources().getString(R.string.Internet_Error),ctx.getResources().getString(R.string.No_connection_retry));
			}
			super.onPostExecute(result);

		}

		
	}
	
	/**
	 * Gives other classes a static way to set the category id list read by the add button.
	 */
	public static class WISHUNION {
		/**
		 * Removes duplicates through a HashSet, which also drops the original order, so ["5", "2",
		 * "5"] becomes two ids in set order. The caller's list is rewritten in place, and
		 * arrayList_added_id becomes a new copy, so clearing it later leaves the caller's list
		 * untouched.
		 */
		public static void tv_import(ArrayList<String> arrayList_Name) {
			Log.e("arrayList_Id_Static----->", "" + arrayList_Name);
			HashSet<String> hs = new HashSet<String>();
			hs.addAll(arrayList_Name);
			arrayList_Name.clear();
			arrayList_Name.addAll(hs);
			arrayList_added_id = new ArrayList<>();
			arrayList_added_id.addAll(arrayList_Name);
			Log.e("arrayList_Id_Static-Remove_Dupl---->", "" + String.valueOf(arrayList_added_id));
		}
	
	}
	
	/**
	 * Saves the listing to the chosen categories. It posts p_id, email, the joined wishlist ids
	 * and the notes, then reads "status". "added successfully" turns the row heart red, sets the
	 * bean flag to "1" and shows a success alert. "failed" shows a failure alert, and any other
	 * reply or a request failure only dismisses the loader.
	 */
	class Async_Add3 extends AsyncTask<Object, Void, Boolean> {
		HttpClient httpclient;
		HttpPost httppost;
		HttpResponse response;
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		String Res_Msg = "data";
		int status1;
		String url1 = "https://api.example/json/adding_to_wishlist";

		String no_id = ""; 
		int fav_type;
		String rendal_id;
		ImageView iv_Fave_red;
		ImageView iv_Fave;
		int position;
		String wishlist_id;
		String nodes;

		public Async_Add3(int i, String str_rental_Id, ImageView iv_Fave,ImageView iv_Fave_red, int position, String wishlist_id, String notes) {
			this.fav_type = i;
			this.rendal_id = str_rental_Id;
			this.iv_Fave_red = iv_Fave_red;
			this.iv_Fave = iv_Fave;
			this.position = position;
			this.wishlist_id = wishlist_id;
			this.nodes = notes;

			System.out.println("---------------------------------fav_type----------------------->" + fav_type);
			System.out.println("-------------------------wishlist_id----------------->" + wishlist_id);
		}

		@Override
		protected void onPreExecute() {
			
			if (fav_type == 1) {
				custom_common_loader.show();
			} else if (fav_type == 0) {

				custom_common_loader.show();

			}

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {
				Log.e("Add---Url------>", "" + url1);

				System.out.println("-------------------------url------------------------>" + url1);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url1);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						5);
				// The wishlist id sent here is the joined id text built by the add button, for
				// example "4, 9" for two categories.
				nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rendal_id, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("wishlist_id", URLEncoder.encode(wishlist_id, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder.encode(nodes, "UTF-8")));

				System.out.println("------------------------rend_id1------------------------>"+ rend_id1);
				System.out.println("--------------------------Email---------------------->"+ Email);
				System.out.println("--------------------------edvalue---------------------->"+wishlist_id);
				System.out.println("--------------------------add wish---------------------->"+str_add_wish);
				
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status------------------------------------------>", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					System.out.println("--------------------DATA------------------->"+data);
					JSONObject jsono = new JSONObject(data.substring(data
							.indexOf("{"), data.lastIndexOf("}") + 1));
					Log.e("jsono---------------------------->", "" + jsono);
					System.out.println("-------------------------jsono-------------------->"+jsono);
					Res_Msg = jsono.getString("status");
					Log.e("Res---Res------>", "" + Res_Msg);
					status = true;
					status_empty = true;
				} else {
					status_empty = false;
					status = false;
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				if (Res_Msg.equals("added successfully")) {
					custom_common_loader.dismiss();
					iv_Fave.setVisibility(View.GONE);
					iv_Fave_red.setVisibility(View.VISIBLE);
					arrayList.get(position).setRental_Fave("1");

					custom_common_loader.dismiss();
					Alert("Success!!",ctx.getResources().getString(R.string.Wishlist_added_Sucessfully));
					// Clearing, rather than nulling, means the next add click finds an empty but
					// non-null list. That click then gets the check-folder alert instead of the
					// create-category alert.
					arrayList_added_id.clear();
					
					System.out.println("------------------------rend_id1------------------------>"+ rend_id1);
					System.out.println("--------------------------Email---------------------->"+ Email);
					System.out.println("--------------------------edvalue---------------------->"+wishlist_id);
					System.out.println("--------------------------add wish---------------------->"+str_add_wish);
					
					System.out.println("-------------------------no id----------------------->"+no_id);
					
				} else if (Res_Msg.equals("failed")) {
					custom_common_loader.dismiss();
					Alert("Oops",ctx.getResources().getString(R.string.Failed_add));
					
				} else {
					custom_common_loader.dismiss();
				}
			} else {
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Shows a PkDialog with the given title and message and a single OK button that dismisses it;
	 * it is used for every success, failure and validation message here.
	 */
	private void Alert(String text, String alert) {
	
		final PkDialog mDialog = new PkDialog(ctx);
		mDialog.setDialogTitle(text);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok), new View.OnClickListener() {
			public void onClick(View v) {

				mDialog.dismiss();
			}
		});

		mDialog.show();
	
	}
	
	
}
