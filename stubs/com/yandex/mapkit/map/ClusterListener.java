// Stand-in for Yandex MapKit (com.yandex.mapkit): told of each cluster made.
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
