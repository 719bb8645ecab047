/*
 * Two top bar modes, each carrying whether the search icon shows.
 */
package com.mirarel.features.shows

enum class ShowsTopBarState(val withSearchIcon: Boolean) {
  SEARCH(withSearchIcon = true),
  NONE(withSearchIcon = false)
}
