/*
 * Opens the estate characteristics dialog for a recommended object through the dialog router,
 * passing along the object id and the ticket id.
 */
package com.mirarel.navigation

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.navigationold.RecommendationsNavigation
import com.mirarel.navigation.Screens.EstateCharacteristicsScreen

class RecommendationsNavigationImpl(
    private val dialogRouter: DialogRouter
) : RecommendationsNavigation {

    override fun forwardToEstateCharacteristicsScreen(
        objectId: Long,
        ticketId: Long,
        isFromRecommendations: Boolean
    ) {
        dialogRouter.forward(
            EstateCharacteristicsScreen(
                objectId = objectId,
                ticketId = ticketId,
                isFromRecommendations = true
            )
        )
    }

}
