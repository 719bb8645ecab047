// Stand-in for Yandex MapKit (com.yandex.mapkit): a polygon on the map; it keeps its colours and draws nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

/**
 * Setters only store the geometry and colours, and nothing is redrawn. Unset colours and width
 * stay 0.
 */
public class PolygonMapObject extends MapObject {
    private Polygon geometry;
    private int strokeColor;
    private float strokeWidth;
    private int fillColor;

    public PolygonMapObject(MapObjectCollection parent, Polygon geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polygon getGeometry() {
        return geometry;
    }

    public void setGeometry(Polygon geometry) {
        this.geometry = geometry;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
