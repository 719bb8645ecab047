// Stand-in for Yandex MapKit (com.yandex.mapkit): what a map load took.
package com.yandex.mapkit.map;

public class MapLoadStatistics {
}
