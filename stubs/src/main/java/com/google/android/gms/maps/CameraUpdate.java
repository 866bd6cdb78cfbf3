// Stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdate): a move of the
// camera to a target and/or to a zoom level (absolute or by a step).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final boolean zoomBy;

    CameraUpdate(LatLng target, float zoom, boolean zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition from) {
        float z = zoomBy ? from.zoom + zoom : zoom;
        return new CameraPosition(target != null ? target : from.target, Math.max(2f, Math.min(21f, z)));
    }
}
