/*
 * Draws a row of dots with a 4 dp radius, three radii apart centre to centre. setViewPager
 * subscribes to page changes, and the callbacks store the page and the fractional offset that
 * onDraw uses to slide the dark dot over the grey ones. The page count is read from the pager's
 * adapter on each measure and draw, so notifyDataSetChanged must be called when it changes.
 */
package com.melberel.viewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** One dot per page of a ViewPager; the dark dot follows the page shown, also while swiping. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager mViewPager;
	private int mCurrentPage;
	private float mPageOffset;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius in pixels is 4 dp, e.g. 12 px at density 3.
		radius = 4 * getResources().getDisplayMetrics().density;
		pagePaint.setColor(0xFFBDBDBD);
		currentPaint.setColor(0xFF616161);
	}

	public void setViewPager(ViewPager view) {
		// Setting the same pager again does nothing. A previous pager is unsubscribed so it no
		// longer moves the dots.
		if (mViewPager == view) {
			return;
		}
		if (mViewPager != null) {
			mViewPager.removeOnPageChangeListener(this);
		}
		mViewPager = view;
		mViewPager.addOnPageChangeListener(this);
		mCurrentPage = view.getCurrentItem();
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		requestLayout();
		invalidate();
	}

	private int getCount() {
		return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Count diameters plus count-1 one-radius gaps plus one pixel: 3 dots at radius 12 need 72
		// + 24 + 1 = 97 px before padding.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		float step = 3 * radius;
		// Centres the row in the actual width: the first centre sits (count-1)*step/2 left of the
		// middle.
		float left = (getWidth() - (count - 1) * step) / 2f;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, radius, pagePaint);
		}
		// The page is clamped to the last dot, and the offset moves the dark dot partway to the
		// next: page 1 at offset 0.5 draws 1.5 steps from the first dot.
		canvas.drawCircle(left + (Math.min(mCurrentPage, count - 1) + mPageOffset) * step, cy, radius, currentPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mCurrentPage = position;
		mPageOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		mPageOffset = 0;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
