package com.melberel.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The profile picture view of the drawer and listing rows. */
public class ImageView2 extends ImageView {

	public ImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
