/*
 * Registers an accelerometer in the shadow SensorManager and sends events to whatever listeners
 * the app registered. On the home screen a hard shake opens a feedback form whose send button
 * stays disabled until filled; sending starts a chooser around an ACTION_SEND mail with the form's
 * subject and text. After feedback is switched off in the advanced settings, a shake opens
 * nothing.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Shaking the phone opens the feedback mail, while feedback is on (Advanced settings). */
public class ShakeFeedbackTest extends AppTest {

    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * Advances by one per shake; timestamps are nanoseconds, so shakes are one second apart.
     */
    private long clock = 1;

    @Before
    public void phone() {
        shadowOf(sensors).addSensor(accelerometer);
        // A session value is stored before any screen launches.
        Accounts.renters().edit().putString("sess", "session").commit();
    }

    /** A hard jolt (about 3 g), a second after the last one, as the accelerometer reports it. */
    private void shake() {
        // The magnitude is sqrt(900 + 25 + 96.04), about 31.95 m/s², roughly 3.3 g.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 5f, 9.8f})
                .setTimestamp(clock++ * 1_000_000_000L).build());
        app.idle();
    }

    @Test
    public void shakeOpensTheFeedbackMailOnlyWhileFeedbackIsOn() {
        app.launch(Fregment_Homepage.class);
        shake();
        assertTrue(app.visibleTexts().toString(), app.find(R.id.login_username_edit_title) != null);
        // The send button stays disabled until the form is filled.
        assertFalse(app.find(R.id.textView_howitworrk_signin_send_feedback).isEnabled());
        app.type(R.id.login_username_edit_title, "Map is blank");
        app.type(R.id.login_username_edit_description, "After a shake");
        app.find(R.id.textView_howitworrk_signin_send_feedback).performClick();

        // The started activity is a chooser; the mail itself is the intent it carries in
        // EXTRA_INTENT.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {app.current().getString(R.string.email_id)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Map is blank", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("After a shake", mail.getStringExtra(Intent.EXTRA_TEXT));

        app.tapItem(R.id.drawer_list, 5);
        app.tap(R.id.layout_advanceset);
        // Toggles feedback off, so the second shake must not open the form.
        app.tap(R.id.layout_currency_notification_sett_shake);
        app.back();
        assertTrue(app.current() instanceof Fregment_Homepage);
        shake();
        assertTrue(app.describe(), app.find(R.id.login_username_edit_title) == null);
    }
}
