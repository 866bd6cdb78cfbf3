/*
 * Displays the list of amenities passed in by the launching Intent, with a close image that acts
 * as Back.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melberel.adapter.Amenities_view_Adapter;
import com.beltelin.Amenities_Bean_new;

import java.util.ArrayList;

public class View_Amenities extends Activity {
	ListView list_view_amenities;
	Amenities_view_Adapter adapter_new;
	ImageView img_back;
	ArrayList<Amenities_Bean_new> airport_add_array;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_all_amenities);
		init();
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through onBackPressed so that the default Back handling finishes this
				// activity.
				View_Amenities.this.onBackPressed();
			}
		});
	}

	/**
	 * Binds the views, then fills the list only when the Intent carries extras; the list is read
	 * as a Serializable ArrayList under the key INTENT_AMENITIES and handed to
	 * Amenities_view_Adapter.
	 */
	public void init() {
		list_view_amenities = (ListView) findViewById(R.id.list_view_amenities);
		img_back=(ImageView)findViewById(R.id.imgg_cloase);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			airport_add_array=(ArrayList<Amenities_Bean_new>) getIntent().getSerializableExtra("INTENT_AMENITIES");
			adapter_new=new Amenities_view_Adapter(this,airport_add_array);
			list_view_amenities.setAdapter(adapter_new);
		}

	}
	}
