// Stand-in for Yandex MapKit (com.yandex.mapkit): a layer of map objects; it keeps what is added and draws nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Each add builds the object with this collection as its parent and appends it to children, which
 * only remove and clear shrink. A removed object keeps its parent here.
 */
public class MapObjectCollection extends MapObject {
    protected final List<MapObject> children = new ArrayList<>();

    public MapObjectCollection(MapObjectCollection parent) {
        super(parent);
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(this, point);
        children.add(placemark);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image, style);
        return placemark;
    }

    public List<PlacemarkMapObject> addPlacemarks(List<Point> points, ImageProvider image, IconStyle style) {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        for (Point point : points) placemarks.add(addPlacemark(point, image, style));
        return placemarks;
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        PolygonMapObject object = new PolygonMapObject(this, polygon);
        children.add(object);
        return object;
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        PolylineMapObject object = new PolylineMapObject(this, polyline);
        children.add(object);
        return object;
    }

    public CircleMapObject addCircle(Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        CircleMapObject object = new CircleMapObject(this, circle, strokeColor, strokeWidth, fillColor);
        children.add(object);
        return object;
    }

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection(this);
        children.add(collection);
        return collection;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener clusterListener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(this, clusterListener);
        children.add(collection);
        return collection;
    }

    public void remove(MapObject mapObject) {
        children.remove(mapObject);
    }

    public void clear() {
        children.clear();
    }
}
