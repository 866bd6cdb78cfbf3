package com.melberel.iconstant;

import com.beltelin.Airport;

import java.util.ArrayList;

/** Told by Airport_Adapter the current airport list after each row is bound or removed. */
public interface AirportAdapterInterface {

	void notifyAirport_Address(ArrayList<Airport> list);
}
