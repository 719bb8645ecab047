/*
 * Opens the estate characteristics dialog, choosing between two fragment implementations by
 * navigation type; the two branches identify the estate by different ids.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsFragment
import com.mirarel.featuresold.estate.estatecharacteristics.EstateCharacteristicsFragment as OldEstateCharacteristicsFragment

class EstateCharacteristicsScreen(
    private val objectId: Long,
    private val ticketId: Long,
    private val isFromRecommendations: Boolean = false
) : DialogScreen() {

    override fun create(): DialogFragment {
        return if (NavigationType.isSpaceCity()) {
            // The city-space fragment is keyed by ticketId alone; objectId is not passed here.
            EstateCharacteristicsFragment.newInstance(
                ticketId = ticketId,
                isFromRecommendations = isFromRecommendations
            )
        } else {
            // This fragment receives objectId under the name estateId and never sees ticketId, so
            // both ids must be correct because the branch is only known when create() runs.
            OldEstateCharacteristicsFragment.newInstance(
                estateId = objectId,
                isFromRecommendations = isFromRecommendations
            )
        }
    }
}
