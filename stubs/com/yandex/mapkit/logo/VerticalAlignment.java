// Stand-in for Yandex MapKit (com.yandex.mapkit): vertical place of the map logo.
package com.yandex.mapkit.logo;

public enum VerticalAlignment { TOP, BOTTOM }
