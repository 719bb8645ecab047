/*
 * Merges the latest show-list state with the latest selection map; nothing is emitted until both
 * have emitted, and non-Data states pass through unchanged.
 */
package com.mirarel.features.shows.showsbyid

import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun Observable<ShowsByIdState>.combineWithSelected(selectedShows: Observable<out Map<Long, Boolean>>): Observable<ShowsByIdState> {
    return Observable.combineLatest(this, selectedShows, BiFunction { state, selected ->
        if (state is ShowsByIdState.Data) {
            // An item counts as selected when its id is a key in the map.
            state.copy(list = state.list.map { it.copy(isSelected = selected.contains(it.id)) })
        } else {
            state
        }
    })
}
