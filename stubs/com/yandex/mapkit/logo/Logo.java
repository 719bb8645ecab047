// Stand-in for Yandex MapKit (com.yandex.mapkit): the map logo's settings (nothing is drawn).
package com.yandex.mapkit.logo;

public class Logo {
    private Alignment alignment;

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public Alignment getAlignment() {
        return alignment;
    }
}
