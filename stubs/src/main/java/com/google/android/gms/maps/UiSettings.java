// Stand-in for Google Play services maps (com.google.android.gms.maps.UiSettings): of the gestures, the
// stand-in map view has only dragging (scrolling); it shows no zoom controls.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean scrollGestures = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    /** The stand-in map view has no zoom controls to show. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
