/*
 * Turns calendar navigation requests into screens. Estate and new complex pages are pushed on the
 * fragment router, while finishing a show opens a dialog through the dialog router. Both routers
 * arrive through the constructor and are used independently, one per kind of screen.
 */
package com.mirarel.navigation

import com.core.models.mnemonics.shows.EntityType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.calendar.navigation.CalendarNavigator
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens.EstateScreen
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.mirarel.navigation.Screens.FinishShowScreen
import com.mirarel.navigation.Screens.NewComplexScreen

class CalendarNavigatorImpl(
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter
) : CalendarNavigator {

    /**
     * The estate screen is always opened with needRefresh set to true, whatever the caller.
     */
    override fun forwardToEstateScreen(id: Long) {
        fragmentRouter.forward(
            EstateScreen(
                estateId = id,
                needRefresh = true
            )
        )
    }

    override fun forwardToNewComplexScreen(id: Long) {
        // A new complex opened from the calendar is never marked as searched by filter.
        fragmentRouter.forward(NewComplexScreen(newcomplexId = id, isSearchByFilter = false))
    }

    override fun forwardToFinishShowScreen(
        showId: Long,
        showInfoArgument: ShowInfoArgument,
        isObject: Boolean,
        criteriaType: CriteriaType,
        isShowFromBuyer: Boolean,
        entityType: String,
        isSingle: Boolean,
        isFromCalendar: Boolean
    ) {
        // All eight parameters pass unchanged into FinishShowArguments; entityType also picks the
        // dialog below.
        val args = FinishShowArguments(
            showId = showId,
            showInfoArgument = showInfoArgument,
            isObject = isObject,
            criteriaType = criteriaType,
            isShowFromBuyer = isShowFromBuyer,
            entityType = entityType,
            isSingle = isSingle,
            isFromCalendar = isFromCalendar
        )
        // If entityType equals the NEWHOUSES key, the screen is FinishShowScreen. Any other
        // string, including an empty or unknown one, falls to FinishShowByObjectScreen. Both
        // receive the same arguments.
        val screen: DialogScreen = if (entityType == EntityType.NEWHOUSES.key) FinishShowScreen(args)
        else FinishShowByObjectScreen(args)
        dialogRouter.forward(screen)
    }

}
