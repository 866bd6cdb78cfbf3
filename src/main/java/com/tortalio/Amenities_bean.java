package com.tortalio;

/**
 * Gson model for one amenity; no field of it is read, so none is mapped.
 */
public class Amenities_bean {
}
