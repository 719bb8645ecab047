// Stand-in for Yandex MapKit (com.yandex.mapkit): an object on the map; it keeps its state and draws nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Tap listeners are only stored and nothing calls them. The animated setVisible ignores the
 * animation and calls the callback at once.
 */
public class MapObject {
    private Object userData;
    private boolean visible = true;
    private float zIndex;
    private final MapObjectCollection parent;
    protected final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    protected MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible, Animation animation, Callback callback) {
        this.visible = visible;
        if (callback != null) callback.onTaskFinished();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }
}
