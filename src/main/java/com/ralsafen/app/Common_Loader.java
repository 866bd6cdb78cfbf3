package com.ralsafen.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Blocking loading indicator: a spinner over the screen. show and dismiss may be called any number
 * of times, also after the owning activity has gone.
 */
public class Common_Loader extends Dialog {

	private final Context owner;

	public Common_Loader(Context context) {
		super(context);
		owner = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setCancelable(false);
	}

	@Override
	public void show() {
		if (owner instanceof Activity && !((Activity) owner).isFinishing() && !isShowing()) {
			super.show();
		}
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			try {
				super.dismiss();
			} catch (IllegalArgumentException e) {
				// the window is already gone with its activity
			}
		}
	}
}
