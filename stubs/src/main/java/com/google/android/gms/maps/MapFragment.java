// Stand-in for Google Play services maps (com.google.android.gms.maps.MapFragment): a fragment (usable as
// <fragment android:name="com.google.android.gms.maps.MapFragment">) whose map is ready at once and whose
// view is the stand-in map view: no tiles, the markers drawn at their places around the camera target.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private GoogleMap map;

    public GoogleMap getMap() {
        if (map == null) map = new GoogleMap();
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMap().createView(inflater.getContext());
    }
}
