/*
 * Runs the screen where a user defers a ticket by picking a date and a deferring reason, then
 * submits. Reasons load from the cached ticket's type into one relay, the tapped reason id goes
 * into another, and the picked date into a third. These relays are combined so the view gets a
 * marked reasons list, the formatted date and, once both a date and a reason exist, an enabled
 * button. Submitting defers the ticket, reloads it, broadcasts two results and exits, while a
 * failure shows a network alert whose retry repeats the submit.
 */
package com.quararo.ticketsries.detailed.delay

import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.stuffs.date.DateFormatVariables.SIMPLE_DAY
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.Reason
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonInteractor
import com.quararo.ticketsries.detailed.TicketReasonDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable.combineLatest
import java.util.Date

class DeferTicketPresenter(
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        private val ticketInteractor: TicketInteractor,
        private val deferredReasonInteractor: DeferredReasonInteractor,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val stubFacade: StubFacade,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<DeferTicketView>(), TicketReasonDelegate.Listener, PlaceholderView.Listener {

    private val selectedDate = BehaviorRelay.create<Date>()
    private val reasonsList = BehaviorRelay.create<List<Reason.DeferringReason>>()
    /**
     * Seeded with NOT_SELECTED so the inner combine emits as soon as the first reasons list
     * arrives, before any tap.
     */
    private val selectedReasonId = BehaviorRelay.createDefault(NOT_SELECTED)

    init {
        loadReasons()

        // reasons are marked by the selected id and shown, then paired with the formatted defer date
        val fields = combineLatest(
                combineLatest(
                        reasonsList,
                        selectedReasonId,
                        { reasons, selected -> reasons.map { ReasonUi(it.id, it.title, it.id == selected) } }
                ).observeOn(schedulers.main()).doOnNext { viewState.setReasons(it) },
                selectedDate
        ) { reasons, date ->
            FastDateConverter(resourceManager).convert(date, SIMPLE_DAY) to reasons
        }
        // The outer combine waits for a date, so reasons are shown as soon as they load, but the
        // date and the button wait for the picker. For example, tapping a reason before picking a
        // date leaves the button disabled until a date arrives. The button is only ever enabled
        // here, never disabled.
        bindSubscriptionAsync(fields) { (date, reasons) ->

            viewState.showDeferDate(date)

            if (reasons.any { it.isSelected }) {
                viewState.setButtonEnable()
            }
        }
    }

    override fun onDestroy() {
        // Drops a picker listener that may still be pending, so no date is pushed after the
        // presenter is gone.
        ResultBroadcasters.removeResultListener(DEFERRED_REQUEST_CODE)
        super.onDestroy()
    }

    override fun onItemClick(item: ReasonUi) {
        selectedReasonId.accept(item.id)
    }

    override fun onStubErrorActionClick() {
        loadReasons()
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onSelectDateClick() {
        // The listener is registered before the picker opens and removes itself after the first
        // result, whether or not that result is a Date.
        ResultBroadcasters.setResultListener(DEFERRED_REQUEST_CODE) {
            (it as? Date)?.also { date ->
                selectedDate.accept(date)
            }
            ResultBroadcasters.removeResultListener(DEFERRED_REQUEST_CODE)
        }
        // The picker opens on the previously picked date, falling back to the current time.
        viewState.showDatePicker(selectedDate.value ?: Date(), Date())
    }

    fun onDeferClick() {
        // Both values are read at click time, so a retry uses whatever is selected then.
        val date = selectedDate.value
        val reasonId = selectedReasonId.value
        // andThen subscribes to the ticket reload only after the deferral completes.
        val request = ticketInteractor
                .deferTicket(ticketId.value, date, reasonId)
                .andThen(ticketInteractor.getMyTicketById(ticketId.value))

        // The loader starts on subscribe, and each outcome branch finishes it.
        bindSubscriptionAsync(
                request,
                { next ->
                    loaderOverlayInteractor.finishLoading()

                    ResultBroadcasters.sendResult(CHANGE_TICKET_STATE_REQUEST_CODE, true)

                    ResultBroadcasters.sendResult(UPDATE_TICKET_CONTENT_REQUEST_CODE, 0)

                    dialogRouter.exit()
                },
                { error ->
                    loaderOverlayInteractor.finishLoading()

                    // Retry clears the alert and calls onDeferClick again, so it builds and
                    // subscribes to a new request.
                    viewState.fillAlert(AlertUi.NetworkError(
                            {
                                viewState.fillAlert(AlertUi.Empty)
                                onDeferClick()
                            },
                            { viewState.fillAlert(AlertUi.Empty) }
                    ))
                },
                { loaderOverlayInteractor.startLoading() }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The ticket type from the cache selects which deferring reasons load. Each successful load
     * replaces reasonsList, and the current selection id is kept and reapplied to the new list.
     */
    private fun loadReasons() {
        val deferredReasons = ticketInteractor
                .getTicketFromCache(ticketId.value)
                .flatMap { ticket ->
                    deferredReasonInteractor.getDeferringReasons(ticket.type)
                }

        bindSubscriptionAsync(deferredReasons, reasonsList::accept, viewState::showError, { viewState.showLoader() })
    }

    companion object {

        private const val NOT_SELECTED = -1L

        /**
         * Key for the picker's result listener, set in onSelectDateClick and removed on the first
         * result or on destroy.
         */
        private const val DEFERRED_REQUEST_CODE = 1138

        /**
         * Keys under which the outcome of a successful deferral is broadcast.
         */
        private const val CHANGE_TICKET_STATE_REQUEST_CODE = 8815

        private const val UPDATE_TICKET_CONTENT_REQUEST_CODE = 2495
    }
}
