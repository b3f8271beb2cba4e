// Stand-in for Google Maps' Circle: what addCircle was given; remove() takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final CircleOptions options;
    private final List<Circle> map;
    private boolean visible = true;

    public Circle(CircleOptions options, List<Circle> map) {
        this.options = options;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }
}
