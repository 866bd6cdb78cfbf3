/*
 * Holds one property type entry, with an other value and a list value, all as strings.
 */
package com.beltelin;

public class Property_Type_Bean {
	String Property_Type,other,list_value;

	/**
	 * list_value is stored apart from Property_Type, so the two can hold different text for the
	 * same entry.
	 */
	public String getList_value() {
		return list_value;
	}

	public void setList_value(String list_value) {
		this.list_value = list_value;
	}

	public String getProperty_Type() {
		return Property_Type;
	}

	public void setProperty_Type(String property_Type) {
		Property_Type = property_Type;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}
}
