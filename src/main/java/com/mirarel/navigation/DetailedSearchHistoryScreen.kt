/*
 * Opens a search history entry as a dialog, choosing the fragment by navigation type each time
 * create() runs.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.models.mnemonic.searchhistory.SearchHistoryScreenType
import com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryFragment

class DetailedSearchHistoryScreen(
    private val searchHistoryId: Long,
    private val typeScreen: Long = SearchHistoryScreenType.SEARCH_HISTORY.id
) : DialogScreen() {
    override fun create(): DialogFragment {
        return if (NavigationType.isSpaceCity()) {
            DetailedSearchHistoryFragment.newInstance(searchHistoryId, typeScreen)
        } else {
            // This branch takes only the history id, so typeScreen has no effect outside the city
            // space.
            com.mirarel.featuresold.searchhistory.detailed.DetailedSearchHistoryFragment.newInstance(
                searchHistoryId
            )
        }
    }
}
