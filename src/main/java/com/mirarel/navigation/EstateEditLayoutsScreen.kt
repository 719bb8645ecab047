/*
 * Opens the layout editor as a full fragment, choosing the implementation by navigation type each
 * time create() runs.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.layouts.EditLayoutsFragment
import com.mirarel.featuresold.estate.layouts.EditLayoutsFragment as OldEditLayoutsFragment

/**
 * Being a data class, two instances with the same objectId, ticketId and flag compare equal and
 * share a hash code.
 */
data class EstateEditLayoutsScreen(
    private val objectId: Long,
    private val ticketId: Long,
    private val isFromRecommendations: Boolean = false
) : FragmentScreen() {

    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            EditLayoutsFragment.newInstance(
                objectId = objectId,
                ticketId = ticketId,
                isFromRecommendations = isFromRecommendations
            )
        } else {
            // Only objectId, passed as id, and the flag are forwarded here; ticketId is dropped.
            OldEditLayoutsFragment.newInstance(
                id = objectId,
                isFromRecommendations = isFromRecommendations
            )
        }
    }
}
