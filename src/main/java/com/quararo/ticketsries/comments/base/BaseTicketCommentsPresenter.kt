/*
 * Loads a ticket's comments through the subclass methods getComments and addComment, maps each one
 * to a UI model with the resource manager, and drives the view from a single state relay.
 * loadComments feeds that relay for the full-screen content, loader and error states. refreshNotes
 * and onSendClick instead use the overlay loader and dismissible alerts. A subclass must call init
 * so the view subscribes to the relay. A successful send then calls refreshNotes, which replaces
 * the list with fresh data.
 */
package com.quararo.ticketsries.comments.base

import com.talmetec.AnalyticsInteractor
import com.talmetec.EventSender
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.comment.Comment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.IsInternalTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.comments.state.CommentsState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import android.view.View
import timber.log.Timber

/**
 * Implements the placeholder listener so that stub buttons can either retry the load or hand the
 * click to the stub facade.
 */
@InjectViewState
abstract class BaseTicketCommentsPresenter(
        @TicketId ticketId: PrimitiveWrapper<Long>,
        @IsInternalTicket isInternalTicket: PrimitiveWrapper<Boolean>,
        override val schedulers: SchedulersProvider,
        private val stubFacade: StubFacade,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val dialogRouter: DialogRouter,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val eventSender: EventSender,
        private val resourceManager: ResourceManager
) : RxMvpPresenter<BaseTicketCommentsView>(), PlaceholderView.Listener {

    /**
     * Unwrapped once here so subclasses can build their requests from a plain Long.
     */
    protected val ticketId = ticketId.value
    /**
     * Only decides whether a successful send also reports the internal-ticket analytics event.
     */
    private val isInternal = isInternalTicket.value

    /**
     * Starts as Progress. A BehaviorRelay replays its latest value, so the view still receives the
     * current state when init subscribes after loadComments has already emitted.
     */
    private val state = BehaviorRelay.createDefault<CommentsState>(CommentsState.Progress)

    protected abstract fun getComments(): Single<List<Comment>>

    protected abstract fun addComment(comment: String): Completable

    override fun onStubErrorActionClick() {
        loadComments()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Picks the network or generic alert by error type. Both alerts get listener as the retry
     * action and a dismiss action that resets the alert to Empty.
     */
    protected fun showAlert(error: Throwable, listener: () -> Unit) {
        if (error.isNetworkError()) {
            viewState.fillAlert(AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) }))
        } else {
            viewState.fillAlert(AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) }))
        }
    }

    protected fun init() {
        loadComments()

        // hide exposes the relay only as an Observable, so this subscriber cannot push states back
        // into it.
        state
                .hide()
                .bindSubscriptionAsync({
                    when (it) {
                        is CommentsState.Content -> viewState.showComments(it.data)
                        is CommentsState.Progress -> viewState.showLoader()
                        is CommentsState.Error -> viewState.showError(it.error)
                    }
                })
    }

    /**
     * An empty list is reported as an Error with NoSuchElementException, so a ticket without
     * comments shows the error stub. That stub's action click calls this method again.
     */
    private fun loadComments() {
        getComments().map { it.map { comment -> comment.toUi(resourceManager) } }
                .bindSubscriptionAsync(
                        { comments ->
                            if (comments.isNotEmpty()) {
                                state.accept(CommentsState.Content(comments))
                            } else {
                                state.accept(CommentsState.Error(NoSuchElementException()))
                            }
                        },
                        {
                            state.accept(CommentsState.Error(it))
                        },
                        {
                            state.accept(CommentsState.Progress)
                        }
                )
    }

    /**
     * Unlike loadComments, a failure here leaves the relay untouched. Comments already on screen
     * stay visible while an alert offers to rerun this method, and only success updates the state.
     */
    internal fun refreshNotes() {
        getComments().map { it.map { comment -> comment.toUi(resourceManager) } }
                .bindSubscriptionAsync(
                        { comments ->
                            loaderOverlayInteractor.finishLoading()
                            viewState.fillAlert(AlertUi.Empty)
                            if (comments.isNotEmpty()) {
                                state.accept(CommentsState.Content(comments))
                            } else {
                                state.accept(CommentsState.Error(NoSuchElementException()))
                            }
                        },
                        {
                            loaderOverlayInteractor.finishLoading()
                            viewState.hideKeyboard()
                            showAlert(it, this::refreshNotes)
                        },
                        {
                            loaderOverlayInteractor.startLoading()
                            viewState.fillAlert(AlertUi.Empty)
                        }
                )
    }

    fun onTextCopied(view: View) {
        snackBarInteractor.showSnackbarV2(
                SnackbarData(body = R.string.shared_text_copied),
                anchorView = view
        )
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * The retry action passed to showAlert captures the same text, so a retry resends it
     * unchanged.
     */
    fun onSendClick(comment: String) {
        addComment(comment)
                .bindSubscriptionAsync(
                        {
                            // Notify result listeners that a comment was added
                            ResultBroadcasters.sendResult(12456987, true)
                            loaderOverlayInteractor.finishLoading()
                            viewState.fillAlert(AlertUi.Empty)

                            AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_COMMENT)
                            if (isInternal) {
                                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_ADD_COMMENT)
                            }

                            // After analytics, the input is cleared and the list is reloaded
                            // through refreshNotes, which starts the overlay loader again.
                            eventSender.sendEvent()
                            viewState.clearInput()
                            refreshNotes()
                        },
                        {
                            Timber.e(it)
                            loaderOverlayInteractor.finishLoading()
                            viewState.hideKeyboard()
                            showAlert(it) { onSendClick(comment) }
                        },
                        {
                            // This callback clears any previous alert before showing the overlay
                            // loader.
                            viewState.fillAlert(AlertUi.Empty)
                            loaderOverlayInteractor.startLoading()
                        }
                )
    }

    companion object {
    }
}
