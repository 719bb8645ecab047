/*
 * Presents the list of objects similar to one ticket and turns the user's pick into navigation. On
 * construction, loadData reads the cached ticket and pairs it with each list emitted by the shared
 * SimilarObjectsHolder, re-marking the selected item from selectedId every time. It then sends the
 * view a top bar label and the list. Both click handlers rewrite the selection in the holder and
 * open the next screen through the dialog router. ticketTypeRes is set only in loadData's success
 * callback and read by onClick, so a click before the ticket arrives forwards -1.
 */
package com.mirarel.features.similarobjects.shows

import com.core.models.mnemonics.ticket.TicketName
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId
import com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder
import com.mirarel.features.similarobjects.base.BaseSimilarObjectsPresenter
import com.mirarel.navigation.Screens.CreateAgencyShowScreen
import com.mirarel.navigation.Screens.CreateObjectShowScreen

class SimilarObjectsPresenter(
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        @AddressId private val addressId: PrimitiveWrapper<Long>,
        private val ticketInteractor: TicketInteractor,
        private val similarObjectsHolder: SimilarObjectsHolder,
        private val stubFacade: StubFacade,
        private val dialogRouter: DialogRouter,
        override val schedulers: SchedulersProvider,
) : BaseSimilarObjectsPresenter<SimilarObjectsView>(stubFacade, dialogRouter, schedulers) {

    /**
     * Stays -1 until a click. onClick stores the clicked id here and onObjectsNotSuitableClick
     * stores 0, and the loadData stream reads this value on every emission.
     */
    private var selectedId: Long = -1
    /**
     * -1 until the ticket loads. After that it holds the label resource chosen in loadData, which
     * is both shown in the top bar and passed to CreateObjectShowScreen.
     */
    private var ticketTypeRes = -1

    init {
        loadData()
    }

    override fun onClick(id: Long) {
        // Set before the holder is written, so any list the loadData stream maps from that write
        // already sees the new id.
        selectedId = id
        // Marks only items whose preview id equals the clicked id as selected. Every other item is
        // explicitly unselected.
        similarObjectsHolder.set(similarObjectsHolder.get().map { it.setSelected(it.objectPreviewUi.id == selectedId) })
        viewState.clearObjectsNotSuitable()
        dialogRouter.forward(CreateObjectShowScreen(ticketId.value, id, ticketTypeRes))
    }

    /**
     * Chooses no object: selectedId becomes 0 and every item is unselected before the agency show
     * screen opens with this ticket and address.
     */
    fun onObjectsNotSuitableClick() {
        selectedId = 0
        similarObjectsHolder.set(similarObjectsHolder.get().map { it.setSelected(false) })
        dialogRouter.forward(CreateAgencyShowScreen(ticketId.value, false, addressId = addressId.value))
    }

    override fun loadData() {
        // The ticket is read once from the cache, and each holder emission is then paired with it.
        // List changes therefore re-run the label choice and showData, but they never reload the
        // ticket. showLoader runs on subscribe, and failures go to handleLoadingError.
        bindSubscriptionAsync(
                ticketInteractor.getTicketFromCache(ticketId.value)
                        .flatMapObservable { ticket ->

                            similarObjectsHolder.observe()
                                    .map { list ->
                                        list.map {
                                            // The flag is derived from selectedId rather than
                                            // trusted from the holder. With selectedId 42, only
                                            // the item whose id is 42 gets isSelectObject true.
                                            it.copy(objectPreviewUi = it.objectPreviewUi.copy(isSelectObject = it.objectPreviewUi.id == selectedId))
                                        }
                                    }
                                    .map { list ->
                                        ticket to list
                                    }
                        },
                { (ticket, list) ->
                    val isBuy = ticket.type == TicketType.BUY

                    // Only the garage rent label comes from this app's resources; NEW_HOUSES
                    // ignores isBuy, and other classes take the ticket type's name.
                    ticketTypeRes = when (ticket.estateClass) {
                        // isBuy is true only for TicketType.BUY, so any other type takes the rent
                        // label. A FLATS ticket of type BUY gets BUY_FLAT's resource.
                        ObjectClass.FLATS -> if (isBuy) TicketName.BUY_FLAT.stringRes else TicketName.RENT_FLAT.stringRes
                        ObjectClass.GARAGES -> if (isBuy) TicketName.BUY_GARAGE.stringRes else R.string.ticket_action_rent_garage
                        ObjectClass.OFFICES -> if (isBuy) TicketName.BUY_OFFICES.stringRes else TicketName.RENT_OFFICES.stringRes
                        ObjectClass.COTTAGES -> if (isBuy) TicketName.BUY_COTTAGE.stringRes else TicketName.RENT_COTTAGE.stringRes
                        ObjectClass.NEW_HOUSES -> TicketName.NEWHOUSE.stringRes
                        else -> ticket.type.res
                    }

                    // The view receives the same resource id that onClick later forwards.
                    viewState.setTopBarInfo(ticketTypeRes, ticket.id)
                    viewState.showData(list)
                },
                onError = ::handleLoadingError,
                onSubscribe = { viewState.showLoader() }
        )
    }
}
