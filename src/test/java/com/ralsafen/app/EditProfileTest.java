/*
 * Edits a signed-in user's profile: it closes the API-KEY alert, sets a photo through the camera
 * and crop requests, and changes the about text before saving. answer plays the camera and crop
 * apps. It takes the screen's next started-for-result intent and feeds back RESULT_OK, so each
 * call consumes one request in the order the screen made them.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

public class EditProfileTest extends AppTest {

    /** The camera and crop apps: answer the screen's last request for a result. */
    private ShadowActivity.IntentForResult answer(Intent data) {
        // getNextStartedActivityForResult takes the request off the shadow's queue, so a second
        // call answers the following request.
        ShadowActivity.IntentForResult asked = shadowOf(app.current()).getNextStartedActivityForResult();
        shadowOf(app.current()).receiveResult(asked.intent, Activity.RESULT_OK, data);
        app.idle();
        return asked;
    }

    @Test
    public void aPhotoFromTheCameraAndANewAboutTextAreSaved() throws Exception {
        String email = Accounts.signedIn("Lena");
        app.launch(Profile_View.class);
        app.tap(R.id.imageButton_custom_action_bar_location_edit_profile);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Edit_Profile
                && app.visibleTexts().contains(email) && app.visibleTexts().contains("API-KEY Missing!"), 10000));
        for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
            // Only alerts that are showing and carry exactly this title are closed.
            if (d.isShowing() && d instanceof android.app.AlertDialog && "API-KEY Missing!".equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()))) {
                d.onBackPressed(); // Back on the alert, as a user closes it
            }
        }
        app.idle();
        assertFalse(app.describe(), app.visibleTexts().contains("API-KEY Missing!"));

        app.tap(R.id.imageView_edit_image);
        // Item 0 of the photo chooser dialog is the camera, as the ACTION_IMAGE_CAPTURE check
        // below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.idle();
        // peek leaves the request queued, so answer can consume it once the photo file exists.
        ShadowActivity.IntentForResult camera = shadowOf(app.current()).peekNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap shot = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // Writes an 80 by 60 JPEG to the path the camera intent named in EXTRA_OUTPUT before the
        // capture result is delivered.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(null);
        // The capture is answered with no data. The screen then asks for a crop, which is answered
        // with the bitmap in the data extra.
        assertEquals("com.android.camera.action.CROP", answer(new Intent().putExtra("data", shot)).intent.getAction());

        app.tap(R.id.relative_profileview_edit1);
        app.type(R.id.editText_popup__quantity_add_edit_aboutme, "I drive carefully");
        app.tap(R.id.textView_pop_up_edit_profile_about_done);
        app.tap(R.id.imageButton__custom_action_bar_location_editpro);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Your details updated successfullly"), 10000));
        assertEquals("I drive carefully", Accounts.renters().getString("about", ""));
        // After saving, the server's host profile must not report photo1 as profile.jpg.
        assertFalse(Accounts.call("host_profile?email_id=" + email, null).toString().contains("\"photo1\":\"profile.jpg\""));
    }
}
