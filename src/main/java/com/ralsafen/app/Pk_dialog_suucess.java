package com.ralsafen.app;

import android.content.Context;

/** PkDialog for a success message (green title). */
public class Pk_dialog_suucess extends PkDialog {

	public Pk_dialog_suucess(Context context) {
		super(context, 0xFF2E7D32);
	}
}
