/*
 * DisplayImage tags the view with a key of level and URL, then shows a memory-cached bitmap at
 * once or the placeholder, and queues a download on a five-thread pool. load fetches into the disk
 * cache under a hashed name and decodes at a power-of-two sample size. The result is posted to the
 * main thread only if the view still carries the same key. The memory cache, pool and handler are
 * static, so all instances share them; the view-to-key map belongs to each instance.
 */
package com.melberel.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.ralsafen.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into ImageViews off the main thread. Downloads are kept in a disk cache
 * (shared by every loader, so images seen before show without a network) and decoded bitmaps in a
 * memory cache. The placeholder shows while loading and stays when the image cannot be had.
 */
public class ImageLoader {

	/**
	 * The budget is an eighth of the heap, counted by bitmap byte size: a 256 MB heap holds 32 MB
	 * of bitmaps.
	 */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private static final ExecutorService executor = Executors.newFixedThreadPool(5);
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Weak keys let dropped views fall out. Only the latest key per view counts, which is how
	 * loads finishing for a reused view are discarded.
	 */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	public void DisplayImage(String url, ImageView imageView) {
		DisplayImage(url, imageView, 4);
	}

	/** level sets the decoded size: 4 the normal size, 2 half of it (low bandwidth). */
	public void DisplayImage(final String url, final ImageView imageView, final int level) {
		// The level is part of the key, so one URL at levels 4 and 2 is cached twice.
		final String key = level + ":" + url;
		imageViews.put(imageView, key);
		Bitmap bitmap = memoryCache.get(key);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.image_placeholder);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// The target side in pixels: 640 at level 4, 320 at level 2. A null result leaves
				// the placeholder showing.
				final Bitmap loaded = load(url, level * 160);
				if (loaded == null) {
					return;
				}
				memoryCache.put(key, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (key.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String url, int size) {
		File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
		try {
			// Locks on the interned file name so two threads asking for the same URL download it
			// once; the second finds the file already there.
			synchronized (file.getName().intern()) {
				if (!file.exists()) {
					File part = new File(cacheDir, file.getName() + ".part");
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					try {
						conn.setConnectTimeout(30000);
						conn.setReadTimeout(30000);
						InputStream in = conn.getInputStream();
						try {
							OutputStream out = new FileOutputStream(part);
							try {
								byte[] buffer = new byte[8192];
								for (int n; (n = in.read(buffer)) != -1;) {
									out.write(buffer, 0, n);
								}
							} finally {
								out.close();
							}
						} finally {
							in.close();
						}
					} finally {
						conn.disconnect();
					}
					// Writing to ".part" first means the final name appears only after a full
					// download.
					part.renameTo(file);
				}
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), options);
			int scale = 1;
			// Doubles the sample size while both halved sides still reach size. A 2000×1500 image
			// at size 640 gives scale 2 (1000×750), because the next halving (500) falls below
			// 640.
			while (options.outWidth / (scale * 2) >= size && options.outHeight / (scale * 2) >= size) {
				scale *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
			// An undecodable file is removed so the next request downloads it again.
			if (bitmap == null) {
				file.delete();
			}
			return bitmap;
		} catch (Exception e) {
			// Any failure returns null, which DisplayImage treats as no image.
			return null;
		}
	}
}
