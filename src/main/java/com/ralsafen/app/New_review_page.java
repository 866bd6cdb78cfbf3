/*
 * Displays the Review_new_bean list passed in the Review intent extra, switching to the
 * review_not_found panel when that list is empty; the close image acts like the back key.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melberel.adapter.Product_review_list;
import com.beltelin.Review_new_bean;

import java.util.ArrayList;

public class New_review_page extends Activity {
	ListView lsit_reivew;
	Product_review_list review_adapt;
	ArrayList<Review_new_bean> array_review;
	RelativeLayout no_review;
	ImageView img_close;
	Context ctx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_review_page);

		ctx=this;
		lsit_reivew=(ListView)findViewById(R.id.list_view_review);
		no_review=(RelativeLayout)findViewById(R.id.review_not_found);
		// Hidden first so that only the empty branch below can reveal it.
		no_review.setVisibility(View.GONE);
		img_close=(ImageView)findViewById(R.id.img_close);
		
		img_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		}); 
		array_review=(ArrayList<Review_new_bean>) getIntent().getSerializableExtra("Review");
		
		// With at least one review the list gets a Product_review_list adapter; with none the list
		// itself is hidden and the not-found panel is shown in its place.
		if(array_review.size()>0){
			review_adapt=new Product_review_list(ctx, array_review);
			lsit_reivew.setAdapter(review_adapt);
		}else{
			lsit_reivew.setVisibility(View.GONE);
			no_review.setVisibility(View.VISIBLE);
		}
		
	}	
	

}
