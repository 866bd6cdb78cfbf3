/*
 * Clips drawing to a circle rebuilt on every draw from the current size, centred, with radius half
 * the shorter side. A 200×120 view gets radius 60 at (100, 60). Save and restore keep the clip
 * from outlasting this draw.
 */
package com.melberel.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows its picture cut to the largest centred circle. */
public class CircularImageView extends ImageView {

	private final Path circle = new Path();

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
	}
}
