package com.ralsafen.airbnbv2.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The same view as com.melberel.imageloader.ExpandableHeightGridView, under the name layouts use here. */
public class ExpandableHeightGridView extends com.melberel.imageloader.ExpandableHeightGridView {

	public ExpandableHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
