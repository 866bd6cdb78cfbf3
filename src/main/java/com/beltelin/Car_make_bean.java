/*
 * Serializable holder for one car make: a name, an id, a type and a selection value, all strings
 * with no validation.
 */
package com.beltelin;

import java.io.Serializable;

public class Car_make_bean implements Serializable  {
	/**
	 * select is stored as a raw string, and nothing here limits which values it can take.
	 */
	String carmake_name,select,car_make_id;
	String  car_make_type;

	public String getCar_make_id() {
		return car_make_id;
	}

	public void setCar_make_id(String car_make_id) {
		this.car_make_id = car_make_id;
	}

	public String getSelect() {
		return select;
	}

	public void setSelect(String select) {
		this.select = select;
	}


	public String getCar_make_type() {
		return car_make_type;
	}

	public void setCar_make_type(String car_make_type) {
		this.car_make_type = car_make_type;
	}

	/**
	 * getCarmake_id and getCar_make_id both read car_make_id, and setCarmake_id and setCar_make_id
	 * both write it, so either pair of names sees the same value.
	 */
	public String getCarmake_id() {
		return car_make_id;
	}

	public void setCarmake_id(String carmake_id) {
		this.car_make_id = carmake_id;
	}

	public String getCarmake_name() {
		return carmake_name;
	}

	public void setCarmake_name(String carmake_name) {
		this.carmake_name = carmake_name;
	}

}
