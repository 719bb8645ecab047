// Stand-in for Yandex MapKit (com.yandex.mapkit): a box between two corner points.
package com.yandex.mapkit.geometry;

public class BoundingBox {
    private final Point southWest;
    private final Point northEast;

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public Point getNorthEast() {
        return northEast;
    }
}
