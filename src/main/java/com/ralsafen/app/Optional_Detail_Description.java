/*
 * Shows and edits four free-text description fields of a listing (space, other notes, house rules
 * and summary), first filled from the launching intent's extras. Tapping a row opens
 * Optional_Detail_Description_Add with that field's heading, hint, property id and current text.
 * The static GET_DETAIL_ADD.GET_ADD writes a value back into the matching field through the static
 * TextViews. Every way out (the action bar title, back image and back layout, the home item and
 * the hardware back key) reads all four texts. It passes them to Edit_Item_Listed or
 * Optional_Details, as chosen by the calling type, then finishes.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Optional_Detail_Description extends ActionBarActivity implements
		android.view.View.OnClickListener {
	/**
	 * Static so the static GET_DETAIL_ADD.GET_ADD can reach them; they stay null until init runs
	 * and then point at the views of the most recently created instance, until it is destroyed.
	 */
	static TextView Tv_Other, Tv_House_rules;
	static TextView  Tv_Space,Tv_Over_view,Tv_Summary;
	ActionBar actionBar;
	String str_ed_value, str_heading, str_hint, Email;
	RelativeLayout Rl_Space, Rl_Summary, Rl_overview, Rl_getting_around;
	/**
	 * Copied from intent extras in init; get_str_calling_type decides whether the summary row is
	 * shown and which screen receives the edited texts on exit.
	 */
	String str_p_id, get_str_calling_type, get_str_description, get_str_space,
			get_str_other_note, get_str_house_rules;
	/**
	 * One drawable, recoloured in Actionbar_Menu and used as the action bar background.
	 */
	ColorDrawable colorDrawable = new ColorDrawable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.optional_description);
		// Runs before init, yet its listeners read the TextViews and calling type only when
		// clicked, after init has assigned them.
		Actionbar_Menu();
		
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (Tv_Space != null && Tv_Space == findViewById(R.id.textView1_optional_details_space_value)) {
			Tv_Space = null;
			Tv_Over_view = null;
			Tv_Other = null;
			Tv_House_rules = null;
			Tv_Summary = null;
		}
	}

	/**
	 * Binds the four clickable rows and their value TextViews, sets the hints, then fills the
	 * values and row visibility from the extras.
	 */
	private void init() {
		Rl_Space = (RelativeLayout) findViewById(R.id.relativeLayout_optional_details_heading);
		Rl_overview = (RelativeLayout) findViewById(R.id.relativeLayout_optional_details_nagi);
		Rl_getting_around = (RelativeLayout) findViewById(R.id.relativeLayout_optional_details_getting);
		Rl_Summary = (RelativeLayout) findViewById(R.id.relativeLayout_optional_details_heading_summary);
		Tv_Space = (TextView) findViewById(R.id.textView1_optional_details_space_value);
		Tv_Over_view = (TextView) findViewById(R.id.textView1_optional_details_heading_summary);
		Tv_Other = (TextView) findViewById(R.id.textView1_optional_details_over_value);
		Tv_House_rules = (TextView) findViewById(R.id.textView1_optional_details_getting_around_value);
		Tv_Summary = (TextView) findViewById(R.id.textView1_optional_details_space_value_summary);
		

		// Calling Listener
		Rl_Space.setOnClickListener(this);
		Rl_Summary.setOnClickListener(this);
		Rl_overview.setOnClickListener(this);
		Rl_getting_around.setOnClickListener(this);

		// Hints show only while a field's text is empty; the small tags shrink the hint text, and
		// the entity in the next hint renders as an apostrophe.
		Tv_Space.setHint(Html.fromHtml("<small>What makes your space unique?<small>"));
		Tv_Other.setHint(Html.fromHtml("<small>Are there any other details you&apos;d like to share?<small>"));
		Tv_House_rules.setHint(Html.fromHtml("<small>How do you expect your guests to behave?<small>"));
		Tv_Summary.setHint(Html.fromHtml("<small>Summarize the highlights of your listing<small>"));

		// Getting Bundle Values
		Bundle bun = getIntent().getExtras();
		str_p_id = bun.getString("OPTIONAL_DETAILS_PRO_ID_1");
		get_str_description = bun.getString("OPTIONAL_DETAILS_desc");
		get_str_calling_type = bun.getString("OPTIONAL_DETAILS_Calling_Type");
		get_str_space = bun.getString("OPTIONAL_DETAILS_space");
		get_str_other_note = bun.getString("OPTIONAL_DETAILS_other_things");
		get_str_house_rules = bun.getString("OPTIONAL_DETAILS_house_rules");

		Log.e("str_p_id-------->", "" + str_p_id);
		Log.e("get_str_description-------->", "" + get_str_description);
		Log.e("get_str_space-------->", "" + get_str_space);
		Log.e("get_str_other_note-------->", "" + get_str_other_note);
		Log.e("get_str_house_rules-------->", "" + get_str_house_rules);
		Log.e("get_str_calling_type-------->", "" + get_str_calling_type);

		System.out.println("=======get_str_house_rules=====================>"+ get_str_house_rules);
		// Setting Values
		if (get_str_calling_type.equals("Optional_Detail")) {
			Tv_Over_view.setVisibility(View.GONE);
			Rl_Summary.setVisibility(View.GONE);
		}

		 else if (get_str_calling_type.equals("Edit_Item_Listed")) {
			Rl_Summary.setVisibility(View.VISIBLE);
			Tv_Over_view.setVisibility(View.VISIBLE);
		}

		// Tv_Summary takes the description extra, so the summary edited here is what goes back as
		// the first callback argument.
		Tv_Summary.setText(get_str_description);
		Tv_Space.setText(get_str_space);
		Tv_Other.setText(get_str_other_note);
		Tv_House_rules.setText(get_str_house_rules);
	}

	/**
	 * Replaces the action bar contents with a custom view whose title, back image and back layout
	 * all act as a save-and-close control.
	 */
	private void Actionbar_Menu() {
		// Action Bar
		actionBar = getSupportActionBar();
		actionBar.show();

		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		// setDisplayOptions replaces every display flag with custom-view only, which is why home
		// and up are switched back on at the end of this method.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		// Inflated with a null parent, so the custom layout's root layout parameters are not
		// applied from a parent.
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_sub_details_1, null);
		final TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.description_detail));

		// Tapping the title commits the texts the same way the back controls do.
		mTitleTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Getting Values
				String str_summary = Tv_Summary.getText().toString();
				String str_space = Tv_Space.getText().toString();
				String str_other = Tv_Other.getText().toString();
				String str_house = Tv_House_rules.getText().toString();

				// Notify the values
				if (get_str_calling_type.equals("Edit_Item_Listed")) {
					Edit_Item_Listed.UNION_Return_Listed_Update_Desc
							.Price_return_Listed_Update_Desc(str_summary,
									str_space, str_other, str_house);
				} else if (get_str_calling_type.equals("Optional_Detail")) {
					Optional_Details.UNION_Return_Optional_Detail_Update_Desc
							.Price_return_Optional_Detail_Update_Desc(
									str_summary, str_space, str_other,
									str_house);
				}

				finish();
				// Must follow finish to replace the default closing animation with the
				// left-to-right slide.
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});

		final ImageView sub_header_profile_2 = (ImageView) mCustomView
				.findViewById(R.id.imageView1_sub_discover_share);
		// The share image is not used on this screen.
		sub_header_profile_2.setVisibility(View.GONE);

		final RelativeLayout Rl_Back = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

		ImageView sub_header_Back = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
		// Same commit-and-close sequence as the title, triggered from the back arrow image.
		sub_header_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Getting Values
				String str_summary = Tv_Summary.getText().toString();
				String str_space = Tv_Space.getText().toString();
				String str_other = Tv_Other.getText().toString();
				String str_house = Tv_House_rules.getText().toString();

				// Notify the values
				if (get_str_calling_type.equals("Edit_Item_Listed")) {
					Edit_Item_Listed.UNION_Return_Listed_Update_Desc
							.Price_return_Listed_Update_Desc(str_summary,
									str_space, str_other, str_house);
				} else if (get_str_calling_type.equals("Optional_Detail")) {
					Optional_Details.UNION_Return_Optional_Detail_Update_Desc
							.Price_return_Optional_Detail_Update_Desc(
									str_summary, str_space, str_other,
									str_house);
				}

				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
			
		});
		// Same sequence again for taps on the whole back area around the arrow.
		Rl_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Getting Values
				String str_summary = Tv_Summary.getText().toString();
				String str_space = Tv_Space.getText().toString();
				String str_other = Tv_Other.getText().toString();
				String str_house = Tv_House_rules.getText().toString();

				// Notify the values
				if (get_str_calling_type.equals("Edit_Item_Listed")) {
					Edit_Item_Listed.UNION_Return_Listed_Update_Desc
							.Price_return_Listed_Update_Desc(str_summary,
									str_space, str_other, str_house);
				} else if (get_str_calling_type.equals("Optional_Detail")) {
					Optional_Details.UNION_Return_Optional_Detail_Update_Desc
							.Price_return_Optional_Detail_Update_Desc(
									str_summary, str_space, str_other,
									str_house);
				}

				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
			
		});
		// Change Home Icon Color
		Drawable upArrow = getResources().getDrawable(
		        R.drawable.abc_ic_ab_back_material);
		// SRC_ATOP keeps the arrow's shape and paints it in app_blue.
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),
		        PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}
	// actionbar create method
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true only when an active network exists and reports both available and connected; a
	 * null network or any thrown exception gives false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) {
				isConnected = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Shows a one-button dialog with the given title and message; the OK button only dismisses it.
	 */
	private void Alert(String title, String alrt) {

		final PkDialog mDialog = new PkDialog(Optional_Detail_Description.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alrt);
		mDialog.setPositiveButton(getResources().getString(R.string.ok),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow commits the four texts to the caller and closes, like the custom back
		// controls.
		case android.R.id.home:
			// Getting Values
			String str_summary = Tv_Summary.getText().toString();
			String str_space = Tv_Space.getText().toString();
			String str_other = Tv_Other.getText().toString();
			String str_house = Tv_House_rules.getText().toString();

			// Notify the values
			if (get_str_calling_type.equals("Edit_Item_Listed")) {
				Edit_Item_Listed.UNION_Return_Listed_Update_Desc
						.Price_return_Listed_Update_Desc(str_summary,
								str_space, str_other, str_house);
			} else if (get_str_calling_type.equals("Optional_Detail")) {
				Optional_Details.UNION_Return_Optional_Detail_Update_Desc
						.Price_return_Optional_Detail_Update_Desc(str_summary,
								str_space, str_other, str_house);
			}

			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		}
		// Returns false even after handling home, so the item is reported as not consumed.
		return false;
	}

	// onClick events
	@Override
	public void onClick(View v) {
		// Each row sends the add screen a heading, hint, property id and the fixed calling type
		// "Optional_Detail_Desc"; the heading is the exact string GET_ADD later matches, so the
		// two must be changed together.
		switch (v.getId()) {
		case R.id.relativeLayout_optional_details_heading:
			// Only the space row checks connectivity; the other three rows open the add screen
			// without checking.
			if (isConnectingToInternet()) {
				// Getting String
				String tv_space = Tv_Space.getText().toString();

				// Open the edit screen
				Intent int_des1 = new Intent(Optional_Detail_Description.this,
						Optional_Detail_Description_Add.class);
				int_des1.putExtra("INT_ADD", "The Car");
				int_des1.putExtra("INT_ADD_Hint",
						"What makes your space unique?");
				int_des1.putExtra("OPTIONAL_DETAILS_PRO_ID_2", str_p_id);
				int_des1.putExtra("INT_Calling_Type", "Optional_Detail_Desc");

				// Checking Values Exists for Send the Value
				if (!tv_space.equals("")) {
					int_des1.putExtra("INT_ADD_Value", tv_space);
				}
				
				startActivity(int_des1);
				overridePendingTransition(R.anim.enter, R.anim.exit);

			} else {
				// Shown instead of opening the add screen when isConnectingToInternet returns
				// false.
				Alert("Oops!", "Cannot upload file to server");

			}
			break;
		case R.id.relativeLayout_optional_details_nagi:
			// Getting String
			String tv_other = Tv_Other.getText().toString();

			// Open the edit screen
			Intent int_des4 = new Intent(Optional_Detail_Description.this,
					Optional_Detail_Description_Add.class);
			int_des4.putExtra("INT_ADD", "Other Things To Note");
			int_des4.putExtra("INT_ADD_Hint",
					"Are there any other details you'd like to share?");
			int_des4.putExtra("OPTIONAL_DETAILS_PRO_ID_2", str_p_id);
			int_des4.putExtra("INT_Calling_Type", "Optional_Detail_Desc");

			// Checking Values Exists for Send the Value
			if (!tv_other.equals("")) {
				int_des4.putExtra("INT_ADD_Value", tv_other);
			}

			startActivity(int_des4);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		case R.id.relativeLayout_optional_details_getting:
			// Getting String
			String tv_houString = Tv_House_rules.getText().toString();

			// Open the edit screen
			Intent int_des5 = new Intent(Optional_Detail_Description.this,
					Optional_Detail_Description_Add.class);
			int_des5.putExtra("INT_ADD", "Car Rules");
			int_des5.putExtra("INT_ADD_Hint",
					"How do you expect your guests to behave?");
			int_des5.putExtra("OPTIONAL_DETAILS_PRO_ID_2", str_p_id);
			int_des5.putExtra("INT_Calling_Type", "Optional_Detail_Desc");

			// Checking Values Exists for Send the Value
			if (!tv_houString.equals("")) {
				int_des5.putExtra("INT_ADD_Value", tv_houString);
			}
			startActivity(int_des5);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		case R.id.relativeLayout_optional_details_heading_summary:
			// Getting String
			String tv_summary = Tv_Summary.getText().toString();

			// Open the edit screen
			Intent int_des6 = new Intent(Optional_Detail_Description.this,
					Optional_Detail_Description_Add.class);
			int_des6.putExtra("INT_ADD", "Summary");
			int_des6.putExtra("INT_ADD_Hint",
					"Summarize the highlights of your listing");
			int_des6.putExtra("OPTIONAL_DETAILS_PRO_ID_2", str_p_id);
			int_des6.putExtra("INT_Calling_Type", "Optional_Detail_Desc");

			// Checking Values Exists for Send the Value
			if (!tv_summary.equals("")) {
				int_des6.putExtra("INT_ADD_Value", tv_summary);
			}
			startActivity(int_des6);
			overridePendingTransition(R.anim.enter, R.anim.exit);

			break;

		}
	}

	// Hardware key handling
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The home key is consumed on its first press and does nothing here.
		if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
			return true;
		}

		// Requiring repeat count 0 runs the commit-and-close only on the first back event, not on
		// the repeats a held key sends.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Getting Values
			String str_summary = Tv_Summary.getText().toString();
			String str_space = Tv_Space.getText().toString();
			String str_other = Tv_Other.getText().toString();
			String str_house = Tv_House_rules.getText().toString();

			// Notify the values
			if (get_str_calling_type.equals("Edit_Item_Listed")) {
				Edit_Item_Listed.UNION_Return_Listed_Update_Desc
						.Price_return_Listed_Update_Desc(str_summary,
								str_space, str_other, str_house);
			} else if (get_str_calling_type.equals("Optional_Detail")) {
				Optional_Details.UNION_Return_Optional_Detail_Update_Desc
						.Price_return_Optional_Detail_Update_Desc(str_summary,
								str_space, str_other, str_house);
			}

			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			// Returning true stops the default back handling, which would otherwise finish the
			// activity without notifying the caller.
			return true;
		}
		
		return false;
	}

	// Sets the field matching the heading to a value returned from the add screen
	public static class GET_DETAIL_ADD {
		/**
		 * Matches str_heading against the exact headings sent in onClick, for example "Car Rules"
		 * sets Tv_House_rules. An unknown heading changes nothing, a null heading throws, and
		 * calling this while no instance holds the TextViews changes nothing.
		 */
		public static void GET_ADD(String str_ed, String str_heading) {
			if (Tv_Space == null) {
				return;
			}
			if (str_heading.equals("The Car")) {
				Tv_Space.setText(str_ed);
			}

			if (str_heading.equals("Other Things To Note")) {
				Tv_Other.setText(str_ed);
				

			}
			if (str_heading.equals("Car Rules")) {
				Tv_House_rules.setText(str_ed);
			}

			if (str_heading.equals("Summary")) {
				Tv_Summary.setText(str_ed);
			}
		}
	}

}
