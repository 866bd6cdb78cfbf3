// Stand-in for Google Play services maps (com.google.android.gms.maps.GoogleMap): keeps the markers,
// camera and listeners the app sets; its view draws the markers (Web Mercator around the camera target)
// on a plain background, pans on drag and reports a tap on a marker. Camera changes are reported after
// each move, on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerListener;
    private View view;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                if (markers.remove(marker[0])) redraw();
            }
        });
        markers.add(marker[0]);
        redraw();
        return marker[0];
    }

    public void clear() {
        markers.clear();
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera));
    }

    /** Moves at once: the plain view has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    private void setCamera(final CameraPosition position) {
        camera = position;
        redraw();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) cameraListener.onCameraChange(position);
            }
        });
    }

    private void redraw() {
        if (view != null) view.postInvalidate();
    }

    View createView(Context context) {
        view = new MapView(context);
        return view;
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int slop;
        private float downX, downY, lastX, lastY;
        private boolean dragged;

        MapView(Context context) {
            super(context);
            setBackgroundColor(0xFFE8E4DA);
            paint.setColor(Color.RED);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /** World pixels per unit of world coordinate at the camera's zoom. */
        private double scale() {
            return 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        }

        private float screenX(LatLng p) {
            return (float) ((worldX(p.longitude) - worldX(camera.target.longitude)) * scale() + getWidth() / 2f);
        }

        private float screenY(LatLng p) {
            return (float) ((worldY(p.latitude) - worldY(camera.target.latitude)) * scale() + getHeight() / 2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = 6 * getResources().getDisplayMetrics().density;
            for (Marker m : markers) {
                if (m.getPosition() == null) continue;
                float x = screenX(m.getPosition()), y = screenY(m.getPosition());
                Bitmap icon = m.iconBitmap(getResources());
                // A marker with no icon is drawn as a plain red dot, whereas Google Maps draws its
                // default pin icon.
                if (icon != null) canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                else canvas.drawCircle(x, y, r, paint);
            }
        }

        /** The topmost marker whose icon (or dot) holds the point, or null. */
        private Marker markerAt(float x, float y) {
            float r = 12 * getResources().getDisplayMetrics().density;
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker m = markers.get(i);
                if (m.getPosition() == null) continue;
                float mx = screenX(m.getPosition()), my = screenY(m.getPosition());
                Bitmap icon = m.iconBitmap(getResources());
                boolean hit = icon != null
                        ? Math.abs(x - mx) <= icon.getWidth() / 2f && y <= my && y >= my - icon.getHeight()
                        : Math.hypot(x - mx, y - my) <= r;
                if (hit) return m;
            }
            return null;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragged |= Math.hypot(e.getX() - downX, e.getY() - downY) > slop;
                    if (dragged && uiSettings.scrollGestures) {
                        double wx = worldX(camera.target.longitude) - (e.getX() - lastX) / scale();
                        double wy = worldY(camera.target.latitude) - (e.getY() - lastY) / scale();
                        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
                        setCamera(new CameraPosition(new LatLng(lat, wx * 360 - 180), camera.zoom));
                    }
                    lastX = e.getX();
                    lastY = e.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        Marker m = markerAt(e.getX(), e.getY());
                        // The listener's return value is ignored and nothing else follows a tap,
                        // whereas in Google Maps a false result lets the default happen: the
                        // camera moves to the marker and its info window opens.
                        if (m != null && markerListener != null) markerListener.onMarkerClick(m);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
