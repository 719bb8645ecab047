// Stand-in for Yandex MapKit (com.yandex.mapkit): whether an icon turns with the heading.
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION, ROTATE }
