/*
 * Renders a chat thread as message bubbles, aligning them by sender. The constructor reads the
 * signed-in user's email from the "Renters" preferences. getView compares that email with each
 * message's email: the user's own messages go right with a right-side avatar, and others go left
 * with a left-side avatar. The message text, optionally prefixed by a status line, the date, the
 * name and the bubble background are set on each bind. Picasso loads avatars from the user-images
 * path.
 */
package com.melberel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Detail_Chat_Bean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Detail_Chat_Adapter extends BaseAdapter {
	LayoutInflater mInflater;
	Context ctx;
	Bitmap bitmap;
	String result;
	// ..........Image Loader................
	public ImageLoader imageLoader;
	ArrayList<Detail_Chat_Bean> arrayList;
	String formattedDate;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	String Email;

	public Detail_Chat_Adapter(Context context,
			ArrayList<Detail_Chat_Bean> arraylist) {
		super();

		mInflater = LayoutInflater.from(context);
		ctx = context;
		arrayList = arraylist;
		imageLoader = new ImageLoader(ctx);
		preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// Defaults to "" when the key is missing; each row compares its message email against this
		// value.
		Email = preferences.getString("UserEmail", "");
		
		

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
	public int getViewTypeCount() {
		// getItemViewType is not overridden, so every row reports type 0 and views are recycled
		// across rows; that is why getView resets every visibility and image on each bind.
		return Math.max(1, arrayList.size());
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder1 holder;
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.chat_details_adapter, null);
			holder.Tv_postermsg = (TextView) convertView
					.findViewById(R.id.textView_dispute_discussion_tab_closed_name_dis_details_reciver);
			holder.Tv_posterdate = (TextView) convertView
					.findViewById(R.id.textView_dispute_discussion_tab_closed_date_dis_details_reciver);
			holder.Tv_postname = (TextView) convertView
					.findViewById(R.id.textView1_discussion_tab_closed_dis_details_sende_name);
			holder.image_circle_right = (CircleImageView) convertView.findViewById(R.id.imageView_profile_image_home_home);
			holder.image_circle_left = (CircleImageView)convertView.findViewById(R.id.imageView_profile_image_home_profile);
			holder.Rl_poster = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_dispute_discussion_tab_closed_dis_details_reciver);
			holder.txt_date_left = (TextView)convertView.findViewById(R.id.txt_date_left);
			holder.txt_date_right = (TextView)convertView.findViewById(R.id.txt_date_right);
			holder.rel_demo = (RelativeLayout) convertView.findViewById(R.id.demo);
			holder.txt_date_left.setVisibility(View.GONE);
			holder.txt_date_right.setVisibility(View.GONE);
			holder.txt_date_left.setText(result);
			holder.Tv_postermsg.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		
		
		// The cast requires Rl_poster's parent to be a LinearLayout; the gravity set below takes
		// effect only through setLayoutParams further down.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.Rl_poster.getLayoutParams();
		
		// Clears the state left by the row this recycled view last showed.
		holder.image_circle_left.setVisibility(View.GONE);
		holder.image_circle_right.setVisibility(View.GONE);
		holder.txt_date_left.setVisibility(View.GONE);
		holder.txt_date_right.setVisibility(View.GONE);
		
		String str_date = arrayList.get(position).getDate();
		result = str_date;
		
		System.out.println("json data"+ arrayList.get(position).getEmail()+"shared data"+Email+"msg" + arrayList.get(position).getMsg());
		if (arrayList.get(position).getEmail().equals(Email)) {
			
			// A status is shown only when it is non-null, non-empty and not the literal "null"; it
			// goes on its own line above the message unless it equals the message. For example,
			// "Accepted" and "See you" show as "Accepted\nSee you".
			if(arrayList.get(position).getMsg_status()!=null&&!arrayList.get(position).getMsg_status().equals("")&&!arrayList.get(position).getMsg_status().equals("null"))
			{
				if(!arrayList.get(position).getMsg_status().equals(arrayList.get(position).getMsg()))
				{
					holder.Tv_postermsg.setText( arrayList.get(position).getMsg_status()+"\n"+arrayList.get(position).getMsg());
				}
				else
				{
					holder.Tv_postermsg.setText( arrayList.get(position).getMsg());
				}
				
			}
			else
			{
				holder.Tv_postermsg.setText(arrayList.get(position).getMsg());
			}
			
			
			holder.Tv_posterdate.setText(result);
			holder.Tv_postname.setText(arrayList.get(position).getUserName());
			holder.rel_demo.setBackgroundResource(R.drawable.right_msg);
			// Own messages use the right bubble drawable and right gravity; the else branch
			// mirrors this on the left.
			lp.gravity = Gravity.RIGHT;
			
			
			if(arrayList.get(position).getImage()!=null&&!arrayList.get(position).getImage().equals(""))
			{
				// The image field is a file name appended to the user-images base URL; the
				// placeholder shows until the load finishes.
				Picasso.with(ctx).load("http://api.example/images/users/"+arrayList.get(position).getImage())
				.placeholder(ctx.getResources().getDrawable(R.drawable.profile_no_image)) 
				.into(holder.image_circle_right);
			}
		
			holder.image_circle_left.setVisibility(View.GONE);
			holder.image_circle_right.setVisibility(View.VISIBLE);
			holder.txt_date_left.setVisibility(View.GONE);
			holder.txt_date_right.setVisibility(View.GONE);
			// Both date labels stay GONE; the date is shown only through Tv_posterdate.
			holder.txt_date_left.setText(result);
		} else {
			
			if(arrayList.get(position).getMsg_status()!=null&&!arrayList.get(position).getMsg_status().equals("")&&!arrayList.get(position).getMsg_status().equals("null"))
			{
				if(!arrayList.get(position).getMsg_status().equals(arrayList.get(position).getMsg()))
				{
					holder.Tv_postermsg.setText( arrayList.get(position).getMsg_status()+"\n"+arrayList.get(position).getMsg());
				}
				else
				{
					holder.Tv_postermsg.setText( arrayList.get(position).getMsg());
				}
				
			}
			else
			{
				holder.Tv_postermsg.setText(arrayList.get(position).getMsg());
			}
		
			holder.Tv_posterdate.setText(result);
			holder.Tv_postname.setText(arrayList.get(position).getUserName());
			holder.rel_demo.setBackgroundResource(R.drawable.left_msg);
			lp.gravity = Gravity.LEFT;

			
			if(arrayList.get(position).getImage()!=null&&!arrayList.get(position).getImage().equals(""))
			{
				Picasso.with(ctx).load("http://api.example/images/users/"+arrayList.get(position).getImage())
				.placeholder(ctx.getResources().getDrawable(R.drawable.profile_no_image)) 
				.into(holder.image_circle_left);
			}
			else
			{
				// Cancels any pending load for this recycled view, so a late download cannot put
				// another sender's photo on a row without an image.
				Picasso.with(ctx).cancelRequest(holder.image_circle_left);
				holder.image_circle_left.setImageResource(R.drawable.profile_no_image);
			}
			
			holder.image_circle_left.setVisibility(View.VISIBLE);
			holder.image_circle_right.setVisibility(View.GONE);
			holder.txt_date_left.setVisibility(View.GONE);
			holder.txt_date_right.setVisibility(View.GONE);
			holder.txt_date_right.setText(result);
		}

		holder.Rl_poster.setLayoutParams(lp);

		// Text colour is reset on every bind, so both sides always show black text.
		holder.Tv_postermsg.setTextColor(ctx.getResources().getColor(R.color.blackColor));

		

		return convertView;
	}

	class ViewHolder1 {
		TextView Tv_postermsg, Tv_posterdate, Tv_postname,txt_date_left,txt_date_right;
		CircleImageView image_circle_right, image_circle_left;
		RelativeLayout Rl_poster,rel_demo;
	}

}
