package com.melberel.imageloader;

import android.content.Context;

/** The same loader as com.melberel.loader.ImageLoader, sharing its caches. */
public class ImageLoader extends com.melberel.loader.ImageLoader {

	public ImageLoader(Context context) {
		super(context);
	}
}
