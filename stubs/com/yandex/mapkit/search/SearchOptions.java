// Stand-in for Yandex MapKit (com.yandex.mapkit): options of a search.
package com.yandex.mapkit.search;

public class SearchOptions {
}
