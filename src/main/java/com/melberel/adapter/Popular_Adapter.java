/*
 * Binds a list of rental listing beans to rows that show title, owner, address, price, an
 * instant-booking badge, a listing image and an owner photo loaded with Picasso. Tapping a row's
 * grey heart opens a full-screen dialog. That dialog fetches the user's wishlist categories
 * (Async_Add1), can create a new category (Async_Add2), and adds the listing with notes to the
 * selected categories (Async_Add3). The category list, its adapter and the selected category ids
 * are static, so every instance of this adapter shares them; the selected ids enter through
 * WISHUNION12.tv_import12. rend_id1 is set when Async_Add1 is constructed and is reused as the
 * listing id by the create and add requests, so those requests belong to the dialog opened last.
 * Async_Fave posts a favourite toggle and switches the heart icons according to the status text
 * the server returns.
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
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.melberel.loader.ImageLoader;
import com.beltelin.Discover_Detail_Bean;
import com.beltelin.Wish_lists_bean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class Popular_Adapter extends BaseAdapter
{

	/**
	 * Points at the category ListView of the dialog opened most recently; fave_dialog reassigns it
	 * and the post-execute steps of Async_Add1 and Async_Add2 fill it.
	 */
	ListView list;
	LayoutInflater mInflater;
	Context ctx;
	TextView txt_crt_fldr;
	/**
	 * Shared by every instance. Async_Add1 and Async_Add2 clear and refill it only when the server
	 * returns at least one category, so an empty reply leaves the previous entries in place.
	 */
	static ArrayList<Wish_lists_bean> arraylist1 = new ArrayList<Wish_lists_bean>();
	/**
	 * Stays null until tv_import12 runs, and the dialog's add button refuses to proceed while it
	 * is null. Async_Add3 empties it after a successful add, so the next add needs a fresh
	 * selection.
	 */
	private static ArrayList<String> arrayList_added_id = null;
	/**
	 * The caller's list, stored as given; the favourite tasks write the new "0"/"1" fave state
	 * back into its beans so recycled rows redraw correctly.
	 */
	ArrayList<Discover_Detail_Bean> arrayList;
	String str_internet, image;	
	Bitmap bitmap;
	int click = 1;
	ImageView img1;
	public ImageLoader_1 imageLoader_1;
	public ImageLoader imageLoader,imageLoader_profile;	
	Common_Loader custom_common_loader;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * An empty Name is treated as "not signed in" by the heart click; str_add_wish holds the
	 * trimmed notes text sent by Async_Add3.
	 */
	String Name, Email, str_add_wish, str_chk_wish;
	HttpPost httppost;
	HttpResponse response;
	HttpClient httpclient;
	EditText ed_crt_fldr;
	/**
	 * Trimmed category name typed into the dialog; Async_Add2 reads it on its background thread.
	 */
	String str_create_folder;
	TextView dummy_text;
	/**
	 * Listing id of the dialog opened last, written by the Async_Add1 constructor and read by all
	 * three wishlist requests.
	 */
	String rend_id1;
	int band_width_mode;
	Async_Fave async_Fave;
	
	/**
	 * Rebuilt over arraylist1 after each successful fetch or create and attached to the dialog's
	 * ListView.
	 */
	static Wish_lists_adapter adapter1;

	/**
	 * Reads the signed-in user's name, photo, email and bandwidth mode from the "Renters"
	 * preferences; absent keys give "" or 0. The heart click reads them again, so a sign-in after
	 * construction is still seen.
	 */
	public Popular_Adapter(Context c, ArrayList<Discover_Detail_Bean> arraylist, String str) 
	{				
		mInflater = LayoutInflater.from(c);
		ctx = c;
		arrayList = arraylist;
		str_internet = str;
		imageLoader_1 = new ImageLoader_1(ctx); 
		imageLoader = new ImageLoader(ctx);
		imageLoader_profile = new ImageLoader(ctx);
		custom_common_loader = new Common_Loader(ctx);                   

		preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();             

		Name = preferences.getString("UserName_f", "");		
		image = preferences.getString("Photos", "");
		Email = preferences.getString("UserEmail", "");
		band_width_mode = preferences.getInt("bandwidth", 0);
		Log.e("band_width_mode-in-discover-detail----->", ""+band_width_mode);
		Log.e("Email-------->", ""+Email);
		Log.e("str_internet------>", ""+str_internet);
	}

	/**
	 * One row per bean in the list.
	 */
	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the boxed position rather than the bean; code that needs the bean must index
	 * arrayList itself.
	 */
	@Override
	public Object getItem(int position) {	
		return position;
	}

	/**
	 * Uses the view-holder pattern: views are looked up once per inflated row and reused through
	 * the tag, so every visibility set below must be reset on each bind, since a recycled row
	 * keeps its old state.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder1 holder;		
		if (convertView == null) 
		{
			holder = new ViewHolder1();				
			// Inflates without a parent, so layout parameters from the row's root element are not
			// applied against the ListView.
			convertView = mInflater.inflate(R.layout.popular_adapter, null);		
			holder.instant=(ImageView) convertView.findViewById(R.id.instant);

			holder.Tv_Title = (TextView) convertView.findViewById(R.id.textView1_discover_details_adapter_type_tittle);	
			holder.Tv_home_type = (TextView) convertView.findViewById(R.id.textView1_discover_details_adapter_type_tittle_child);
			holder.Tv_Price = (TextView) convertView.findViewById(R.id.textView1_discover_details_adapter_price);			
			holder.Iv_Image = (ImageView) convertView.findViewById(R.id.imageView1_discover_details__adapter);
			holder.Iv_userImage = (CircleImageView) convertView.findViewById(R.id.imageView1_discover_details_adapter_profileimage);
			holder.Iv_Fave = (ImageView) convertView.findViewById(R.id.imageView1__discover_details__adapter_heart_fave);
			holder.Iv_Fave_red = (ImageView) convertView.findViewById(R.id.imageView1__discover_details__adapter_heart_fave_red);
			holder.txt_v_address=(TextView) convertView.findViewById(R.id.txt_no_of_reviews);
			holder.ratings=(RatingBar) convertView.findViewById(R.id.ratingbar);
			// The rating bar is hidden once at inflation and nothing here shows it again.
			holder.ratings.setVisibility(View.GONE);

			// This tag records the position the row was first inflated for and is not updated when
			// the row is recycled.
			holder.Tv_Title.setTag(position);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder1) convertView.getTag();                         
		}  
		
		// The instant badge is hidden for "", "null" or "no" in any letter case and shown for any
		// other text; for example "Yes" shows it and "NO" hides it.
		if(arrayList.get(position).getInstant_book().toString().equalsIgnoreCase(""))
			holder.instant.setVisibility(View.GONE);
		else if(arrayList.get(position).getInstant_book().toString().equalsIgnoreCase("null"))
			holder.instant.setVisibility(View.GONE);
		else if(arrayList.get(position).getInstant_book().toString().equalsIgnoreCase("no"))
			holder.instant.setVisibility(View.GONE);
		else if(arrayList.get(position).getInstant_book()!=null)
			holder.instant.setVisibility(View.VISIBLE);
		else
			holder.instant.setVisibility(View.GONE);
		
		holder.Tv_Title.setText(arrayList.get(position).getRental_Title());
		holder.Tv_home_type.setText(arrayList.get(position).getRental_UserName());
		holder.txt_v_address.setText(arrayList.get(position).getAddress().toString());
		// Currency symbol and price are joined with no space, e.g. "$" and "120" give "$120".
		holder.Tv_Price.setText(arrayList.get(position).getCurrency_Sym() +arrayList.get(position).getRental_Price());				

		// The heart tap reloads the user details from preferences. When offline it shows a
		// snackbar; when online and signed in it opens the wishlist dialog; otherwise it opens the
		// sign-in screen.
		holder.Iv_Fave.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
				editor = preferences.edit();             
				Name = preferences.getString("UserName_f", "");		
				image = preferences.getString("Photos", "");
				Email = preferences.getString("UserEmail", "");
				band_width_mode = preferences.getInt("bandwidth", 0);	

				if(isConnectingToInternet())
				{
					if(!Name.equals(""))
					{						
						// Passes the listing id as text, the row position for writing back the
						// fave state, and the bean's wishlist id.
						fave_dialog(holder.Iv_Fave, holder.Iv_Fave_red, arrayList.get(position).getReltalId().toString(), position, arrayList.get(position).getWishlist_id());	            
					}
					else
					{
						Intent intlogin=new Intent(ctx,SignUp_SignIn.class);
						intlogin.putExtra("Login_Callling", "Other");
						// The "Other" extra tells the sign-in screen which caller launched it; ctx
						// must be an Activity for the transition call that follows.
						ctx.startActivity(intlogin);
						((Activity) ctx).overridePendingTransition(R.anim.enter,R.anim.exit);					
					}
				}
				else
				{
					Typeface tf = Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					// The snackbar is shown on the Activity behind ctx, so this adapter must be
					// built with an Activity context.
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.currently_offline)) 
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white))
					.textTypeface(tf)                   
					.swipeToDismiss(true)                             
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity) ctx);
				}
			}
		});	

		holder.Iv_Fave_red.setOnClickListener(new View.OnClickListener() 
		{				
			@Override
			public void onClick(View v) 
			{

			} 
		});	

		Log.e("Fave", ""+arrayList.get(position).getRental_Fave());
		
		// "0" shows the grey heart and "1" shows the red one; any other value leaves both icons as
		// the recycled row last had them.
		if(arrayList.get(position).getRental_Fave().equals("0"))
		{		
			holder.Iv_Fave.setVisibility(View.VISIBLE);
			holder.Iv_Fave_red.setVisibility(View.GONE);
		}

		if(arrayList.get(position).getRental_Fave().equals("1"))
		{		
			holder.Iv_Fave.setVisibility(View.GONE);
			holder.Iv_Fave_red.setVisibility(View.VISIBLE);
		}


		ImageView image = holder.Iv_Image;	
		ImageView image_user = holder.Iv_userImage;	

		// Image addresses are built by appending the bean's file names to fixed server folders.
		// Picasso's fit() scales each image to its view, and the placeholder shows while the load
		// is pending.
		String str_image_detail="http://rentals.example/server/php/rental/mobile/"+arrayList.get(position).getRental_Image().toString();  
		String str_image_detail1="http://rentals.example/images/users/"+arrayList.get(position).getRental_UserPhoto().toString(); 
		System.out.println("=======str_image_detail1===>"+str_image_detail1);
		Picasso.with(ctx)
		.load(str_image_detail)			
		.fit()
		.placeholder(R.drawable.no_image_available)
		.into(image);   

		Picasso.with(ctx)
		.load(str_image_detail1)			
		.fit()
		.placeholder(R.drawable.profile_no_image)					
		.into(image_user);   

		Log.e("str_image_deatail-------->", ""+str_image_detail);			

		return convertView;
	}	

	/**
	 * Small titled dialog whose add button stays disabled until text is typed. A click with
	 * non-empty text while online dismisses the dialog and starts Async_Fave with fave type 1,
	 * sending the typed text as the title.
	 */
	private void custom_dialog_fave(final ImageView iv_Fave,final ImageView iv_Fave_red,final String str_rental_Id,final int position, final String wishlist_id) 
	{
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	     
		dialog.setContentView(R.layout.popup_fave_title);

		final Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave);
		final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity);	        

		InputMethodManager manager1 = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);	        
		// SHOW_IMPLICIT only asks for the keyboard; the system may decline, since the dialog is
		// not yet shown at this point.
		manager1.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);

		btn_add.setEnabled(false);

		btn_add.setOnClickListener(new View.OnClickListener() 
		{	           
			@Override
			public void onClick(View arg0) 
			{	            	
				String str_ed=Editext_PopUp.getText().toString();		            	

				// The watcher below normally keeps the button disabled while the field is empty,
				// so this else branch only runs if the click arrives with blank text; it disables
				// the button and closes the dialog.
				if(!str_ed.equals(""))
				{
					btn_add.setEnabled(true);

					if(isConnectingToInternet())
					{		        
						dialog.dismiss();
						async_Fave=new Async_Fave(1,str_rental_Id,str_ed,iv_Fave,iv_Fave_red,position,wishlist_id);
						async_Fave.execute();

					}
					else
						Alert("Internet not Available","Please check yout intenert connection.");
				}
				else
				{
					btn_add.setEnabled(false);
					dialog.dismiss();
				}
			};

		});

		// Colours and enables the add button whenever the field has at least one character, and
		// turns it light red and disabled when the field is emptied.
		Editext_PopUp.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count){}
			@Override
			public void beforeTextChanged(CharSequence s,int start, int count, int after) {}
			@SuppressWarnings("deprecation")
			@Override
			public void afterTextChanged(Editable s)
			{	
				if(s.length()!=0)
				{
					btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.red));
					btn_add.setEnabled(true);
				}
				else
				{
					btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.red_light));
					btn_add.setEnabled(false);
				}
			}		            
		});	        
		dialog.show();
	}

	/**
	 * Builds the full-screen wishlist dialog. Its views are stored in adapter fields
	 * (txt_crt_fldr, dummy_text, ed_crt_fldr, list) so the async tasks can update them later;
	 * opening another dialog redirects those fields to the new views.
	 */
	private void fave_dialog(final ImageView iv_Fave,final ImageView iv_Fave_red,final String str_rental_Id,final int position, final String wishlist_id) 
	{
		final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	     
		dialog.setContentView(R.layout.popup_add_wishlist);

		TextView txt_popUp = (TextView) dialog.findViewById(R.id.t1);
		txt_crt_fldr= (TextView) dialog.findViewById(R.id.t2);
		final TextView txt_add_wish= (TextView) dialog.findViewById(R.id.t4);
		dummy_text=(TextView) dialog.findViewById(R.id.dummytext);		
		ed_crt_fldr= (EditText) dialog.findViewById(R.id.e1);
		final EditText ed_add_wish_list= (EditText) dialog.findViewById(R.id.e2);
		ed_add_wish_list.setMovementMethod(new ScrollingMovementMethod());
		ScrollingMovementMethod.getInstance();
		// Stops the parent from intercepting touches so the multi-line notes field can scroll its
		// own text; returning false still lets the EditText handle the event normally.
		ed_add_wish_list.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent event) 
			{
				ed_add_wish_list.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});		

		final ImageView img= (ImageView) dialog.findViewById(R.id.im1);
		Button btt_cancel= (Button) dialog.findViewById(R.id.btt_cancel);			            

		btt_cancel.setOnClickListener(new View.OnClickListener() 
		{		            
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();					
			}
		}); 

		list = (ListView) dialog.findViewById(R.id.l1);
		System.out.println("----------------------RENDAL ID------------------------>"+str_rental_Id);
		txt_popUp.setText(arrayList.get(position).getRental_Title()); 

		// Shows the same listing image as the row, with no placeholder or scaling.
		Picasso.with(ctx)
		.load("http://rentals.example/server/php/rental/mobile/"+arrayList.get(position).getRental_Image().toString())
		.into(img);

		// The dialog is shown before the fetch starts so the loader appears over it. Building
		// Async_Add1 sets rend_id1, which the create and add actions below depend on.
		dialog.show();
		Async_Add1  async_Fave1=new Async_Add1(str_rental_Id);
		async_Fave1.execute();		       

		txt_crt_fldr.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				// The category name is trimmed; a blank name raises an alert and sends no request.
				str_create_folder = ed_crt_fldr.getText().toString().trim();

				if(str_create_folder.trim().equals(""))
				{
					Alert("Oops!","Please enter wishlist category");
				}
				else
				{
					Async_Add2  async_Fave2=new Async_Add2();
					async_Fave2.execute();
				}									
			}
		});

		txt_add_wish.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)  
			{
				// Requires that a category selection has been imported through tv_import12;
				// without one the user is asked to create a category.
				if(arrayList_added_id!=null)
				{
					str_add_wish = ed_add_wish_list.getText().toString().trim();

					// List.toString gives the ids bracketed and comma-separated, e.g. ["3","7"]
					// becomes "[3, 7]". After the brackets are removed, "3, 7" is sent as the
					// wishlist id value.
					String chk_wish = arrayList_added_id.toString();		           
					String chk = chk_wish.toString();			
					// drop the surrounding brackets of the list's text form
					chk = chk.substring(1, chk.length() - 1);			
					System.out.println("------------------chk--------------->"+chk);
					System.out.println("---------------------------------"+chk_wish);

					System.out.println("folder value"+chk);

					// An empty selection prints as "[]" and trims to "", so it produces the folder
					// alert instead of a request.
					if(chk.trim().length() > 0)
					{
						dialog.dismiss();
						// Fave type 1 is passed through; the notes text travels both as an
						// argument and in the str_add_wish field.
						Async_Add3 add =new Async_Add3(1,str_rental_Id,iv_Fave,iv_Fave_red,position,chk,str_add_wish);				
						add.execute();
					}
					else
					{
						Alert("Oops!", ctx.getResources().getString(R.string.Please_check_folder));
					}
				}
				else
				{
					Alert("Oops!","Please create a wishlist category to add wish list");
				}
			}			            
		});		       
	}

	//********************Check Internet Connection**********************

	public Boolean isConnectingToInternet() 
	{
		// Returns true only when an active network exists and is both available and connected; a
		// missing connectivity service or any other exception yields false.
		Boolean isConnected = false;
		try 
		{
			ConnectivityManager connectivity = (ConnectivityManager) ctx
			.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = null;
			networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) 
			{
				isConnected = true;
			} 
			else 
				isConnected = false;			

		} 
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Simple alert with a single OK button that closes it.
	 */
	private void Alert(String title,String alert)
	{
		final PkDialog mDialog = new PkDialog(ctx);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok), new View.OnClickListener()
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
	 * Posts the listing id, email, comma-joined category ids and notes to add the listing to those
	 * wishlists, then updates the row's heart from the server's status text. The id sent is the
	 * shared rend_id1, not the rendal_id passed in; the two match when the add follows its own
	 * dialog's fetch.
	 */
	class Async_Add3 extends AsyncTask<Object, Void, Boolean> 
	{
		boolean status = false;
		boolean status_empty = false;		
		String data = null;
		String Res_Msg="data";
		HttpClient httpclient;
		HttpPost httppost;
		HttpResponse response;	
		int status1;	
		String rendal_id;
		ImageView iv_Fave_red, iv_Fave;
		int position, fav_type;		
		String wishlist_id, nodes;			
		String url1 = "https://rentals.example/json/adding_to_wishlist";	
		String no_id="";

		public Async_Add3(int i, String str_rental_Id, ImageView iv_Fave, ImageView iv_Fave_red, int position, String wishlist_id, String notes) 
		{
			fav_type = i;			
			rendal_id = str_rental_Id;
			this.iv_Fave_red = iv_Fave_red;
			this.iv_Fave = iv_Fave;
			this.position = position;		
			this.wishlist_id = wishlist_id;
			this.nodes = notes;
			System.out.println("---------------------------------fav_type----------------------->"+fav_type);
			System.out.println("-------------------------wishlist_id----------------->"+wishlist_id);		}

		@Override
		protected void onPreExecute()
		{
			if(fav_type==1) 
			{
				custom_common_loader.show(); 
			} 
			else if(fav_type==0) 
			{
				custom_common_loader.show();
			}   			
			// The loader is shown whatever fav_type holds; it is dismissed on each branch of
			// onPostExecute.
			custom_common_loader.show();		
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{										
			try 
			{

				Log.e("Add---Url------>", "" + url1);
				System.out.println("-------------------------url------------------------>"+url1);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url1); 

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

				// Each value is percent-encoded here, and UrlEncodedFormEntity encodes the result
				// again. A notes value of "a b" becomes "a+b" here and "a%2Bb" in the body, which
				// a single form decode turns back into "a+b".
				nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8")));  
				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));  
				nameValuePairs.add(new BasicNameValuePair("wishlist_id", URLEncoder.encode(wishlist_id, "UTF-8")));  
				nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder.encode(nodes, "UTF-8")));  				
				// note_id is always sent empty from this task.
				nameValuePairs.add(new BasicNameValuePair("note_id", ""));  
				System.out.println("-----note_id---------->"+rend_id1); 
				System.out.println("------------------------rend_id1------------------------>"+rend_id1);
				System.out.println("--------------------------Email---------------------->"+Email);
				System.out.println("--------------------------edvalue---------------------->"+wishlist_id);
				System.out.println("--------------------------note---------------------->"+str_add_wish);
				System.out.println("--------------------------notes---------------------->"+nodes);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);

				int status1 = response.getStatusLine().getStatusCode();	
				Log.e("Status------------------------------------------>", ""+status1);			

				if (status1 == 200)   
				{   
					HttpEntity entity = response.getEntity();								
					String data = EntityUtils.toString(entity);
					System.out.println("--------------------DATA------------------->"+data);
					// Only the text from the first "{" to the last "}" is parsed, so anything the
					// server prints around the JSON is ignored. A body with no braces makes
					// substring throw StringIndexOutOfBoundsException.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));
					Log.e("jsono---------------------------->", ""+jsono);
					System.out.println("-------------------------jsono-------------------->"+jsono);
					Res_Msg = jsono.getString("status");		
					Log.e("Res---Res------>", ""+Res_Msg);
					// status becomes true only after an HTTP 200 whose JSON has a "status" string;
					// any caught exception leaves it false.
					status = true;
					status_empty = true;				
				}
				else 
				{    							        
					status_empty = false;
					status = false;
				}  
			} 

			catch (IllegalStateException e1) 
			{
				e1.printStackTrace();
			} 
			catch (UnsupportedEncodingException e1) 
			{
				e1.printStackTrace();
			}
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			} 
			finally
			{
				// The connection manager is shut down on every path so the per-request client
				// releases its connections.
				if (httpclient != null)
				{
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) 
		{	
			// "added successfully" turns the heart red, stores "1" in the bean and shows a success
			// alert; "failed" or a false result shows the failure alert; any other message only
			// hides the loader.
			if (result) 
			{			 
				if(Res_Msg.equals("added successfully"))  
				{
					custom_common_loader.dismiss();	
					iv_Fave.setVisibility(View.GONE);
					iv_Fave_red.setVisibility(View.VISIBLE);
					arrayList.get(position).setRental_Fave("1");
					custom_common_loader.dismiss();
					Alert("Success!!", ctx.getResources().getString(R.string.Wishlist_added_Sucessfully));
					// Clearing the shared selection forces the user to pick categories again
					// before the next add.
					arrayList_added_id.clear();
					System.out.println("------------------------rend_id1------------------------>"+rend_id1);
					System.out.println("--------------------------Email---------------------->"+Email);
					System.out.println("--------------------------edvalue---------------------->"+wishlist_id);
					System.out.println("--------------------------add wish---------------------->"+str_add_wish);
					System.out.println("-------------------------no id----------------------->"+no_id);
				}
				else if (Res_Msg.equals("failed")) 
				{
					custom_common_loader.dismiss();
					Alert("Oops", ctx.getResources().getString(R.string.Failed_add));					
				}							
				else
				{
					custom_common_loader.dismiss();
				}

			} 
			else 
			{
				custom_common_loader.dismiss();
				Alert("Oops", ctx.getResources().getString(R.string.Failed_add));
			}				
			super.onPostExecute(result);
		}	
	}

	/**
	 * Static entry point that loads the selected category ids into the shared selection.
	 */
	public static class WISHUNION12 
	{
		public static void tv_import12(ArrayList<String> arrayList_Name)
		{
			Log.e("arrayList_Id_Static----->",""+arrayList_Name); 
			HashSet<String> hs=new HashSet<String>();
			// The HashSet removes duplicates and rewrites the caller's list in place, in hash
			// order rather than the original order; e.g. ["3","7","3"] becomes the two entries "3"
			// and "7". The static selection is then replaced by a new list holding those ids.
			hs.addAll(arrayList_Name);
			arrayList_Name.clear();
			arrayList_Name.addAll(hs);
			arrayList_added_id=new ArrayList<String>();	            
			arrayList_added_id.addAll(arrayList_Name);
			Log.e("arrayList_Id_Static-Remove_Dupl---->",""+String.valueOf(arrayList_added_id)); 
		}
	}

	/**
	 * Creates a wishlist category named str_create_folder for the current listing and user. The
	 * server answers with the full category list under "wishlistDetails", which replaces
	 * arraylist1.
	 */
	class Async_Add2 extends AsyncTask<Object, Void, Boolean> 
	{
		boolean status = false;
		boolean status_empty = false;		
		String data = null;
		String Res_Msg="data";
		HttpClient httpclient;
		HttpGet httpget;
		HttpResponse response;		
		HttpPost httppost;
		int status1;
		String ed_value, str_key;
		String url = "https://rentals.example/json/create_wishlist";

		@Override
		protected void onPreExecute() 
		{			         
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{										
			try 
			{

				Log.e("Add---Url------>", "" + url);
				System.out.println("----------------url--------------"+url);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url); 

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
				nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8")));  
				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));  
				nameValuePairs.add(new BasicNameValuePair("list_name", URLEncoder.encode(str_create_folder, "UTF-8")));  
				System.out.println("----------------rend_id1--------------"+rend_id1);
				System.out.println("----------------Email--------------"+Email);
				System.out.println("----------------ag--------------"+str_create_folder);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();	
				Log.e("Status-------->", ""+status1);			
				if (status1 == 200)   
				{   
					HttpEntity entity = response.getEntity();								
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", ""+data);
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));							
					JSONArray jarray1 = jsono.getJSONArray("wishlistDetails");
					System.out.println("----------------ARRAY LIST--------------"+jarray1);
					// An empty array leaves arraylist1 unchanged, yet the request still counts as
					// a success.
					if(jarray1.length() > 0)
					{
						arraylist1.clear();
						for(int i=0; i< jarray1.length(); i++)
						{
							JSONObject object = jarray1.getJSONObject(i);							
							Wish_lists_bean gsp = new Wish_lists_bean();							
							gsp.setAdded(object.getString("added"));
							gsp.setId(object.getString("id"));
							gsp.setName(object.getString("name"));
							arraylist1.add(gsp);
							System.out.println("-----------------------arraylist--------------------"+arraylist1.size());
							System.out.println("-----------------------object--------------------"+object);
						}
					}
					status = true;
					status_empty = true;						
					System.out.println("----------------jsono--------------"+jsono);
				} 
				else 
				{    							        
					status_empty = false;
					status = false;
				}  

			} 			
			catch (IllegalStateException e1) 
			{
				e1.printStackTrace();
			} 
			catch (UnsupportedEncodingException e1) 
			{
				e1.printStackTrace();
			}
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				e.printStackTrace();
			} 
			finally
			{
				if (httpclient != null)
					httpclient.getConnectionManager().shutdown();
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) 
		{	
			if (result) 
			{			 
				// On success the category list is revealed, the empty-state text hidden and the
				// input cleared, then a new Wish_lists_adapter over the refreshed shared list is
				// attached.
				custom_common_loader.dismiss();	
				list.setVisibility(View.VISIBLE);
				dummy_text.setVisibility(View.GONE);					
				ed_crt_fldr.setText("");

				System.out.println("----------------rend_id1--------------"+rend_id1);
				System.out.println("----------------Email--------------"+Email);
				System.out.println("----------------ag--------------"+str_create_folder);
				adapter1 = new Wish_lists_adapter(ctx,arraylist1,"Internet_Available",str_chk_wish);								
				list.setAdapter(adapter1);	
				// Redraws the listing rows as well, since the shared wishlist state may have
				// changed.
				Popular_Adapter.this.notifyDataSetChanged();
			} 			
			else
			{
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}	
	}

	/**
	 * Fetches the user's categories for the listing in rend_id1, filling arraylist1 and recording
	 * in iffolder whether any exist.
	 */
	class Async_Add1 extends AsyncTask<Object, Void, Boolean> 
	{
		boolean status = false;
		boolean status_empty = false;		
		String data = null;
		String Res_Msg="data";
		HttpClient httpclient;
		HttpGet httpget;
		HttpResponse response;		
		HttpPost httppost;
		int status1;	
		boolean iffolder;
		String url = "https://rentals.example/json/get_wishlist";
		public Async_Add1(String str_renend_id)
		{
			// Runs on the calling thread at construction, before execute(), so rend_id1 is already
			// set when fave_dialog wires the create and add buttons.
			rend_id1=str_renend_id;
			System.out.println("---------------------------rend_id1--------------------->"+rend_id1);
			System.out.println("---------------------------Email--------------------->"+Email);

		}

		@Override
		protected void onPreExecute() 
		{	
			Popular_Adapter.this.notifyDataSetChanged();
			custom_common_loader.show();		
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{										
			try 
			{

				Log.e("Add---Url------>", "" + url);
				System.out.println("------------------------------------url-------------->"+url+Email+rend_id1);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url); 

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
				nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));  
				nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8"))); 

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();	
				Log.e("Status-------->", ""+status1);			
				System.out.println("-------------------------status1------------------->"+status1);
				if (status1 == 200)   
				{   
					HttpEntity entity = response.getEntity();								
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", ""+data);
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));				
					System.out.println("-------------------------jsono------------------->"+jsono);
					JSONArray jarray = jsono.getJSONArray("wishlistDetails");									
					System.out.println("-------------------------jarray------------------->"+jarray);
					// iffolder is true only when at least one category comes back; an empty array
					// selects the empty-state view in onPostExecute.
					if(jarray.length() > 0)
					{
						arraylist1.clear();
						for(int i=0; i< jarray.length(); i++)
						{
							JSONObject object = jarray.getJSONObject(i);							
							Wish_lists_bean gsp = new Wish_lists_bean();

							gsp.setAdded(object.getString("added"));
							gsp.setId(object.getString("id"));
							gsp.setName(object.getString("name"));
							arraylist1.add(gsp);
						}
						iffolder = true;
					}
					else					
						iffolder = false;									

					status = true;
					status_empty = true;		    			        			       

				} 
				else 
				{    							        
					status_empty = false;
					status = false;
				}  
			} 

			catch (IllegalStateException e1) 
			{
				e1.printStackTrace();
			} 
			catch (UnsupportedEncodingException e1) 
			{
				e1.printStackTrace();
			}
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				e.printStackTrace();
			} 
			finally
			{
				if (httpclient != null)
					httpclient.getConnectionManager().shutdown();
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) 
		{	
			if (result) 
			{		
				custom_common_loader.dismiss();	
				// With categories, the list is shown with a fresh adapter over arraylist1; without
				// them, the dummy text replaces the list. A false result only hides the loader.
				if(iffolder)
				{

					list.setVisibility(View.VISIBLE);
					dummy_text.setVisibility(View.GONE);

					if(arraylist1.size()>0)
					{
						adapter1 = new Wish_lists_adapter(ctx,arraylist1,"Internet_Available",str_chk_wish);	
						adapter1.notifyDataSetChanged();	
						Popular_Adapter.this.notifyDataSetChanged();
						list.setAdapter(adapter1);	
					}
				}
				else
				{
					dummy_text.setVisibility(View.VISIBLE);			
					list.setVisibility(View.GONE);					
				}

			}			
			else
			{
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}	
	}

	/*+++++++++++++++++++++++++++++++++++++Async For Fave++++++++++++++++++++++++++++++++++++*/	

	class Async_Fave extends AsyncTask<Void, Void,Boolean>
	{
		/**
		 * Posts product id, email, fave type, title and wishlist id to the favourite endpoint,
		 * then switches the row's hearts according to the returned status string. Unlike the other
		 * values, the product id is sent without percent-encoding first.
		 */
		boolean status=false;
		boolean status_empty=false;
		String str_rental_Id;
		int fav_type;
		private String response_status_msg="msg";
		String title;
		ImageView iv_Fave,iv_Fave_red;
		int position;
		String wishlist_id;

		String url 	= "https://rentals.example/json/add_to_favourite?";

		@Override
		protected void onPreExecute() 
		{
			// Both fave types show the same loader; only 1 is passed by the caller in this class.
			if(fav_type==1) 
			{               
				custom_common_loader.show(); 
			} 
			else if(fav_type==0) 
			{
				custom_common_loader.show();
			}   

			Log.e("Fave-type----->",""+fav_type);
			Log.e("wishlist_id----->",""+wishlist_id);
			Log.e("Email----->",""+Email);
			Log.e("title----->",""+title);
			super.onPreExecute();
		}
		public Async_Fave(int i,String str_rental_Id,String title,ImageView iv_Fave, ImageView iv_Fave_red , int position, String wishlist_id)
		{	
			this.str_rental_Id=str_rental_Id;
			fav_type=i; 
			this.title=title;
			this.iv_Fave=iv_Fave;
			this.iv_Fave_red=iv_Fave_red;
			this.position=position;
			this.wishlist_id=wishlist_id;
		} 

		@Override
		protected Boolean doInBackground(Void... params)
		{
			try
			{	
				Log.e("Fave---Url------>", "" + url);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6); 
				nameValuePairs.add(new BasicNameValuePair("product_Id", str_rental_Id));
				nameValuePairs.add(new BasicNameValuePair("email_Id", URLEncoder.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("fave", URLEncoder.encode(String.valueOf(fav_type),"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("title",URLEncoder.encode(title,"UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("wishlist_id",URLEncoder.encode(wishlist_id,"UTF-8")));

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);

				int status1 = response.getStatusLine().getStatusCode();	


				Log.d("Status-------->", "" + status1);

				if (status1 == 200)   
				{   
					HttpEntity entity = response.getEntity();								
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", ""+data);

					// Same brace trimming as the other tasks; a body without braces throws
					// StringIndexOutOfBoundsException, which is caught below and leaves status
					// false.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));

					response_status_msg = jsono.getString("status");

					Log.e("response_status_msg-------->", ""+response_status_msg);

					status=true;
					status_empty=true;
				}
				else
				{    							        
					status_empty=false;
					status=false;
				}
			}		    	

			catch (StringIndexOutOfBoundsException e)
			{
				e.printStackTrace();
			}
			catch (IllegalStateException e)
			{
				e.printStackTrace();
			}
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}	catch (JSONException e) 
			{
				e.printStackTrace();
			}  		
			finally
			{
				if (httpclient != null)
					httpclient.getConnectionManager().shutdown();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) 
		{	
			if(result)
			{
				// "successfully wishlist added" shows the red heart and stores "1". "successfully
				// wishlist removed" shows the grey heart and stores "0". Both show the same
				// snackbar text; any other message shows a retry alert.
				if(response_status_msg.equals("successfully wishlist added"))
				{								
					iv_Fave.setVisibility(View.GONE);
					iv_Fave_red.setVisibility(View.VISIBLE);
					arrayList.get(position).setRental_Fave("1");

					Typeface tf = Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Wishlist_added_Sucessfully)) 				  
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)) 
					.textTypeface(tf)                   
					.swipeToDismiss(true)                             
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity) ctx);

					custom_common_loader.dismiss();
				}
				else if(response_status_msg.equals("successfully wishlist removed"))
				{												
					Typeface tf = Typeface.createFromAsset(ctx.getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(ctx.getApplicationContext())
					.text(ctx.getString(R.string.Wishlist_added_Sucessfully)) 				  
					.color(ctx.getResources().getColor(R.color.app_color))
					.textColor(ctx.getResources().getColor(R.color.white)) 
					.textTypeface(tf)                   
					.swipeToDismiss(true)                             
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG).show((Activity) ctx);

					arrayList.get(position).setRental_Fave("0");
					iv_Fave_red.setVisibility(View.GONE);
					iv_Fave.setVisibility(View.VISIBLE);
					custom_common_loader.dismiss();
				}
				else
				{
					custom_common_loader.dismiss();
					Alert("Rent A Car",ctx.getResources().getString(R.string.Try_Again));
				}
			}
			else
			{
				// A non-200 reply or any caught exception ends here with the connection-error
				// alert.
				custom_common_loader.dismiss();
				Alert("Internet Error",ctx.getResources().getString(R.string.No_connection_retry));
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Holds the row's views, looked up once at inflation, so rebinding a recycled row needs no
	 * further findViewById calls.
	 */
	class ViewHolder1
	{
		TextView  Tv_Title, Tv_home_type, Tv_Price, txt_v_address;		
		ImageView Iv_Image,Iv_Fave,Iv_Fave_red,instant;
		RatingBar ratings;
		CircleImageView Iv_userImage;		
	}
}
