// Stand-in for Google Maps' GoogleMap: keeps the markers, circles and camera it is given; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    /**
     * Null until a camera update arrives; Google Maps always returns a position.
     */
    private CameraPosition cameraPosition;
    /**
     * Starts at 0; Google Maps reports MAP_TYPE_NORMAL.
     */
    private int mapType;

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, circles);
        circles.add(c);
        return c;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once; Google Maps moves there gradually.
        cameraPosition = update.position;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
