package com.ralsafen.app;

import android.content.Context;
import android.view.View;

/** The server error dialog: constructing it shows the title and message with an OK button. */
public class Site_not_avaliable {

	public Site_not_avaliable(Context context, String title, String message) {
		final PkDialog mDialog = new PkDialog(context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(message);
		mDialog.setPositiveButton(context.getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
}
