/*
 * Opens show details, using the features fragment in city space and the featuresold one for every
 * other navigation type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.shows.detail.ShowDetailHomeFragment

class ShowDetailScreen(
    private val id: Long,
    private val eventId: Long,
    private val isCustomerShows: Boolean,
) : FragmentScreen() {

    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            // The city fragment takes no event id, so eventId is only used on the featuresold
            // path.
            ShowDetailHomeFragment.newInstance(id = id, customerShows = isCustomerShows)
        } else {
            com.mirarel.featuresold.shows.detail.ShowDetailHomeFragment.newInstance(
                id = id,
                eventId = eventId,
                customerShows = isCustomerShows
            )
        }
    }
}
