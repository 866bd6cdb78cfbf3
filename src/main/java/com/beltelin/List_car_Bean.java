/*
 * Gathers the choices for one car listing: make, model and year (each as an id with its name), a
 * mileage, a mileage range, an age limit, and the car type, other type and transmission. Each
 * value is a string with a plain getter and setter. Nothing ties an id to its name, so a caller
 * that changes carmake_id must update carmake_name itself.
 */
package com.beltelin;

public class List_car_Bean  {

	String age_limit,carmake_id,carmake_name,car_mileage;
	String carmodel_id,carmodel_name;
	String caryear_id,caryear;
	/**
	 * max_milege and min_mileage have no accessors in this class, so only code in the same package
	 * can reach them.
	 */
	String max_milege,min_mileage;

	public String getCaryear_id() {
		return caryear_id;
	}

	public void setCaryear_id(String caryear_id) {
		this.caryear_id = caryear_id;
	}

	public String getCaryear() {
		return caryear;
	}

	public void setCaryear(String caryear) {
		this.caryear = caryear;
	}

	public String getCarmodel_id() {
		return carmodel_id;
	}

	public void setCarmodel_id(String carmodel_id) {
		this.carmodel_id = carmodel_id;
	}

	public String getCarmodel_name() {
		return carmodel_name;
	}

	public void setCarmodel_name(String carmodel_name) {
		this.carmodel_name = carmodel_name;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public String getOther_type() {
		return other_type;
	}

	public void setOther_type(String other_type) {
		this.other_type = other_type;
	}

	public String getTransmission() {
		return transmission;
	}

	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}

	/**
	 * These fields are declared after the methods that use them; Java allows this, so their
	 * position has no effect.
	 */
	String car_type,other_type,transmission;


	public String getCarmake_id() {
		return carmake_id;
	}

	public void setCarmake_id(String carmake_id) {
		this.carmake_id = carmake_id;
	}

	public String getCarmake_name() {
		return carmake_name;
	}

	public void setCarmake_name(String carmake_name) {
		this.carmake_name = carmake_name;
	}

	/**
	 * car_mileage is a single value kept apart from the min and max fields, and setting it does
	 * not check that it falls inside that range.
	 */
	public String getCar_mileage() {
		return car_mileage;
	}

	public void setCar_mileage(String car_mileage) {
		this.car_mileage = car_mileage;
	}

	public String getAge_limit() {
		return age_limit;
	}

	public void setAge_limit(String age_limit) {
		this.age_limit = age_limit;
	}
}
