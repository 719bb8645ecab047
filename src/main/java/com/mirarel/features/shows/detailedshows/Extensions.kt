/*
 * Merges a state stream with a map of selected show ids through combineLatest. A new emission on
 * either side re-emits the latest state with refreshed selection flags, and nothing is emitted
 * until both sides have emitted.
 */
package com.mirarel.features.shows.detailedshows

import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

fun Observable<DetailedShowsState>.combineWithSelected(
  selectedShows: Observable<out Map<Long, Boolean>>
): Observable<DetailedShowsState> {
  return Observables.combineLatest(
    this,
    selectedShows
  ) { state, selectedShowsMap ->
    when (state) {
      is DetailedShowsState.ShowsData -> {
        state.copy(
          data = state.data.map {
            if (it is ShowItemPreviewUi) {
              // Selection depends only on whether the key is present: an id mapped to false still
              // marks the item as selected.
              it.copy(isSelected = selectedShowsMap.containsKey(it.id))
            } else it
          }
        )
      }
      else -> {
        state
      }
    }
  }
}
