package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class FilePathTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void contentUriResolvesToItsDataColumn() {
		Uri uri = Uri.parse("content://com.example.filemanager/files/42");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Collections.singletonList("_data"));
		cursor.setResults(new Object[][] { { "/storage/emulated/0/Download/licence.pdf" } });
		shadowOf(context.getContentResolver()).setCursor(uri, cursor);

		assertEquals("/storage/emulated/0/Download/licence.pdf", FilePath.getPath(context, uri));
	}

	@Test
	public void contentUriWithoutPathGivesNull() {
		Uri uri = Uri.parse("content://com.example.filemanager/files/43");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Collections.singletonList("_data"));
		cursor.setResults(new Object[0][]);
		shadowOf(context.getContentResolver()).setCursor(uri, cursor);

		assertNull(FilePath.getPath(context, uri));
	}

	@Test
	public void fileUriGivesItsPath() {
		assertEquals("/sdcard/cv.docx", FilePath.getPath(context, Uri.parse("file:///sdcard/cv.docx")));
	}
}
