package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * The app's alert dialog: a title, a message and one or two text buttons, without a system title.
 * The negative button stays hidden until setNegativeButton is called.
 */
public class PkDialog extends Dialog {

	private TextView Tv_title, Tv_message;
	private Button Btn_positive, Btn_negative;

	public PkDialog(Context context) {
		this(context, 0xFF212121);
	}

	/** The variants differ only in the title colour. */
	protected PkDialog(Context context, int titleColor) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pk_dialog_layout);
		Tv_title = (TextView) findViewById(R.id.pk_dialog_title);
		Tv_message = (TextView) findViewById(R.id.pk_dialog_message);
		Btn_positive = (Button) findViewById(R.id.pk_dialog_positive);
		Btn_negative = (Button) findViewById(R.id.pk_dialog_negative);
		Tv_title.setTextColor(titleColor);
	}

	public void setDialogTitle(String title) {
		Tv_title.setText(title);
	}

	public void setDialogMessage(String message) {
		Tv_message.setText(message);
	}

	public void setPositiveButton(String label, View.OnClickListener listener) {
		Btn_positive.setText(label);
		Btn_positive.setOnClickListener(listener);
	}

	public void setNegativeButton(String label, View.OnClickListener listener) {
		Btn_negative.setText(label);
		Btn_negative.setOnClickListener(listener);
		Btn_negative.setVisibility(View.VISIBLE);
	}
}
