/*
 * Models the list screen's states: loaded items, an empty result, a failure or loading; Data and
 * Empty also carry button visibility.
 */
package com.mirarel.features.shows.showsbyid

import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi

sealed class ShowsByIdState {
    data class Data(val list: List<ShowItemPreviewUi>,
                    val visibleButton: Boolean,
                    val withDiff: Boolean) : ShowsByIdState()

    data class Empty(val visibleButton: Boolean) : ShowsByIdState()
    data class Error(val error: Throwable) : ShowsByIdState()
    object Loading : ShowsByIdState()
}
