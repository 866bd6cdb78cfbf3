/*
 * Simulates an incoming push by broadcasting a receive intent to the app, checks that the receiver
 * starts GCMNotificationIntentService, runs that service at once under Robolectric, and inspects
 * the notifications the shadow NotificationManager recorded. The first test signs in so the app
 * stores a push id, then checks that a chat notification sets every default flag and that tapping
 * it opens the conversation. The second changes the notification settings: after one tap on the
 * sound row, a trip notification carries no default flags and opens the trips screen. After the
 * main switch is tapped, a further push adds no notification.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pushnotification.GCMNotificationIntentService;

/** Push notifications, gated by the notification settings. */
public class PushTest extends AppTest {

    /**
     * The Robolectric application, used both to send the broadcast and to read the notification
     * manager, so both act on the same app.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Plays the push service and the host: delivers a push to the app, runs the service it starts; returns the notifications. */
    private java.util.List<Notification> push(String key, String text, String convId) {
        // The kind of push goes in "k" and its text in "m". The category is the package name, so
        // only this app's receiver gets it. Every other conversation field is fixed, with an empty
        // image, rental id and host id.
        Intent in = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(ctx.getPackageName()).putExtra("k", key)
                .putExtra("m", text).putExtra("convId", convId).putExtra("convName", "Hanna").putExtra("convImage", "")
                .putExtra("convRentalId", "").putExtra("convIHostId", "");
        ctx.sendBroadcast(in);
        // Runs the queued broadcast on the main looper, so the receiver has started its service
        // before the check below; without it there is no started service to read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GCMNotificationIntentService.class.getName(), started.getComponent().getClassName());
        // Creates the service, handles the exact intent the receiver started, and destroys it, all
        // on the test thread before returning.
        Robolectric.buildIntentService(GCMNotificationIntentService.class, started).create().handleIntent().destroy();
        // Returns every notification posted so far, not only the new one, so callers take the last
        // entry or compare sizes.
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Notification last(java.util.List<Notification> all, String text) {
        // The newest notification is the list's last entry; an empty list throws
        // IndexOutOfBoundsException here.
        Notification n = all.get(all.size() - 1);
        assertEquals("Rent A Car", shadowOf(n).getContentTitle());
        assertEquals(text, shadowOf(n).getContentText());
        return n;
    }

    @Test
    public void chatPushNotifiesAndOpensTheConversation() throws Exception {
        String renter = Accounts.signUp("Nora");
        JSONObject booking = Accounts.request(renter, Accounts.publishedCar(Accounts.signUp("Hanna"), "Hanna's car"), "Free on Monday?");
        Accounts.signIn(renter, "pass1234");
        app.launch(Fregment_Homepage.class);
        // Waits until the app has stored a gcm_id in the Renters preferences, so the push arrives
        // after registration.
        assertTrue(app.waitFor(() -> !ctx.getSharedPreferences("Renters", 0).getString("gcm_id", "").isEmpty(), 5000));

        Notification n = last(push("msg", "Yes, it is free", booking.getString("Bookingno")), "Yes, it is free");
        // Masking with DEFAULT_ALL and comparing to it passes only if sound, vibration and lights
        // are all set.
        assertEquals(Notification.DEFAULT_ALL, n.defaults & Notification.DEFAULT_ALL);
        // Fires the notification's PendingIntent, as a tap on it would.
        n.contentIntent.send();
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Chat_Details_Tabs, 10000));
        assertTrue(app.describe(), app.visibleTexts().contains("Hanna"));
    }

    @Test
    public void settingsSilenceThenStopPushes() throws Exception {
        Accounts.signIn(Accounts.signUp("Olaf"), "pass1234");
        app.launch(Fregment_Homepage.class);
        app.launch(Notification_Settings.class);
        app.tap(R.id.layout_currency_notification_sett);
        Notification n = last(push("Your Trips", "Trip approved", ""), "Trip approved");
        // Zero means none of the default sound, vibration or lights flags is set.
        assertEquals(0, n.defaults & Notification.DEFAULT_ALL);
        n.contentIntent.send();
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Fragment_New_Your_Trips"), 10000));

        app.launch(Notification_Settings.class);
        app.tap(R.id.layout_settings_notifi_notification_sett);
        // Counts notifications before the push; push still asserts the service was started, so
        // equal sizes show the service posted nothing.
        int before = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
        assertEquals(before, push("Your Trips", "Again", "").size());
    }
}
