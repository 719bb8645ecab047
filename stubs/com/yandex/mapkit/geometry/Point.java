// Stand-in for Yandex MapKit (com.yandex.mapkit): a geographic point. The app builds points from Float
// and Double coordinates alike (LatLng holds Floats), so the constructor takes any Number.
package com.yandex.mapkit.geometry;

public class Point {
    private final double latitude;
    private final double longitude;

    public Point() {
        this(0.0, 0.0);
    }

    public Point(Number latitude, Number longitude) {
        this.latitude = latitude.doubleValue();
        this.longitude = longitude.doubleValue();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Point)) return false;
        Point point = (Point) other;
        return Double.compare(latitude, point.latitude) == 0 && Double.compare(longitude, point.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "Point(" + latitude + ", " + longitude + ")";
    }
}
