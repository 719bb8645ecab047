// Stand-in for Yandex MapKit (com.yandex.mapkit): the map's camera and objects. Nothing is drawn: the camera is kept here, moves
// reach the camera listeners at once, and screen and world points are converted with a plain
// equirectangular scale of 256 pixels per 360 degrees at zoom 0 around the camera target.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves apply at once, and input listeners are stored but never called.
 */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final float MAX_ZOOM = 21f;

    private final MapWindow mapWindow;
    private final Logo logo = new Logo();
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition();
    private MapLoadedListener mapLoadedListener;
    private boolean rotateGesturesEnabled = true;
    private boolean nightModeEnabled;

    public Map(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public Logo getLogo() {
        return logo;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    /**
     * The layer id is ignored, and the result is a plain child of the root collection.
     */
    public MapObjectCollection addMapObjectLayer(String layerId) {
        return mapObjects.addCollection();
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean enabled) {
        nightModeEnabled = enabled;
    }

    public void setMapLoadedListener(MapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        move(position, null, null);
    }

    /**
     * The animation is ignored and the callback runs at once with true, unlike MapKit, which calls
     * it when the animation ends.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (callback != null) callback.onMoveFinished(true);
    }

    /**
     * The stub holds camera listeners by strong references, unlike MapKit, which keeps them
     * weakly.
     */
    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public void addInputListener(InputListener listener) {
        if (!inputListeners.contains(listener)) inputListeners.add(listener);
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    /** The camera that shows the whole box in the window, pointed at its centre. */
    public CameraPosition cameraPosition(BoundingBox box) {
        Point southWest = box.getSouthWest();
        Point northEast = box.getNorthEast();
        Point centre = new Point(
                (southWest.getLatitude() + northEast.getLatitude()) / 2,
                (southWest.getLongitude() + northEast.getLongitude()) / 2);
        double latitudeSpan = Math.abs(northEast.getLatitude() - southWest.getLatitude());
        double longitudeSpan = Math.abs(northEast.getLongitude() - southWest.getLongitude());
        double widthScale = longitudeSpan > 0 ? mapWindow.width() / longitudeSpan : Double.MAX_VALUE;
        double heightScale = latitudeSpan > 0 ? mapWindow.height() / latitudeSpan : Double.MAX_VALUE;
        double pixelsPerDegree = Math.min(widthScale, heightScale);
        float zoom = MAX_ZOOM;
        if (pixelsPerDegree > 0 && pixelsPerDegree < Double.MAX_VALUE) {
            zoom = (float) (Math.log(pixelsPerDegree * 360 / 256) / Math.log(2));
            zoom = Math.max(0f, Math.min(MAX_ZOOM, zoom));
        }
        return new CameraPosition(centre, zoom, cameraPosition.getAzimuth(), cameraPosition.getTilt());
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion(cameraPosition);
    }

    public VisibleRegion visibleRegion(CameraPosition position) {
        int width = mapWindow.width();
        int height = mapWindow.height();
        return new VisibleRegion(
                toWorld(position, new ScreenPoint(0, 0)),
                toWorld(position, new ScreenPoint(width, 0)),
                toWorld(position, new ScreenPoint(0, height)),
                toWorld(position, new ScreenPoint(width, height)));
    }

    /**
     * Azimuth and tilt are ignored here, unlike MapKit.
     */
    Point toWorld(CameraPosition position, ScreenPoint screenPoint) {
        double degrees = degreesPerPixel(position.getZoom());
        Point target = position.getTarget();
        return new Point(
                target.getLatitude() - (screenPoint.getY() - mapWindow.height() / 2.0) * degrees,
                target.getLongitude() + (screenPoint.getX() - mapWindow.width() / 2.0) * degrees);
    }

    ScreenPoint toScreen(CameraPosition position, Point point) {
        double degrees = degreesPerPixel(position.getZoom());
        Point target = position.getTarget();
        return new ScreenPoint(
                (float) (mapWindow.width() / 2.0 + (point.getLongitude() - target.getLongitude()) / degrees),
                (float) (mapWindow.height() / 2.0 - (point.getLatitude() - target.getLatitude()) / degrees));
    }

    private static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }
}
