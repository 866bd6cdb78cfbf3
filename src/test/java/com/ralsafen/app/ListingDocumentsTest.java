/*
 * Exercises the documents screen of a new listing. choose() answers the screen's file pick with a
 * file written to the cache directory. A text file is refused with a dialog, while a PDF and a
 * DOCX are uploaded and listed. Deleting the first row then leaves only the DOCX in the server's
 * stored product. AsyncTasks are forced to run at once on the calling thread before the first
 * pick.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The host uploads documents to a listing from its dashboard; other file kinds are refused. */
public class ListingDocumentsTest extends AppTest {

    /** Plays the file picker: answers the screen's request with the given file. */
    void choose(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Every file gets the same PDF-header bytes, so between the accepted and the refused picks
        // only the file name differs.
        Files.write(f.toPath(), "%PDF-1.4 registration".getBytes("UTF-8"));
        Activity screen = app.current();
        app.tap(R.id.file);
        // Rebuilds the chooser intent the screen started, so Robolectric can match the result to
        // that pending request.
        Intent asked = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), null);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        app.idle();
    }

    @Test
    public void documentsAreUploadedListedAndDeletedOtherKindsRefused() throws Exception {
        String pid = CompleteListingTest.dashboardOfNewCar(app);
        app.tap(R.id.relative_layout_Documents);
        assertTrue(app.waitFor(() -> app.current() instanceof File_Uploading, 5000));

        // a phone may start the upload at once, before the rest of the pick's handling runs
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        choose("notes.txt");
        assertTrue(app.visibleTexts().contains("This file format not support"));
        app.tap(R.id.pk_dialog_positive);

        choose("registration.pdf");
        ListView docs = (ListView) app.find(R.id.list_docss);
        // Waits until exactly one row is listed, so the refused text file added nothing.
        assertTrue(app.describe(), app.waitFor(() -> docs.getAdapter() != null && docs.getAdapter().getCount() == 1, 10000));
        assertTrue(app.describe(), app.visibleTexts().contains("registration.pdf"));
        choose("insurance.docx");
        assertTrue(app.describe(), app.waitFor(() -> docs.getAdapter() != null && docs.getAdapter().getCount() == 2, 10000));
        assertTrue(app.describe(), app.visibleTexts().containsAll(java.util.Arrays.asList("registration.pdf", "insurance.docx"))
                && !app.visibleTexts().contains("notes.txt"));

        // Row 0 is the first upload; the server read-back below confirms which file was removed.
        docs.getChildAt(0).findViewById(R.id.img_close).performClick();
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("File deleted successfully"), 10000));
        try (InputStream in = new URL("http://rentacar.example/json/product_edit?p_id=" + pid + "&code=USD").openStream()) {
            String stored = new String(in.readAllBytes(), "UTF-8");
            assertTrue(stored, stored.contains("insurance.docx") && !stored.contains("registration.pdf") && !stored.contains("notes.txt"));
        }
    }
}
