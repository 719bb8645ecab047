// Stand-in for Yandex MapKit's runtime (com.yandex.runtime): items kept by their class.
package com.yandex.runtime.any;

import java.util.HashMap;

public class Collection {
    private final HashMap<Class<?>, Object> items = new HashMap<>();

    public <T> void putItem(Class<T> type, T item) {
        items.put(type, item);
    }

    public <T> T getItem(Class<T> type) {
        return type.cast(items.get(type));
    }
}
