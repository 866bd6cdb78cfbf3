package com.melberel.iconstant;

/** Web service addresses, and the hook the home screens implement. */
public interface IConstant_WebService {

	/** The currency list ({"list_values":[{id, currency_type, country_symbols}, ...]}). */
	String currency_list = "http://rentacar.example/json/currency_values";

	void Meth();
}
