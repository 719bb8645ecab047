/*
 * Opens the detailed recommendations fragment for one estate within one ticket, with no branching
 * on navigation type; the estate id is handed over under the fragment's objectId parameter.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.recommendations.detailed.DetailedRecommendationsFragment

class RecommendationsScreen(private val estateId: Long, private val ticketId: Long) : FragmentScreen() {

    override fun create(): Fragment {
        return DetailedRecommendationsFragment.newInstance(
            objectId = estateId,
            ticketId = ticketId
        )
    }
}
