// Stand-in for the Facebook sign-in service (the old Facebook Android SDK's Util, package facebook).
package facebook;

import android.content.Context;
import android.webkit.CookieManager;

public final class Util {

    /** Removes the web cookies a sign-in may have left. */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
