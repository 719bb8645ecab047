// Stand-in for Yandex MapKit (com.yandex.mapkit): told when a map object's animation ends.
package com.yandex.mapkit.map;

public interface Callback {
    void onTaskFinished();
}
