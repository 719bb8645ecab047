// Stand-in for Yandex MapKit (com.yandex.mapkit): what moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
