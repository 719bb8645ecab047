/*
 * Drives a screen that lists possible duplicate tickets for one ticket, lets the user pick one,
 * and binds the ticket to that choice. On construction it fetches the candidates once and combines
 * them with selectedItemId, so each pick maps the whole list again with the new selection and
 * redraws it. onSelectClient sends the chosen id to TicketInteractor. On success it closes the
 * dialog and sends result broadcasts and analytics. The stub callbacks either retry the load or
 * pass the action to StubFacade.
 */
package com.quararo.ticketsries.searchForDuplicates

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTickets
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTicketsUi
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SearchForDuplicatesPresenter(@TicketId private val ticketId: PrimitiveWrapper<Long>,
                                   override val schedulers: SchedulersProvider,
                                   private val dialogRouter: DialogRouter,
                                   private val ticketInteractor: TicketInteractor,
                                   private val snackBarInteractor: SnackBarV2Interactor,
                                   val loaderOverlayInteractor: LoaderOverlayInteractor,
                                   private val resourceManager: ResourceManager,
                                   private val stubFacade: StubFacade) : RxMvpPresenter<SearchForDuplicatesView>(), SearchForDuplicatesDelegate.Listener, PlaceholderView.Listener {

    /**
     * Holds the current selection, where 0 means nothing is chosen; onSelectClient treats that as
     * a reason to prompt. The default value lets combineLatest emit as soon as the tickets arrive.
     */
    private val selectedItemId: BehaviorRelay<Long> = BehaviorRelay.createDefault(0L)

    init {
        loadTickets()
    }

    private fun loadTickets() {

        viewState.showLoader()

        val singleTicketData: Observable<List<DuplicatesTickets>> =
                ticketInteractor.getDuplicatesTicketByClient(ticketId.value).toObservable()

        val selectedId: Observable<Long> = selectedItemId.hide()

        // Example: three tickets load, then a click on id 42 pushes 42 into the relay. All three
        // are mapped again through toUi with 42 as the selected id, so the view gets a fresh list
        // on every click, even a repeat click on the same id.
        val data = Observable.combineLatest(singleTicketData, selectedId, BiFunction<List<DuplicatesTickets>, Long,
                MutableList<DuplicatesTicketsUi>> { list, selectedId ->

            list.mapTo(mutableListOf(), { it.toUi(resourceManager, selectedId) })
        })

        // An empty result switches the view to its empty state instead of showing an empty list; a
        // failed fetch goes to showError.
        bindSubscriptionAsync(observable = data, onNext = { list ->

            if (list.isNotEmpty()) viewState.showData(list)
            else viewState.showEmpty()
        }, onError = {
            viewState.showError(it)
        })
    }

    fun onCloseClick() {

        dialogRouter.exit()

        ResultBroadcasters.sendResult(865465, true)
    }

    fun onSelectClient(isCreated: Boolean) {

        // selectedItemId.value may be null or 0 here; both mean no choice, so the user only gets
        // the prompt dialog.
        if (!selectedItemId.value.isNullOrZero()) {

            loaderOverlayInteractor.startLoading()

            // The id is sent as its decimal string, so 42 becomes "42".
            val bindTicket = ticketInteractor.setBindingDuplicatesTicketClient(ticketId.value, selectedItemId.value.toString())

            bindSubscriptionAsync(bindTicket, {
                // Clears any alert left over from an earlier failed attempt before the dialog
                // closes.
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.finishLoading()
                dialogRouter.exit()

                snackBarInteractor.showSnackbarV2(SnackbarData(null, R.string.search_for_duplicates_binding_success))

                // isCreated decides which result codes and which analytics event go out; only this
                // branch also sends the same result as onCloseClick.
                if (isCreated) {

                    ResultBroadcasters.sendResult(776, 0)
                    ResultBroadcasters.sendResult(2495, 0)

                    AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_DUBLI_CHOOSE_SUC)

                    ResultBroadcasters.sendResult(865465, true)
                } else {
                    ResultBroadcasters.sendResult(864, true)
                    AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_DUBLI_CHOOSE_SUC)
                }
            },
                    { throwable ->

                        if (isCreated) AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_DUBLI_CHOOSE_ER)
                        else AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_DUBLI_CHOOSE_ER)

                        loaderOverlayInteractor.finishLoading()

                        if (throwable.isNetworkError()) {

                            // Retry runs onSelectClient again and reads selectedItemId at that
                            // moment, so a selection changed in the meantime is what gets bound;
                            // dismiss resets the alert to Empty.
                            viewState.fillAlert(AlertUi.NetworkError({ onSelectClient(isCreated) }, { viewState.fillAlert(AlertUi.Empty) }))

                        } else {

                            viewState.fillAlert(AlertUi.ServiceError({ onSelectClient(isCreated) }, { viewState.fillAlert(AlertUi.Empty) }))
                        }
                    })
        } else {

            showSelectClientDialog()
        }
    }

    private fun showSelectClientDialog() {

        dialogRouter.showDialog(DialogFragment.Arguments(message = R.string.search_for_duplicates_select_client, positiveButtonRes = R.string.shared_ok))
    }

    override fun onItemClick(itemId: Long) {

        selectedItemId.accept(itemId)
    }

    override fun onStubErrorActionClick() {

        loadTickets()
    }

    override fun onStubActionClick() {

        stubFacade.onActionClick()
    }
}
