package com.ralsafen.app;

import android.content.Context;

/** PkDialog for an error or validation message (red title). */
public class Pk_dialog_cancel extends PkDialog {

	public Pk_dialog_cancel(Context context) {
		super(context, 0xFFC62828);
	}
}
