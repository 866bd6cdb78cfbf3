// Stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker): a marker the
// stand-in GoogleMap keeps and draws.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;
    private Bitmap icon;

    /** onRemove: what the map does when this marker is removed. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /** The icon to draw (stand-in map view), or null for the default dot. */
    public Bitmap iconBitmap(Resources res) {
        BitmapDescriptor d = options.icon;
        if (icon == null && d != null) icon = d.bitmap != null ? d.bitmap : BitmapFactory.decodeResource(res, d.resourceId);
        return icon;
    }
}
