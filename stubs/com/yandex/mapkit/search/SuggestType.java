// Stand-in for Yandex MapKit (com.yandex.mapkit): kinds of suggestions, as bit flags.
package com.yandex.mapkit.search;

public enum SuggestType {
    UNSPECIFIED(0), GEO(1), BIZ(1 << 1), TRANSIT(1 << 2);

    public final int value;

    SuggestType(int value) {
        this.value = value;
    }
}
