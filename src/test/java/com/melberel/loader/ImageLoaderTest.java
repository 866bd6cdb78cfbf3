package com.melberel.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ralsafen.app.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void showsPlaceholderWhenTheFetchFails() throws Exception {
		ImageView view = new ImageView(context);
		new ImageLoader(context).DisplayImage("http://127.0.0.1:1/none.jpg", view);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.image_placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void showsAnImageFromTheDiskCacheWithoutNetwork() throws Exception {
		String url = "http://127.0.0.1:1/cached.png";
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, Integer.toHexString(url.hashCode())));
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		ImageView view = new ImageView(context);
		new com.melberel.imageloader.ImageLoader_1(context).DisplayImage(url, view, 2);
		for (int i = 0; i < 50 && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() != 40; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
	}
}
