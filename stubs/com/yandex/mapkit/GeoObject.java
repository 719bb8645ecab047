// Stand-in for Yandex MapKit (com.yandex.mapkit): a found object and its metadata.
package com.yandex.mapkit;

import com.yandex.runtime.any.Collection;

public class GeoObject {
    private final String name;
    private final Collection metadataContainer;

    public GeoObject(String name, Collection metadataContainer) {
        this.name = name;
        this.metadataContainer = metadataContainer;
    }

    public String getName() {
        return name;
    }

    public Collection getMetadataContainer() {
        return metadataContainer;
    }
}
