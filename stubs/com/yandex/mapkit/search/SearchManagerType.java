// Stand-in for Yandex MapKit (com.yandex.mapkit): which search back end a manager uses.
package com.yandex.mapkit.search;

public enum SearchManagerType { ONLINE, OFFLINE, COMBINED }
