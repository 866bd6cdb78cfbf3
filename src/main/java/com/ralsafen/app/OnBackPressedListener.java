/*
 * Callback contract with a single doBack method for custom back handling.
 */
package com.ralsafen.app;

public interface OnBackPressedListener {
	public void doBack();
}
