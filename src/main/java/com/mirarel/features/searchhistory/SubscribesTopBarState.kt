/*
 * Top bar states, each carrying whether the search icon is shown.
 */
package com.mirarel.features.searchhistory

enum class SubscribesTopBarState(val withSearchIcon : Boolean) {
    SEARCH(true),
    NONE(false)
}
