/*
 * Lets the user pick a document, uploads it with a property id as a multipart POST, and shows the
 * documents the server lists for that id. onCreate builds the action bar and preferences, then
 * init resolves the id from the launching intent or from preferences and starts Asy_file_list. The
 * chooser result in onActivityResult resolves a path, builds file_body and starts UploadFileTask,
 * which reruns the listing when it succeeds. The id, the picked path, file_body and the document
 * list are fields shared by the listeners and both background tasks. Two download helpers enqueue
 * DownloadManager requests and register receivers that report the final status in a dialog or
 * snackbar.
 */
package com.ralsafen.app;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.File_Upload_Adapter;
import com.beltelin.Document_Bean;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class File_Uploading extends ActionBarActivity
{
	FloatingActionButton file_attach;
	/**
	 * Request code given to startActivityForResult in showFileChooser; onActivityResult handles
	 * only results that carry this code.
	 */
	private static final int PICK_FILE_REQUEST = 1;
	ListView list_docs;
	ActionBar actionBar;
	/**
	 * Path of the picked file as resolved by FilePath.getPath. It stays null until a pick
	 * resolves, and both upload listeners check it before starting an upload.
	 */
	private String selectedFilePath;
	TextView txt_file_path, tv_photos_action_bar;
	Button btn_upload;
	File digital_file;
	/**
	 * Multipart part for the picked file. UploadFileTask adds it only when it is not null, so an
	 * upload with no usable file sends only the P_Id field.
	 */
	FileBody file_body;
	/**
	 * Replaced each time a download helper runs; onPause unregisters whichever pair is current.
	 */
	private BroadcastReceiver receiverDownloadComplete, receiverNotificationClicked;

	ArrayList<String> arrayList_1 = new ArrayList<String>();
	// Custom Variable Decelarations
	Common_Loader custom_common_loader;
	File_Upload_Adapter adapter;
	ConnectionDetector cd;//check the Connection
	/**
	 * Id returned by DownloadManager.enqueue. The completion receivers compare each broadcast's id
	 * with it, so only the most recently enqueued download is reported.
	 */
	private long myDownloadReference;
	RelativeLayout rel_empty;
	Typeface tf;
	DownloadManager downloadManager;
	ColorDrawable colorDrawable = new ColorDrawable();
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Property id sent as P_Id by the upload and placed in the listing URL. init fills it from the
	 * intent extra or the "pid" preference, and it stays "" when neither holds a value.
	 */
	String str_p_id = "";
	/**
	 * Backing list handed to File_Upload_Adapter; only Asy_file_list.onPostExecute replaces its
	 * contents, on the UI thread.
	 */
	ArrayList<Document_Bean> arrayList_documents = new ArrayList<Document_Bean>();
	DownloadManager.Request request;
	/**
	 * Set true only by downloadFile and reset in onResume; onPause reads it to decide whether to
	 * unregister the receivers.
	 */
	boolean recieversRegistered = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_uploading_list);
		// Clears the document list so each creation starts empty until the first listing arrives.
		arrayList_documents.clear();

		// Custom Loader initialization
		custom_common_loader = new Common_Loader(this);
		cd = new ConnectionDetector(this);
		// Shared by both download helpers and by their receivers, which query it for the status of
		// the finished download.
		downloadManager = ( DownloadManager ) getSystemService(DOWNLOAD_SERVICE);

		//Actionbar Declarations
		Actionbar_Menu();

		// SharedPreferences Initializations
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		// Must exist before init runs, because init writes the incoming id through this editor.
		editor = preferences.edit();

		// Setting the text font
		tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

		// Initialization of xml components fucntion initialization
		init();

		/**
		 * Upload a file functionallity
		 */
		btn_upload.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A null path means no pick has resolved yet, so the user is prompted instead of
				// an upload being started.
				if(selectedFilePath!=null)
				{
					// A substring test on the whole path: it passes when ".pdf", ".docx" or ".doc"
					// appears anywhere in it. Because ".docx" contains ".doc", the last test alone
					// already covers both Word forms.
					if(selectedFilePath.contains(".pdf") || selectedFilePath.contains(".docx")|| selectedFilePath.contains(".doc"))
					{
						new UploadFileTask().execute();
					}
					else
					{
						Alert("oops!", "This file format not support");
					}
				}
				else
				{
					Alert("oops!", "Please choose a valid file");
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each receiver is unregistered only when it exists and downloadFile has registered it
		// since the last resume.
		if(receiverNotificationClicked!=null && recieversRegistered)
			unregisterReceiver(receiverNotificationClicked);
		if(receiverDownloadComplete!=null && recieversRegistered)
		unregisterReceiver(receiverDownloadComplete);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the flag so that onPause unregisters only receivers that downloadFile registered
		// after this resume.
		recieversRegistered = false;

	}

	/**
	 * Initialization of xml componeants with find byid
	 */
	public void init()
	{

		file_attach = ( FloatingActionButton ) findViewById(R.id.file);
		list_docs = ( ListView ) findViewById(R.id.list_docss);
		txt_file_path = ( TextView ) findViewById(R.id.txt_file_path);
		btn_upload = ( Button ) findViewById(R.id.btn_file_upload);
		rel_empty = ( RelativeLayout ) findViewById(R.id.rel_file_upload);
		// The empty-state layout shows until Asy_file_list loads at least one document.
		rel_empty.setVisibility(View.VISIBLE);

		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// Missing extras yield "" by default. A non-empty id is committed to the "pid"
			// preference, so a later launch without the extra reuses the last saved id.
			str_p_id = extras.getString("OPTIONAL_DETAILS_PRO_ID_3", "");
			str_p_id = String.valueOf(str_p_id);
			if(str_p_id != null && !str_p_id.equals(""))
			{
				editor.putString("pid", str_p_id);
				editor.commit();

				str_p_id = preferences.getString("pid", "");

			}
		}

		file_attach.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showFileChooser();
			}
		});

		// Reads the id back from preferences, so it is the value just committed or one saved
		// earlier, or "" if none was ever stored.
		str_p_id = preferences.getString("pid", "");
		System.out.println("-------preference pid------------->" + str_p_id);

		// Must run after the id is resolved, because Asy_file_list builds its URL from str_p_id
		// when the task object is constructed.
		new Asy_file_list().execute();

	}

	/**
	 * Actionbar initialization with custom layout
	 */
	private void Actionbar_Menu()
	{
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_new_layout, null);
		TextView textTitle = ( TextView ) mCustomView.findViewById(R.id.textView__dis);
		textTitle.setText("Document Upload");
		RelativeLayout rel_menu = ( RelativeLayout ) mCustomView.findViewById(R.id.relative_editor_2);
		rel_menu.setVisibility(View.VISIBLE);

		Button imageButton_done = ( Button ) mCustomView.findViewById(R.id.done);
		// The custom view's done button is hidden here, so uploads normally start from btn_upload
		// or straight from the file pick; its listener repeats the same checks.
		imageButton_done.setVisibility(View.GONE);
		imageButton_done.setText("Upload");

		imageButton_done.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(selectedFilePath!=null)
				{
					if(selectedFilePath.contains(".pdf") || selectedFilePath.contains(".docx")|| selectedFilePath.contains(".doc"))
					{
						new UploadFileTask().execute();
					}
					else
					{
						Alert("Oops!", "This file format not support");
					}
				}
				else
				{
					Alert("Oops!", "Please choose a valid File");
				}

			}
		});

		// Tints the back arrow with app_blue using SRC_ATOP, so the arrow keeps its shape and
		// alpha and takes the new colour.
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int i = item.getItemId();
		// The home arrow closes the screen with the slide animation. The method returns false for
		// every item, including home.
		if(i == android.R.id.home){
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}

		return false;
	}


	/**
	 * @brief Function for choose a file from file browser.
	 */
	private void showFileChooser()
	{
		Intent intent = new Intent();
		// Allows any MIME type; the format check happens afterwards on the resolved path.
		intent.setType("*/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for PICK_FILE_REQUEST is handled. A cancelled pick leaves the
		// earlier selectedFilePath and file_body unchanged.
		if(resultCode == RESULT_OK)
		{
			if(requestCode == PICK_FILE_REQUEST)
			{
				if(data == null)
				{
					//no data present
				}
				else
				{
					try
					{
						Uri selectedFileUri = data.getData();
						// Converts the content Uri to a file system path; a null or empty result
						// is reported as an upload failure below.
						selectedFilePath = FilePath.getPath(this, selectedFileUri);
						if(selectedFilePath!=null && !selectedFilePath.equals("")){
							if(selectedFilePath!=null)
							{
								if(selectedFilePath.contains(".pdf") || selectedFilePath.contains(".docx")|| selectedFilePath.contains(".doc"))
								{
									// A supported path builds file_body and starts the upload
									// right away, so a pick uploads without a button press.
									file_body = new FileBody(new File(selectedFilePath));
									new UploadFileTask().execute();
								}
								else
								{
									Alert("Oops!", "This file format not support");
								}
							}
							else
							{
								Alert("Oops!", "Please choose a valid File");
							}
						}
						else
						{
							Alert("Oops!", "Cannot upload file to server");
						}




						// When no usable path resolved, the content stream is only opened, printed
						// and closed again.
						if(selectedFilePath != null && !selectedFilePath.isEmpty() && !selectedFilePath.equalsIgnoreCase("null"))
						{

						}
						else
						{
							InputStream is = getContentResolver().openInputStream(selectedFileUri);
							System.out.println(is.toString());
							is.close();

						}

						if(selectedFileUri != null)
						{
							// A null selectedFilePath makes new File throw a NullPointerException,
							// which the catch below absorbs.
							digital_file = new File(selectedFilePath);


						}
						else
						{
							getContentResolver().openInputStream(selectedFileUri);

							digital_file = null;
						}

						// file_body is rebuilt only when the path names an existing regular file.
						// Any exception in this block is printed and leaves the earlier state as
						// it was.
						if(digital_file != null && digital_file.isFile())
						{

							file_body = new FileBody(digital_file);

						}

					}
					catch(Exception e)
					{e.printStackTrace();}

				}
			}
		}
	}

	/**
	 * @brief Downloading a file using download manager
	 */
	private void downloadFile(String str_file_name)
	{
		// The request always targets this fixed URL; str_file_name only sets the title,
		// description and destination name.
		Uri uri = Uri.parse("https://rentals.example/json/mobile_update_list");
		System.out.println("===============uri=====tester======>" + uri);

		request = new DownloadManager.Request(uri);

		request.setDescription("Downloading "+str_file_name);
		request.setTitle(str_file_name);

		// Saves into the public Downloads directory under the given name, for example a name of
		// "lease.pdf" gives Downloads/lease.pdf.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, str_file_name);
		request.setVisibleInDownloadsUi(true);


		request.setShowRunningNotification(true);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

		// The returned id is stored so the completion receiver can tell this download apart from
		// others.
		myDownloadReference = downloadManager.enqueue(request);

		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
		receiverNotificationClicked = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent)
			{
				String extraId = DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS;
				long[] references = intent.getLongArrayExtra(extraId);
				for (long reference : references)
				{
				}

			}
		};

		IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		receiverDownloadComplete =  new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				// Completion broadcasts for other downloads are ignored.
				if (myDownloadReference == reference)
				{
					DownloadManager.Query query = new DownloadManager.Query();
					query.setFilterById(reference);
					Cursor cursor = downloadManager.query(query);
					// The query filters on a single id, so the cursor holds at most that
					// download's row.
					cursor.moveToFirst();


					int columnIndex = cursor
							.getColumnIndex(DownloadManager.COLUMN_STATUS);
					int status = cursor.getInt(columnIndex);

					int fileNameIndex = cursor
							.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
					cursor.getString(fileNameIndex);

					int columnReason = cursor
							.getColumnIndex(DownloadManager.COLUMN_REASON);
					int reason = cursor.getInt(columnReason);

					// Success and failure are shown in a dialog; running, paused and pending
					// states are shown in a short snackbar.
					switch (status)
					{
						case DownloadManager.STATUS_SUCCESSFUL:
							Alert("Success!", "Downloaded successfully");
							break;

						case DownloadManager.STATUS_RUNNING:
							Snackbar.with(getApplicationContext()) // context
									.text("Downloading") // text to display
									.color(getResources().getColor(R.color.app_color))
									.textColor(getResources().getColor(R.color.white))
									.textTypeface(tf)
									.swipeToDismiss(true)
									.duration(Snackbar.SnackbarDuration.LENGTH_SHORT) // make it shorter
									.show(File_Uploading.this);
							break;

						case DownloadManager.STATUS_PAUSED:
							Snackbar.with(getApplicationContext()) // context
									.text("Paused") // text to display
									.color(getResources().getColor(R.color.app_color))
									.textColor(getResources().getColor(R.color.white))
									.textTypeface(tf)
									.swipeToDismiss(true)
									.duration(Snackbar.SnackbarDuration.LENGTH_SHORT) // make it shorter
									.show(File_Uploading.this);
							break;
						case DownloadManager.STATUS_PENDING:
							Snackbar.with(getApplicationContext()) // context
									.text("Pending") // text to display
									.color(getResources().getColor(R.color.app_color))
									.textColor(getResources().getColor(R.color.white))
									.textTypeface(tf)
									.swipeToDismiss(true)
									.duration(Snackbar.SnackbarDuration.LENGTH_SHORT) // make it shorter
									.show(File_Uploading.this);

							break;

						case DownloadManager.STATUS_FAILED:
							Alert("Oops!", "Failed");
							break;


					}
				}
			}
		};
		// Receivers are registered after enqueueing, and the flag lets onPause unregister them.
		registerReceiver(receiverNotificationClicked, filter);
		registerReceiver(receiverDownloadComplete, intentFilter);
		recieversRegistered = true;

	}

	/**
	 * @brif showing a alert dialog
	 * @param str_file_name alert name
	 */
	private void Alert(String str_file_name, String message)
	{
		// Builds a one-button dialog whose OK button dismisses it; the first parameter becomes the
		// title.
		PkDialog mDialog = new PkDialog(File_Uploading.this);
		mDialog.setDialogTitle(str_file_name);
		mDialog.setDialogMessage(message);
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mDialog.dismiss();

			}
		});

		mDialog.show();
	}


	private void downloadFile1(String link_doc)
	{
		// When ConnectionDetector reports no connection, nothing is enqueued or registered.
		if(cd.isConnectingToInternet())
		{

			Uri uri = Uri.parse(link_doc);
			// A millisecond timestamp makes each name distinct, for example IncomeStatement_
			// followed by the current time in milliseconds.
			String fileName="IncomeStatement_"+System.currentTimeMillis();

			request = new DownloadManager.Request(uri);
			// Declares the download as PDF, whatever type the server reports.
			request.setMimeType("application/pdf");

			request.setDescription("Downloading "+fileName);
			request.setTitle(fileName);

			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
			request.setVisibleInDownloadsUi(true);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);


			// The later visibility setting replaces the one set just above, so the notification
			// stays after completion.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

			myDownloadReference = downloadManager.enqueue(request);

			IntentFilter filter = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
			receiverNotificationClicked = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					String extraId = DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS;
					long[] references = intent.getLongArrayExtra(extraId);
					for (long reference : references)
					{
					}

				}
			};


			IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			receiverDownloadComplete =  new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent)
				{
					long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
					if (myDownloadReference == reference)
					{
						DownloadManager.Query query = new DownloadManager.Query();
						query.setFilterById(reference);
						Cursor cursor = downloadManager.query(query);
						cursor.moveToFirst();


						int columnIndex = cursor
								.getColumnIndex(DownloadManager.COLUMN_STATUS);
						int status = cursor.getInt(columnIndex);

						int fileNameIndex = cursor
								.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
						cursor.getString(fileNameIndex);

						int columnReason = cursor
								.getColumnIndex(DownloadManager.COLUMN_REASON);
						int reason = cursor.getInt(columnReason);

						switch (status)
						{
							case DownloadManager.STATUS_SUCCESSFUL:
								Alert("Success!", "Downloaded successfully");
								break;

							case DownloadManager.STATUS_RUNNING:
								Snackbar.with(getApplicationContext()) // context
										.text("Downloading") // text to display
										.color(getResources().getColor(R.color.app_color))
										.textColor(getResources().getColor(R.color.white))
										.textTypeface(tf)
										.swipeToDismiss(true)
										.duration(Snackbar.SnackbarDuration.LENGTH_SHORT) // make it shorter
										.show(File_Uploading.this);
								break;

							case DownloadManager.STATUS_PAUSED:
								Snackbar.with(getApplicationContext()) // context
										.text("Paused") // text to display
										.color(getResources().getColor(R.color.app_color))
										.textColor(getResources().getColor(R.color.white))
										.textTypeface(tf)
										.swipeToDismiss(true)
										.duration(Snackbar.SnackbarDuration.LENGTH_SHORT) // make it shorter
										.show(File_Uploading.this);
								break;
							case DownloadManager.STATUS_PENDING:
								Snackbar.with(getApplicationContext()) // context
										.text("Pending") // text to display
										.color(getResources().getColor(R.color.app_color))
										.textColor(getResources().getColor(R.color.white))
										.textTypeface(tf)
										.swipeToDismiss(true)
										.duration(Snackbar.SnackbarDuration.LENGTH_SHORT) // make it shorter
										.show(File_Uploading.this);
								break;
							case DownloadManager.STATUS_FAILED:
								Alert("Oops!", "Failed");
								break;

						}

					}
				}
			};
			// Unlike downloadFile, this does not set recieversRegistered, so onPause does not
			// unregister this pair.
			registerReceiver(receiverNotificationClicked, filter);
			registerReceiver(receiverDownloadComplete, intentFilter);

		}

	}

	/**
	 * Uploading a selected file to web server
	 */
	class UploadFileTask extends AsyncTask<Object, Void, Boolean>
	{

		/**
		 * Becomes true only when a 200 response has been read to the end; any other outcome
		 * returns false.
		 */
		boolean status = false;
		String Response_Message = "data";
		private String Response = "";
		String url = "https://rentals.example/json/mobile_update_list";
		private int status_code;
		int statuss;
		private StringBuilder s;
		String result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loader shown here is dismissed on both branches of onPostExecute.
			custom_common_loader.show();
		}
		@Override
		protected Boolean doInBackground(Object... obj) {
			System.out.println("--------Adding Digital File url----------------" + "Add Digitial File");
			try {
				HttpPost postRequest = new HttpPost(url);
				HttpClient httpClient = new DefaultHttpClient();
				// Browser-compatible mode writes the parts the way an HTML form upload does.
				MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				try {

					// P_Id is always sent, even when the id is "".
					reqEntity.addPart("P_Id", new StringBody( String.valueOf( str_p_id)));


					if(file_body != null)
					{
						System.out.println("File Body is not null");
						reqEntity.addPart("document", file_body);
					}
					else
					{
						System.out.println("File Body is null");
					}
					System.out.println("--------------------------");

					Log.d("Values--------->", "" + reqEntity);
					postRequest.setEntity(reqEntity);
					HttpResponse response = httpClient.execute(postRequest);

					int status1 = response.getStatusLine().getStatusCode();
					// Any status other than 200 counts as a failed upload.
					if(status1 == 200)
					{

						if (response == null)
							System.out.println("the response is null");
						else
						{
							Log.d("status1-------------->", "" + status1);
							System.out.println("------status codess--->" + status1);

							System.out.println("test valures iiuiku" + response.toString());

						}
						// Reads the body as UTF-8 line by line and joins the lines without
						// separators into result.
						BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
						s = new StringBuilder();
						while ((Response = reader.readLine()) != null) {
							s = s.append(Response);
						}

						Log.d("Response--------->", "" + s);
						result = s.toString();
						status = true;
					}
					else
					{
						status = false;
					}


					Log.d("Response--Msg------->", "" + Response_Message);

				} catch (Exception e) {

					// An exception thrown by execute or while reading leaves status at its last
					// value, which is false unless the 200 branch already finished.
					Log.d("Exception", "" + e);
					reqEntity.addPart("picture", new StringBody(""));

				}



			} catch (Exception e) {

				e.getStackTrace();
			}
			// Runs on the background thread; the Boolean goes to onPostExecute on the UI thread.
			return status;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			// A successful upload reruns the listing so the new document shows up in the list.
			if(result){

				System.out.println(result.toString());
				Alert("Success", "File uploaded successfully!");
				custom_common_loader.dismiss();
				if(arrayList_documents.size()>=0){
					custom_common_loader.dismiss();

				}
				new Asy_file_list().execute();

			}
			else
			{
				// On failure the loader is dismissed and the list is left as it was.
				Alert("Oops!", "File not uploaded, please try again");
				custom_common_loader.dismiss();
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Uploaded list of files getting from web server
	 */
	class Asy_file_list extends AsyncTask<Void, Void, Boolean>
	{

		int status1, count;

		HttpResponse response;
		HttpGet httpget;
		HttpClient httpclient;
		JSONArray moreDetails;
		boolean status = false, status_empty =false;
		/**
		 * Filled on the background thread and copied into arrayList_documents in onPostExecute, so
		 * the adapter's list is changed only on the UI thread.
		 */
		ArrayList<Document_Bean> loaded_documents = new ArrayList<Document_Bean>();

		/**
		 * Built when the task is constructed, so it uses str_p_id as it is at that moment; the
		 * currency code is fixed.
		 */
		String url ="http://rentals.example/json/product_edit?p_id=" +str_p_id+"&code="+"USD";
		private ProgressDialog progress = null;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {

				Log.e("Edit_Product_Url----->", "" + url);
				System.out.println("-------------url-------------->" + url);
				httpget = new HttpGet(url);
				httpclient =new DefaultHttpClient();
				response =httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if(status1 ==200) {
					HttpEntity entity =response.getEntity();
					String data=EntityUtils.toString(entity);
					// Keeps the text from the first "{" to the last "}". With no brace at all,
					// indexOf gives -1 and substring(-1, 0) throws, the catch absorbs it, and
					// status stays false.
					JSONObject jsono=new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));
					System.out.println("------Load jsono---->"+jsono);
					JSONArray jarray =jsono.getJSONArray("product");
					Log.e("Json_Array_product-------->", "" + jarray);

					loaded_documents.clear();
					if(jarray.length()>0) {
						// Each pass overwrites moreDetails, so after the loop it holds the
						// document array of the last product only.
						for (int i =0; i<jarray.length(); i++) {

							moreDetails=jarray.getJSONObject(i).getJSONArray("document");
							System.out.println("------More Details-------->"+moreDetails);

						}

						// Each document needs doc_name, original_name and document_id. A missing
						// key throws, status stays false and the partly filled list is never
						// applied.
						if(moreDetails.length()>0){
							arrayList_1.clear();
							for (int k =0; k<moreDetails.length(); k++) {

									JSONObject object1 =moreDetails.getJSONObject(k);
									Document_Bean document_bean =new Document_Bean();

									document_bean.setStr_file_name(object1.getString("doc_name"));
									document_bean.setOriginal_name(object1.getString("original_name"));
									document_bean.setDocument_id(object1.getString("document_id"));
									loaded_documents.add(document_bean);
									System.out.println("===arrayList_documents====>"+ loaded_documents.get(k).getOriginal_name().toString());
							}
						}


						status =true;
						status_empty = true;
					} else {
						// An empty product array still counts as success; onPostExecute then
						// clears the list.
						status =true;
						status_empty =false;
					}
				} else {
					status =false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			if(result)
			{

				custom_common_loader.dismiss();
				// The list is replaced only on success. With zero documents it ends up empty, and
				// the adapter is not rebuilt and the empty-state layout keeps its visibility.
				arrayList_documents.clear();
				arrayList_documents.addAll(loaded_documents);
				if(arrayList_documents.size()>0) {
					System.out.println("====arrayList_documents=====>"+ arrayList_documents.size());

					rel_empty.setVisibility(View.GONE);
					// A new adapter is created on each non-empty load, with the previous adapter
					// instance passed as its third argument.
					adapter = new File_Upload_Adapter(File_Uploading.this,arrayList_documents, adapter);
					list_docs.setAdapter(adapter);
				}
			}
			else
			{

				custom_common_loader.dismiss();

			}

			super.onPostExecute(result);
		}
	}
}
