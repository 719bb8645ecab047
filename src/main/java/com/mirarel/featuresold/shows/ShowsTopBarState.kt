/*
 * Top bar states, each saying whether the search icon is shown.
 */
package com.mirarel.featuresold.shows

enum class ShowsTopBarState(val withSearchIcon: Boolean) {
    SEARCH(true),
    NONE(false)
}
