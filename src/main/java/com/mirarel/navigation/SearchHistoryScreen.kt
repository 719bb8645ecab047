/*
 * Opens search history as a full screen, using the features fragment in city space and the
 * featuresold one for every other navigation type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentFullScreen
import com.mirarel.features.searchhistory.SearchHistoryFragment

class SearchHistoryScreen(private val isSubscribeScreen: Boolean = false) : FragmentFullScreen() {

    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            SearchHistoryFragment.newInstance(isSubscribeScreen)
        } else {
            // The featuresold fragment takes no flag, so isSubscribeScreen only has an effect in
            // city space.
            com.mirarel.featuresold.searchhistory.SearchHistoryFragment.newInstance()
        }
    }
}
