// Stand-in for Yandex MapKit (com.yandex.mapkit): a group of placemarks shown as one.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Tap listeners are only kept, never called, since nothing here is drawn or tapped.
 */
public class Cluster {
    private final PlacemarkMapObject appearance;
    private final List<PlacemarkMapObject> placemarks;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    public Cluster(PlacemarkMapObject appearance, List<PlacemarkMapObject> placemarks) {
        this.appearance = appearance;
        this.placemarks = placemarks;
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public int getSize() {
        return placemarks.size();
    }

    public void addClusterTapListener(ClusterTapListener listener) {
        if (!tapListeners.contains(listener)) tapListeners.add(listener);
    }

    public void removeClusterTapListener(ClusterTapListener listener) {
        tapListeners.remove(listener);
    }
}
