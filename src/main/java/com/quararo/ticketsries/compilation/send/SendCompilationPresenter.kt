/*
 * Drives the screen that sends a ticket's object compilation to the client by email or messenger,
 * or to oneself through a chat bot. On creation it loads the ticket and both template lists, then
 * pushes MESSENGERS into the action relay. observeAction reacts to each distinct action: it picks
 * a template and starts a per-action subscription that keeps the sending-way relays and the radio
 * lists in step. getCorrectCurrentSendingWay and calculateSendingWayTypeList read the template,
 * messenger and sending-way relays to decide what the user may choose. onSendClick either creates
 * a selection from the chosen object ids and sends it, or sends the not-sended selection directly,
 * then opens a messenger link or closes the screen.
 */
package com.quararo.ticketsries.compilation.send

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.compilation.Template
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.models.mnemonic.compilation.SendSelectionType
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.IsSendShareCompilation
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.SelectionId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.CompilationAnalyticsEvent
import com.quararo.ticketsries.businessspace.analytics.CompilationAnalyticsInteractor
import com.quararo.ticketsries.businessspace.compilation.CompilationInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.compilation.enums.MessengersSendingWay
import com.quararo.ticketsries.compilation.enums.SendingWay
import com.quararo.ticketsries.compilation.enums.isTelegram
import com.quararo.ticketsries.compilation.enums.isViber
import com.quararo.ticketsries.compilation.enums.isWhatsApp
import com.quararo.ticketsries.compilation.list.CompilationsHolder
import com.quararo.ticketsries.compilation.template.LetterTemplateParams
import com.quararo.ticketsries.data.ticket.TicketMessengerType
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.quararo.ticketsries.navigation.TicketNavigator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

import com.core.models.data.estate.ObjectType as EstateObjectType

/**
 * Receives stub button clicks as PlaceholderView.Listener and radio choices as
 * RadioCellDelegate.Listener; injected primitives arrive in PrimitiveWrapper and are read through
 * value.
 */
@InjectViewState
class SendCompilationPresenter @Inject constructor(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @SelectionId private val selectionId: PrimitiveWrapper<Long>,
    @IsSendShareCompilation val isSendSharePodbor: PrimitiveWrapper<Boolean>,
    @IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,
    @SelectedObjectsType private val objectsTypeParcelable: ObjectTypeParcelable,

    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ticketInteractor: TicketInteractor,
    private val compilationsHolder: CompilationsHolder,
    private val resourceManager: ResourceManager,
    private val ticketNavigator: TicketNavigator,
    private val compilationRepository: CompilationRepository,
    private val selectedObjectsInteractor: SelectObjectsInteractor,
    private val compilationInteractor: CompilationInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val context: Context,
    private val stubFacade: StubFacade
) : RxMvpPresenter<SendCompilationView>(),
    PlaceholderView.Listener,
    RadioCellDelegate.Listener {

    /**
     * Set only when loadScreenData succeeds; until then onTemplateClick falls back to zero for
     * class, office and type ids through orZero.
     */
    private var ticket: TicketDetail? = null

    /**
     * Has no default value, so it stays empty until observeAction or the template selector
     * supplies a template; every new value re-derives the sending-way radio list in init.
     */
    private val selectedTemplate: BehaviorRelay<Template> = BehaviorRelay.create()
    /**
     * Current tab: MESSENGERS, EMAIL or CHAT_BOT; first set only after both template lists are
     * stored in loadScreenData.
     */
    private val action: BehaviorRelay<SendCompilation> = BehaviorRelay.create()

    private val isPersonalChat: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    /**
     * The chosen messenger, WHATSAPP by default; VIBER requests templates without a PDF
     * presentation and limits the sending ways offered.
     */
    private val selectedMessenger: BehaviorRelay<MessengersSendingWay> =
        BehaviorRelay.createDefault(MessengersSendingWay.WHATSAPP)
    /**
     * How a messenger delivers the compilation, OBJECTS_LIST by default;
     * getCorrectCurrentSendingWay rewrites it to LINK for Viber or to PRESENTATION for templates
     * with hasSpecialSendType.
     */
    private val selectedMessengerSendingWay: BehaviorRelay<MessengersSendingWay> =
        BehaviorRelay.createDefault(MessengersSendingWay.OBJECTS_LIST)
    /**
     * The chat bot's delivery way; observeChatBotAction maps PRESENTATION and null back to
     * OBJECTS_LIST.
     */
    private val selectedChatBotSendingWay: BehaviorRelay<MessengersSendingWay> =
        BehaviorRelay.createDefault(MessengersSendingWay.OBJECTS_LIST)

    /**
     * Combined result of the tab and radio choices; onSendClick reads it to choose the messenger
     * link, and the finish dialog passes it to analytics.
     */
    private val sendingWayRelay: BehaviorRelay<SendingWay> =
        BehaviorRelay.createDefault(SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP)

    /**
     * Messenger templates are filled from memory on load and then replaced from the network
     * whenever the messenger or its sending way changes.
     */
    private var templatesMessengers = emptyList<Template>()
    private var templatesEmail = emptyList<Template>()
    /**
     * The sending-way list last shown, recomputed whenever the template, messenger or chat bot way
     * changes.
     */
    private var sendingWayTypeList = emptyList<MessengersSendingWay>()

    /**
     * Computed once at construction and passed to every template request. Coming from a ticket
     * gives all types; otherwise Estate gives all types except HOSTEL_TYPE_ROOM, NewComplexFlat
     * gives only HOSTEL_TYPE_ROOM, and any other type gives all types.
     */
    private val objectTypes: List<ObjectType> = if (isFromTicket.value) {
        ObjectType.types
    } else when (objectsTypeParcelable.toObjectType()) {
        is EstateObjectType.Compilation -> ObjectType.types
        is EstateObjectType.Estate -> ObjectType.types.filter { it != ObjectType.HOSTEL_TYPE_ROOM }
        is EstateObjectType.NewComplexFlat -> listOf(ObjectType.HOSTEL_TYPE_ROOM)
        else -> ObjectType.types
    }

    /**
     * Scratch lists that onSendClick fills before createSelection; they are cleared at the start
     * of every send, so a retry does not add the same ids twice.
     */
    private val ticketIds = mutableListOf<Long>()
    private val newComplexIds = mutableListOf<Long>()
    /**
     * Zero means there is no selection to send yet, so onSendClick creates one. It starts from the
     * injected selection id, is replaced by a combine result, and is reset to zero after a
     * successful send.
     */
    private var notSendedSelectionId: Long = 0
    /**
     * Loaded by loadScreenData; it supplies the object ids when sending from a ticket or when
     * combining, and it supplies the target of the banner click.
     */
    private var notSendedSelection: EstateCompilationPreviewUi? = null

    /**
     * Once true, a send that builds a new selection outside a ticket also adds the ids of the
     * not-sended selection.
     */
    private var isCombineSelections = false

    // Receives the template id chosen in the template selector
    private val letterTemplateListener: ResultListener = ResultListener {
        (it as List<Long>)
            .firstOrNull()
            ?.toInt()
            ?.let { selectedTemplateId ->
                val templates = when (action.value) {
                    // EMAIL matches against the email templates; MESSENGERS and CHAT_BOT both
                    // match against the messenger templates.
                    SendCompilation.EMAIL -> templatesEmail
                    else -> templatesMessengers
                }
                // The result arrives as a List<Long>, so ids are compared as Int. An empty result
                // or an id with no matching template leaves the current template unchanged.
                templates.firstOrNull { template -> template.id.toInt() == selectedTemplateId }
                    ?.let(selectedTemplate::accept)
            }
    }

    /**
     * Order matters: the selection id is stored before anything reads it, and the listeners are
     * registered before the user can open the selector or pick a selection to combine.
     */
    init {
        notSendedSelectionId = selectionId.value
        loadScreenData()
        observeAction()
        // Each new template re-derives the allowed sending ways before they are shown, because a
        // template with hasSpecialSendType limits the choices to the presentation list.
        selectedTemplate.bindSubscriptionAsync { template ->
            val correctCurrentSendingWay = getCorrectCurrentSendingWay()
            sendingWayTypeList = calculateSendingWayTypeList()
            showMessengersSendingWay(sendingWayTypeList, correctCurrentSendingWay)
            viewState.setTemplate(template)
        }
        // Registering the listener gives it the result code that onTemplateClick passes to the
        // selector, so the selector's answer reaches letterTemplateListener.
        registerResult(letterTemplateListener)

        // Another selection was chosen to be combined with the current one
        ResultBroadcasters.setResultListener(RKEY_COMBINE_SELECTIONS) {
            // A nonzero id makes the next onSendClick send that selection directly instead of
            // creating a new one.
            notSendedSelectionId = it as Long
            isCombineSelections = true
            viewState.showAllObjects()
        }
    }

    /**
     * Called with zero after a successful send, so the next send builds a fresh selection.
     */
    fun setNotSendedSelectionId(notSendedSelectionId: Long) {
        this.notSendedSelectionId = notSendedSelectionId
    }

    // > PlaceholderView.Listener >
    override fun onStubErrorActionClick() {
        // The stub's error button reloads the whole screen.
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    // > RadioCellDelegate.Listener >
    override fun onRadioClickListener(item: RadioCellElement) {
        // Radio ids are used as indexes into MessengersSendingWay.values(), so each id shown must
        // equal its constant's ordinal. On the email tab any click selects EMAIL.
        when (action.value) {
            SendCompilation.EMAIL ->
                sendingWayRelay.accept(SendingWay.EMAIL)
            SendCompilation.MESSENGERS ->
                if (MessengersSendingWay.messengers.any { it.id == item.id.toInt() }) {
                    selectedMessenger.accept(
                        MessengersSendingWay.values()[item.id.toInt()]
                    )
                } else {
                    selectedMessengerSendingWay.accept(
                        MessengersSendingWay.values()[item.id.toInt()]
                    )
                }
            // On the chat bot tab every click is a delivery way, which observeChatBotAction then
            // normalises.
            SendCompilation.CHAT_BOT ->
                selectedChatBotSendingWay.accept(MessengersSendingWay.values()[item.id.toInt()])
        }
    }

    // > Actions >
    fun onSendClick(email: String, clientPhone: String?) {
        // Cleared first because the onError retry calls this method again with the same arguments.
        ticketIds.clear()
        newComplexIds.clear()

        val sendingWay = sendingWayRelay.value
        val currentObjectType = objectsTypeParcelable.toObjectType()

        // This analytics event fires only for Viber and WhatsApp, before the request starts.
        if (sendingWay?.isViber() == true || sendingWay?.isWhatsApp() == true) {
            AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_MENU_PODBOR_MES)
        }

        // Example: MESSENGERS with LINK or PRESENTATION gives LINK_TO_CLIENT; CHAT_BOT with
        // OBJECTS_LIST gives OBJECTS_LIST_TO_YOURSELF; EMAIL gives EMAIL_TO_CLIENT.
        val sendingType = when (action.value) {
            SendCompilation.MESSENGERS ->
                if (selectedMessengerSendingWay.value == MessengersSendingWay.OBJECTS_LIST)
                    SendSelectionType.OBJECTS_LIST_TO_CLIENT
                else SendSelectionType.LINK_TO_CLIENT
            SendCompilation.CHAT_BOT ->
                if (selectedChatBotSendingWay.value == MessengersSendingWay.OBJECTS_LIST)
                    SendSelectionType.OBJECTS_LIST_TO_YOURSELF
                else SendSelectionType.LINK_TO_YOURSELF
            else -> SendSelectionType.EMAIL_TO_CLIENT
        }

        // With no selection id, a selection is built first. From a ticket it uses only the
        // not-sended selection's ids. Otherwise it uses the locally selected ids for the current
        // type, plus the not-sended ids when combining.
        val selectionSingle = if (notSendedSelectionId.isNullOrZero()) {
            if (isFromTicket.value) {
                addObjectIdsNotSendedSelection()
            } else {
                addObjectIdsByType(currentObjectType)
                if (isCombineSelections) {
                    addObjectIdsNotSendedSelection()
                }
            }

            // The new selection id is passed on to sendSelection and paired with its result, so
            // the success handler knows which selection to open or delete. An empty email is sent
            // as null.
            compilationRepository.createSelection(
                ticketId.value,
                ticketIds,
                newComplexIds,
                appendIfExist = true
            ).flatMap { id ->
                compilationRepository.sendSelection(
                    sendType = sendingType,
                    selectionId = id,
                    templateId = selectedTemplate.value.id,
                    email = if (email.isEmpty()) null else email
                ).map { it to id }
            }
        } else {
            // An existing selection is sent as it is; no object ids are gathered for it.
            compilationRepository.sendSelection(
                sendType = sendingType,
                selectionId = notSendedSelectionId,
                templateId = selectedTemplate.value.id,
                email = if (email.isEmpty()) null else email
            ).map { it to notSendedSelectionId }
        }

        // sendMetrics reports start and error events around the request. The overlay loader starts
        // on subscribe and is finished on both success and error.
        selectionSingle.sendMetrics(
            CompilationAnalyticsEvent.SEND_COMPILATION_METRICS_START,
            CompilationAnalyticsEvent.SEND_COMPILATION_METRICS_ERROR
        ).bindSubscriptionAsync(
            onSuccess = { (selection, id) ->
                setNotSendedSelectionId(0)
                viewState.hideBanner()
                viewState.fillAlert(AlertUi.Empty)
                overlayInteractor.finishLoading()

                if (isSendSharePodbor.value) {
                    // This event fires only when the screen was opened through the
                    // share-compilation flow.
                    AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_VIEW_SHARE_PODBOR_SEND)
                }
                when {
                    // The checks run in order on sendingWayRelay: WhatsApp, then Viber, then
                    // Telegram. Other ways, such as email and chat bot, close the screen and show
                    // a snackbar. The selection text returned by the server is placed into each
                    // messenger message.
                    sendingWayRelay.value?.isWhatsApp() == true ->
                        clientPhone?.let {
                            // The WhatsApp message string is built from the client phone and the
                            // selection text.
                            val waLink = resourceManager.getString(
                                R.string.compilations_sending_way_client_messenger_wa,
                                "https://wa.me/$clientPhone",
                                selection
                            )
                            // If the link opens, the finish dialog is shown for this selection id;
                            // if it does not, the no-app dialog is shown.
                            tryOpenLink(waLink, TicketMessengerType.WHATSAPP, id)
                        }
                    sendingWayRelay.value?.isViber() == true ->
                        clientPhone?.let {
                            val viberLink = resourceManager.getString(
                                R.string.compilations_sending_way_client_messenger_viber,
                                clientPhone,
                                selection
                            )
                            tryOpenLink(viberLink, TicketMessengerType.VIBER, id)
                        }
                    // With no client phone, the Telegram branch shows the no-app dialog through
                    // the elvis fallback.
                    sendingWayRelay.value?.isTelegram() == true ->
                        clientPhone?.let {
                            val hyperlink = resourceManager.getString(
                                R.string.compilations_sending_way_client_messenger_telegram,
                                clientPhone,
                                selection
                            )
                            viewState.tryOpenLink(
                                hyperlink,
                                { showFinishSendingCompilationDialog(id) },
                                { onLinkOpenError() }
                            )
                        } ?: onLinkOpenError()
                    else -> closeSendCompilation()
                }
            },
            onError = { throwable ->
                overlayInteractor.finishLoading()
                showError(throwable) {
                    // The retry repeats the whole send; the id lists are cleared at its start.
                    onSendClick(email, clientPhone)
                }
            },
            onSubscribe = { overlayInteractor.startLoading() }
        )
    }

    /**
     * Closes only the dialog router; closeSendCompilation also exits the fragment.
     */
    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * The banner opens the objects of the not-sended selection, titled with its date; it does
     * nothing before that selection has loaded.
     */
    fun onNotSendedSelection() {
        notSendedSelection?.let { notSended ->
            ticketNavigator.forwardToObjectsFromNotSendedSelectionScreen(
                ticketId = ticketId.value,
                selectionId = notSended.id,
                title = resourceManager.getString(R.string.shared_compilation_from, notSended.date),
                isFromTicket = false,
                objectType = objectsTypeParcelable
            )
        }
    }

    fun onAllObjectsClick() {
        compilationInteractor.getByTicketId(ticketId.value)
    }

    /**
     * Both routers are exited before the compilation_send snackbar is shown.
     */
    private fun closeSendCompilation() {
        dialogRouter.exit()
        fragmentRouter.exit()
        snackBarInteractor.showSnackbarV2(SnackbarData(titleResId = R.string.compilation_send))
    }

    /**
     * Collects the filters the template selector needs. Ticket fields fall back to zero when the
     * ticket is not loaded, the current template id or zero is preselected, and Viber requests
     * templates without a PDF presentation.
     */
    fun onTemplateClick() {
        val sendCompilation = action.value
        val objectClassId = listOf(ticket?.estateClass?.id.orZero())
        val officeId = ticket?.officeId.orZero()
        val typeId = ticket?.type?.id.orZero()
        val selectedTemplateId = selectedTemplate.value?.id ?: 0L
        val templateTypes = listOf(selectedTemplateId)
        val params = LetterTemplateParams(
            objectType = objectTypes,
            sendType = sendCompilation,
            objectClass = objectClassId,
            officeId = officeId,
            typeId = typeId,
            withoutPdfPresentation = selectedMessenger.value == MessengersSendingWay.VIBER,
            selectedIds = templateTypes,
            resultCode = ResultRegistrar.getResultCodeByListener(letterTemplateListener)
        )
        // The selector returns its choice under resultCode, which reaches letterTemplateListener.
        dialogRouter.forward(SelectorScreen(params))
    }

    fun onRetryClick() {
        loadScreenData()
    }

    /**
     * observeAction ignores a repeat of the current tab because of distinctUntilChanged.
     */
    fun onActionChanged(type: SendCompilation) {
        action.accept(type)
    }

    /**
     * Asks the compilation list to refresh before the presenter and its listeners are torn down.
     */
    override fun onDestroy() {
        compilationsHolder.needRefresh.accept(true)
        super.onDestroy()
        ResultBroadcasters.removeResultListener(LETTER_TEMPLATE_RKEY)
        ResultBroadcasters.removeResultListener(RKEY_COMBINE_SELECTIONS)
    }
    // <

    // > Data
    private fun loadScreenData() {
        viewState.showLoader()

        // Loads the ticket first, because the email template filters need its class, office and
        // type. Each template list falls back to an empty list on error, so only a ticket failure
        // reaches showError.
        val loadData = ticketInteractor.getMyTicketById(ticketId.value)
            .flatMap { ticket ->
                val getMessagesTemplates = compilationInteractor.getTemplatesFromMemory(
                    send = SendCompilation.MESSENGERS,
                    templates = TemplatesFields(
                        objectsTypes = objectTypes
                    ),
                    withoutPdfPresentation = selectedMessenger.value == MessengersSendingWay.VIBER
                ).onErrorReturn { emptyList() }

                val getEmailTemplates = compilationInteractor.getTemplatesFromMemory(
                    send = SendCompilation.EMAIL,
                    templates = TemplatesFields(
                        objectClasses = listOf(ticket.estateClass?.id.orZero()),
                        officesIds = listOf(ticket.officeId.orZero()),
                        ticketTypes = listOf(ticket.type.id),
                        objectsTypes = objectTypes
                    ),
                    withoutPdfPresentation = false
                ).onErrorReturn { emptyList() }

                // Both lists are stored on the main thread before MESSENGERS is pushed, so
                // observeAction sees them already filled; the chain then yields the ticket.
                Singles.zip(getMessagesTemplates, getEmailTemplates)
                    .observeOn(schedulers.main())
                    .doOnSuccess { (messengers, emails) ->
                        templatesMessengers = messengers
                        templatesEmail = emails
                        action.accept(SendCompilation.MESSENGERS)
                    }
                    .map { ticket }
            }
        // After the content is shown, keyboard open and close changes toggle the button's
        // visibility; distinctUntilChanged drops repeated states.
        loadData.bindSubscriptionAsync(
            onSuccess = { ticketEntity ->
                viewState.showContent()
                viewState.showRecipient(ticketEntity)
                ticket = ticketEntity
                KeyboardInfoHolder.observe()
                    .distinctUntilChanged()
                    .bindSubscription { info ->
                        viewState.changeButtonVisibility(info.isOpen)
                    }
            },
            onError = viewState::showError
        )
        // Loaded separately from the ticket, so the banner appears only when a not-sended
        // selection is found.
        compilationInteractor.getNotSendedSelectionId(ticketId.value)
            .map { it.toNotSendedCompilationEstatesPreviewUi(resourceManager) }
            .bindSubscriptionAsync(
                onSuccess = {
                    notSendedSelection = it
                    viewState.showBanner()
                }
            )
    }

    /**
     * distinctUntilChanged keeps a repeat of the same tab from restarting its subscriptions. In
     * each branch an empty template list shows a template error and disables the button and
     * header; otherwise the first template is selected.
     */
    private fun observeAction() {
        action.hide()
            .distinctUntilChanged()
            .bindSubscriptionAsync { sendCompilation ->
                when (sendCompilation) {
                    SendCompilation.MESSENGERS -> {
                        if (templatesMessengers.isEmpty()) {
                            viewState.showTemplateError(SendCompilation.MESSENGERS)
                        } else {
                            viewState.showContent()
                            templatesMessengers.firstOrNull()?.let { template ->
                                selectedTemplate.accept(template)
                            }
                        }
                        viewState.changeButtonAndHeaderEnabled(templatesMessengers.isNotEmpty())
                        // The messenger and chat bot subscriptions end through takeUntil as soon
                        // as the action becomes another tab.
                        observeMessengerAction()
                    }
                    SendCompilation.EMAIL -> {
                        if (templatesEmail.isEmpty()) {
                            viewState.showTemplateError(SendCompilation.EMAIL)
                        } else {
                            templatesEmail.firstOrNull()?.let { template ->
                                selectedTemplate.accept(template)
                            }
                        }

                        viewState.changeButtonAndHeaderEnabled(templatesEmail.isNotEmpty())
                        // The email tab needs no per-tab subscription; its sending way is fixed
                        // here.
                        sendingWayRelay.accept(SendingWay.EMAIL)
                        viewState.showScreen(sendCompilation)
                        viewState.clearFocus()
                    }
                    SendCompilation.CHAT_BOT -> {
                        if (templatesMessengers.isEmpty()) {
                            viewState.showTemplateError(SendCompilation.CHAT_BOT)
                        } else {
                            viewState.showContent()
                            templatesMessengers.firstOrNull()?.let { template ->
                                selectedTemplate.accept(template)
                            }
                        }

                        viewState.changeButtonAndHeaderEnabled(templatesMessengers.isNotEmpty())
                        observeChatBotAction()
                    }
                }

                // Runs after every branch, so the template view always reflects the sending way
                // just set.
                viewState.showTemplate(sendingWayRelay.value)
            }
    }

    /**
     * Any change of messenger or delivery way reloads the messenger templates from the network on
     * the io scheduler. A network error gives an empty list.
     */
    private fun observeMessengerAction() {
        val messengerType = selectedMessenger.hide()
        val messengerSendingWay = selectedMessengerSendingWay.hide()

        // distinctUntilChanged also ends the feedback loop below. Example: choosing Viber with
        // OBJECTS_LIST emits (VIBER, OBJECTS_LIST), which is rewritten to LINK. That emits (VIBER,
        // LINK) and loads once more, and the second LINK it writes matches the last pair, so it is
        // dropped.
        Observables.combineLatest(messengerType, messengerSendingWay)
            .distinctUntilChanged()
            .observeOn(schedulers.io())
            .flatMapSingle { (messenger, _) ->
                compilationInteractor
                    .getTemplatesFromNetwork(
                        send = SendCompilation.MESSENGERS,
                        templates = TemplatesFields(objectsTypes = objectTypes),
                        withoutPdfPresentation = messenger == MessengersSendingWay.VIBER
                    )
                    .onErrorReturn { emptyList() }
                    .map { messenger to it }
            }
            .takeUntil(action.hide().filter { it != SendCompilation.MESSENGERS })
            .bindSubscriptionAsync { (messenger, templates) ->
                templatesMessengers = templates

                // The current template is kept if the new list still contains it; otherwise the
                // first one is taken. An empty list keeps the old template.
                if (templates.none { it.id == selectedTemplate.value?.id }) {
                    templates.firstOrNull()?.let(selectedTemplate::accept)
                }

                // The correct way is computed after the template update, because
                // hasSpecialSendType on the new template forces PRESENTATION.
                val correctSendingWay = getCorrectCurrentSendingWay()
                selectedMessengerSendingWay.accept(correctSendingWay)
                sendingWayRelay.accept(
                    MessengersSendingWay.toMessengerSendingWay(messenger.id, correctSendingWay.id)
                )

                // Redraws the messenger radios with the chosen one checked, then the sending-way
                // radios.
                showMessengers(MessengersSendingWay.messengers, messenger)
                sendingWayTypeList = calculateSendingWayTypeList()
                showMessengersSendingWay(sendingWayTypeList, correctSendingWay)

                viewState.showTemplate(sendingWayRelay.value)
                viewState.showScreen(action.value)
                viewState.clearFocus()
            }
    }

    /**
     * Each chat bot choice is normalised, turned into the combined sending way and redrawn; the
     * list offered is always messengersSendingWay.
     */
    private fun observeChatBotAction() {
        selectedChatBotSendingWay
            .hide()
            .takeUntil(action.hide().filter { it != SendCompilation.CHAT_BOT })
            .bindSubscriptionAsync { way ->
                val correctSendingWay = when (way) {
                    MessengersSendingWay.PRESENTATION,
                    null -> MessengersSendingWay.OBJECTS_LIST
                    else -> way
                }
                sendingWayRelay.accept(MessengersSendingWay.toChatBotSendingWay(correctSendingWay))

                sendingWayTypeList = MessengersSendingWay.messengersSendingWay
                showMessengersSendingWay(sendingWayTypeList, correctSendingWay)
                viewState.showTemplate(sendingWayRelay.value)
                viewState.showScreen(action.value)
                viewState.clearFocus()
            }
    }

    /**
     * The view reports whether the link opened; success leads to the finish dialog and failure to
     * the no-app dialog.
     */
    private fun tryOpenLink(link: String, messengerType: TicketMessengerType, selectionId: Long) {
        viewState.tryOpenLink(
            link, { onLinkOpenSuccess(messengerType, selectionId) }, { onLinkOpenError() }
        )
    }

    private fun onLinkOpenSuccess(messengerType: TicketMessengerType, selectionId: Long) {
        showFinishSendingCompilationDialog(selectionId)
    }

    /**
     * For a compilation, the estate and new-complex ids come from the compilations in the
     * selected-objects interactor. Otherwise the selected ids of the injected type go to
     * newComplexIds for NewComplexFlat and to ticketIds for anything else.
     */
    private fun addObjectIdsByType(objectType: EstateObjectType) {
        if (objectType is EstateObjectType.Compilation) {
            ticketIds.addAll(selectedObjectsInteractor.getCompilations(EstateObjectType.Estate()))
            newComplexIds.addAll(
                selectedObjectsInteractor.getCompilations(EstateObjectType.NewComplexFlat())
            )
        } else {
            val objects = selectedObjectsInteractor.get(objectsTypeParcelable.toObjectType())
            if (objectType is EstateObjectType.NewComplexFlat) {
                newComplexIds.addAll(objects)
            } else {
                ticketIds.addAll(objects)
            }
        }
    }

    /**
     * Does nothing while the not-sended selection has not loaded.
     */
    private fun addObjectIdsNotSendedSelection() {
        notSendedSelection?.let { selection ->
            ticketIds.addAll(selection.objectsIds)
            newComplexIds.addAll(selection.newBuildingsObjectsIds)
        }
    }

    /**
     * Analytics are sent for the current sending way. Then the user confirms: the positive answer
     * closes the screen, and the negative answer deletes the selection just sent.
     */
    internal fun showFinishSendingCompilationDialog(selectionId: Long) {
        CompilationAnalyticsInteractor.sendEventsOnSendedMessengerSuccessfully(
            sendingWayRelay.value
        )

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                text = R.string.compilation_need_send,
                positiveButtonText = R.string.compilations_close,
                negativeButtonText = R.string.shared_cancel,

                onPositiveButtonClick = ResultListener {
                    AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_SEND_YES)
                    closeSendCompilation()
                },
                onNegativeButtonClick = ResultListener {
                    AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_SEND_NO)
                    deleteSelection(selectionId)
                }
            )
        )
    }

    /**
     * The loader covers the delete. On failure the alert offers a retry of this same delete.
     */
    internal fun deleteSelection(selectionId: Long) {
        compilationInteractor.deleteSelection(selectionId)
            .bindSubscriptionAsync(
                onComplete = {
                    viewState.fillAlert(AlertUi.Empty)
                    overlayInteractor.finishLoading()
                },
                onError = {
                    overlayInteractor.finishLoading()
                    showError(it) { deleteSelection(selectionId) }
                },
                onSubscribe = { overlayInteractor.startLoading() }
            )
    }

    /**
     * Network failures get the network alert and anything else gets the generic one; both retry
     * through onErrorAction, and closing clears the alert.
     */
    private fun showError(throwable: Throwable, onErrorAction: () -> Unit) {
        val onClose = { viewState.fillAlert(AlertUi.Empty) }
        if (throwable.isNetworkError()) {
            viewState.fillAlert(AlertUi.NetworkError(onErrorAction, onClose))
        } else {
            viewState.fillAlert(AlertUi.SimpleError(onErrorAction, onClose))
        }
    }

    internal fun onLinkOpenError() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                text = R.string.compilations_no_associated_apps,
                positiveButtonText = R.string.shared_understandably
            )
        )
    }

    // > UI >
    private fun showMessengers(
        messengerList: List<MessengersSendingWay>,
        selectedMessenger: MessengersSendingWay
    ) {
        // Each radio's id is the messenger's id, which onRadioClickListener later uses as an index
        // into values().
        val radioCellElements = messengerList.map { messenger ->
            RadioCellElement(
                id = messenger.id.toLong(),
                firstText = context.getString(messenger.nameRes),
                iconRes = messenger.iconRes,
                isChecked = messenger.id == selectedMessenger.id,
            )
        }
        viewState.showMessengers(radioCellElements)
    }

    /**
     * Every sending way is enabled unless isDisabled is passed; icons use the normal icon tint.
     */
    private fun showMessengersSendingWay(
        sendingWayList: List<MessengersSendingWay>,
        selectedSendingWay: MessengersSendingWay,
        isDisabled: Boolean = false
    ) {
        val radioCellElements = sendingWayList.map { sendingWay ->
            RadioCellElement(
                id = sendingWay.id.toLong(),
                firstText = context.getString(sendingWay.nameRes),
                iconRes = sendingWay.iconRes,
                iconTintRes = ColorDesc.iconNormal,
                isChecked = sendingWay.id == selectedSendingWay.id,
                isDisabled = isDisabled
            )
        }
        viewState.showSendingWay(radioCellElements)
    }

    /**
     * A template with hasSpecialSendType always gives PRESENTATION. Viber with OBJECTS_LIST gives
     * LINK. Otherwise the current way is kept; for example, WhatsApp with LINK stays LINK.
     */
    private fun getCorrectCurrentSendingWay(): MessengersSendingWay =
        selectedMessengerSendingWay.value.let { currentSendingWay ->
            when {
                selectedTemplate.value?.hasSpecialSendType == true ->
                    MessengersSendingWay.PRESENTATION
                selectedMessenger.value == MessengersSendingWay.VIBER &&
                    currentSendingWay == MessengersSendingWay.OBJECTS_LIST ->
                    MessengersSendingWay.LINK
                else ->
                    currentSendingWay
            }
        }

    /**
     * Uses the same priority as getCorrectCurrentSendingWay: template flag first, then Viber, then
     * the general messenger list.
     */
    private fun calculateSendingWayTypeList(): List<MessengersSendingWay> =
        when {
            selectedTemplate.value?.hasSpecialSendType == true ->
                MessengersSendingWay.presentationSendingWay
            selectedMessenger.value == MessengersSendingWay.VIBER ->
                MessengersSendingWay.viberSendingWay
            else ->
                MessengersSendingWay.messengersSendingWay
        }

    /**
     * Result keys for ResultBroadcasters; both are removed in onDestroy.
     */
    companion object {

        private const val LETTER_TEMPLATE_RKEY = 120

        private const val RKEY_COMBINE_SELECTIONS = 155724
    }
}
