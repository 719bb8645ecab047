/*
 * Runs the ticket comments screen. On creation it fetches the ticket's comments from
 * TicketCommentsHolder into a state relay, which the view renders as a loader, an error or a list.
 * New comments go out through TicketCommentsInteractor, and the holder's copy is refreshed
 * afterwards. Failures of the first load land in that state, while failures of sending or
 * refreshing show a dismissible alert whose button retries the same step. The loader overlay
 * starts before each send or refresh and is finished in every callback of that call.
 */
package com.quararo.ticketsries.commentsold

import android.view.View
import com.talmetec.AnalyticsInteractor
import com.talmetec.EventSender
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.IsInternalTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.comments.base.BaseTicketCommentsView
import com.quararo.ticketsries.comments.state.CommentsState
import com.quararo.ticketsries.commentsold.base.TicketCommentsHolder
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.NoSuchElementException

class TicketCommentsPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @IsInternalTicket isInternalTicket: PrimitiveWrapper<Boolean>,
    private val dialogRouter: DialogRouter,
    private val ticketCommentsInteractor: TicketCommentsInteractor,
    private val resourceManager: ResourceManager,
    private val ticketCommentsHolder: TicketCommentsHolder,
    private val eventSender: EventSender,
    private val snackBarInteractor: SnackBarV2Interactor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<BaseTicketCommentsView>(), PlaceholderView.Listener {

    /**
     * Both wrappers are unwrapped once here, so the presenter keeps the ticket id and internal
     * flag it was built with.
     */
    private val id = ticketId.value
    private val isInternal = isInternalTicket.value
    /**
     * Starts as Progress. As a BehaviorRelay it replays its latest value on subscribe, so the
     * subscription in init still sees the result of loadComments even though loadComments runs
     * first.
     */
    private val state = BehaviorRelay.createDefault<CommentsState>(CommentsState.Progress)

    init {
        loadComments()
        // Each state maps to exactly one view command.
        state.hide().bindSubscriptionAsync(
            onNext = { state ->
                when (state) {
                    is CommentsState.Error -> viewState.showError(state.error)
                    is CommentsState.Progress -> viewState.showLoader()
                    is CommentsState.Content -> viewState.showComments(state.data)
                }
            }
        )
    }

    /**
     * A retry from the error placeholder restarts the full load, which puts the screen back into
     * Progress.
     */
    override fun onStubErrorActionClick() {
        loadComments()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onTextCopied(view: View) {
        snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.shared_text_copied), view = view)
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * On success the steps run in this order: finish the overlay, clear any alert, send analytics
     * (the internal-ticket event only when isInternal is true), send the event, clear the input,
     * then call refreshNotes, which starts the overlay again. On failure the alert's retry calls
     * onSendClick again with the same text.
     */
    fun onSendClick(comment: String) {
        loaderOverlayInteractor.startLoading()
        ticketCommentsInteractor.send(comment, id)
            .bindSubscriptionAsync(
                onComplete = {
                    loaderOverlayInteractor.finishLoading()
                    viewState.fillAlert(AlertUi.Empty)
                    AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_COMMENT)
                    if (isInternal) {
                        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_ADD_COMMENT)
                    }
                    eventSender.sendEvent()
                    viewState.clearInput()
                    refreshNotes()
                    // Notifies result listeners that a comment was added
                    ResultBroadcasters.sendResult(111222333, true)
                },
                onError = { error ->
                    loaderOverlayInteractor.finishLoading()
                    viewState.hideKeyboard()
                    showAlert(error) { onSendClick(comment) }
                }
            )

    }

    /**
     * An empty list is treated as an error. For a ticket with zero comments the state becomes
     * Error wrapping NoSuchElementException, not Content with an empty list. Errors from the
     * holder go into the state unchanged.
     */
    private fun loadComments() {
        state.accept(CommentsState.Progress)
        ticketCommentsHolder.get(id).bindSubscriptionAsync(
            onSuccess = { response ->
                response.takeIf { it.isNotEmpty() }?.also { data ->
                    state.accept(CommentsState.Content(data))
                } ?: state.accept(CommentsState.Error(NoSuchElementException()))
            },
            onError = { error ->
                state.accept(CommentsState.Error(error))
            }
        )
    }

    /**
     * Unlike loadComments, this never emits Progress, and its errors leave the state alone, so the
     * list shown before stays on screen. A failed refresh shows an alert whose retry repeats only
     * the refresh, not the send. An empty result still turns the state into Error.
     */
    private fun refreshNotes() {
        loaderOverlayInteractor.startLoading()
        ticketCommentsHolder.refresh(id).bindSubscriptionAsync(
            onSuccess = { response ->
                loaderOverlayInteractor.finishLoading()
                viewState.fillAlert(AlertUi.Empty)
                response.takeIf { it.isNotEmpty() }?.also { data ->
                    state.accept(CommentsState.Content(data))
                } ?: state.accept(CommentsState.Error(NoSuchElementException()))
            },
            onError = { error ->
                loaderOverlayInteractor.finishLoading()
                viewState.hideKeyboard()
                showAlert(error) { refreshNotes() }
            }
        )
    }

    /**
     * Network errors, as judged by isNetworkError, get the NetworkError alert, and all others get
     * SimpleError. In both, the button runs the given retry and closing resets the alert to Empty.
     */
    private fun showAlert(error: Throwable, listener: () -> Unit) {
        if (error.isNetworkError()) {
            viewState.fillAlert(
                AlertUi.NetworkError(
                    onButtonClick = listener,
                    onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                )
            )
        } else {
            viewState.fillAlert(
                AlertUi.SimpleError(
                    onButtonClick = listener,
                    onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                )
            )
        }
    }

    companion object
}
