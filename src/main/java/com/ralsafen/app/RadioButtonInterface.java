/*
 * Declares a callback that passes a location and its values as strings.
 */
package com.ralsafen.app;

public interface RadioButtonInterface {
	void getLocationValues(String Location, String Values);
}
