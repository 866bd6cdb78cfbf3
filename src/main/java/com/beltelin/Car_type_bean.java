/*
 * Serializable holder that links a car type and an image name to a car make id, all kept as
 * strings.
 */
package com.beltelin;

import java.io.Serializable;

public class Car_type_bean implements Serializable  {
	/**
	 * car_make_id is plain text, so matching a type to its make depends on callers comparing
	 * exactly the same string.
	 */
	String car_make_id,car_type,image;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCar_make_id() {
		return car_make_id;
	}

	public void setCar_make_id(String car_make_id) {
		this.car_make_id = car_make_id;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}
}
