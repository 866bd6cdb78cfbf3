package com.ralsafen.app;

import android.content.Context;

/** Holds the context its screen creates it with; nothing else is asked of it. */
public class Alert_dialogs {

	Context context;

	public Alert_dialogs(Context context) {
		this.context = context;
	}
}
