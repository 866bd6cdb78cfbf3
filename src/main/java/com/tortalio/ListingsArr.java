package com.tortalio;

/**
 * Gson model for one entry of "listingsArr"; no field of it is read, so none is mapped.
 */
public class ListingsArr {
}
