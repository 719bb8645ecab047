// Stand-in for Yandex MapKit (com.yandex.mapkit): the search service. No search server is reachable: a search by point answers a
// response with no objects.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;

import java.util.Collections;

public class SearchManager {
    private final SearchManagerType type;

    public SearchManager(SearchManagerType type) {
        this.type = type;
    }

    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }

    public Session submit(Point point, Integer zoom, SearchOptions searchOptions, Session.SearchListener searchListener) {
        Session session = new Session();
        searchListener.onSearchResponse(new Response(new com.yandex.mapkit.GeoObjectCollection(Collections.emptyList())));
        return session;
    }
}
