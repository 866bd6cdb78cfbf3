/*
 * Lists uploaded documents by their original names, each row with a close icon that asks the
 * server to delete that document. Tapping the icon starts Async_delete, which shows the shared
 * Common_Loader, posts the row's document_id as a form field and, on an HTTP 200, reads the JSON
 * "status" text. Back on the UI thread the loader is dismissed. Only the exact status "Deleted
 * Successfully" leads to the Alert dialog, whose OK button finishes the current activity and
 * reopens File_Uploading; any other 200 reply shows a "Not Deleted" snackbar. The context must be
 * an Activity, because both outcomes cast it to one.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.File_Uploading;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.nispok.snackbar.Snackbar;
import com.beltelin.Document_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class File_Upload_Adapter extends BaseAdapter
{
	LayoutInflater mInflater;
	Context context;
	Context ctx;
	Bitmap bitmap;
	public File_Upload_Adapter adpter;
	ArrayList<Document_Bean> arrayList;
	/**
	 * One loader per adapter, shown by each delete task and dismissed on every outcome.
	 */
	Common_Loader custom_common_loader;

	public File_Upload_Adapter(Context context, ArrayList<Document_Bean> arraylist2, File_Upload_Adapter adapt) 
	{
		mInflater = LayoutInflater.from(context);
		this.ctx=context;
		this.arrayList=arraylist2;
		this.context=context;
		this.adpter=adapt;
		custom_common_loader=new Common_Loader(ctx);
	}

	@Override
	public int getCount() 
	{
		return arrayList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Every row reports id 0.
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder1 holder;
		if (convertView == null) 
		{
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.file_list_layout, null);
			holder.txt_file_name = (TextView) convertView.findViewById(R.id.txt_file_name);
			holder.img_close=(ImageView) convertView.findViewById(R.id.img_close);		
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder1) convertView.getTag();
		}

		// A null original name leaves the row's text as it was, so a recycled row can keep a
		// previous file name.
		if(arrayList.size()>0)
		{
			if(arrayList.get(position).getOriginal_name()!=null)
			{
				System.out.println("-----getOriginal_name------------>"+arrayList.get(position).getOriginal_name().toString());

				holder.txt_file_name.setText(arrayList.get(position).getOriginal_name().toString());
			}
		}

		// The listener is replaced on each bind and captures the position of that bind.
		holder.img_close.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// A row without a document id does nothing on tap.
				if(arrayList.get(position).getDocument_id()!=null)
				{
					// Each tap replaces adpter with a new adapter over the same list. The task
					// keeps it as ad, while its work runs through this adapter's loader and
					// context.
					adpter=new File_Upload_Adapter(context, arrayList, adpter);
					String str_document_id=arrayList.get(position).getDocument_id();
					System.out.println("-----str_document_id---->"+str_document_id);

					new Async_delete(str_document_id, adpter).execute();

				}

			}
		});
		return convertView;
	}

	/**
	 * Shown only after a confirmed delete. OK dismisses the dialog, finishes the hosting activity
	 * and starts File_Uploading with FLAG_ACTIVITY_CLEAR_TOP, so an existing File_Uploading in the
	 * task is brought forward with the activities above it closed. notifyDataSetChanged then
	 * redraws this adapter's rows.
	 */
	private void Alert(String title, String alert) 
	{
		final PkDialog mDialog = new PkDialog(context);

		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(context.getResources().getString(R.string.ok), new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				mDialog.dismiss();


				((Activity) context).finish();
				
				Intent intent=new Intent(context,File_Uploading.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);


				notifyDataSetChanged();

			}
		});
		mDialog.show();
	}


	class Async_delete extends AsyncTask<Object, Void, Boolean> 
	{
		/**
		 * Stays false unless a 200 reply arrives; the task returns it as its result.
		 */
		private boolean status3;
		private String Response3 = "";
		String str_document_id="";
		/**
		 * Starts as "msg", so any path that never parses a reply cannot match the success text.
		 */
		private String response_status_msg3 = "msg";
		String Url3 = "http://rentacar.example/json/delete_files";

		File_Upload_Adapter ad;

		Async_delete(String str_doc_id, File_Upload_Adapter add) 
		{
			str_document_id=str_doc_id;
			ad=add;
		}

		@Override
		protected void onPreExecute() 
		{
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) 
		{

			// Any exception below is only printed, and the task returns whatever status3 held at
			// that point. For example, a 200 reply whose body is not JSON leaves status3 true and
			// the message "msg", which onPostExecute turns into the "Not Deleted" snackbar. A
			// failure before any reply leaves status3 false.
			try {

				System.out.println("--------------delete url---------------------------->" + Url3);

				DefaultHttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(Url3);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(15);
				nameValuePairs.add(new BasicNameValuePair("document_id", str_document_id));

				System.out.println("------------document id--------------->"+str_document_id);

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status_code3 = response.getStatusLine().getStatusCode();

				System.out.println("-------------status_code3-------------" + status_code3);

				// A non-200 code returns false without reading the body.
				if (status_code3 == 200) 
				{
					status3 = true;
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					System.out.println("-------------------data--------------->" + data);

					JSONObject responseJSON3 = new JSONObject(data);
					response_status_msg3 = responseJSON3.getString("status");

					System.out.println("-------------------response_status_msg3--------------->" + response_status_msg3);

					status3 = true;
				} else {
					status3 = false;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return this.status3;

		}

		@Override
		protected void onPostExecute(Boolean result) 
		{
			// A false result only hides the loader and gives the user no message.
			if (result) 
			{

				custom_common_loader.dismiss();

				if (response_status_msg3.equals("Deleted Successfully")) 
				{
					custom_common_loader.dismiss();

					Alert("Success!!", "File deleted successfully");

				} 
				else 
				{
					Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(context.getApplicationContext())
					.text("Not Deleted")
					.color(context.getResources().getColor(R.color.app_color))
					.textColor(context.getResources().getColor(R.color.white))
					.textTypeface(tf)
					.swipeToDismiss(true).duration(Snackbar.SnackbarDuration.LENGTH_LONG)
					.show((Activity) context);

					custom_common_loader.dismiss();
				}
			} 
			else 
			{
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Caches the row's name and close views in the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder1
	{
		TextView txt_file_name;
		ImageView img_close;
	}


}
