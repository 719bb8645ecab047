/*
 * Joins the screen state stream with the current selection, so every emitted list shows which
 * items are picked; the result is recomputed whenever either side changes.
 */
package com.mirarel.featuresold.shows.detailedshows

import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

// Marks show items whose event id is in the selected set; other states pass through unchanged.
fun Observable<DetailedShowsState>.combineWithSelected(
    selectedShows: Observable<out Set<Long>>
): Observable<DetailedShowsState> {
    // combineLatest waits until both streams have emitted once; after that, a new state or a new
    // set reruns apply with the other stream's latest value.
    return Observable.combineLatest(
        this, selectedShows,
        object : BiFunction<DetailedShowsState, Set<Long>, DetailedShowsState> {
            override fun apply(detailedShowsState: DetailedShowsState, selectedIds: Set<Long>): DetailedShowsState {
                return when (detailedShowsState) {
                    is DetailedShowsState.ShowsData -> {
                        detailedShowsState.copy(
                            data = detailedShowsState.data.map { element ->
                                when (element) {
                                    is ShowItemPreviewUi -> {
                                        // Example: selectedIds {5, 9} with items whose eventInfoId
                                        // is 5 and 7 gives isSelected true and false; elements
                                        // that are not previews are kept as they are.
                                        element.copy(isSelected = selectedIds.contains(element.eventInfoId))
                                    }
                                    else -> element
                                }
                            }
                        )
                    }
                    else -> detailedShowsState
                }
            }
        }
    )
}
