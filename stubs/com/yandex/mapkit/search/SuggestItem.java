// Stand-in for Yandex MapKit (com.yandex.mapkit): one suggestion.
package com.yandex.mapkit.search;

import java.util.List;

/**
 * Keeps only the display text and tags as passed.
 */
public class SuggestItem {
    private final String displayText;
    private final List<String> tags;

    public SuggestItem(String displayText, List<String> tags) {
        this.displayText = displayText;
        this.tags = tags;
    }

    public String getDisplayText() {
        return displayText;
    }

    public List<String> getTags() {
        return tags;
    }
}
