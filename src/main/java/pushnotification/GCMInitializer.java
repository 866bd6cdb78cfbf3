package pushnotification;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ralsafen.app.MainActivity1;

import java.io.IOException;

/**
 * Gets the push registration id off the main thread and reports it on the main thread. The id is
 * kept in the "MainActivity1" preferences (regId, appVersion) and registered again only when
 * missing or saved by another app version.
 */
public class GCMInitializer {

	public interface CallBack {
		void onRegisterComplete(String registrationId);

		void onError(String errorMsg);
	}

	private final Context context;
	private final CallBack callBack;

	public GCMInitializer(Context context, CallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	public void init() {
		new AsyncTask<Void, Void, String>() {
			private String error;

			@Override
			protected String doInBackground(Void... params) {
				SharedPreferences prefs = context.getSharedPreferences(MainActivity1.class.getSimpleName(),
						Context.MODE_PRIVATE);
				int appVersion;
				try {
					appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					appVersion = 0;
				}
				String regId = prefs.getString(AppConfig.REG_ID, "");
				if (!regId.isEmpty() && prefs.getInt("appVersion", Integer.MIN_VALUE) == appVersion) {
					return regId;
				}
				try {
					regId = GoogleCloudMessaging.getInstance(context).register(AppConfig.PARSE_APPLICATION_ID);
					prefs.edit().putString(AppConfig.REG_ID, regId).putInt("appVersion", appVersion).commit();
					return regId;
				} catch (IOException e) {
					error = e.getMessage();
					return null;
				}
			}

			@Override
			protected void onPostExecute(String regId) {
				if (regId != null) {
					callBack.onRegisterComplete(regId);
				} else {
					callBack.onError(error);
				}
			}
		}.execute();
	}
}
