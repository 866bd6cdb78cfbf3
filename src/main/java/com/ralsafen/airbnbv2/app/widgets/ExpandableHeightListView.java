package com.ralsafen.airbnbv2.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The same view as com.melberel.imageloader.ExpandableHeightListView, under the name layouts use here. */
public class ExpandableHeightListView extends com.melberel.imageloader.ExpandableHeightListView {

	public ExpandableHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
