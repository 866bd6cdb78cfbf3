/*
 * Wraps a single other_type string with a getter and a setter.
 */
package com.beltelin;

public class Cra_other_type_bean {
	String other_type;

	public String getOther_type() {
		return other_type;
	}

	public void setOther_type(String other_type) {
		this.other_type = other_type;
	}
}
