// Stand-in for Yandex MapKit (com.yandex.mapkit): counts started map views; it fetches no tiles.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {
    private int started;

    public void onStart() {
        started++;
    }

    public void onStop() {
        if (started > 0) started--;
    }

    public boolean isStarted() {
        return started > 0;
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer();
    }
}
