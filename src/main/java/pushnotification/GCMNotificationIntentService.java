package pushnotification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ralsafen.app.Chat_Detail;
import com.ralsafen.app.Fregment_Homepage;
import com.ralsafen.app.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Handles GCM intents delivered by GcmBroadcastReceiver. onHandleIntent runs on one worker thread,
 * one intent at a time.
 */
public class GCMNotificationIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;

	NotificationCompat.Builder builder;

	private NotificationManager mNotificationManager;

	public GCMNotificationIntentService() {
		// This names the worker thread.
		super("GcmIntentService");
	}

	public static final String TAG = "GCMNotificationIntentService";

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);
		// Settings are reread on every intent, so a toggle takes effect on the next push. Unset
		// values read as 0, which means off for both keys.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();

		notifi_enable = preferences.getInt("notifi_sett_", 0);
		notifi_sound = preferences.getInt("notifi_sett_sound", 0);

		Log.e("notifi_enable------------->", "" + notifi_enable);

		Log.e("notifi_sound_enable------------->", "" + notifi_sound);

		// An intent with no extras goes straight to releasing the wake lock.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType))
			    {
				sendNotification("Send error: " + extras.toString(),"");

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType))
		    	{
				sendNotification("Deleted messages on server: "
						+ extras.toString(),"");
			}

			else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				Log.e("Messsage Coming...", "Working_fine");
				Log.e("Received: ", (extras.toString()));

				try {

					// A missing extra makes toString throw. The catch below then drops the
					// message, and the wake lock is still released afterwards.
					key = extras.get("k").toString();

					Log.e("Notifi--in---key: ", "" + key);

					if (key.equals("msg") && !(key.equals("") || key.equals("null") || key.equals(null))) {
						Log.e("Notifi--in---key: ", "" + key);

						Log.e("Received---key: ", "" + key);

						Log.e("Received---Conv_Id: ", "" + Conv_Id);
						Log.e("Received---Conv_Name: ", "" + Conv_Name);
						Log.e("Received---Conv_Image: ", "" + Conv_Image);
						Log.e("Received---Conv_Rental_Id: ", "" + Conv_Rental_Id);
						Log.e("Received---Conv_Host_Id: ", "" + Conv_Host_Id);

						// These fields keep their values between intents on the same instance, so
						// a later push without "msg" reuses them in its notification.
						Conv_Id = extras.get("convId").toString();
						Conv_Name = extras.get("convName").toString();
						Conv_Image = extras.get("convImage").toString();
						Conv_Rental_Id = extras.get("convRentalId").toString();
						Conv_Host_Id = extras.get("convIHostId").toString();

						// The message text reaches the chat screen before any notification is
						// posted.
						Chat_Detail.Msg_Update.msg_update(extras.get("m")
								.toString());

						// The broadcast carries only this action string; receivers must register
						// for exactly it.
						Intent local = new Intent();
						local.setAction("com.casperon.airbnbv2.app");
						this.sendBroadcast(local);
					}

					// This runs for every key, not only "msg", whenever notifications are enabled.
					if (notifi_enable == 1) {
						sendNotification(extras.get("m").toString(), key);
					}
				} catch (Exception e) {

				}
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	/**
	 * Static, so notification ids keep rising across intents and each post stays separate instead
	 * of replacing the last. The count restarts when the process does.
	 */
	static int count = 1;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	String key = "data";
	String Conv_Id = "", Conv_Name = "", Conv_Image = "",
			Conv_Rental_Id = "", Conv_Host_Id = "";

	int notifi_enable, notifi_sound;

	/**
	 * Posts a notification that opens Fregment_Homepage with the stored conversation fields. The
	 * branches differ only in priority and DEFAULT_ALL, which are applied when notifi_sound is 1.
	 */
	private void sendNotification(String msg, String keyName) {
		Log.e("notifi_enable-----inside_Method-------->", ""
				+ notifi_enable);

		Log.e("notifi_sound_enable-----inside_Method-------->", ""
				+ notifi_sound);

		if (notifi_sound == 1) {
			Log.e("Message----->", "" + msg);

			if (keyName.equals("Your Reservation")) {
				Log.e("Notifi--in---key: ", "" + key);

			}
			if (keyName.equals("Your Trips")) {
				Log.e("Notifi--in---key: ", "" + key);

			}

			Log.e("Received-g--key: ", "" + key);

			Log.e("Received--g-Conv_Id: ", "" + Conv_Id);
			Log.e("Received-g--Conv_Name: ", "" + Conv_Name);
			Log.e("Received--g-Conv_Image: ", "" + Conv_Image);
			Log.e("Received--g-Conv_Rental_Id: ", "" + Conv_Rental_Id);
			Log.e("Received-g--Conv_Host_Id: ", "" + Conv_Host_Id);

			Intent in = new Intent(this, Fregment_Homepage.class);
			in.putExtra("PUSH_NOTIFI", key);

			in.putExtra("PUSH_NOTIFI_Conv_Id", Conv_Id);
			in.putExtra("PUSH_NOTIFI_Conv_Name", Conv_Name);
			in.putExtra("PUSH_NOTIFI_Conv_Image", Conv_Image);
			in.putExtra("PUSH_NOTIFI_Conv_Rental_Id", Conv_Rental_Id);
			in.putExtra("PUSH_NOTIFI_Conv_Host_Id", Conv_Host_Id);

			in.putExtra("PUSH_NOTIFI_TRIP_OPEN", "name");

			// With CLEAR_TOP, an existing Fregment_Homepage comes forward and the activities above
			// it close.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Each notification uses its own request code, so FLAG_CANCEL_CURRENT leaves the
			// PendingIntent held by earlier notifications alone; extras do not count when intents are matched.
			PendingIntent contentIntent = PendingIntent.getActivity(this, count,
					in, PendingIntent.FLAG_CANCEL_CURRENT);

			NotificationManager noti_mnger = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Resources res = this.getResources();

			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					this);

			// here i set the intent which Activity i need to open
			// when im clicking push notification
			builder.setContentIntent(contentIntent)
					.setSmallIcon(R.drawable.app_icon2)
					// here i set small icon which are appeared when push
					// notifications arrived
					.setLargeIcon(
							BitmapFactory.decodeResource(res,
									R.drawable.app_icon2))
					// here i set large icon which are appeared when push
					// notifications arrived
					.setTicker(msg).setWhen(System.currentTimeMillis())
					// here i set the msg which are appeared in top corner
					.setAutoCancel(true)
					// Set this flag if you would like the notification to be
					// automatically
					.setContentTitle("Rent A Car")
					// cleared when the user touches it
					.setLights(Color.RED, 100, 2000)
					// here i set the LED colors and blink time
					.setPriority(NotificationCompat.PRIORITY_HIGH)
					.setPriority(NotificationCompat.PRIORITY_MAX).setContentText(msg);

			Notification n = builder.getNotification();
			// Adds the default sound, vibration and lights. Only this branch does so, which is how
			// the sound setting takes effect.
			n.defaults |= Notification.DEFAULT_ALL;

			noti_mnger.notify(count, n);
			count++;

		} else {
			Log.e("Msg----->", "" + msg);

			if (keyName.equals("Your Reservation")) {
				Log.e("Notifi--in---key: ", "" + key);

			}
			if (keyName.equals("Your Trips")) {
				Log.e("Notifi--in---key: ", "" + key);

			}

			Log.e("Received-gom--key: ", "" + key);

			Log.e("Received--gom-Conv_Id: ", "" + Conv_Id);
			Log.e("Received-gom--Conv_Name: ", "" + Conv_Name);
			Log.e("Received-gom--Conv_Image: ", "" + Conv_Image);
			Log.e("Received--gom-Conv_Rental_Id: ", "" + Conv_Rental_Id);
			Log.e("Received--gom-Conv_Host_Id: ", "" + Conv_Host_Id);

			Intent in = new Intent(this, Fregment_Homepage.class);
			in.putExtra("PUSH_NOTIFI", key);

			in.putExtra("PUSH_NOTIFI_Conv_Id", Conv_Id);
			in.putExtra("PUSH_NOTIFI_Conv_Name", Conv_Name);
			in.putExtra("PUSH_NOTIFI_Conv_Image", Conv_Image);
			in.putExtra("PUSH_NOTIFI_Conv_Rental_Id", Conv_Rental_Id);
			in.putExtra("PUSH_NOTIFI_Conv_Host_Id", Conv_Host_Id);

			in.putExtra("PUSH_NOTIFI_TRIP_OPEN", "name");

			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(this, count,
					in, PendingIntent.FLAG_CANCEL_CURRENT);

			NotificationManager noti_mnger = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Resources res = this.getResources();

			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					this);

			// here i set the intent which Activity i need to open
			// when im clicking push notification
			builder.setContentIntent(contentIntent)
					.setSmallIcon(R.drawable.app_icon2)
					// here i set small icon which are appeared when push
					// notifications arrived
					.setLargeIcon(
							BitmapFactory.decodeResource(res,
									R.drawable.app_icon2))
					// here i set large icon which are appeared when push
					// notifications arrived
					.setTicker(msg).setWhen(System.currentTimeMillis())
					// here i set the msg which are appeared in top corner
					.setAutoCancel(true)
					// Set this flag if you would like the notification to be
					// automatically
					.setContentTitle("Rent A Car")
					// cleared when the user touches it
					.setLights(Color.RED, 100, 2000)
					// here i set the LED colors and blink time
					.setContentText(msg);
			// Without defaults, this notification posts silently and does not vibrate.
			Notification n = builder.getNotification();

			noti_mnger.notify(count, n);
			count++;
		}

	}
}
