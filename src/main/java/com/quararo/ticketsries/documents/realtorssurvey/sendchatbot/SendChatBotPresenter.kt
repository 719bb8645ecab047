/*
 * Drives a dialog where the user picks which document details about the ticket to send to a chat,
 * adds an optional comment and submits. Every edit goes through accept, which stores a new
 * SendChatBot snapshot and rebuilds the screen elements for the view. load renders with binding,
 * and later edits render without it. onSendClick reads the checked types and the comment from that
 * snapshot and sends them through RealtorsSurveyInteractor behind a loader overlay. On success it
 * closes the dialogs and shows a snackbar, and on failure it shows a retryable alert; analytics
 * events fire along the way, some at most once per presenter.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.nullIfBlank
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.TicketSurveyEvent
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import io.reactivex.Single
import javax.inject.Inject
import network.HttpError

@InjectViewState
class SendChatBotPresenter @Inject constructor(
    @EstateTicketId
    ticketId: PrimitiveWrapper<Long>,
    private val schedulersProvider: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val realtorsSurveyInteractor: RealtorsSurveyInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade
) : RxMvpPresenter<SendChatBotView>(), PlaceholderView.Listener, CheckCellDelegate.Listener,
    TextFieldDelegate.Listener {

    /**
     * Only the unwrapped Long is kept; the injected wrapper is not stored.
     */
    private val ticketId = ticketId.value

    /**
     * The current form state, replaced as a whole by accept on every change and read by
     * onSendClick.
     */
    private var sendChatBot: SendChatBot = SendChatBot()
    /**
     * Set to true on the first checkbox toggle and never reset, so SURVEY_SEND_CHECKBOX_ON can
     * fire on send only if the user touched a checkbox at least once.
     */
    private var isChangingSelectedTypes = false
    /**
     * Keys already reported through sendEvent, so each of them is sent at most once for this
     * presenter instance.
     */
    private var events: MutableList<BaseAnalyticEvent> = mutableListOf()

    init {
        load()
        // distinctUntilChanged drops repeated open or closed states, so button visibility changes
        // only when the keyboard state actually flips.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription {
                viewState.changeButtonVisibility(it.isOpen)
            }
    }

    fun load() {
        // Builds one row per enum value in declaration order, all checked through toUi, and
        // renders with binding; the stub error action calls this again.
        Single.just(SendChatBotTypes.values().toList())
            .map { types -> types.map { it.toUi() } }
            .bindSubscriptionAsync(onSuccess = { types ->
                accept(sendChatBot.copy(types = types), true)
            })
    }

    override val schedulers get() = schedulersProvider

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        load()
    }

    override fun afterTextChangeListener(
        key: ScreenElementKey,
        text: String,
    ) {
        // Goes through sendEvent, so only the first text change reports it; blank text is stored
        // as null.
        sendEvent(eventKey = TicketSurveyEvent.SURVEY_SEND_COMMENTS_ADD)
        accept(sendChatBot.copy(comment = text.nullIfBlank()), false)
    }

    override fun onCheckedListener(
        id: Long,
        isChecked: Boolean,
    ) {
        // The id is treated as the row's position in types, which follows enum order: id 2 toggles
        // the RECEIPT_TIME row, and an id outside 0..6 changes nothing.
        isChangingSelectedTypes = true
        accept(
            sendChatBot.copy(
                types = sendChatBot.types.mapIndexed { index, i ->
                    if (id == index.toLong()) i.copy(isChecked = isChecked)
                    else i
                }
            ), false
        )
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onSendClick() {
        // Sent on every call, including retries started from the error alert.
        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SEND_TO_CHAT)
        // Collects the type keys of the checked rows, for example ["description", "sample"].
        sendChatBot.types.filter { it.isChecked }
            .map { it.type }
            .also {
                // Needs at least one checked row and at least one earlier toggle; with the default
                // all-checked list and no toggles, nothing is sent.
                if (it.isNotEmpty() && isChangingSelectedTypes) {
                    AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SEND_CHECKBOX_ON)
                }
            }
            .apply {
                // onSubscribe starts the loader and clears any old alert; both outcomes finish the
                // loader. On error the retry re-runs onSendClick with whatever snapshot is current
                // at that moment.
                realtorsSurveyInteractor.sendDocumentsList(ticketId, this, sendChatBot.comment).bindSubscriptionAsync(
                    onComplete = {
                        loaderOverlayInteractor.finishLoading()
                        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SEND_TO_CHAT_SUCCESS)
                        dialogRouter.closeAll()

                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(
                                title = R.string.shared_list_documents_sent
                            )
                        )
                    },
                    onError = {
                        loaderOverlayInteractor.finishLoading()
                        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SEND_TO_CHAT_ERROR)
                        showError(it) { onSendClick() }
                    },
                    onSubscribe = {
                        loaderOverlayInteractor.startLoading()
                        viewState.fillAlert(AlertUi.Empty)
                    },
                )
            }
    }

    /**
     * Callers use true for the first render from load and false for user edits.
     */
    private fun accept(
        sendChatBot: SendChatBot,
        withBind: Boolean = false,
    ) {
        this.sendChatBot = sendChatBot
        // A new factory is built on each call, and the whole element list is rebuilt from the
        // snapshot.
        val screenElements = SendChatVotScreenFactory(resourceManager).create(sendChatBot)

        if (withBind) {
            viewState.showDataWithBind(screenElements)
        } else {
            viewState.showDataWithoutBind(screenElements)
        }
    }

    private fun SendChatBotTypes.toUi(): SendChatBotTypesUi {
        // Every row starts checked.
        return SendChatBotTypesUi(titleRes, type, true)
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // Closing simply replaces the alert with AlertUi.Empty.
        val onCloseAlertClick = { viewState.fillAlert(AlertUi.Empty) }

        viewState.fillAlert(
            when {
                // Network errors are checked first, then HttpError server errors; anything else,
                // such as a non-server HttpError, falls to SimpleError. All three get the same
                // retry and close actions.
                error.isNetworkError() -> {
                    AlertUi.NetworkError(retryAction, onCloseAlertClick)
                }

                (error as? HttpError)?.isServerError() == true -> {
                    AlertUi.ServiceError(retryAction, onCloseAlertClick)
                }

                else -> {
                    AlertUi.SimpleError(retryAction, onCloseAlertClick)
                }
            }
        )
    }

    private fun sendEvent(eventKey: BaseAnalyticEvent) {
        if (!events.contains(eventKey)) {
            events.add(eventKey)
            AnalyticsInteractor.sendEvent(eventKey)
        }
    }
}
