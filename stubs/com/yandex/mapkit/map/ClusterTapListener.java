// Stand-in for Yandex MapKit (com.yandex.mapkit): told of taps on a cluster.
package com.yandex.mapkit.map;

public interface ClusterTapListener {
    boolean onClusterTap(Cluster cluster);
}
