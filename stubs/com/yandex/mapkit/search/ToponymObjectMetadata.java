// Stand-in for Yandex MapKit (com.yandex.mapkit): what a search knows of a place: its address.
package com.yandex.mapkit.search;

public class ToponymObjectMetadata {
    private final Address address;

    public ToponymObjectMetadata(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
