package com.mirarel.featuresold.shows.showsbyid

import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

// Marks items of a data state as selected when their event info id is in the selected set.
fun Observable<ShowsByIdState>.combineWithSelected(selectedShows: Observable<out Set<Long>>): Observable<ShowsByIdState> = Observable.combineLatest(
  this,
  selectedShows,
  BiFunction<ShowsByIdState, Set<Long>, ShowsByIdState> { state, selected ->
    if (state is ShowsByIdState.Data) {
      // Re-emits whenever either source changes. Selection matches on eventInfoId, while the
      // adapter keys rows by id.
      state.copy(list = state.list.map { it.copy(isSelected = selected.contains(it.eventInfoId)) })
    } else {
      // Non-data states pass through unchanged. combineLatest emits nothing until both sources
      // have emitted once.
      state
    }
  }
)
