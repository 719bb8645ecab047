// Stand-in for Yandex MapKit (com.yandex.mapkit): the window a map is shown in, sized by its view.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;

public class MapWindow {
    private final View view;
    private final Map map;

    public MapWindow(View view) {
        this.view = view;
        this.map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    // Before its first layout the window is taken as the screen's size (a map fills its screen).
    public int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    public int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        return map.toWorld(map.getCameraPosition(), screenPoint);
    }

    public ScreenPoint worldToScreen(Point worldPoint) {
        return map.toScreen(map.getCameraPosition(), worldPoint);
    }
}
