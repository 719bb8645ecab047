// Stand-in for Yandex MapKit (com.yandex.mapkit): an update event of a layer object.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
