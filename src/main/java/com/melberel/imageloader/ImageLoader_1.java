package com.melberel.imageloader;

import android.content.Context;

/** The loader used with the bandwidth level: DisplayImage(url, view, level). */
public class ImageLoader_1 extends com.melberel.loader.ImageLoader {

	public ImageLoader_1(Context context) {
		super(context);
	}
}
