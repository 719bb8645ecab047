/*
 * Drives a screen where the user picks a reason for refusing a regional ticket and submits it. On
 * creation it loads reasons into a relay, and the relay's latest list goes to the view with a flag
 * saying whether the chosen reason takes a comment. Clicking an item records it, marks it selected
 * and enables the submit button. Submitting sends the ticket id, the reason id and, for comment
 * reasons only, the comment text. Success closes the dialogs and shows a snackbar, and failure
 * shows an alert whose retry repeats the submit.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.models.data.ticket.cancelreason.setSelected
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.detailed.TicketReasonDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import network.HttpError

class RefuseRegionalPresenter(
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        override val schedulers: SchedulersProvider,
        private val ticketInteractor: TicketInteractor,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val dialogRouter: DialogRouter,
        private val stubFacade: StubFacade
): RxMvpPresenter<RefuseRegionalView>(), TicketReasonDelegate.Listener, PlaceholderView.Listener {

    /**
     * Starts with an empty list, so the view gets a value at once and setSelected always has a
     * non-null list to work on.
     */
    private val reasonsRelay: BehaviorRelay<List<ReasonUi>> = BehaviorRelay.createDefault(emptyList())

    /**
     * Null until the first item click, and onRefuseClick does nothing while it is null.
     */
    private var selectedReason: ReasonUi? = null

    init {
        loadReasons()

        // The comment flag is read from selectedReason at each emission, so it follows the last
        // clicked item.
        reasonsRelay.bindSubscriptionAsync { reasons ->
            viewState.showReasons(reasons, selectedReason?.isComment == true)
        }
        // distinctUntilChanged passes only real changes in the keyboard state, and the button is
        // hidden while the keyboard is open.
        KeyboardInfoHolder.observe()
                .distinctUntilChanged()
                .bindSubscription {
                    var isButtonVisible = !it.isOpen
                    viewState.changeButtonVisibility(isButtonVisible)
                }
    }

    /**
     * selectedReason is set before the relay emits, so the subscriber in init sees the new item
     * when it computes the comment flag.
     */
    override fun onItemClick(item: ReasonUi) {
        selectedReason = item
        viewState.changeButtonEnabled(true)
        // Builds the new list from the relay's current value, so selection works on whatever list
        // was loaded last.
        reasonsRelay.accept(reasonsRelay.value.setSelected(item))
    }

    /**
     * Called on creation and again from onStubErrorActionClick. The third callback shows the
     * loader and disables the button until a reason is clicked again.
     */
    private fun loadReasons() {
        ticketInteractor.getReasonsForRefuseOfRegionalTicket()
                .map { list -> list.map { it.toUi() } }
                .bindSubscriptionAsync(reasonsRelay::accept, viewState::showError, {
                    viewState.changeButtonEnabled(false)
                    viewState.showLoader()
                })
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * A comment is sent only when the reason takes one. For example, a reason without comments and
     * the text "abc" sends null. On error the retry calls this method again with the same comment.
     */
    fun onRefuseClick(comment: String?) {
        selectedReason?.let { reason ->
            ticketInteractor.refuseOfRegionalTicket(ticketId.value, reason.id, comment.takeIf { reason.isComment })
                    .bindSubscriptionAsync(onComplete = {
                        AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_REGIONAL_REJECT_SUCCESS)
                        loaderOverlayInteractor.finishLoading()
                        viewState.fillAlert(AlertUi.Empty)
                        ResultBroadcasters.sendResult(241429, 0)
                        dialogRouter.closeAll()
                        snackBarInteractor.showSnackbarV2(SnackbarData(
                                text = R.string.ticket_transferred_another_specialist))
                    }, onError = {
                        AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_REGIONAL_REJECT_ERROR)
                        loaderOverlayInteractor.finishLoading()
                        showError(it) { onRefuseClick(comment) }
                    }, onSubscribe = {
                        loaderOverlayInteractor.startLoading()
                    })
        }
    }

    override fun onStubErrorActionClick() {
        // Retries loading the reasons after the placeholder's error action.
        loadReasons()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Cases are checked in order: a network error comes before an HTTP server error, and anything
     * else gets the simple alert. In every case the first lambda runs the retry listener and the
     * second clears the alert by setting AlertUi.Empty.
     */
    private fun showError(error: Throwable, listener: () -> Unit){
        viewState.fillAlert(when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) })
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(listener,
                    { viewState.fillAlert(AlertUi.Empty) })
            else -> {
                AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) })
            }
        })
    }

}
