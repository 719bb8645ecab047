/*
 * Drives the screen that sends a ticket's object compilation by messenger, email, chat bot or
 * in-app chat. On creation it loads the ticket and its templates, loads the client's chats, and
 * starts listening to the chosen action. Each action, with its radio relays for messenger and
 * sending way, is reduced into one SendingWay held in sendingWayRelay. sendCompilation reads that
 * relay, posts the compilation, and then opens a messenger link, posts a chat message or closes
 * the screen. The mutable fields for links, phone, chats, chat kind and last compilation id are
 * filled by the load calls and the send result, and the send and dialog callbacks read them.
 */
package com.quararo.ticketsries.compilationold.send

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.common.RequireFieldException
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.mnemonics.ticket.SendCompilation
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.chatriesui.ChatNavigator
import com.quararo.ticketsries.IsSendShareCompilation
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.CompilationAnalyticsEvent
import com.quararo.ticketsries.business.analytics.CompilationAnalyticsInteractor
import com.quararo.ticketsries.business.compilation.CompilationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.compilation.extensions.toCompilationChat
import com.quararo.ticketsries.compilation.send.CompilationChat
import com.quararo.ticketsries.compilationold.enums.MessengersSendingWay
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.compilationold.enums.isViber
import com.quararo.ticketsries.compilationold.enums.isWhatsApp
import com.quararo.ticketsries.compilationold.enums.isTelegram
import com.quararo.ticketsries.compilationold.enums.isEChat
import com.quararo.ticketsries.compilationold.template.LetterTemplateParams
import com.quararo.ticketsries.data.compilation.send.ChatBotNotSetException
import com.quararo.ticketsries.data.compilation.send.CompilationParams
import com.quararo.ticketsries.data.compilation.template.Template
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketMessengerType
import com.quararo.ticketsries.data.ticket.TicketNotFoundException
import com.quararo.ticketsries.data.ticket.findViberLink
import com.quararo.ticketsries.data.ticket.findWhatsAppLink
import com.dorroro.profile.core.data.email.Email
import com.dorroro.profile.core.data.email.InvalidEmailException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.zipWith

/**
 * Implements the placeholder and radio-cell listeners, so stub buttons and radio taps in the
 * screen's list call back into this presenter.
 */
class SendCompilationPresenter(
    @TicketId
    private val ticketId: PrimitiveWrapper<Long>,
    @IsSendShareCompilation
    val isSendSharePodbor: PrimitiveWrapper<Boolean>,
    @SelectedObjectsType
    private val objectsTypeParcelable: ObjectTypeParcelable,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ticketInteractor: TicketInteractor,
    private val eChatInteractor: EChatInteractor,
    private val chatNavigator: ChatNavigator,
    private val resourceManager: ResourceManager,
    private val compilationInteractor: CompilationInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val context: Context,
    private val stubFacade: StubFacade
) : RxMvpPresenter<SendCompilationView>(), PlaceholderView.Listener, RadioCellDelegate.Listener {

    /**
     * Template attached to email and PDF sends. It has no initial value, so setTemplate is not
     * pushed to the view until templates load or the selector returns a choice.
     */
    private val selectedTemplate = BehaviorRelay.create<Template>()
    /**
     * Current action, starting at MESSENGERS. observeAction turns each distinct value into the
     * matching radio subscriptions and screen layout.
     */
    private val action = BehaviorRelay.createDefault(SendCompilation.MESSENGERS)

    /**
     * The messenger radio choice and the two sending-way radio choices are kept apart. The
     * messenger and chat-bot flows combine them into sendingWayRelay.
     */
    private val selectedMessenger = BehaviorRelay.createDefault(MessengersSendingWay.WHATSAPP)
    private val selectedMessengerSendingWay = BehaviorRelay.createDefault(MessengersSendingWay.OBJECTS_LIST)
    private val selectedChatBotSendingWay = BehaviorRelay.createDefault(MessengersSendingWay.OBJECTS_LIST)
    /**
     * The single SendingWay that sendCompilation reads. Action and radio handlers overwrite it.
     * Its default of WhatsApp with an objects list matches the default messenger relays.
     */
    private val sendingWayRelay = BehaviorRelay.createDefault(
            SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP
    )

    /**
     * Starts as an empty string, not null. loadScreenData replaces it with the lookup result from
     * the client's phones, which may be null; a null value stops sendCompilation from opening that
     * messenger.
     */
    private var whatsAppLink: String? = String.empty()
    private var viberLink: String? = String.empty()
    private var templatesList = listOf<Template>()
    /**
     * Sending-way options shown for the current messenger. The Viber list differs from the list
     * used for other messengers and for the chat bot.
     */
    private var sendingWayTypeList = listOf<MessengersSendingWay>()
    /**
     * Filled once by getChats. It is used to pick the target chat after a send and to disable the
     * send button for ECHAT when empty.
     */
    private var chats = listOf<CompilationChat>()
    /**
     * Chooses between the personal chat and the other chat kind, both for the SendingWay and for
     * the target chat. It is reset to true after a chat send succeeds.
     */
    private var isPersonalChat = true
    /**
     * Id from the last send response, stored whether or not the response was successful. It stays
     * 0 until a response arrives and is deleted when the user declines the finish dialog.
     */
    private var idCompilationResponse = 0L
    private var clientPhone: String? = null

    /**
     * Receives ids chosen in the template selector. Only the first id is used, matched against
     * templatesList by integer id: a result of [7] selects the loaded template with id 7, and an
     * empty list or an unknown id leaves the selection unchanged.
     */
    private val letterTemplateListener: ResultListener = ResultListener { resultData ->
        (resultData as List<Long>)
                .firstOrNull()
                ?.toInt()
                ?.let { selectedTempId ->
                    templatesList
                            .firstOrNull { it.id.toInt() == selectedTempId }
                            ?.let { selectedTemplate.accept(it) }
                }
    }

    /**
     * Loading starts before the subscriptions are bound. The relays are BehaviorRelays, so a value
     * emitted before binding is still delivered to the later subscriber.
     */
    init {
        loadScreenData()
        getChats()

        observeAction()
        bindSubscriptionAsync(selectedTemplate, { this.viewState.setTemplate(it) })
        // Registers the listener so the result code passed to the template selector in
        // onTemplateClick routes back to it.
        registerResult(letterTemplateListener)
        // Shows the in-app chat toggle only while the current city allows chat types.
        bindSubscriptionAsync(observeIsEnableChatInSettings(), { viewState.setEChatToggleVisibility(it) })
    }

    /**
     * Resolves the ticket's client and fetches that client's chats for this ticket, converting
     * them for the view and caching them in chats.
     */
    private fun getChats() {
        val chatsSingle = ticketInteractor
                .getById(ticketId.value)
                .flatMap { ticket ->
                    val clientId = ticket.client?.lkId
                    // A client without lkId gets an empty chat list, which leaves the ECHAT action
                    // with its send button disabled.
                    if (clientId != null) {
                        eChatInteractor.getChatsForCompilation(clientId, ticketId.value)
                    } else {
                        Single.just(emptyList())
                    }
                }

        val compilationChats = chatsSingle.map { chats ->
            chats.mapNotNull {
                // Chats that convert to null are dropped.
                it.toCompilationChat(resourceManager)
            }
        }

        bindSubscriptionAsync(compilationChats, {
            viewState.setChats(it)
            // The cache is updated after the view, and this runs asynchronously, so observeAction
            // can evaluate chats.isEmpty() before it is filled.
            chats = it
        })
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Interprets a radio tap according to the current action. The cell id is used directly as an
     * index into MessengersSendingWay.values(), so ids must equal enum ordinals, and an id outside
     * the enum range throws.
     */
    override fun onRadioClickListener(item: RadioCellElement) {
        when (action.value) {
            SendCompilation.MESSENGERS -> {
                // Ids that belong to a messenger update the messenger choice. Any other id is
                // treated as a sending way for the current messenger.
                if (MessengersSendingWay.getMessengers().any { it.id == item.id.toInt() }) {
                    selectedMessenger.accept(MessengersSendingWay.values()[item.id.toInt()])
                } else {
                    selectedMessengerSendingWay.accept(MessengersSendingWay.values()[item.id.toInt()])
                }
            }
            SendCompilation.EMAIL -> sendingWayRelay.accept(SendingWay.EMAIL)
            // In the chat-bot action, every tap is a sending-way choice.
            SendCompilation.CHAT_BOT ->
                selectedChatBotSendingWay.accept(MessengersSendingWay.values()[item.id.toInt()])
            else -> sendingWayRelay.accept(SendingWay.COMPILATIONS_SENDING_WAY_PERSONAL_ECHAT)
        }
    }

    /**
     * Called from the chat toggle. It stores the choice for sendCompilationToEChat and immediately
     * switches the SendingWay to the matching in-app chat way.
     */
    fun onChatSelected(isPersonalChat: Boolean) {
        this.isPersonalChat = isPersonalChat
        sendingWayRelay.accept(SendingWay.getEChatSendingWay(isPersonalChat))
    }

    fun onSendClick(email: String, comment: String) {
        sendCompilation(email, comment)
    }

    /**
     * Shows the loading overlay, which is hidden again in both the success and error callbacks.
     * The SendingWay is captured once at the start, so later radio changes do not affect this send
     * or its follow-up.
     */
    fun sendCompilation(email: String, comment: String) {
        overlayInteractor.startLoading()
        val sendingWay = sendingWayRelay.value
        // Only email and PDF ways carry a template. For example, PDF via Telegram sends the
        // selected template, while objects via WhatsApp sends null.
        val hasEmail =
                when (sendingWay) {
                    in listOf(
                            SendingWay.EMAIL,
                            SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP,
                            SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER,
                            SendingWay.COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT,
                            SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM
                    ) -> true

                    else -> false
                }


        val template = if (hasEmail) selectedTemplate.value else null
        if (sendingWay.isViber() || sendingWay.isWhatsApp()) {
            AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_MENU_PODBOR_MES)
        }
        // The email string is wrapped for every sending way, not only EMAIL. Email validation
        // failures surface as InvalidEmailException or RequireFieldException in the error branch
        // below.
        val compilationObservable = compilationInteractor.send(
                CompilationParams(ticketId.value, sendingWay, Email(email), comment, template),
                objectsTypeParcelable.toObjectType()
        ).doOnSubscribe { CompilationAnalyticsEvent.SEND_COMPILATION_METRICS_START.sendToAnalytic() }
        bindSubscriptionAsync(compilationObservable,
                {
                    // Clears any earlier retry alert before the result is handled.
                    viewState.fillAlert(AlertUi.Empty)
                    overlayInteractor.finishLoading()
                    if (isSendSharePodbor.value == true) {
                        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_VIEW_SHARE_PODBOR_SEND)
                    }
                    idCompilationResponse = it.id
                    if (it.success) {
                        if (sendingWay.isWhatsApp()) {
                            // The link text is built from the WhatsApp link and the message
                            // returned by the server. It is skipped entirely if no WhatsApp link
                            // was found.
                            whatsAppLink?.let { link ->
                                tryOpenLink(
                                        resourceManager.getString(
                                                R.string.compilations_sending_way_client_messenger_wa,
                                                link,
                                                it.clientMessengerMessage
                                        ),
                                        TicketMessengerType.WHATSAPP
                                )
                            }
                        } else if (sendingWay.isViber()) {
                            // Opening is gated on a Viber link existing, but the text is formatted
                            // with the client's first phone number, or an empty string if there is
                            // none.
                            if (viberLink != null) {
                                val phone = clientPhone.orEmpty()
                                tryOpenLink(
                                        resourceManager.getString(
                                                R.string.compilations_sending_way_client_messenger_viber,
                                                phone,
                                                it.clientMessengerMessage
                                        ),
                                        TicketMessengerType.VIBER
                                )
                            }

                        } else if (sendingWay.isTelegram()) {
                            // Telegram is opened directly through the view and does not record
                            // messenger use on the ticket. A successful open goes straight to the
                            // finish dialog.
                            val telegramLink = resourceManager.getString(
                                    R.string.compilations_sending_way_client_messenger_telegram,
                                    clientPhone.orEmpty(),
                                    it.clientMessengerMessage
                            )
                            viewState.tryOpenLink(
                                    telegramLink,
                                    { showFinishSendingCompilationDialog() },
                                    { onLinkOpenError() }
                            )
                        } else if (sendingWay.isEChat()) {
                            // The compilation id is posted as a message into the selected chat.
                            // The screen closes only after that message succeeds.
                            sendCompilationToEChat(it.id)
                        } else {
                            // The remaining ways, such as email and chat bot, need no extra step,
                            // so the screen closes with a confirmation snackbar.
                            closeSendCompilation()
                            snackBarInteractor.showSnackbarV2(SnackbarData(
                                    messageRes = R.string.compilation_send
                            ))
                        }
                    } else {
                        // A response that is not successful is reported and also closes the
                        // screen, with no message to the user.
                        AnalyticsInteractor.sendEvent(
                                CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_RESPONSE_IS_NOT_SUCCESS
                        )
                        CompilationAnalyticsEvent.SEND_COMPILATION_METRICS_ERROR.sendToAnalytic()
                        closeSendCompilation()
                    }
                    // This analytics call runs after both branches, so it fires for successful and
                    // unsuccessful responses alike.
                    CompilationAnalyticsInteractor.sendEventsOnSendedSuccessfully(sendingWay)
                },
                { error ->
                    overlayInteractor.finishLoading()
                    CompilationAnalyticsEvent.SEND_COMPILATION_METRICS_ERROR.sendToAnalytic()
                    CompilationAnalyticsInteractor.sendEventsOnSendError(sendingWay)
                    // Known failures map to specific messages or dialogs. Any other failure shows
                    // an alert whose button reruns the whole send with the same email and comment.
                    when (error) {
                        is InvalidEmailException -> viewState.showInvalidEmailError()
                        is RequireFieldException -> viewState.showEmptyEmailException()
                        is ChatBotNotSetException -> {
                            AnalyticsInteractor.reportError(
                                    CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_CHAT_BOT_NOT_SET,
                                    error
                            )
                            dialogRouter.showDialog(DialogFragment.Arguments(
                                    messageRes = R.string.compilations_install_chat_bot,
                                    positiveTextRes = R.string.shared_understandably,
                                    isCancelableOnTouchOutside = false
                            ))
                        }
                        is TicketNotFoundException -> {
                            AnalyticsInteractor.reportError(
                                    CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_TICKET_NOT_FOUND,
                                    error
                            )
                            dialogRouter.showDialog(DialogFragment.Arguments(
                                    messageRes = R.string.sending_compilation_is_possible_only_with_open_ticket,
                                    positiveTextRes = R.string.shared_understandably,
                                    isCancelableOnTouchOutside = false
                            ))
                        }
                        else -> {
                            if (error.isNetworkError()) {
                                viewState.fillAlert(AlertUi.NetworkError(
                                        onButtonClick = { onSendClick(email, comment) },
                                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                                ))
                            } else {
                                viewState.fillAlert(AlertUi.SimpleError(
                                        onButtonClick = { onSendClick(email, comment) },
                                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                                ))
                            }
                        }
                    }
                })
    }

    /**
     * Sends to the first cached chat whose personal flag equals isPersonalChat; for example, false
     * picks the first non-personal chat. If none matches, nothing is sent and the screen stays
     * open with the overlay already hidden.
     */
    private fun sendCompilationToEChat(compilationId: Long) {
        val type = objectsTypeParcelable.toObjectType()
        val ids = compilationInteractor.getSelectedObjectsIds(type)
        val chatId =
                chats
                        .firstOrNull { it.isPersonalChat == isPersonalChat }?.id
        chatId?.let { number ->
            bindSubscriptionAsync(
                    eChatInteractor.sendCompilationMessage(number, ChatMessage.CompilationData(compilationId, ids)),
                    {
                        closeSendCompilation()
                        snackBarInteractor.showSnackbarV2(SnackbarData(
                                messageRes = R.string.compilation_send
                        ))
                        // Restores the default chat kind for the next time the screen is used.
                        isPersonalChat = true
                    }
            )
        }
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * Closes the dialog stack and then the fragment, leaving the whole send flow.
     */
    private fun closeSendCompilation() {
        dialogRouter.exit()
        fragmentRouter.exit()
    }

    /**
     * Opens the template selector with the current template preselected. The result code comes
     * from letterTemplateListener, so the choice comes back through it.
     */
    fun onTemplateClick() {
        dialogRouter.forward(
                SelectorScreen(
                        LetterTemplateParams(
                                objectsType = objectsTypeParcelable,
                                selectedIds = listOfNotNull(selectedTemplate.value?.id),
                                resultCode = getResultCodeByListener(letterTemplateListener)
                        )
                )
        )
    }

    fun onRetryClick() {
        loadScreenData()
    }

    fun onActionChanged(type: SendCompilation) {
        action.accept(type)
    }

    /**
     * Unregisters the result listener stored under this fixed key after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(120)
    }

    /**
     * Zips the ticket with the templates, so the content shows only when both arrive. A failure in
     * either one shows the error state, which onRetryClick reloads.
     */
    private fun loadScreenData() {
        viewState.showLoader()
        val ticketObservable = ticketInteractor.getById(ticketId.value)
        val templateObservable =
                compilationInteractor.getTemplates(objectsTypeParcelable.toObjectType())
        bindSubscriptionAsync(
                ticketObservable.zipWith(templateObservable) { ticket: Ticket, templates: List<Template> ->
                    templatesList = templates
                    // On each load, including retries, the first template becomes the selection
                    // and replaces any earlier choice. An empty template list keeps the previous
                    // selection.
                    templates.firstOrNull()?.let { this.selectedTemplate.accept(it) }
                    whatsAppLink = ticket.client?.phones?.findWhatsAppLink()
                    viberLink = ticket.client?.phones?.findViberLink()
                    // First listed phone number, used to format the Viber and Telegram links.
                    clientPhone = ticket.client?.phones?.firstOrNull()?.number
                    ticket.toPreviewUi(resourceManager)
                },
                {
                    this.viewState.showContent()
                    with(this.viewState) {
                        showRecipient(it)
                    }
                    // Resets the action and SendingWay after loading. Because observeAction
                    // ignores repeated values, re-accepting MESSENGERS while it is already current
                    // does not redraw the radios.
                    action.accept(SendCompilation.MESSENGERS)
                    sendingWayRelay.accept(SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP)
                    // Hides or shows the send button as the keyboard opens or closes, ignoring
                    // repeated states.
                    bindSubscription(KeyboardInfoHolder.observe()
                            .distinctUntilChanged(),
                            {
                                viewState.changeButtonVisibility(it.isOpen)
                            })
                },
                {
                    viewState.showError(it)
                }
        )
    }

    /**
     * Asks the view to open an external link. A successful open records the messenger on the
     * ticket; a failure shows the no-app dialog.
     */
    private fun tryOpenLink(link: String, messengerType: TicketMessengerType) {
        this.viewState.tryOpenLink(
                link,
                { onLinkOpenSuccess(messengerType) },
                { onLinkOpenError() }
        )
    }

    /**
     * The finish dialog appears only after the messenger use has been stored on the ticket.
     */
    private fun onLinkOpenSuccess(messengerType: TicketMessengerType) {
        val single = ticketInteractor.putMessengerUsed(ticketId.value, messengerType)
        bindSubscriptionAsync(single, { showFinishSendingCompilationDialog() })
    }

    /**
     * A dialog that cannot be cancelled asks whether the message was really sent. Confirming
     * closes the flow; declining deletes the compilation from the last response and keeps the
     * screen open.
     */
    private fun showFinishSendingCompilationDialog() {
        CompilationAnalyticsInteractor.sendEventsOnSendedMessengerSuccessfully(sendingWayRelay.value)
        dialogRouter.showDialog(DialogFragment.Arguments(
                messageRes = R.string.compilation_need_send,
                positiveTextRes = R.string.compilations_close,
                negativeTextRes = R.string.shared_cancel,
                isCancelable = false,
                positiveResultListener = ResultListener {
                    AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_SEND_YES)
                    closeSendCompilation()
                },
                negativeResultListener = ResultListener {
                    AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_SEND_NO)
                    bindSubscriptionAsync(compilationInteractor.delete(idCompilationResponse))
                }
        ))
    }

    /**
     * Shown when the device has no app that can open the messenger link.
     */
    private fun onLinkOpenError() {
        dialogRouter.showDialog(DialogFragment.Arguments(
                messageRes = R.string.compilations_no_associated_apps,
                positiveTextRes = R.string.shared_understandably,
                isCancelableOnTouchOutside = false
        ))
    }

    /**
     * Builds the messenger radio list. The cell id carries the enum id that onRadioClickListener
     * reads back, and the cell is checked when its id equals the selected messenger's id.
     */
    private fun showMessengers(
            messengerList: List<MessengersSendingWay>,
            selectedMessenger: MessengersSendingWay
    ) {
        viewState.showMessengers(items = messengerList.map {
            RadioCellElement(
                    id = it.id.toLong(),
                    firstText = context.getString(it.nameRes),
                    iconRes = it.iconRes,
                    isChecked = it.id == selectedMessenger.id
            )
        })
    }

    /**
     * Same mapping as showMessengers for sending ways, with icons tinted in the normal icon color.
     */
    private fun showMessengersSendingWay(
            sendingWayList: List<MessengersSendingWay>,
            selectedSendingWay: MessengersSendingWay
    ) {
        viewState.showSendingWay(items = sendingWayList.map {
            RadioCellElement(
                    id = it.id.toLong(),
                    firstText = context.getString(it.nameRes),
                    iconRes = it.iconRes,
                    iconTintRes = ColorDesc.iconNormal,
                    isChecked = it.id == selectedSendingWay.id
            )
        })
    }

    /**
     * Reacts to each distinct action. MESSENGERS and CHAT_BOT start radio subscriptions that end
     * themselves when the action changes. EMAIL and ECHAT set a fixed SendingWay and render it at
     * once.
     */
    private fun observeAction() {
        val actionObservable = action.hide().distinctUntilChanged()
        bindSubscriptionAsync(actionObservable, { action ->
            when (action) {
                SendCompilation.MESSENGERS -> {
                    observeMessengerAction()
                }
                SendCompilation.EMAIL -> {
                    sendingWayRelay.accept(SendingWay.EMAIL)
                    showContent(action, sendingWayRelay.value)
                }
                SendCompilation.ECHAT -> {
                    sendingWayRelay.accept(SendingWay.getEChatSendingWay(isPersonalChat))
                    showContent(action, sendingWayRelay.value)
                }
                SendCompilation.CHAT_BOT -> observeChatBotAction()
            }
            // The button is disabled only for ECHAT while no chats are cached; every other action
            // enables it.
            viewState.changeButtonEnabled(!(action == SendCompilation.ECHAT && chats.isEmpty()))
        })
    }


    private fun observeMessengerAction() {
        val messengerObservable = selectedMessenger.hide()
        val messengerSendingWayObservable = selectedMessengerSendingWay.hide()
        // Re-derives the SendingWay whenever either the messenger or its sending way changes.
        // takeUntil ends the subscription once the action leaves MESSENGERS, and returning to
        // MESSENGERS starts a new one.
        val combineLatestObservable = Observables
                .combineLatest(messengerObservable, messengerSendingWayObservable)
                .takeUntil(action.hide().filter { it != SendCompilation.MESSENGERS })
        bindSubscriptionAsync(combineLatestObservable,
                {
                    var messengerSelected = it.first
                    var messengerSendingWay = it.second
                    // Viber has no objects-list mode, a link is sent instead
                    if (messengerSelected == MessengersSendingWay.VIBER &&
                            messengerSendingWay == MessengersSendingWay.OBJECTS_LIST
                    ) {
                        messengerSendingWay = MessengersSendingWay.LINK
                    }
                    // The messenger id and sending-way id pair maps to one SendingWay, so after
                    // the Viber adjustment, Viber with an objects list is stored as Viber with a
                    // link.
                    sendingWayRelay.accept(
                            MessengersSendingWay.toMessengerSendingWay(
                                    messengerSelected.id,
                                    messengerSendingWay.id
                            )
                    )
                    showMessengers(MessengersSendingWay.getMessengers(), messengerSelected)

                    // Swaps in the Viber option list when Viber is selected, so the radios match
                    // what Viber supports.
                    sendingWayTypeList = when (messengerSelected) {
                        MessengersSendingWay.VIBER -> MessengersSendingWay.getViberSendingWay()
                        else -> MessengersSendingWay.getMessengersSendingWay()
                    }
                    showMessengersSendingWay(sendingWayTypeList, messengerSendingWay)
                    val action = action.value
                    showContent(action, sendingWayRelay.value)
                }
        )
    }

    /**
     * Chat-bot counterpart of observeMessengerAction. Each sending-way choice is mapped to a
     * chat-bot SendingWay until the action leaves CHAT_BOT.
     */
    private fun observeChatBotAction() {
        val chatBotSendingWayObservable = selectedChatBotSendingWay.hide()
                .takeUntil(action.hide().filter { it != SendCompilation.CHAT_BOT })
        bindSubscriptionAsync(chatBotSendingWayObservable, { messengerSendingWay ->
            sendingWayRelay.accept(
                    MessengersSendingWay.toChatBotSendingWay(messengerSendingWay)
            )
            sendingWayTypeList = MessengersSendingWay.getMessengersSendingWay()
            showMessengersSendingWay(sendingWayTypeList, messengerSendingWay)
            val action = action.value
            showContent(action, sendingWayRelay.value)
        })
    }

    /**
     * Shows or hides the template row for the given SendingWay, switches the visible section for
     * the action, and drops input focus.
     */
    private fun showContent(
            action: SendCompilation,
            sendingWay: SendingWay
    ) {
        viewState.showTemplate(sendingWay)
        viewState.showScreen(action)
        viewState.clearFocus()
    }

    /**
     * Follows the current city. switchMap drops the previous city's stream when the city changes.
     * For each city, settings are fetched once and then observed on the io scheduler, and the
     * toggle is visible only while the allowed chat types are not empty.
     */
    private fun observeIsEnableChatInSettings(): Observable<Boolean> {
        return applicationCityInteractor.observe()
                .switchMap { city ->
                    eChatInteractor
                            .getChatSettings(city.id, Chat.ChatType.ALLOWED_CHATS_TYPE)
                            .flatMapObservable {
                                eChatInteractor.observeChatSettings(city.id, Chat.ChatType.ALLOWED_CHATS_TYPE)
                            }
                            .subscribeOn(schedulers.io())
                }
                .map { it.isNotEmpty() }
    }
}
