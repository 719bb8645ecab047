// Stand-in for Yandex MapKit (com.yandex.mapkit): placemarks that the map would group into clusters; as nothing is shown on screen, no cluster
// is ever formed, so the ClusterListener is not called.
package com.yandex.mapkit.map;

public class ClusterizedPlacemarkCollection extends MapObjectCollection {
    private final ClusterListener clusterListener;
    private double clusterRadius;
    private int minZoom;

    public ClusterizedPlacemarkCollection(MapObjectCollection parent, ClusterListener clusterListener) {
        super(parent);
        this.clusterListener = clusterListener;
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
    }
}
