package com.mirarel.features.shows.finishshowselecttype

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.features.shows.finishshowselectagency.AgencyForFinishShowParams
import com.mirarel.features.shows.finishshowselectticket.FinishShowSelectTicketDelegate
import com.fenritro.selector.SelectorScreen

/**
 * Finishing a show of the specialist's own object: the buyer is either the specialist's own
 * client (a ticket is picked) or comes from another agency (an agency is picked).
 */
class FinishShowSelectTypePresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val applicationCityInteractor: ApplicationCityInteractor
) : RxMvpPresenter<FinishShowSelectTypeView>() {

    fun onBack() {
        dialogRouter.exit()
    }

    fun onMyBuyerClick() {
        dialogRouter.forward(TicketScreens.TicketSelectScreen(FinishShowSelectTicketDelegate))
    }

    fun onOtherAgencyClick() {
        dialogRouter.forward(
            SelectorScreen(
                AgencyForFinishShowParams(
                    cityId = applicationCityInteractor.getCityId(),
                    selectedIds = emptyList()
                )
            )
        )
    }
}
