// Stand-in for the Facebook sign-in service (the old Facebook Android SDK's AsyncFacebookRunner, package
// facebook): logs out on a background thread.
package facebook;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

    public interface RequestListener {
        void onComplete(String response, Object state);

        void onIOException(IOException e, Object state);

        void onFileNotFoundException(FileNotFoundException e, Object state);

        void onMalformedURLException(MalformedURLException e, Object state);

        void onFacebookError(FacebookError e, Object state);
    }

    private final Facebook facebook;

    public AsyncFacebookRunner(Facebook facebook) {
        this.facebook = facebook;
    }

    /** Forgets the session and the cookies, then answers "true" (logged out). */
    public void logout(final Context context, final RequestListener listener) {
        new Thread() {
            @Override
            public void run() {
                Util.clearCookies(context);
                facebook.setAccessToken(null);
                facebook.setAccessExpires(0);
                listener.onComplete("true", null);
            }
        }.start();
    }
}
