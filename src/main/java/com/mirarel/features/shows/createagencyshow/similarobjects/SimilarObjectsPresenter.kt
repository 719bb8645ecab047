/*
 * Drives the similar-objects step. At construction it reads the ticket from cache and then follows
 * the holder's item list, marking the item whose id equals selectedId and sending the ticket name
 * and the list to the view. Tapping an item stores its id, writes the selection into the holder
 * and opens the object show screen. The not-suitable action unselects every item and opens the
 * agency show screen. selectedId and ticketTypeRes are the state shared between the click handlers
 * and the stream.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import android.annotation.SuppressLint
import com.arellomobile.mvp.InjectViewState
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId
import com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder
import com.mirarel.navigation.Screens.CreateAgencyShowScreen
import com.mirarel.navigation.Screens.CreateObjectShowScreen

@InjectViewState
class SimilarObjectsPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @AddressId private val addressId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val similarObjectsHolder: SimilarObjectsHolder,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<SimilarObjectsView>(), SimilarObjectsAdapter.SimilarObjectDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * loadData compares this value with each item id on every emission. It is -1 before any tap
     * and 0 after the not-suitable action.
     */
    private var selectedId: Long = -1

    /**
     * Ticket name string resource, set when data arrives and passed on to the object show screen.
     * Stays -1 before that; estate classes not listed below take the ticket type's name.
     */
    private var ticketTypeRes: Int = -1

    /**
     * Loading starts once here, and it starts again only through the stub's error action.
     */
    init {
        loadData()
    }

    /**
     * If data has not arrived yet, the screen is opened with ticketTypeRes still at -1.
     */
    override fun onClick(selectedId: Long) {
        this.selectedId = selectedId
        val items = similarObjectsHolder.get().map {
            it.setSelected(it.objectPreviewUi.id == this.selectedId)
        }
        similarObjectsHolder.set(items)
        viewState.clearObjectsNotSuitable()
        dialogRouter.forward(
            CreateObjectShowScreen(
                ticketId = ticketId.value,
                showTicketId = selectedId,
                ticketTypeRes = ticketTypeRes
            )
        )
    }

    /**
     * Builds and subscribes a whole new stream, including a fresh cache read of the ticket.
     */
    override fun onStubErrorActionClick() = loadData()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() = dialogRouter.exit()

    /**
     * With selectedId at 0, later emissions mark an item only if its id is 0.
     */
    fun onObjectsNotSuitableClick() {
        selectedId = 0
        val items = similarObjectsHolder.get().map {
            it.setSelected(false)
        }
        similarObjectsHolder.set(items)
        dialogRouter.forward(
            CreateAgencyShowScreen(
                ticketId = ticketId.value, addressId = addressId.value
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        // Pairs the one cached ticket with every list the holder emits, recomputing isSelectObject
        // on each emission so the marks follow the latest selectedId.
        val sObservable = ticketInteractor.getTicketFromCache(ticketId.value).flatMapObservable { ticket ->
            similarObjectsHolder.observe().map { items ->
                items.map {
                    it.copy(
                        objectPreviewUi = it.objectPreviewUi.copy(
                            isSelectObject = (it.objectPreviewUi.id == selectedId)
                        )
                    )
                }
            }.map { ticket to it }
        }
        // A failed cache read or holder stream goes to showError, completion does nothing, and the
        // last callback shows the loader.
        bindSubscriptionAsync(
            sObservable,
            { data ->
                val isBuy = data.first.type == TicketType.BUY
                // Rent garage uses an app string directly; new houses get one name for buy and
                // rent; other classes fall back to the ticket type's name.
                ticketTypeRes = when (data.first.estateClass) {
                    ObjectClass.FLATS -> (if (isBuy) TicketName.BUY_FLAT else TicketName.RENT_FLAT).stringRes
                    // isBuy is false for every type other than BUY. For example, a RENT garage
                    // ticket gets the app's ticket_action_rent_garage string.
                    ObjectClass.GARAGES -> if (isBuy) TicketName.BUY_GARAGE.stringRes else com.mirarel.R.string.ticket_action_rent_garage
                    ObjectClass.OFFICES -> (if (isBuy) TicketName.BUY_OFFICES else TicketName.RENT_OFFICES).stringRes
                    ObjectClass.COTTAGES -> (if (isBuy) TicketName.BUY_COTTAGE else TicketName.RENT_COTTAGE).stringRes
                    ObjectClass.NEW_HOUSES -> TicketName.NEWHOUSE.stringRes
                    else -> data.first.type.res
                }
                // ticketTypeRes is set before this call, so later taps forward the same resource
                // that the top bar shows.
                viewState.setTopBarInfo(ticketTypeRes, data.first.id)
                viewState.showData(data.second)
            },
            {},
            viewState::showError,
            { viewState.showLoader() }
        )
    }
}
