/*
 * Presenter for a ticket detail screen. It loads a ticket with its documents count, advanced
 * sources, interregional specialist, PIK data and stages, and keeps the view in sync with a live
 * ticket stream enriched with deposit info. The view's clicks become navigation, dialogs, server
 * calls and analytics events. Several fields are cached from the latest load or UI emission, and
 * later click handlers read them. Screens opened from here report back through ResultBroadcasters
 * listeners keyed by numeric codes; each listener is registered before the screen it waits for is
 * opened, and all of them are removed in onDestroy.
 */
package com.quararo.ticketsries.detailedold

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.depositInfo.toUi
import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.getEstateClass
import com.core.models.mnemonics.ticket.getTenantAction
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.analytics.OneTimeEventSender
import com.veltario.echat.chats.ChatArg
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.contacts.PhoneParam
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.TicketActionType
import com.veltario.models.data.tips.TipType
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.advancedsources.AdvancedSourcesInteractor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.IsCreated
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.FixVisitEvent
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.business.analytics.PikAnalyticsEvent
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.ticket.FullTicketInfo
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketActivity
import com.quararo.ticketsries.data.ticket.TicketMessengerType
import com.quararo.ticketsries.data.ticket.TicketUi
import com.quararo.ticketsries.data.ticket.interregional.AllowTicketTypeIds
import com.quararo.ticketsries.data.ticket.pik.Pik
import com.quararo.ticketsries.data.ticket.pik.PikInteractor
import com.quararo.ticketsries.data.ticket.visit.FixVisit
import com.quararo.ticketsries.data.ticket.visit.VisitStatus
import com.quararo.ticketsries.detailed.ShowOnlineContractButton
import com.quararo.ticketsries.detailed.TicketSectionItem
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.exceptions.ClientIsAlreadyRegisteredException
import com.quararo.ticketsries.exceptions.ClientIsNotUniqueException
import com.quararo.ticketsries.exceptions.EmptyCustomerNameException
import com.quararo.ticketsries.exceptions.EmptyNumberException
import com.quararo.ticketsries.exceptions.IncorrectClientNumberException
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.onlinecontractold.typeselector.OnlineContractTypeConfigurationParam
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeaseFragment
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.advancedsources.AdvancedSourcesParams
import com.fenritro.selector.SelectorScreen

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.zipWith

import java.util.Date

/**
 * MVP presenter bound to DetailedTicketView. The ticket id and the "just created" flag come in as
 * injected PrimitiveWrapper values. It implements PlaceholderView.Listener so the stub's retry and
 * action buttons reach it.
 */
class DetailedTicketPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @IsCreated private val isCreated: PrimitiveWrapper<Boolean>,
    private val ticketListHolder: TicketListHolder,
    private val ticketInteractor: TicketInteractor,
    private val ticketNavigator: TicketNavigator,
    private val resourceManager: ResourceManager,
    private val eChatInteractor: EChatInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val countryInteractor: CountryInteractor,
    private val advancedSourcesInteractor: AdvancedSourcesInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val mobileServiceInteractor: MobileServiceInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    internal val profileInteractor: ProfileInteractor<CommonProfile>,
    private val snackBarInteractor: SnackBarV2Interactor,
    override val schedulers: SchedulersProvider,
    private val estateInteractor: EstateInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val pikInteractor: PikInteractor,
    private val stubFacade: StubFacade,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor
) : RxMvpPresenter<DetailedTicketView>(), PlaceholderView.Listener {

    /**
     * The id is read from the wrapper once at construction, and every request and screen argument
     * that takes the ticket id uses it.
     */
    internal val id = ticketId.value
    /**
     * Recomputed on every UI emission, and passed by value to the comments screen when it opens.
     * It stays true until the first emission arrives.
     */
    private var isCommentingEnabled = true
    /**
     * True only while the last UI emission had status CANCELED. The documents screen then opens
     * without the right to change documents.
     */
    private var isCanceled = false

    /**
     * Set on each loadTicketInfo. It falls back to 0 when the ticket has no city, and stays 0
     * before the first load. Chat and remuneration arguments read it.
     */
    private var ticketCityId: Long = 0
    /**
     * True for OPEN and DEPOSIT only; DELAY and every other status give false. The remuneration
     * screens use it to show or hide their start/pause controls.
     */
    private var ticketIsOpenOrDeposit: Boolean = false

    /**
     * Created with an empty list, so value is never null. Whether the list is empty tells
     * setAdvancedSources to send "add" or "edit" analytics.
     */
    private val selectedAdvancedSources = BehaviorRelay.createDefault<List<AdvancedSources>>(listOf())
    /**
     * Has no default value, so the combineLatest in init produces no UI until this relay receives
     * its first documents count.
     */
    internal val documentsCountRelay = BehaviorRelay.create<Int>()
    /**
     * Receives the client's lkId from every UI emission, or 0 when the ticket has no client.
     */
    private val clientIdRelay = BehaviorRelay.create<Long>()

    /**
     * Navigation to the specialist screen happens only while this is non-null.
     */
    internal var interregionalSpecialistId: Long? = null
    /**
     * Filled after each successful loadTicketInfo. It is an empty string when the ticket has no
     * interregional specialist. It is read at each UI emission, so a new value shows only with the
     * next emission.
     */
    private var interregionalSpecialistFio: String? = null

    /**
     * Drives the analytics choice in onCreateObjectClick, the routing in onShowsClick and the
     * choice of remuneration screen. While it is null those paths take their default branches.
     */
    internal var ticketType: TicketName? = null
    /**
     * Defaults to false, so until it is set the interregional click only shows the info dialog.
     */
    internal var canTransferToInterregional = false

    /**
     * Updated from each UI emission. Null means no linked object: shows for sell/lease tickets are
     * then refused, and fixVisit fails.
     */
    private var objectId: Long? = null

    /**
     * Replaced by the response of a successful fixClientInPik and read by onHelpClick and
     * configurePikInfo.
     */
    internal var pikData: Pik? = null
    /**
     * Starts empty, and fixClientInPik refuses to send a request while it is blank.
     */
    internal var clientPhone = String.empty()

    /**
     * Starts with every menu item. changeMenuItems can only remove entries, so a removed item
     * stays gone for the presenter's lifetime.
     */
    private var menuItems = DetailedTicketMenuItem.values().toMutableList()
    /**
     * The same mutable set is changed in place and then re-accepted. The subscriber maps it to a
     * freshly sorted list before distinctUntilChanged. Comparing the set itself would always
     * compare an object with itself, so the sorted snapshot is what lets a real change through.
     */
    internal val ticketActionsSection: BehaviorRelay<MutableSet<TicketSectionItem>> =
        BehaviorRelay.createDefault(mutableSetOf())

    private val oneTimeEventSender = OneTimeEventSender()

    /**
     * The first load runs before any listener is registered. Passing true tells
     * LoadTicketInfoHandler that this is the initial load.
     */
    init {
        loadTicketInfo(true)
        // This listener stays registered and reloads the ticket every time code 2493 fires, unlike
        // the one-shot listeners set up by the click handlers.
        ResultBroadcasters.setResultListener(2493) {
            loadTicketInfo()
        }

        // Reports ticket creation only when the screen was opened for a newly created ticket.
        ResultBroadcasters.setResultListener(865465) {
            if (isCreated.value) {
                trackCreateNewTicket()
            }
        }

        viewState.showShortClientInfo()

        // distinctUntilChanged skips redraws when an equal list is accepted again. joinToString
        // uses its default ", " separator, and a source without a name contributes an empty
        // string.
        bindSubscriptionAsync(selectedAdvancedSources.distinctUntilChanged()) {
            viewState.showTicketAdvancedSources(it.joinToString { source -> source.name.orEmpty() })
        }

        // Each emission of the observed ticket or of the documents count rebuilds the UI model
        // from the latest value of both.
        val observeTickets = ticketInteractor.observeById(id).distinctUntilChanged()
        val observeDocumentCount = documentsCountRelay.distinctUntilChanged()
        // Activities are rebuilt per emission by getTicketActivities, whose callback captures the
        // title chosen for this ticket's type.
        val combineSingles = Observables.combineLatest(observeTickets, observeDocumentCount) {
            ticket, documentsCount ->
            ticket.toUi(
                resourceManager = resourceManager,
                phoneNumberFormatter = phoneNumberFormatter,
                countryInteractor = countryInteractor,
                documentsCount = documentsCount,
                activities = getTicketActivities(ticket),
                interregionalSpecialistFio = interregionalSpecialistFio
            )
        }.flatMapSingle { ui ->
            val depositInfoSingle =
                ui.objectInfo?.let { estateInteractor.loadDepositInfoObjectById(it.id) }
                    ?: Single.just(DepositInfo(String.empty(), -1, false, true))

            // Deposit info is loaded for each UI model through a fallback chain. The ticket's own
            // deposit info is tried first. If that fails, the linked object's deposit info is
            // used, or a fixed DepositInfo when the ticket has no object. If the fallback also
            // fails, the same fixed DepositInfo is returned. As a result this inner Single never
            // errors, and a failed deposit lookup never breaks the UI stream.
            Single.just(ui)
                .zipWith(
                    estateInteractor.loadDepositInfoTicketById(id)
                        .onErrorResumeNext(depositInfoSingle)
                        .onErrorReturn { DepositInfo(String.empty(), -1, false, true) }
                )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
        }

        // Receives the Pair built by zipWith: the UI model plus whichever deposit info the
        // fallback chain produced.
        bindSubscriptionAsync(combineSingles) { (ui, depositInfo) ->
            val depositInfoUi =
                if (!depositInfo.isEmpty) depositInfo.toUi(resourceManager) else null
            // Delay and close dates are formatted only when present; otherwise the view receives
            // null for them.
            val delayFormatted = ui.delayDate?.let {
                FastDateConverter(resourceManager).convert(it, DateFormatVariables.DEFAULT)
            }
            val closeFormatted = ui.closeDate?.let {
                FastDateConverter(resourceManager).convert(it, DateFormatVariables.DEFAULT)
            }
            viewState.showContent(ui, delayFormatted, closeFormatted, depositInfoUi)
            // The online contract section is shown only for OPEN, DEPOSIT or DELAY tickets, and
            // only when the ShowOnlineContractButton check also passes. A CANCELED ticket, for
            // example, never shows it.
            val showOnlineContractButton =
                (listOf(Status.OPEN, Status.DEPOSIT, Status.DELAY).contains(ui.status) &&
                    ShowOnlineContractButton.showOnlineContract())
            // value is non-null because the relay was created with a default set. Re-accepting the
            // mutated set triggers the sorted-list subscriber below.
            with(ticketActionsSection.value!!) {
                if (showOnlineContractButton) this.add(TicketSectionItem.OnlineContract)
                else this.remove(TicketSectionItem.OnlineContract)
                ticketActionsSection.accept(this)
            }
            // 0 stands in for a missing client or a missing lkId.
            clientIdRelay.accept(ui.client?.lkId.orZero())
            objectId = ui.objectInfo?.id
            // These flags mirror the latest status, so handlers that read them later use the
            // status from the most recent emission.
            isCanceled = ui.status == Status.CANCELED
            // Commenting is closed for CANCELED and SUCCESSFULLY_CLOSED tickets and open for every
            // other status.
            isCommentingEnabled = !listOf(Status.CANCELED, Status.SUCCESSFULLY_CLOSED).contains(ui.status)
        }

        // hide() keeps the relay from being reached downstream, and sorted() gives the section
        // items a stable order based on their natural ordering.
        bindSubscriptionAsync(
            ticketActionsSection
                .hide()
                .map { it.sorted() }
                .distinctUntilChanged()
        ) {
            viewState.setTicketActionsSection(it)
        }

        // Each date delivered under code 1138 is cast to Date and used to delay the ticket.
        ResultBroadcasters.addResultListener(1138) { delayDate ->
            delayTicket(delayDate as Date)
        }

        // For a freshly created ticket, the presenter arms the edit-refresh listener and opens the
        // duplicate search with isCreated set to true.
        if (isCreated.value) {
            setRefreshOnTicketEdited()
            dialogRouter.forward(
                TicketScreens.SearchForDuplicatesScreen(
                    ticketId.value,
                    isCreated = true
                )
            )
        }
    }

    /**
     * Unregisters every result code this presenter registers, so no broadcast reaches it after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(1138)
        ResultBroadcasters.removeResultListener(775)
        ResultBroadcasters.removeResultListener(776)
        ResultBroadcasters.removeResultListener(2493)
        ResultBroadcasters.removeResultListener(774)
        ResultBroadcasters.removeResultListener(864)
        ResultBroadcasters.removeResultListener(2325)
        ResultBroadcasters.removeResultListener(865465)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Routes each contact kind to its handler. CallOwner is handled and deliberately does nothing.
     */
    fun onContactSelected(contact: ClientContactsItem) {
        when (contact) {
            is ClientContactsItem.Viber -> onViberClick(contact.link)
            is ClientContactsItem.Whatsapp -> onWhatsAppClick(contact.link)
            is ClientContactsItem.Telegram -> onTelegramClick(contact.link)
            is ClientContactsItem.CallViaRies -> onClientCallClick(contact.phones)
            is ClientContactsItem.Email -> onEmailClick(contact.email)
            is ClientContactsItem.Phone -> onPhoneClick(contact.phone)
            is ClientContactsItem.CallOwner -> Unit
        }
    }

    private fun onEmailClick(email: String) {
        viewState.tryToOpenEmail(email)
    }

    private fun onPhoneClick(phone: String) {
        viewState.tryToCall(phone)
    }

    /**
     * The analytics event is sent right after the open is requested, whether or not the link
     * opens. Only the success callback records that the messenger was used.
     */
    private fun onViberClick(link: String) {
        viewState.tryOpenLink(
            link,
            doOnLinkOpen = { onLinkOpen(TicketMessengerType.VIBER) },
            doOnLinkNotOpen = { onLinkNotOpen() }
        )
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_VIBER)
    }

    private fun onWhatsAppClick(link: String) {
        viewState.tryOpenLink(
            link,
            doOnLinkOpen = { onLinkOpen(TicketMessengerType.WHATSAPP) },
            doOnLinkNotOpen = { onLinkNotOpen() }
        )
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_WHATSAPP)
    }

    private fun onTelegramClick(link: String) {
        viewState.tryOpenTelegram(
            link,
            doOnLinkOpen = { onLinkOpen(TicketMessengerType.TELEGRAM) },
            doOnLinkNotOpen = { onLinkNotOpen() }
        )
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_TELEGRAM)
    }

    /**
     * Asks for confirmation before a call through the service. Only the first phone is used. With
     * an empty phone list, accepting sends neither the call analytics event nor a request.
     */
    private fun onClientCallClick(phones: List<PhoneParam>) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CALL_CLIENT)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                description = R.string.tickets_call_client_message,
                acceptButton = R.string.shared_call,
                rejectButton = R.string.shared_to_cancel,
                acceptListener = {
                    phones.firstOrNull()?.let {
                        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CALL_CLIENT_CALL)
                        tryToCallClient(it)
                    }
                },
                rejectListener = {
                    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CALL_CLIENT_CANCEL)
                }
            )
        )
    }

    /**
     * Asks the server to start a call for this ticket and phone. The dialog title depends on
     * whether the returned permission is exactly "granted". On failure the alert retries with the
     * same phone.
     */
    internal fun tryToCallClient(phone: PhoneParam) {
        bindSubscriptionAsync(
            ticketInteractor.tryToCallClient(
                phoneUuid = phone.uuid,
                ticketId = id
            ), {
            viewState.fillAlert(AlertUi.Empty)
            // The comparison is exact and case-sensitive; any other value, including null, counts
            // as denied.
            val isAccess = it.permission == "granted"
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    title = if (isAccess) R.string.shared_request_sent else R.string.shared_denied,
                    description = if (isAccess) R.string.shared_request_to_call_sent
                    else R.string.shared_request_to_call_sent,
                    acceptButton = R.string.shared_understandably
                )
            )
        }, {
            showAlert(it) { tryToCallClient(phone) }
        })
    }

    /**
     * Builds the contact list in a fixed order: Viber, WhatsApp, Telegram and the service call
     * always come first, then Email only when present, then one Phone item per number. A client
     * with an email and two phones gives 4 + 1 + 2 = 7 items. When no contacts are filled, only a
     * snackbar appears.
     */
    fun openContacts(clientInfo: TicketUi.ClientUi, isContactsFill: Boolean) {
        if (isContactsFill) {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_CONTACT)
            val contacts = mutableListOf<ClientContactsItem>(
                ClientContactsItem.Viber(
                    link = clientInfo.viberLink,
                    hasCommunication = clientInfo.viberUsed
                ),
                ClientContactsItem.Whatsapp(
                    link = clientInfo.whatsAppLink,
                    hasCommunication = clientInfo.whatsAppUsed
                ),
                ClientContactsItem.Telegram(
                    link = clientInfo.telegramLink,
                    hasCommunication = clientInfo.telegramUsed
                ),
                ClientContactsItem.CallViaRies(
                    phones = clientInfo.phones
                )
            )
            if (clientInfo.email.isNotEmpty()) {
                contacts.add(ClientContactsItem.Email(clientInfo.email))
            }
            val phones = clientInfo.phones
            // Each phone also appears as its own direct-call item, separate from the single
            // CallViaRies entry that holds the whole list.
            contacts.addAll(phones.map {
                ClientContactsItem.Phone(it.phone)
            })
            viewState.openContacts(contacts)
        } else {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(body = R.string.contacts_add_customer_contacts)
            )
        }
    }

    /**
     * This parameter is the object's id and shadows the ticket id field inside this method.
     */
    fun onObjectClick(id: Long) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_OBJECT)
        ticketNavigator.forwardToEstateScreen(id)
    }

    /**
     * Runs a full reload as a non-first load, so the handler treats it as a refresh.
     */
    fun onRetryClick() {
        loadTicketInfo()
    }

    fun onCommentsClick() {
        dialogRouter.forward(
            TicketScreens.TicketCommentsScreen(
                BaseTicketCommentsFragment.Arguments(
                    ticketId = id,
                    onSendEvent = TicketAnalyticEvent.TICKET_COMMENTS_ADD.eventName,
                    isCommentingEnabled = isCommentingEnabled
                )
            )
        )
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_COMMENTS)
    }

    fun onCancelClick() {
        dialogRouter.forward(TicketScreens.CancelTicketScreen(id))
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU_CANCEL)
    }

    /**
     * Documents stay editable unless the latest emission showed the ticket as canceled.
     */
    fun onDocumentsClick() {
        fragmentRouter.forward(
            TicketScreens.TicketDocumentsScreen(
                ticketId = id,
                isChangeDocuments = !isCanceled
            )
        )
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_OPEN_DOCS)
    }

    fun onMenuClick() {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU)
        viewState.showMenu(menuItems)
    }

    /**
     * The one-shot listener is registered before the date picker opens, so the chosen date delays
     * the ticket and the listener then removes itself.
     */
    fun onDelayClick() {
        ResultBroadcasters.setResultListener(1138) { delayDate ->
            delayTicket(delayDate as Date)
            ResultBroadcasters.removeResultListener(1138)
        }
        viewState.showDatePicker(Date(), Date())
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU_SUSPEND)
    }

    fun onTransferClick() {
        dialogRouter.forward(TicketScreens.TransferTicketScreen(id))
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU_TRANSFER)
    }

    /**
     * After the duplicate search reports back under code 864, the ticket list is marked for
     * refresh, this ticket reloads, and the listener removes itself.
     */
    fun onCheckClientForDuplicatesClick() {
        AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_MENU_CHECK_DUBLIH)
        dialogRouter.forward(
            TicketScreens.SearchForDuplicatesScreen(
                id,
                isCreated = false
            )
        )
        ResultBroadcasters.setResultListener(864) {
            ticketListHolder.needRefresh.accept(true)
            loadTicketInfo()
            ResultBroadcasters.removeResultListener(864)
        }
    }

    /**
     * The analytics event is sent whether or not a transfer is allowed. Only when it is allowed is
     * the one-shot reload listener armed and the transfer screen opened.
     */
    fun onToInterregionalClick() {
        AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_MENU_IN_REGIONAL)
        if (canTransferToInterregional) {
            ResultBroadcasters.setResultListener(774) {
                loadTicketInfo()
                ResultBroadcasters.removeResultListener(774)
            }
            dialogRouter.forward(TicketScreens.TransferToInterregionalScreen(id))
        } else {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    description = R.string.ticket_interregional_info,
                    acceptButton = R.string.shared_understandably
                )
            )
        }
    }

    /**
     * Without a city id no selector opens, but the result listener is still registered, and it
     * stays registered until onDestroy.
     */
    fun openAdvancedSourcesList(cityId: Long?) {
        AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_OPEN_SOURCE)
        if (cityId != null) {
            // The ids already selected are passed so the selector opens with them checked.
            val currentlyChecked = selectedAdvancedSources.value.map { it.id }
            val params = AdvancedSourcesParams(
                cityId = cityId,
                selectedIds = currentlyChecked,
                resultCode = 2325
            )
            dialogRouter.forward(SelectorScreen(params))
        }
        // Results that are not a list become an empty list, and only positive ids are kept. A
        // result of [3, 0, -1, 7] becomes [3, 7] before the sources are fetched.
        ResultBroadcasters.setResultListener(2325) { result ->
            @Suppress("UNCHECKED_CAST")
            val checkedIds = (result as? List<Long>)?.filter { id -> id > 0 }.orEmpty()
            bindSubscriptionAsync(
                advancedSourcesInteractor.getByIds(checkedIds.toLongArray()),
                ::setAdvancedSources
            )
        }
    }

    /**
     * Saves the sources as a comma-joined id string: ids 3 and 7 give "3,7", and an empty list
     * gives an empty string. The loader starts on subscribe and is finished on both success and
     * failure. On failure the alert retries with the same list.
     */
    internal fun setAdvancedSources(advancedSource: List<AdvancedSources>) {
        bindSubscriptionAsync(
            ticketInteractor.setAdvancedSource(
                advancedSource.joinToString(",") { source -> source.id.toString() },
                id
            ), {
            viewState.fillAlert(AlertUi.Empty)
            // This check runs before the relay takes the new list, so it tells apart a first
            // selection from a change to an existing one.
            if (selectedAdvancedSources.value.isEmpty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_ADD_SOURCE_SUCCESS)
            } else {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_SOURCE_SUCCESS)
            }
            selectedAdvancedSources.accept(advancedSource)
            loaderOverlayInteractor.finishLoading()
            snackBarInteractor.showSnackbarV2(
                SnackbarData(body = R.string.ticket_source_updated)
            )
        }, {
            if (selectedAdvancedSources.value.isEmpty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_ADD_SOURCE_ERROR)
            } else {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_SOURCE_ERROR)
            }
            loaderOverlayInteractor.finishLoading()
            showAlert(it) { setAdvancedSources(advancedSource) }
        }, {
            loaderOverlayInteractor.startLoading()
        })
    }

    /**
     * The refresh listener is armed before the edit screen opens, so a save reported under code
     * 776 reloads this ticket.
     */
    fun onEditClick() {
        AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT)
        setRefreshOnTicketEdited()
        fragmentRouter.forward(TicketScreens.EditTicketScreen(ticketId.value))
    }

    /**
     * One-shot: it marks the ticket list for refresh, reloads, and removes itself, so repeated
     * edits each need a fresh registration.
     */
    private fun setRefreshOnTicketEdited() {
        ResultBroadcasters.setResultListener(776) {
            ticketListHolder.needRefresh.accept(true)
            loadTicketInfo()
            ResultBroadcasters.removeResultListener(776)
        }
    }

    /**
     * After the object is created, code 775 refreshes the list and this ticket once.
     */
    fun onCreateObjectClick() {
        ResultBroadcasters.setResultListener(775) {
            ticketListHolder.needRefresh.accept(true)
            loadTicketInfo()
            ResultBroadcasters.removeResultListener(775)
        }
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_CREATE_FORM)
        // Each estate class maps to a (sale, rent) event pair. A garage ticket whose tenant action
        // is RENT sends TICKET_RENT_CREATE_GAR. A null ticket type or any other class falls back
        // to the VTOR pair.
        val ticketAnalytics = when (ticketType?.getEstateClass()) {
            EstateClass.COTTAGES -> Pair(
                TicketAnalyticEvent.TICKET_CREATE_COTTAGE,
                TicketAnalyticEvent.TICKET_RENT_CREATE_COTTAGE
            )
            EstateClass.GARAGES -> Pair(
                TicketAnalyticEvent.TICKET_CREATE_GAR,
                TicketAnalyticEvent.TICKET_RENT_CREATE_GAR
            )
            EstateClass.COMMERCIAL -> Pair(
                TicketAnalyticEvent.TICKET_CREATE_COM,
                TicketAnalyticEvent.TICKET_RENT_CREATE_COM
            )
            else -> Pair(
                TicketAnalyticEvent.TICKET_CREATE_VTOR,
                TicketAnalyticEvent.TICKET_RENT_CREATE_VTOR
            )
        }
        AnalyticsInteractor.sendEvent(
            if (ticketType?.getTenantAction() === TenantAction.RENT) {
                ticketAnalytics.second
            } else {
                ticketAnalytics.first
            }
        )
        dialogRouter.forward(
            TicketScreens.CreateObjectScreen(ticketId.value)
        )
    }

    /**
     * A null client id goes straight to the no-account dialog. Otherwise the chat user is loaded
     * while the loader shows. Errors only hide the loader.
     */
    fun openChat(clientId: Long?, isChatByTicket: Boolean) {
        when (clientId) {
            null -> onLkIdNotFound()
            else -> bindSubscriptionAsync(
                eChatInteractor.getUserInfo(clientId, UserInfo.UserFrom.CLIENT),
                {
                    loaderOverlayInteractor.finishLoading()
                    // An available user opens either the ticket chat, carrying the cached type and
                    // city, or a plain client–realtor chat. An unavailable user gets an
                    // explanatory dialog.
                    if (it.isAvailable) {
                        if (isChatByTicket) {
                            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_TICKET_OPEN_CHAT_TICKET)
                            ticketNavigator.forwardToChatScreen(
                                ChatArg.TicketChat(
                                    userFrom = UserInfo.UserFrom.INNER_CHAT,
                                    userId = it.id,
                                    ticketId = ticketId.value,
                                    ticketName = ticketType,
                                    cityId = ticketCityId
                                )
                            )
                        } else {
                            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_TICKET_OPEN_CHAT_CLIENT)
                            ticketNavigator.forwardToChatScreen(
                                ChatArg.ExternalUserId(
                                    userFrom = UserInfo.UserFrom.INNER_CHAT,
                                    userId = it.id,
                                    type = Chat.ChatType.CLIENT_REALTOR
                                )
                            )
                        }
                    } else {
                        onUserIsUnavailable()
                    }
                },
                { loaderOverlayInteractor.finishLoading() },
                { loaderOverlayInteractor.startLoading() }
            )
        }
    }

    fun onInWorkClick() {
        undelayTicket()
    }

    fun onResumeClick() {
        resumeTicket()
    }

    /**
     * Accepting shares the cached profile link when there is one. When there is none, it opens the
     * profile screen instead.
     */
    private fun onLkIdNotFound() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_TICKET_ADD_ALERT_NO_LK)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                description = R.string.chats_use_chat_can_only_clients_with_lk,
                acceptButton = R.string.shared_send,
                rejectButton = R.string.shared_cancel,
                acceptListener = {
                    val link = profileInteractor.getFromCache().link
                    if (link != null) viewState.shareLink(link)
                    else ticketNavigator.forwardToProfileScreen()
                }
            )
        )
    }

    fun onInternalTicketsClick() {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.TICKET_OPEN_INSIDE_TICKETS)
        fragmentRouter.forward(
            TicketScreens.InternalTicketsScreen(id)
        )
    }

    fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(body = R.string.shared_text_copied))
    }

    /**
     * Does nothing when no specialist id is known. A missing name is passed as an empty string.
     */
    fun onInterregionalSpecialistClick() {
        AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_REGIONAL_OPEN_SPECIALIST)
        interregionalSpecialistId?.let {
            ticketNavigator.forwardToSpecialistScreen(it, interregionalSpecialistFio.orEmpty())
        }
    }

    fun onStageClick() {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_STAGE)
        dialogRouter.forward(TicketScreens.TicketStageScreen(id))
    }

    /**
     * The chat section carries its own client id and chat mode. Sections not listed here are
     * ignored.
     */
    fun onSectionClick(section: TicketSectionItem) {
        when (section) {
            is TicketSectionItem.ChatByTicket -> {
                openChat(section.clientId, section.isChatByTicket)
            }
            is TicketSectionItem.Remuneration -> onRemunerationClick()
            TicketSectionItem.OnlineContract -> onOnlineContractClick()
            else -> {}
        }
    }

    fun onRecommendationsClick() {
        TicketAnalyticEvent.TICKET_OPEN_RECOMEND_WITH_RISK.sendToAnalytic()
        fragmentRouter.forward(
            TicketScreens.TicketRecommendationsScreen(id)
        )
    }

    // Buy/rent tickets show by the ticket itself, sell/lease tickets need a linked object
    private fun onShowsClick(titleRes: Int) {
        // The type key is converted to Long for the lookup. With a null ticket type neither set
        // matches, and the click does nothing. The buy/rent set is checked first.
        val sellTicketsTypes = TicketName.sellTicketTypeIds + TicketName.leaseTicketTypeIds
        val buyTicketsTypes = TicketName.buyTicketTypeIds + TicketName.rentTicketTypeIds
        if (buyTicketsTypes.contains(ticketType?.key?.toLong())) {
            ticketNavigator.forwardToShowsAndCompilationsScreen(
                titleRes = titleRes,
                id = ticketId.value,
                showsBy = ShowsBy.TICKET
            )
        } else if (sellTicketsTypes.contains(ticketType?.key?.toLong())) {
            // objectId comes from the latest UI emission. Without it the user only gets a dialog
            // explaining that shows are added by object.
            if (objectId != null) {
                ticketNavigator.forwardToShowsAndCompilationsScreen(
                    titleRes = titleRes,
                    id = objectId ?: -1,
                    showsBy = ShowsBy.OBJECT
                )
            } else {
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        description = R.string.shows_added_show_by_objects,
                        acceptButton = R.string.shared_understandably
                    )
                )
            }
        }
    }

    /**
     * Buy and rent tickets get the "shows and compilations" title, and every other type gets
     * "shows". The same title is passed on when the activity is clicked.
     */
    private fun getTicketActivities(ticket: Ticket): TicketActivity {
        val titleRes =
            if (ticket.type.id in TicketName.buyTicketTypeIds ||
                ticket.type.id in TicketName.rentTicketTypeIds
            ) {
                R.string.shared_shows_and_compilations
            } else {
                R.string.shared_shows
            }
        return TicketActivity(titleRes, String()) {
            onShowsClick(titleRes)
        }
    }

    /**
     * Shows the loader, then chains several requests. It loads the ticket and caches its city and
     * status, fetches advanced sources, adds the documents count, resolves the specialist name,
     * adds PIK data from the network, and adds stages. The result is a Triple of ticket info,
     * stages and PIK data for LoadTicketInfoHandler. Any failure in the non-recovered steps
     * reaches showError.
     */
    private fun loadTicketInfo(isFirstLoad: Boolean = false) {
        viewState.showLoader()
        val ticketRequest = ticketInteractor.loadById(id).flatMap { ticket ->
            ticketCityId = ticket.cityId ?: 0
            // This comparison, done while loading, feeds ticketIsOpenOrDeposit for the
            // remuneration screens.
            ticketIsOpenOrDeposit = (listOf(Status.OPEN, Status.DEPOSIT)).contains(ticket.status)
            // A failed sources request is swallowed, and the ticket still flows on. Only on
            // success is the sources relay updated.
            ticketInteractor.getAdvancedSourcesByTicketId(id)
                .doOnSuccess { selectedAdvancedSources.accept(it) }
                .map { ticket }
                .onErrorReturn { ticket }
        }
        bindSubscriptionAsync(
            ticketRequest.zipWith(ticketInteractor.getDocumentsCount(id))
                .flatMap { (ticket, documentsCount) ->
                    val ticketSpecialistId = ticket.interregional?.specialistId
                    // Only interregional tickets with a specialist trigger the lookup. A failure
                    // there fails the whole load, unlike the sources and stage steps.
                    if (ticketSpecialistId != null) {
                        specialistInteractor.getById(ticketSpecialistId.toLong())
                            .map {
                                FullTicketInfo(ticket, documentsCount, it.fio)
                            }
                    } else {
                        // Without a specialist the name becomes an empty string. The doOnSuccess
                        // after this step stores it in the field.
                        Single.just(FullTicketInfo(ticket, documentsCount, String.empty()))
                    }
                }
                .doOnSuccess { interregionalSpecialistFio = it.specialistFio }
                .zipWith(pikInteractor.getByTicketIdFromNetwork(id))
                .flatMap { (ticketInfo, pik) ->
                    // Ticket stages are loaded only for buy and sell tickets
                    val requiredTypes = TicketName.buyTicketTypeIds + TicketName.sellTicketTypeIds
                    if (ticketInfo.ticket.type.id in requiredTypes) {
                        // A failed stage request degrades to an empty stage list instead of
                        // failing the load.
                        ticketInteractor.getTicketStage(id)
                            .map { Triple(ticketInfo, it.toUi(), pik) }
                            .onErrorReturn { Triple(ticketInfo, emptyList(), pik) }
                    } else {
                        Single.just(Triple(ticketInfo, listOf(), pik))
                    }
                }
                .sendMetrics(
                    TicketAnalyticEvent.TICKET_METRICS_START_LOADING,
                    TicketAnalyticEvent.TICKET_METRICS_ERROR_LOADING
                ),
            LoadTicketInfoHandler(isFirstLoad, this),
            { viewState.showError(it) }
        )
    }

    /**
     * Gets the current location, switches to the io scheduler and sends the visit fix for the
     * linked object. objectId is read when the location arrives. If it is null, the exception
     * thrown inside flatMap becomes the Single's error and reaches the caller's error callback.
     */
    private fun fixVisit(forceFix: Boolean = false): Single<FixVisit> {
        return mobileServiceInteractor.getCurrentLocation()
            .observeOn(schedulers.io())
            .flatMap {
                ticketInteractor.fixRealtorVisit(
                    objectId
                        ?: throw Exception("objectId is null for fixVisit"),
                    it.latLng,
                    forceFix
                )
            }
    }

    /**
     * Handles the possible outcomes: a recorded visit updates the view and shows a snackbar,
     * TOO_FAR opens the distance dialog, and any other status opens the "not fixed" dialog. Errors
     * show an alert whose retry repeats the whole attempt.
     */
    private fun tryFixVisit() {
        bindSubscriptionAsync(
            fixVisit(),
            {
                loaderOverlayInteractor.finishLoading()
                when (it.visitStatus) {
                    VisitStatus.VISITED, VisitStatus.FORCE_VISITED -> {
                        AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_SUCCESS)
                        viewState.showRealtorVisit(it.toVisitUi(resourceManager))
                        snackBarInteractor.showSnackbarV2(SnackbarData(body = R.string.visit_fixed))
                    }
                    VisitStatus.TOO_FAR -> {
                        showYouFarDialog(it.distance)
                    }
                    else -> {
                        showNotVisitedDialog()
                    }
                }
            },
            {
                AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_ERROR)
                loaderOverlayInteractor.finishLoading()
                showAlert(it) { tryFixVisit() }
            },
            {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    internal fun tryForceFixVisit() {
        AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_FAR_SEND)
        bindSubscriptionAsync(
            fixVisit(true),
            {
                loaderOverlayInteractor.finishLoading()
                when (it.visitStatus) {
                    VisitStatus.VISITED, VisitStatus.FORCE_VISITED -> {
                        AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_F_SUCCESS)
                        viewState.showRealtorVisit(it.toVisitUi(resourceManager))
                        snackBarInteractor.showSnackbarV2(SnackbarData(body = R.string.visit_fixed))
                    }
                    else -> {
                        throw Exception("Visit with major finished with status " + it.visitStatus.key)
                    }
                }
            },
            {
                AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_F_ERROR)
                loaderOverlayInteractor.finishLoading()
                showAlert(it) { tryForceFixVisit() }
            },
            {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun showYouFarDialog(distance: Long) {
        AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_FAR)
        // The distance is formatted with the meters string and then inserted into the message. The
        // bold span below relies on it being the message's final characters.
        val titleDistance = resourceManager.getString(R.string.shared_at_meter, distance)
        val youFarText = resourceManager.getString(R.string.for_fixing_location_you_must_be_near, titleDistance)
        // The span starts at the text length minus the distance length and runs to the end of the text.
        // For a 40-character message with a 4-character distance it covers indices 36 to 40. This
        // relies on the distance text being at the very end of the message.
        val spannedText = SpannableString.valueOf(youFarText)
        // Bold the distance at the end of the message
        spannedText.setSpan(
            StyleSpan(Typeface.BOLD),
            spannedText.length - titleDistance.length,
            spannedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = R.string.you_far,
                descriptionText = spannedText,
                acceptButton = R.string.shared_understandably,
                rejectButton = R.string.i_am_on_object,
                rejectListener = { tryForceFixVisit() },
                cancelListener = {}
            )
        )
    }

    private fun showNotVisitedDialog() {
        AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT_NO_CORD)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = R.string.visit_not_fixed,
                description = R.string.incorrect_coordinates_in_object_contact_support,
                acceptButton = R.string.shared_understandably
            )
        )
    }

    /**
     * After the create action has been tracked, the tip check runs from doOnComplete, so it
     * follows a successful completion only.
     */
    private fun trackCreateNewTicket() {
        bindSubscriptionAsync(
            screenActionInteractor
                .trackAction(ScreenType.Ticket, TicketActionType.CREATE_NEW_TICKET)
                .observeOn(schedulers.io())
                .doOnComplete { showCreateOnlineContractTipIfNeed() },
            {}
        )
    }

    /**
     * The tip appears only when the tip service asks for it and the online contract section is
     * currently present.
     */
    private fun showCreateOnlineContractTipIfNeed() {
        bindSubscriptionAsync(
            tipsInteractor.needShowTip(TipType.CreateNewTicket),
            { needShow: Boolean ->
                if (needShow && ticketActionsSection.value.contains(TicketSectionItem.OnlineContract)) {
                    viewState.showCreateOnlineContractTip()
                }
            }
        )
    }

    private fun onUserIsUnavailable() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_TICKET_ADD_ALERT_NO_CHAT)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                description = R.string.client_is_not_available_he_must_start_app,
                acceptButton = R.string.shared_ok
            )
        )
    }

    /**
     * Drops the interregional transfer item for tickets that are already interregional, and for
     * types outside AllowTicketTypeIds.
     */
    internal fun changeMenuItems(ticketType: Ticket.Type, isInterregionalTicket: Boolean) {
        if (isInterregionalTicket || ticketType.id !in AllowTicketTypeIds.value) {
            menuItems.remove(DetailedTicketMenuItem.TO_INTERREGIONAL)
        }
    }

    /**
     * When both PIK dates are non-blank, they are joined through ticket_dot_split. If either is
     * null or blank, or there is no PIK data, the generic "request sent" text is used instead.
     */
    fun onHelpClick() {
        val message = pikData?.takeIf { data ->
            !data.date.isNullOrBlank() && !data.futureDate.isNullOrBlank()
        }?.let { data ->
            resourceManager.getString(
                R.string.ticket_dot_split,
                data.date ?: String.empty(),
                data.futureDate ?: String.empty()
            ) ?: resourceManager.getString(R.string.request_for_fixation_was_sent)
        } ?: resourceManager.getString(R.string.request_for_fixation_was_sent)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                descriptionText = message,
                acceptButton = R.string.shared_understandably
            )
        )
    }

    /**
     * This only asks the view for location permission. The visit fix itself starts in
     * onLocationGranted.
     */
    fun onFixVisitClick() {
        AnalyticsInteractor.sendEvent(FixVisitEvent.TICKET_REGISTR_VISIT)
        viewState.requestLocationPermission()
    }

    fun onLocationGranted() {
        tryFixVisit()
    }

    /**
     * On denial, the dialog's accept button sends the user to the app settings.
     */
    fun onLocationAccessDenied() {
        dialogRouter.showDialog(
            DialogFragment.InfoArguments(
                title = R.string.shared_need_permissions,
                description = R.string.system_need_location_permissions,
                acceptListener = { viewState.openApplicationSettings() }
            )
        )
    }

    /**
     * The stub's error button behaves like the retry button and reloads the ticket.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Rent/lease ticket types open the dedicated rent-lease screen. Any other type, including a
     * null ticket type, opens the generic remuneration screen with the same cached city and
     * open/deposit flag.
     */
    private fun onRemunerationClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.TICKET_OPEN_PAYMENT)
        val arguments = RemunerationRentLeaseFragment.Arguments(
            ticketId = id,
            ticketTypeKey = ticketType?.key,
            ticketCityId = ticketCityId,
            ticketIsOpen = ticketIsOpenOrDeposit
        )
        val rentLeaseScreen =
            if (TicketName.rentLeaseTicketTypeIds.contains(ticketType?.longId())) {
                TicketScreens.RemunerationRentLeaseScreen(arguments)
            } else {
                null
            }
        fragmentRouter.forward(
            rentLeaseScreen ?: TicketScreens.RemunerationScreen(
                ticketId = id,
                ticketTypeKey = ticketType?.key,
                cityId = ticketCityId,
                isStartPauseVisible = ticketIsOpenOrDeposit
            )
        )
    }

    /**
     * Opens the selector configured for choosing an online contract type for this ticket.
     */
    private fun onOnlineContractClick() {
        AnalyticsInteractor.sendEvent(OnlineContractAnalyticEvent.TICKET_OPEN_ONLINE)
        dialogRouter.forward(
            SelectorScreen(
                OnlineContractTypeConfigurationParam(ticketId.value)
            )
        )
    }

    /**
     * The loader starts before the phone check, so the blank-phone branch finishes it itself. On
     * success the returned PIK data replaces pikData and the short info is rebuilt. Known domain
     * exceptions become specific dialogs. Anything else becomes a network or generic alert that
     * retries the whole fix.
     */
    internal fun fixClientInPik() {
        loaderOverlayInteractor.startLoading()
        if (clientPhone.isNotBlank()) {
            bindSubscriptionAsync(
                pikInteractor.fixClientByPhone(clientPhone, id),
                {
                    viewState.fillAlert(AlertUi.Empty)
                    pikData = it
                    configurePikInfo()
                    AnalyticsInteractor.sendEvent(PikAnalyticsEvent.FIX_CLIENT_IN_PIK_SUCCESS)
                    loaderOverlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(SnackbarData(body = R.string.request_for_fixation_was_sent))
                },
                {
                    loaderOverlayInteractor.finishLoading()
                    when (it) {
                        is ClientIsNotUniqueException -> {
                            AnalyticsInteractor.sendEvent(PikAnalyticsEvent.CLIENT_IN_PIK_NOT_UNIQUE)
                            // The dialog shows only the text after the last ": " in the exception
                            // message. "conflict: 42" gives "42", and a message without that
                            // separator is shown whole.
                            showFixInPikAlert(
                                resourceManager.getString(
                                    R.string.ticket_client_is_not_unique,
                                    it.message.split(": ").last()
                                )
                            )
                        }
                        is IncorrectClientNumberException, is EmptyNumberException -> {
                            AnalyticsInteractor.sendEvent(PikAnalyticsEvent.OTHER_ERROR)
                            showFixInPikAlert(resourceManager.getString(R.string.ticket_incorrect_phone_number))
                        }
                        is EmptyCustomerNameException -> {
                            AnalyticsInteractor.sendEvent(PikAnalyticsEvent.OTHER_ERROR)
                            showFixInPikAlert(resourceManager.getString(R.string.ticket_empty_customer_name))
                        }
                        is ClientIsAlreadyRegisteredException -> {
                            AnalyticsInteractor.sendEvent(PikAnalyticsEvent.CLIENT_ALREADY_FIX)
                            showFixInPikAlert(resourceManager.getString(R.string.ticket_client_is_already_registered))
                        }
                        else -> {
                            // These alerts mirror showAlert but are built here with fixClientInPik
                            // as the retry action.
                            if (it.isNetworkError()) {
                                viewState.fillAlert(
                                    AlertUi.NetworkError(
                                        onButtonClick = { fixClientInPik() },
                                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                                    )
                                )
                            } else {
                                viewState.fillAlert(
                                    AlertUi.SimpleError(
                                        onButtonClick = { fixClientInPik() },
                                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                                    )
                                )
                            }
                        }
                    }
                }
            )
        } else {
            loaderOverlayInteractor.finishLoading()
            AnalyticsInteractor.sendEvent(PikAnalyticsEvent.OTHER_ERROR)
            showFixInPikAlert(resourceManager.getString(R.string.ticket_incorrect_phone_number))
        }
    }

    /**
     * The short PIK button is shown even when no PIK data is cached. The info line is only set
     * when data exists, with its creation date formatted as "dd MMMM yyyy".
     */
    internal fun configurePikInfo() {
        viewState.shortPikButtonVisibility(true)
        pikData?.let {
            viewState.configureShortPikInfo(
                resourceManager.getString(
                    R.string.search_history_year,
                    it.creationDate.convertBySDF("dd MMMM yyyy")
                )
            )
        }
    }

    /**
     * Shows the message as dialog text with a single acknowledge button.
     */
    private fun showFixInPikAlert(message: CharSequence?) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                descriptionText = message,
                acceptButton = R.string.shared_understandably
            )
        )
    }

    /**
     * Sends the delay with the chosen date. On success it clears any alert, reloads, and
     * broadcasts result codes 2323 and 2495 with 0. On failure the alert retries with the same
     * date.
     */
    internal fun delayTicket(delayDate: Date) {
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            ticketInteractor.delay(id, delayDate),
            {
                viewState.fillAlert(AlertUi.Empty)
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_SUSPEND_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                loadTicketInfo()
                ResultBroadcasters.sendResult(2323, 0)
                ResultBroadcasters.sendResult(2495, 0)
            },
            {
                loaderOverlayInteractor.finishLoading()
                showAlert(it) { delayTicket(delayDate) }
            }
        )
    }

    /**
     * Puts a delayed ticket back in work. On success it reloads and broadcasts codes 2324 and
     * 2495. On failure the alert retries.
     */
    private fun undelayTicket() {
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            ticketInteractor.undelay(id),
            {
                viewState.fillAlert(AlertUi.Empty)
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_INWORK_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                loadTicketInfo()
                ResultBroadcasters.sendResult(2324, 0)
                ResultBroadcasters.sendResult(2495, 0)
            },
            {
                loaderOverlayInteractor.finishLoading()
                showAlert(it) { undelayTicket() }
            }
        )
    }

    /**
     * Reopens the ticket. On success it sends the same pair of broadcasts as undelayTicket. On
     * failure the alert retries.
     */
    internal fun resumeTicket() {
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            ticketInteractor.resume(id),
            {
                viewState.fillAlert(AlertUi.Empty)

                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_REOPEN_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                loadTicketInfo()

                ResultBroadcasters.sendResult(2324, 0)
                ResultBroadcasters.sendResult(2495, 0)
            },
            {
                loaderOverlayInteractor.finishLoading()
                showAlert(it) { resumeTicket() }
            }
        )
    }

    /**
     * Network errors and all other errors get different alert kinds, but both retry through the
     * given listener and clear the alert on close.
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

    /**
     * Records that this messenger was used, then reloads the ticket once the server call succeeds.
     * A failure is not shown to the user.
     */
    private fun onLinkOpen(messengerType: TicketMessengerType) {
        bindSubscriptionAsync(
            ticketInteractor.putMessengerUsed(id, messengerType),
            { loadTicketInfo() }
        )
    }

    /**
     * Shown when no installed app can open the messenger link.
     */
    private fun onLinkNotOpen() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                body = R.string.tickets_no_associated_apps_msg,
                iconStyle = SnackbarIconStyle.Error
            )
        )
    }

    companion object
}
