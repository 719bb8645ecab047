/*
 * Opens the photo editor as a full fragment, with the navigation type deciding both which
 * implementation is built and which id it is given.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.photos.EditPhotosFragment
import com.mirarel.featuresold.estate.photos.EditPhotosFragment as OldEditPhotosFragment

data class EstateEditPhotosScreen(
    private val objectId: Long,
    private val ticketId: Long,
    private val isFromRecommendations: Boolean = false
) : FragmentScreen() {

    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            // The city-space fragment gets ticketId only; objectId is unused in this branch.
            EditPhotosFragment.newInstance(
                ticketId = ticketId,
                isFromRecommendations = isFromRecommendations
            )
        } else {
            // This fragment gets objectId as id and no ticketId.
            OldEditPhotosFragment.newInstance(
                id = objectId,
                isFromRecommendations = isFromRecommendations
            )
        }
    }
}
