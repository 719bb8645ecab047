// Stand-in for Yandex MapKit (com.yandex.mapkit): a suggest session. No search server is reachable, so each request answers an empty
// list of suggestions.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;

import java.util.ArrayList;
import java.util.List;

public class SuggestSession {
    public interface SuggestListener {
        void onResponse(List<SuggestItem> suggest);

        void onError(Error error);
    }

    public void suggest(String text, BoundingBox window, SuggestOptions suggestOptions, SuggestListener suggestListener) {
        suggestListener.onResponse(new ArrayList<>());
    }

    public void reset() {
    }
}
