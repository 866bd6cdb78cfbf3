/*
 * Shows up to three text sections taken from the launching intent's extras under "The_boat_",
 * "Other_Thing_note" and "Boat_Rules", hiding each one that is empty. When all three are empty, a
 * "no rules" message is shown instead. The back image simply calls onBackPressed.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Boat_rules extends Activity{

	ImageView imgg_back;
	TextView txt_v_no_rules,txt_boat_,txt_other_,txt_rules;
	RelativeLayout rel_the_boat,rel_other_thing_note,rel_boat_rules;
	/**
	 * The empty defaults mean a launch with no extras hides all three sections and shows the
	 * no-rules text.
	 */
	String new_boat="",other_things="",rules="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boat_rules);

		init();

		imgg_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
			
				onBackPressed();
			}
		});
		
	}

	private void init() {
		txt_v_no_rules=(TextView)findViewById(R.id.book_no_rules);
		txt_v_no_rules.setVisibility(View.GONE);
		
		imgg_back=(ImageView)findViewById(R.id.cancel_btn);
		
		rel_the_boat=(RelativeLayout)findViewById(R.id.rel_boat);
		rel_other_thing_note=(RelativeLayout)findViewById(R.id.rel_other_things);
		rel_boat_rules=(RelativeLayout)findViewById(R.id.rel_boat_rules);
		
		txt_boat_=(TextView)findViewById(R.id.txt_boat_rules);
		txt_other_=(TextView)findViewById(R.id.txt_note);
		txt_rules=(TextView)findViewById(R.id.txt_rules);
		
		
		// getString with a "" default returns "" for a missing key or a null value, so the equals
		// checks below never see null.
		Bundle new_bun=getIntent().getExtras();
		if(new_bun!=null)
		{
			new_boat=new_bun.getString("The_boat_","");
			other_things=new_bun.getString("Other_Thing_note","");
			rules=new_bun.getString("Boat_Rules","");
		}
		if(new_boat.equals(""))
		{
			rel_the_boat.setVisibility(View.GONE);
		}
		else
		{
			rel_the_boat.setVisibility(View.VISIBLE);
			txt_boat_.setText(new_boat);
		}
		if(other_things.equals(""))
		{
			rel_other_thing_note.setVisibility(View.GONE);
		}
		else
		{
			txt_other_.setText(other_things);
			rel_other_thing_note.setVisibility(View.VISIBLE);
		}
		
		if(rules.equals(""))
		{
			rel_boat_rules.setVisibility(View.GONE);
		}
		else
		{
			rel_boat_rules.setVisibility(View.VISIBLE);
			txt_rules.setText(rules);
		}
		// Runs last and decides whether the no-rules message shows. For example, with only the
		// boat text set, that section is visible and the message stays hidden; with all three
		// empty, every section is hidden and the message appears.
		if((new_boat.equals(""))&&(other_things.equals(""))&&(rules.equals("")))
		{
			rel_the_boat.setVisibility(View.GONE);
			rel_other_thing_note.setVisibility(View.GONE);
			rel_boat_rules.setVisibility(View.GONE);
			txt_v_no_rules.setVisibility(View.VISIBLE);
		}
		else
		{
			txt_v_no_rules.setVisibility(View.GONE);	
		}
	}

}
