/*
 * Checks that ConnectionDetector.isConnectingToInternet follows the ConnectivityManager's active
 * network under Robolectric.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    @Test
    public void reportsConnectedOnlyWhileANetworkIsActive() {
        Context context = RuntimeEnvironment.getApplication();
        // The test expects the default Robolectric connectivity setup to have an active network,
        // so the first detector must report connected.
        assertTrue(new ConnectionDetector(context).isConnectingToInternet());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info set on the shadow, a detector built after the change must
        // report false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(new ConnectionDetector(context).isConnectingToInternet());
    }
}
