// Stand-in for Yandex MapKit (com.yandex.mapkit): horizontal place of the map logo.
package com.yandex.mapkit.logo;

public enum HorizontalAlignment { LEFT, CENTER, RIGHT }
