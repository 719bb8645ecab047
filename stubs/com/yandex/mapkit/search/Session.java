// Stand-in for Yandex MapKit (com.yandex.mapkit): a running search.
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

public class Session {
    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }

    public void cancel() {
    }
}
