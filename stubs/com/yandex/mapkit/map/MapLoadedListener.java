// Stand-in for Yandex MapKit (com.yandex.mapkit): told once the map has loaded (the stand-in loads no tiles, so it never is).
package com.yandex.mapkit.map;

public interface MapLoadedListener {
    void onMapLoaded(MapLoadStatistics statistics);
}
