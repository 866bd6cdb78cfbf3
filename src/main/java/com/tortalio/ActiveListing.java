package com.tortalio;

/**
 * Gson model for one entry of "active_listing"; no field of it is read, so none is mapped.
 */
public class ActiveListing {
}
