// Stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Needs no maps initialization, unlike the library, which throws without it.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, 0f, true);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, false);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, amount, true);
    }
}
