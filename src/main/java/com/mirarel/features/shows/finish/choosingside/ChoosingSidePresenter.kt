/*
 * Turns the dialog's three user actions into calls on DialogRouter: going back leaves the dialog,
 * and each side choice moves forward to its next screen. The schedulers are only kept for the base
 * class and are not used here.
 */
package com.mirarel.features.shows.finish.choosingside

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.features.shows.selectshowticket.FinishFromListSingleShowDelegate
import com.mirarel.navigation.Screens

class ChoosingSidePresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
) : RxMvpPresenter<ChoosingSideView>() {



    fun onBack() {
        dialogRouter.exit()
    }

    fun onOtherAgencyClick() {
        dialogRouter.forward(Screens.FindAlienRealtorScreen())
    }

    fun onMyClientClick() {
        // The ticket selection screen receives FinishFromListSingleShowDelegate.
        dialogRouter.forward(TicketScreens.TicketSelectScreen(FinishFromListSingleShowDelegate))
    }

}
