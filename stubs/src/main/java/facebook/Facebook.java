// Stand-in for the Facebook sign-in service (the old Facebook Android SDK's Facebook class, package
// facebook). It signs nobody in by itself: authorize hands over the Facebook sign-in on this device,
// which whoever plays the person sets in deviceAccessToken/deviceAccessExpires (null token: nobody
// signed in, and the sign-in is cancelled).
package facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Facebook {

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    public interface ServiceListener {
    }

    /** The access token of the Facebook sign-in on this device; null: nobody signed in. */
    public static volatile String deviceAccessToken;
    /** Its expiry in milliseconds since the epoch; 0: never. */
    public static volatile long deviceAccessExpires;

    private String accessToken;
    private long accessExpires;

    /** The app id names the app to the service; the stand-in serves this app alone. */
    public Facebook(String appId) {
    }

    /** Signs in with the device's Facebook sign-in, if any, and tells the listener on the main thread. */
    public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
        final String token = deviceAccessToken;
        final long expires = deviceAccessExpires;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    listener.onCancel();
                    return;
                }
                setAccessToken(token);
                setAccessExpires(expires);
                Bundle values = new Bundle();
                values.putString("access_token", token);
                values.putString("expires_in", expires == 0 ? "0"
                        : String.valueOf(Math.max(0, (expires - System.currentTimeMillis()) / 1000)));
                listener.onComplete(values);
            }
        });
    }

    /** Sign-in here never goes through another activity, so no result belongs to it. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    /** The stand-in's tokens are not renewed; tells whether the session is still valid. */
    public boolean extendAccessTokenIfNeeded(Context context, ServiceListener serviceListener) {
        return isSessionValid();
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }
}
