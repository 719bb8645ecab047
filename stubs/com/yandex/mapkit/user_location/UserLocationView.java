// Stand-in for Yandex MapKit (com.yandex.mapkit): the user's location mark: a pin and an arrow.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {
    private final PlacemarkMapObject pin = new PlacemarkMapObject(null, new Point());
    private final PlacemarkMapObject arrow = new PlacemarkMapObject(null, new Point());

    public PlacemarkMapObject getPin() {
        return pin;
    }

    public PlacemarkMapObject getArrow() {
        return arrow;
    }
}
