package com.melberel.iconstant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Reports a single tap on a RecyclerView row with the row's view and adapter position. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private final OnItemClickListener mListener;
	private final GestureDetector mGestureDetector;

	public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
		mListener = listener;
		// The detector's single-tap-up callback returns true, so onTouchEvent of the detector is
		// true only for the event that ends a tap.
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		View child = view.findChildViewUnder(e.getX(), e.getY());
		// The row is looked up at the event's point, so a tap in a gap between rows reports
		// nothing.
		if (child != null && mGestureDetector.onTouchEvent(e)) {
			mListener.onItemClick(child, view.getChildAdapterPosition(child));
		}
		// Returning false never claims the gesture, so scrolling and the rows' own clicks still
		// work.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
