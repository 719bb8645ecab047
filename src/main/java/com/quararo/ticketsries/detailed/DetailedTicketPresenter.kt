/*
 * Drives the detail screen of one ticket: it fetches the ticket and its related data, pushes the
 * result to viewState, and turns user actions into navigation, network calls, analytics and
 * snackbars. Data reaches the screen by two paths. A live observeById stream renders the main
 * content, enriched with object and transfer info. A one-shot loadTicketInfo chain refreshes
 * advanced sources, builder fixations for BUY tickets, stages, menu items and several mutable
 * fields. Later click handlers read those fields, so they see defaults until a load has finished.
 * Results from other screens arrive through ResultBroadcasters listeners keyed by number; some are
 * set in init, others per action and removed after their first result or in onDestroy.
 */
package com.quararo.ticketsries.detailed

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isBuyOrRent
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrEmptyOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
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
import com.veltario.echat.analytics.OneTimeEventSender
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.TicketActionType
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.data.ticket.advancedsource.AdvancedSource
import com.veltario.models.data.ticket.client.ClientInfo
import com.veltario.models.data.ticket.fixation.FixationBuilder
import com.veltario.models.data.ticket.fixation.FixationBuilderStatus
import com.veltario.models.data.ticket.fixation.FixationBuilderType
import com.veltario.models.data.ticket.fixation.FixationBuilderUi
import com.veltario.models.data.ticket.fixation.toUi
import com.veltario.models.data.ticket.remuneration.CheckBeforeCreateReward
import com.veltario.models.data.ticket.rewardtask.RewardTaskUi
import com.veltario.models.data.tips.TipType
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toListStatus
import com.veltario.spacewebview.ActionItem
import com.veltario.spacewebview.SpaceWebViewFullScreen
import com.veltario.spacewebview.SpaceWebViewScreen
import com.veltario.spacewebview.actions.SpaceMobileAction
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.space.callaccess.CallOwnerInteractor
import com.quararo.catalogs.space.callaccess.NoRightsException
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.IsCreated
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent
import com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor
import com.quararo.ticketsries.businessspace.ticket.NeedShowA101ForFixation
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.ticket.TicketActivity
import com.quararo.ticketsries.data.ticket.TicketMessengerType
import com.quararo.ticketsries.dataspace.ticket.TicketUi
import com.quararo.ticketsries.dataspace.ticket.toObjectTicketUi
import com.quararo.ticketsries.dataspace.ticket.toUi
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens.CancelTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateObjectScreen
import com.quararo.ticketsries.navigation.TicketScreens.DefferTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.EditTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.FixationBuilderScreen
import com.quararo.ticketsries.navigation.TicketScreens.InternalTicketsScreen
import com.quararo.ticketsries.navigation.TicketScreens.OnlineContractHistoryScreen
import com.quararo.ticketsries.navigation.TicketScreens.RemunerationScreen
import com.quararo.ticketsries.navigation.TicketScreens.SearchForDuplicatesScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketCommentsScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketDemandListScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketDocumentsScreen
import com.quararo.ticketsries.navigation.TicketScreens.TransferTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.TransferToInterregionalScreen
import com.quararo.ticketsries.navigation.settings.NeedOpenCreateRewardAsWebView
import com.quararo.ticketsries.navigation.settings.NeedOpenRewardAsWebView
import com.quararo.ticketsries.onlinecontract.typeselector.OnlineContractTypeParam
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.advancedsources.AdvancedSourcesParams
import io.reactivex.Single
import java.util.Date

/**
 * Takes the ticket id and a just-created flag wrapped in PrimitiveWrapper. It implements
 * PlaceholderView.Listener so the stub's buttons call back into this presenter; viewState and
 * bindSubscriptionAsync come from RxMvpPresenter.
 */
class DetailedTicketPresenter(
  @TicketId private val ticketId: PrimitiveWrapper<Long>,
  @IsCreated private val isCreated: PrimitiveWrapper<Boolean>,
  private val ticketListHolder: TicketListHolder,
  private val ticketInteractor: TicketInteractor,
  private val transferTicketInteractor: TransferTicketInteractor,
  private val objectInteractor: ObjectInteractor,
  private val ticketNavigator: TicketNavigator,
  private val resourceManager: ResourceManager,
  private val eChatInteractor: EChatInteractor,
  private val phoneNumberFormatter: PhoneNumberFormatter,
  private val countryInteractor: CountryInteractor,
  private val fragmentRouter: FragmentRouter,
  private val dialogRouter: DialogRouter,
  private val loaderOverlayInteractor: LoaderOverlayInteractor,
  private val profileInteractor: ProfileInteractor<CommonProfile>,
  private val snackBarInteractor: SnackBarV2Interactor,
  override val schedulers: SchedulersProvider,
  private val estateInteractor: EstateInteractor,
  private val specialistInteractor: SpecialistInteractor,
  private val stubFacade: StubFacade,
  private val applicationCityInteractor: ApplicationCityInteractor,
  private val ticketDocumentsInteractor: TicketDocumentsInteractor,
  private val remunerationInteractor: RemunerationInteractor,
  private val screenActionInteractor: ScreenActionInteractor,
  private val tipsInteractor: TipsInteractor,
  private val callOwnerInteractor: CallOwnerInteractor,
  private val dealsMembersInteractor: DealsMembersInteractor,
) : RxMvpPresenter<DetailedTicketView>(), PlaceholderView.Listener {

  // The id is unwrapped once here; some calls still read ticketId.value, which holds the same
  // number.
  private val id: Long = ticketId.value
  // Holds the last TicketUi rendered by the observeById stream and stays null until the first
  // emission. Until then onRemunerationClick does nothing. In goToCreateRewardWebView a null
  // status is not in the allowed list, so that check reports the transfer-to-active error.
  private var ticketUi: TicketUi? = null

  // Recomputed on every stream emission and passed to the comments screen; it stays true until the
  // first emission arrives.
  private var isCommentingEnabled = true
  // Decides whether the documents screen opens editable: it is passed as !isCanceled.
  private var isCanceled = false
  // Set in doOnNext before the detail is mapped. It feeds the interregional transfer arguments (0
  // when null) and the type checks in goToCreateRewardWebView.
  private var ticketType: TicketType? = null
  // Filled by loadTicketInfo. When null, goToCreateRewardWebView rejects new-building cottage buy
  // or rent tickets before it asks the server.
  private var dealMember: Long? = null

  // Holds the currently selected advanced source; value is null until the first accept.
  // setAdvancedSources uses that null to tell adding a source from editing one.
  private val selectedAdvancedSources: BehaviorRelay<AdvancedSource> = BehaviorRelay.create()
  // Replaced as a whole (clear then addAll) on every loadTicketInfoStep2. It is both the list the
  // selector shows and the list a returned id is resolved against.
  private val allAdvancedSources: MutableList<AdvancedSource> = mutableListOf()

  // Updated from each stream emission and passed unchanged to the interregional transfer screen.
  private var ticketOfficeId = 0L
  // Remembers the last date picked for extending a transfer, so the picker reopens on it; before
  // any pick the picker starts at the current date.
  private var selectedDate: Date? = null
  // Stays false until loadTicketInfo succeeds, so an early tap on the interregional item shows the
  // info dialog instead of the transfer screen.
  private var canTransferToInterregional: Boolean = false

  // Set to 0 when the ticket has no estate type, through orZero in loadTicketInfo.
  private var estateTypeId = 0L
  private var isNewBuilding = false

  private var ticketCityId = 0L
  private var ticketIsOpen = false

  private val clientIdRelay = BehaviorRelay.create<Long>()

  // The domain list behind the fixation UI. onFixationBuilderClick searches it by builder id,
  // fixWithBuilder appends to it locally, and loadFixationBuilders replaces it after each
  // successful fetch.
  private var fixationBuilders: List<FixationBuilder> = emptyList()

  // Taken from the detail in loadTicketInfo and read only by the reward checks;
  // onCreateObjectClick reads ticketUi?.estateClass instead.
  private var estateClass: ObjectClass? = null
  // Used as part of the create-reward web view subtitle; it is empty when the client or its fio is
  // null.
  private var clientFio = String.empty()

  // Starts with every menu item except CHECK_FOR_DUPLICATES. It is mutable because loadTicketInfo
  // removes TO_INTERREGIONAL; nothing adds an item back, so a removal lasts for the presenter's
  // lifetime, and removing twice changes nothing.
  private var menuItems = DetailedTicketMenuItem.values()
    .filter { it != DetailedTicketMenuItem.CHECK_FOR_DUPLICATES }
    .toMutableList()

  private val oneTimeEventSender = OneTimeEventSender()

  init {
    // Starts the one-shot load right away. Its onSubscribe shows the loader and its onError shows
    // the error state, which onRetryClick or the stub retry can reload from.
    loadTicketInfo()
    // Reload the ticket whenever a related screen reports a change
    ResultBroadcasters.apply {
      setResultListener(2493) { loadTicketInfo() }
      setResultListener(177127) { loadTicketInfo() }
      setResultListener(12456987) { loadTicketInfo() }
      setResultListener(2325) { loadTicketInfo() }
      setResultListener(1009) { loadTicketInfo() }
      // This key also shows a snackbar after the reload starts, unlike the other keys, which only
      // reload.
      setResultListener(1236) {
        loadTicketInfo()
        snackBarInteractor.showSnackbarV2(SnackbarData(titleResId = R.string.ticket_creating))
      }
    }

    viewState.showShortClientInfo()
    // distinctUntilChanged keeps a re-accepted equal source, which each loadTicketInfoStep2 may
    // push, from redrawing the source title.
    selectedAdvancedSources.distinctUntilChanged()
      .bindSubscriptionAsync { source -> viewState.showTicketAdvancedSources(source.title) }

    // Each distinct ticket emission updates the office and type fields, is mapped to TicketUi with
    // its activity row, and is then enriched in sequence by loadObject and loadTicketTransferInfo
    // before rendering. Transfer-info failures fall back to the un-enriched ui; loadObject has no
    // fallback, so an object fetch error reaches the subscriber's error path.
    ticketInteractor.observeById(id)
      .distinctUntilChanged()
      .doOnNext { detail ->
        ticketOfficeId = detail.officeId
        ticketType = detail.type
      }
      .map { ticketDetail ->
        ticketDetail.toUi(
          resourceManager,
          getTicketActivities(ticketDetail),
          phoneNumberFormatter,
          dealsMembersInteractor,
        )
      }
      .flatMapSingle { ticketUi ->
        loadObject(ticketUi)
      }
      .flatMapSingle { ticketUi ->
        loadTicketTransferInfo(ticketUi)
      }
      .bindSubscriptionAsync { ticketUi ->
        this.ticketUi = ticketUi
        // Rendering order: main content, then transfer info only when present, then the banner and
        // action sections; the cancel and commenting flags are updated last.
        viewState.showContent(ticketUi)
        ticketUi.transferInfo?.let { viewState.showTicketTransferInfo(it) }

        // With no deposit info passed, the banner is Resume for a cancelled ticket, UnDelay for a
        // deferred one, and hidden otherwise.
        displayStatusBanner(ticketUi, null)

        configureTicketActions(ticketUi)

        // Commenting is turned off for cancelled tickets and for tickets closed as successfully
        // rented or sold.
        isCanceled = ticketUi.status == TicketStatus.CANCELLED
        isCommentingEnabled =
          ticketUi.status !in listOf(
            TicketStatus.CANCELLED,
            TicketStatus.SUCCESS_RENT,
            TicketStatus.SUCCESS_SOLD,
          )
      }
  }

  // The stub's error button retries the same way as the screen's retry action, by reloading the
  // ticket.
  override fun onStubErrorActionClick() {
    onRetryClick()
  }

  override fun onStubActionClick() {
    stubFacade.onActionClick()
  }

  // Drops the listeners set in init and those that click handlers register lazily, so a result
  // broadcast after the screen is gone does not call this presenter.
  override fun onDestroy() {
    super.onDestroy()
    ResultBroadcasters.apply {
      removeResultListener(25012024)
      removeResultListener(776)
      removeResultListener(2493)
      removeResultListener(177127)
      removeResultListener(12456987)
      removeResultListener(1009)
      removeResultListener(2325)
      removeResultListener(13580)
      removeResultListener(774)
      removeResultListener(864)
      removeResultListener(2325)
      removeResultListener(1138)
      removeResultListener(19072023)
      removeResultListener(1236)
    }
  }

  // The first matching case wins: cancelled, then deferred, then a non-null deposit, otherwise
  // hide. When the matching date is null it falls back to dateCreated; for example, a deferred
  // ticket with no delayDate shows UnDelay(dateCreated).
  private fun displayStatusBanner(ticketUi: TicketUi, depositInfoUi: DepositInfoUi?) = with(ticketUi) {
    when {
      status == TicketStatus.CANCELLED -> {
        viewState.displayStatusBanner(
          StatusBanner.Resume(cancelDate ?: dateCreated),
        )
      }
      status == TicketStatus.DEFERRED -> {
        viewState.displayStatusBanner(
          StatusBanner.UnDelay(delayDate ?: dateCreated),
        )
      }
      depositInfoUi != null -> {
        viewState.displayDepositBanner(depositInfoUi)
      }
      else -> viewState.hideBanner()
    }
  }

  // Also called after a transfer is returned early, so a successful return leaves the screen.
  fun onBackClick() {
    fragmentRouter.exit()
  }

  // Routes each contact type to its handler; a CallOwner entry uses this screen's ticket id
  // together with the contact's client info, and any other subtype is ignored.
  fun onContactSelected(contact: ClientContactsItem) {
    when (contact) {
      is ClientContactsItem.Viber -> onViberClick(contact.link)
      is ClientContactsItem.Whatsapp -> onWhatsAppClick(contact.link)
      is ClientContactsItem.Telegram -> onTelegramClick(contact.link)
      is ClientContactsItem.Email -> onEmailClick(contact.email)
      is ClientContactsItem.Phone -> onPhoneClick(contact.phone)
      is ClientContactsItem.CallOwner -> onCallOwnerClick(ticketId.value, contact.clientInfo)
      else -> Unit
    }
  }

  // With no objectId, the ui is returned unchanged and no request is made. Otherwise the full
  // object is fetched and converted with this ticket's id into objectInfo on a copy.
  private fun loadObject(ticketUi: TicketUi): Single<TicketUi> {
    return ticketUi.objectId?.let { objectId ->
      objectInteractor.getFullObjectById(objectId)
        .map { objectInfo ->
          ticketUi.copy(objectInfo = objectInfo.toObjectTicketUi(resourceManager, id))
        }
    } ?: Single.just(ticketUi)
  }

  private fun onEmailClick(email: String) {
    viewState.tryToOpenEmail(email)
  }

  private fun onPhoneClick(phone: String) {
    viewState.tryToCall(phone)
  }

  // Always sends the call-client event first. With null or empty phones it sends the no-contact
  // event, shows an error snackbar and stops. Otherwise the dialog names the client when fio
  // passes isNullOrEmptyOrZero as non-empty; if not, it joins two generic strings with a space and
  // passes an empty fullName.
  private fun onCallOwnerClick(ticketId: Long, clientInfo: ClientInfo) {
    TicketAnalyticEvent.TICKET_CALL_CLIENT.sendToAnalytic()
    if (clientInfo.phones.isNullOrEmpty()) {
      TicketAnalyticEvent.TICKET_CALL_CLIENT_NO_CONTACT.sendToAnalytic()
      snackBarInteractor.showSnackbarV2(
        SnackbarData(
          titleResId = R.string.shared_add_client_contacts,
          iconStyle = SnackbarIconStyle.Error,
        ),
      )
      return
    }
    val fio = clientInfo.fio.takeIf { !it.isNullOrEmptyOrZero() }
    fio?.let { name ->
      viewState.showDialogCallAction(
        message = resourceManager.getString(R.string.shared_make_call_to_client, name),
        fullName = name,
        ticketId = ticketId,
        clientId = clientInfo.id,
      )
    }
      ?: viewState.showDialogCallAction(
        message = "${resourceManager.getString(R.string.estate_call_client)} ${
          resourceManager.getString(
            R.string.tickets_call_client_message
          )
        }",
        fullName = String.empty(),
        ticketId = ticketId,
        clientId = clientInfo.id,
      )
  }

  // Public entry for the call confirmation. The positive button sends the call event and requests
  // the call with this message; the negative button only reports the cancel.
  fun showDialogCallAction(message: CharSequence, ticketId: Long, clientId: Long?) {
    profileInteractor.getFromCache().also {
      dialogRouter.showDialog(
        DialogFragment.Arguments(
          message = message,
          positiveResId = R.string.shared_call,
          negativeResId = R.string.shared_cancel,
          positiveListener = { requestCallFromDialog(message, ticketId, clientId) },
          negativeListener = { TicketAnalyticEvent.TICKET_CALL_CLIENT_CANCEL.sendToAnalytic() }
        ),
      )
    }
  }

  private fun requestCallFromDialog(message: CharSequence, ticketId: Long, clientId: Long?) {
    TicketAnalyticEvent.TICKET_CALL_CLIENT_CALL.sendToAnalytic()
    requestCall(message.toString(), ticketId, clientId)
  }

  // companyId comes from the cached profile, and a null clientId is sent as 0. The loader starts
  // on subscribe and stops in both branches. A NoRightsException shows a denied dialog with no
  // retry; any other error shows an alert whose retry repeats the same request.
  private fun requestCall(message: String, ticketId: Long, clientId: Long?) {
    val companyId = profileInteractor.getFromCache().id
    callOwnerInteractor.requestCall(companyId, clientId.orZero(), ticketId)
      .bindSubscriptionAsync(
        onSuccess = {
          loaderOverlayInteractor.finishLoading()
          snackBarInteractor.showSnackbarV2(
            SnackbarData(titleResId = R.string.shared_request_to_call_sent),
          )
        },
        onError = {
          loaderOverlayInteractor.finishLoading()
          if (it is NoRightsException) {
            TicketAnalyticEvent.TICKET_CALL_CLIENT_NO_ACCESS.sendToAnalytic()
            dialogRouter.showDialog(
              DialogFragment.Arguments(
                titleResId = R.string.shared_denied,
                messageResId = R.string.estate_call_owner_request_denied,
                positiveResId = R.string.shared_understandably,
              )
            )
          } else {
            showAlert(it) { requestCall(message, ticketId, clientId) }
          }
        },
        onSubscribe = { loaderOverlayInteractor.startLoading() },
      )
  }

  // Messenger handlers share a pattern: the view tries the link, onLinkNotOpen runs if no app can
  // take it, and the analytics event is sent right after the attempt whether or not the link
  // opened.
  private fun onViberClick(link: String) {
    viewState.tryOpenLink(link, { onLinkOpen(TicketMessengerType.VIBER) }, ::onLinkNotOpen)
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_VIBER)
  }

  private fun onWhatsAppClick(link: String) {
    viewState.tryOpenLink(link, { onLinkOpen(TicketMessengerType.WHATSAPP) }, ::onLinkNotOpen)
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_WHATSAPP)
  }

  private fun onTelegramClick(link: String) {
    viewState.tryOpenTelegram(link, { onLinkOpen(TicketMessengerType.TELEGRAM) }, ::onLinkNotOpen)
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_TELEGRAM)
  }

  private fun onLinkOpen(messengerType: TicketMessengerType) {
  }

  fun openChat(clientId: Long?, isChatByTicket: Boolean) {
  }

  // Shown through the fail callback of the messenger handlers when the device has no app for the
  // link.
  private fun onLinkNotOpen() {
    snackBarInteractor.showSnackbarV2(
      SnackbarData(
        titleResId = R.string.tickets_no_associated_apps_msg,
        iconStyle = SnackbarIconStyle.Info,
      ),
    )
  }

  // ChatByTicket carries its own client id and mode; OnlineContract is matched as a single object
  // and Remuneration by type; any other section does nothing.
  fun onSectionClick(section: TicketSectionItem) {
    when (section) {
      is TicketSectionItem.ChatByTicket -> {
        openChat(section.clientId, section.isChatByTicket)
      }
      is TicketSectionItem.Remuneration -> onRemunerationClick()
      TicketSectionItem.OnlineContract -> onOnlineContract()
      else -> Unit
    }
  }

  // When contacts are not filled, only a snackbar asking to add them is shown. Otherwise the list
  // has a fixed order: the messenger links that are present, then always one CallOwner entry, then
  // every email, then every phone. For example, one messenger link, no email and two phones give
  // four items, with CallOwner second.
  fun openContacts(clientInfo: ClientInfo, isContactsFill: Boolean) {
    if (isContactsFill) {
      AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_CONTACT)
      val contacts = mutableListOf<ClientContactsItem>()
      if (null != clientInfo.viberLink) {
        contacts.add(ClientContactsItem.Viber(link = clientInfo.viberLink!!, hasCommunication = false))
      }
      if (null != clientInfo.whatsAppLink) {
        contacts.add(ClientContactsItem.Whatsapp(link = clientInfo.whatsAppLink!!, hasCommunication = false))
      }
      if (null != clientInfo.telegramLink) {
        contacts.add(ClientContactsItem.Telegram(link = clientInfo.telegramLink!!, hasCommunication = false))
      }
      contacts.add(ClientContactsItem.CallOwner(clientInfo = clientInfo))
      clientInfo.email?.forEach {
        contacts.add(ClientContactsItem.Email(email = it.value))
      }
      clientInfo.phones?.apply {
        forEach {
          contacts.add(ClientContactsItem.Phone(phone = it.value))
        }
      }
      viewState.openContacts(contacts)
    } else {
      snackBarInteractor.showSnackbarV2(
        SnackbarData(
          titleResId = R.string.contacts_add_customer_contacts,
        ),
      )
    }
  }

  // The parameter shadows the ticket's id field; the object id given by the view is forwarded.
  fun onObjectClick(id: Long) {
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_OBJECT)
    ticketNavigator.forwardToEstateScreen(id)
  }

  fun onRetryClick() {
    loadTicketInfo()
  }

  // The comments screen gets the current commenting flag and the event name it should send when a
  // comment is posted.
  fun onCommentsClick() {
    dialogRouter.forward(
      TicketCommentsScreen(
        BaseTicketCommentsFragment.Arguments(
          ticketId = id,
          onSendEvent = TicketAnalyticEvent.TICKET_COMMENTS_ADD.eventName,
          isCommentingEnabled = isCommentingEnabled,
        ),
      ),
    )
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_COMMENTS)
  }

  fun onCancelClick() {
    dialogRouter.forward(CancelTicketScreen(id))
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU_CANCEL)
  }

  // The cached documents for this ticket are cleared before forwarding, so the documents screen
  // loads them again; a cancelled ticket opens read-only.
  fun onDocumentsClick() {
    ticketDocumentsInteractor.clearDocuments(id)
    fragmentRouter.forward(TicketDocumentsScreen(id, !isCanceled))
    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_OPEN_DOCS)
  }

  fun onDemandsClick() {
    dialogRouter.forward(TicketDemandListScreen(id))
  }

  // Shows the current menuItems list, which reflects any TO_INTERREGIONAL removal done by the last
  // successful load.
  fun onMenuClick() {
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU)
    viewState.showMenu(menuItems)
  }

  // The when covers every menu item, so a new item must get a branch here.
  fun onMenuItemClick(item: DetailedTicketMenuItem) {
    when (item) {
      DetailedTicketMenuItem.EDIT -> onEditClick()
      DetailedTicketMenuItem.SUSPEND -> onDefferClick()
      DetailedTicketMenuItem.TRANSFER -> onTransferClick()
      DetailedTicketMenuItem.CANCEL -> onCancelClick()
      DetailedTicketMenuItem.TO_INTERREGIONAL -> onToInterregionalClick()
      DetailedTicketMenuItem.CHECK_FOR_DUPLICATES -> onCheckClientForDuplicatesClick()
    }
  }

  // isFavorite is the state before the tap, and the request sets its opposite. On success the
  // alert is cleared, the snackbar text is chosen by the old state (removed when it was true), and
  // 2326 is broadcast with true. A retry repeats the call with the same old state.
  fun onFavoriteClick(isFavorite: Boolean) {
    ticketInteractor.setFavorite(id, !isFavorite)
      .bindSubscriptionAsync(
        onComplete = {
          loaderOverlayInteractor.finishLoading()
          viewState.fillAlert(AlertUi.Empty)
          if (isFavorite) {
            snackBarInteractor.showSnackbarV2(
              SnackbarData(
                titleResId = R.string.ticket_removed_from_favorites,
              ),
            )
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_FAVORITE_ADD)
          } else {
            snackBarInteractor.showSnackbarV2(
              SnackbarData(
                titleResId = R.string.ticket_added_to_favorites,
              ),
            )
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_FAVORITE_REMOVE)
          }
          ResultBroadcasters.sendResult(2326, true)
        },
        onError = {
          loaderOverlayInteractor.finishLoading()
          showAlert(it) { onFavoriteClick(isFavorite) }
        },
        onSubscribe = { loaderOverlayInteractor.startLoading() },
      )
  }

  fun onDefferClick() {
    dialogRouter.forward(DefferTicketScreen(id))
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU_SUSPEND)
  }

  fun onTransferClick() {
    dialogRouter.forward(TransferTicketScreen(id))
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_MENU_TRANSFER)
  }

  fun onSpecialistClick(id: Long, name: String) {
    ticketNavigator.forwardToSpecialistScreen(id, name)
  }

  fun onOnlineContractHistoryClick() {
    TicketAnalyticEvent.TICKET_OPEN_LOG_CONTRACTS.sendToAnalytic()
    fragmentRouter.forward(OnlineContractHistoryScreen(id))
  }

  // Asks for confirmation first; only the positive button starts the early return.
  fun returnTicketsTransferClick() {
    dialogRouter.showDialog(
      DialogFragment.Arguments(
        messageResId = R.string.tickets_dialog_return_it_ahead_of_schedule,
        negativeResId = R.string.shared_cancel,
        positiveResId = R.string.retrieve,
        positiveListener = { returnTicketsTransfer() },
      ),
    )
  }

  // On success it broadcasts 2327, leaves the screen through onBackClick and then shows the
  // snackbar; on error the alert's retry repeats the return.
  internal fun returnTicketsTransfer() {
    transferTicketInteractor.returnTicketsTransfer(id)
      .bindSubscriptionAsync(
        onComplete = {
          loaderOverlayInteractor.finishLoading()
          ResultBroadcasters.sendResult(2327, true)
          onBackClick()
          snackBarInteractor.showSnackbarV2(
            SnackbarData(
              titleResId = R.string.tickets_application_returned_ahead_of_schedule,
            ),
          )
        },
        onError = {
          loaderOverlayInteractor.finishLoading()
          showAlert(it) { returnTicketsTransfer() }
        },
        onSubscribe = { loaderOverlayInteractor.startLoading() },
      )
  }

  // The picker's minimum is minDate parsed with the pattern "d MMM yyyy", or now when minDate is
  // null or the parse yields null. The 1138 listener removes itself after the first picked date,
  // and each call registers it again for the next pick.
  fun extendTicketsTransferClick(minDate: String?) {
    viewState.showDatePicker(
      selectedDate ?: Date(),
      minDate?.convertBySDF("d MMM yyyy") ?: Date(),
    )

    ResultBroadcasters.setResultListener(1138) { date ->
      selectedDate = date as Date
      extendTicketsTransfer(date ?: Date())
      ResultBroadcasters.removeResultListener(1138)
    }
  }

  // Reloads the ticket after a successful extension; on error the retry resends the same date.
  internal fun extendTicketsTransfer(date: Date) {
    transferTicketInteractor.extendTicketsTransfer(id, date)
      .bindSubscriptionAsync(
        onComplete = {
          loaderOverlayInteractor.finishLoading()
          snackBarInteractor.showSnackbarV2(
            SnackbarData(
              titleResId = R.string.tickets_transmission_extended,
            ),
          )
          loadTicketInfo()
        },
        onError = {
          loaderOverlayInteractor.finishLoading()
          showAlert(it) { extendTicketsTransfer(date) }
        },
        onSubscribe = { loaderOverlayInteractor.startLoading() },
      )
  }

  // Opens the duplicate search for this ticket with false as its flag. The one-shot 864 listener
  // asks the ticket list to refresh and reloads this ticket.
  fun onCheckClientForDuplicatesClick() {
    AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_MENU_CHECK_DUBLIH)
    dialogRouter.forward(
      SearchForDuplicatesScreen(
        id,
        false,
      ),
    )
    ResultBroadcasters.setResultListener(864) {
      ticketListHolder.needRefresh.accept(true)
      loadTicketInfo()

      ResultBroadcasters.removeResultListener(864)
    }
  }

  // The analytics event is sent on every tap. When transfer is allowed, the one-shot 774 reload
  // listener is set before forwarding so a result is not missed; the screen gets office, type id
  // (0 when the type is null), estate type and new-building flag. When transfer is not allowed, an
  // info dialog is shown instead.
  fun onToInterregionalClick() {
    AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_MENU_IN_REGIONAL)
    if (canTransferToInterregional) {
      ResultBroadcasters.setResultListener(774) {
        loadTicketInfo()
        ResultBroadcasters.removeResultListener(774)
      }
      dialogRouter.forward(
        TransferToInterregionalScreen(
          id,
          ticketOfficeId,
          ticketType?.id.orZero(),
          estateTypeId,
          isNewBuilding,
        ),
      )
    } else {
      dialogRouter.showDialog(
        DialogFragment.Arguments(
          messageResId = R.string.ticket_interregional_info,
          positiveResId = R.string.shared_understandably,
        ),
      )
    }
  }

  // The selector gets every known source, the selected id (an empty list when none is selected)
  // and 2325 as the key to reply on. The listener ignores results that are not a List, empty lists
  // and ids missing from allAdvancedSources; a known id is saved through setAdvancedSources. It
  // stays registered until onDestroy.
  fun openAdvancedSourcesList() {
    AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_OPEN_SOURCE)
    dialogRouter.forward(
      SelectorScreen(
        AdvancedSourcesParams(
          allAdvancedSources,
          listOfNotNull(
            selectedAdvancedSources.value?.id,
          ),
          2325,
        ),
      ),
    )

    ResultBroadcasters.setResultListener(2325) { result ->
      if (result !is List<*>) return@setResultListener
      (result.firstOrNull() as Long?)?.let { advancedSourceId ->
        allAdvancedSources.find { it.id == advancedSourceId }?.let(::setAdvancedSources)
      }
    }
  }

  // Whether a source was selected is read before the relay changes, so the first save reports an
  // add event and later saves report edit events. The relay is updated only after the server
  // accepts the change, and the init subscription then redraws the title.
  internal fun setAdvancedSources(advancedSource: AdvancedSource) {
    ticketInteractor.updateAdvancedSources(id, advancedSource.id)
      .bindSubscriptionAsync(
        onComplete = {
          viewState.fillAlert(AlertUi.Empty)
          if (selectedAdvancedSources.value == null) {
            AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_ADD_SOURCE_SUCCESS)
          } else {
            AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_SOURCE_SUCCESS)
          }
          selectedAdvancedSources.accept(advancedSource)
          loaderOverlayInteractor.finishLoading()
          snackBarInteractor.showSnackbarV2(
            SnackbarData(titleResId = R.string.ticket_source_updated),
          )
        },
        onError = {
          if (selectedAdvancedSources.value == null) {
            AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_ADD_SOURCE_ERROR)
          } else {
            AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_SOURCE_ERROR)
          }
          loaderOverlayInteractor.finishLoading()
          showAlert(it) { setAdvancedSources(advancedSource) }
        },
        onSubscribe = { loaderOverlayInteractor.startLoading() },
      )
  }

  // The refresh listener is registered before forwarding so that the edit screen's result is
  // caught.
  fun onEditClick() {
    AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT)
    setRefreshOnTicketEdited()
    fragmentRouter.forward(EditTicketScreen(ticketId.value))
  }

  // A one-shot listener on 776: it asks the ticket list to refresh, reloads this ticket and then
  // unregisters itself.
  private fun setRefreshOnTicketEdited() {
    ResultBroadcasters.setResultListener(776) {
      ticketListHolder.needRefresh.accept(true)
      loadTicketInfo()
      ResultBroadcasters.removeResultListener(776)
    }
  }

  // Registers a one-shot 25012024 listener that refreshes the list and reloads. Three events
  // follow: the form-open event, a create event (sell for SELL, rent for any other type), and a
  // class event taken from a pair. RENT_OUT picks the pair's second event and every other type the
  // first; for example OFFICES with RENT_OUT gives TICKET_RENT_CREATE_COM, and a null class uses
  // the VTOR pair.
  fun onCreateObjectClick(type: TicketType) {
    ResultBroadcasters.setResultListener(25012024) {
      ticketListHolder.needRefresh.accept(true)
      loadTicketInfo()
      ResultBroadcasters.removeResultListener(25012024)
    }
    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_CREATE_FORM)
    AnalyticsInteractor.sendEvent(
      if (type == TicketType.SELL) TicketAnalyticEvent.TICKET_CREATE_OBJECT
      else TicketAnalyticEvent.TICKET_RENT_CREATE_OBJECT
    )
    (
      when (ticketUi?.estateClass) {
        ObjectClass.COTTAGES -> TicketAnalyticEvent.TICKET_CREATE_COTTAGE to TicketAnalyticEvent.TICKET_RENT_CREATE_COTTAGE
        ObjectClass.GARAGES -> TicketAnalyticEvent.TICKET_CREATE_GAR to TicketAnalyticEvent.TICKET_RENT_CREATE_GAR
        ObjectClass.OFFICES -> TicketAnalyticEvent.TICKET_CREATE_COM to TicketAnalyticEvent.TICKET_RENT_CREATE_COM
        else -> TicketAnalyticEvent.TICKET_CREATE_VTOR to TicketAnalyticEvent.TICKET_RENT_CREATE_VTOR
      }
      ).run {
      when (type) {
        TicketType.RENT_OUT -> second
        else -> first
      }
    }.sendToAnalytic()

    dialogRouter.forward(CreateObjectScreen(ticketId = ticketId.value))
  }

  // Thin wrappers so the view calls the click handlers while tests can call the internal resume
  // methods directly.
  fun onResumeDeferredTicketClick() {
    resumeDeferredTicket()
  }

  fun onResumeCanceledTicketClick() {
    resumeCanceledTicket()
  }

  fun onInternalTicketsClick() {
    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.TICKET_OPEN_INSIDE_TICKETS)
    fragmentRouter.forward(InternalTicketsScreen(id))
  }

  // Copies through the view, then confirms with a snackbar.
  fun copyText(text: String) {
    viewState.copyToClipboard(text)
    snackBarInteractor.showSnackbarV2(SnackbarData(titleResId = R.string.shared_text_copied))
  }

  fun onInterregionalSpecialistClick(id: Long, fio: String) {
    AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_REGIONAL_OPEN_SPECIALIST)
    ticketNavigator.forwardToSpecialistScreen(id, fio)
  }

  // BUY and RENT tickets get the shows-and-compilations title; all other types get the shows
  // title. The activity's click passes the same title and flag to onShowsClick, and its second
  // argument is an empty string.
  private fun getTicketActivities(ticketDetail: TicketDetail): TicketActivity {
    val isTicketBuyOrRent = ticketDetail.type == TicketType.BUY || ticketDetail.type == TicketType.RENT
    val textResId = when {
      isTicketBuyOrRent -> R.string.shared_shows_and_compilations
      else -> R.string.shared_shows
    }

    return TicketActivity(textResId, String()) { onShowsClick(textResId, isTicketBuyOrRent) }
  }

  // BUY and RENT tickets open shows by ticket, others by object. The one-shot 13580 listener
  // reloads when that screen reports back.
  private fun onShowsClick(titleRes: Int, isFromTicket: Boolean) {
    ticketNavigator.forwardToShowsAndCompilationsScreen(
      titleRes,
      ticketId.value,
      if (isFromTicket) ShowsBy.TICKET else ShowsBy.OBJECT,
    )

    ResultBroadcasters.setResultListener(13580) {
      loadTicketInfo()
      ResultBroadcasters.removeResultListener(13580)
    }
  }

  // Chain: the ticket, then the advanced sources refreshed with the ticket passed through, then
  // the fixations for BUY tickets paired with it, wrapped in start and error metrics events. Main
  // content is not rendered here; success only updates fields, fixations, stages and the menu. A
  // failure at any step shows the error state.
  private fun loadTicketInfo() {
    ticketInteractor.getMyTicketById(id)
      .flatMap { loadTicketInfoStep2(it) }
      .flatMap { loadFixationsFor(it) }
      .sendMetrics(
        TicketAnalyticEvent.TICKET_METRICS_START_LOADING,
        TicketAnalyticEvent.TICKET_METRICS_ERROR_LOADING,
      )
      .bindSubscriptionAsync(
        onSuccess = { (detail, fixations) ->
          isNewBuilding = detail.isNewBuilding
          dealMember = detail.dealMember
          estateTypeId = detail.estateType?.id.orZero()
          estateClass = detail.estateClass
          if (detail.type == TicketType.BUY) {
            // Other types skip fixation setup entirely, since loadFixationsFor returned an empty
            // list for them.
            showFixationInfo(fixations, detail.isCanFixClient)
          }

          if (detail.allStages.isNotEmpty()) {
            // Stages are pushed only when the list has items; an empty list leaves the view
            // untouched.
            viewState.showTicketStages(detail.allStages)
          }

          canTransferToInterregional = when {
            detail.objectId == null &&
              detail.status in listOf(TicketStatus.ACTIVE, TicketStatus.DEFERRED)
            -> true

            else -> false
          }
          if (detail.regionalRelation?.id != null) {
            menuItems.remove(DetailedTicketMenuItem.TO_INTERREGIONAL)
          }

          clientFio = detail.client?.fio.orEmpty()
        },
        onError = viewState::showError,
        onSubscribe = { viewState.showLoader() },
      )
  }

  // The selected source is accepted only when non-null, so the relay keeps its previous value
  // otherwise. The full list is replaced, and the original ticket is passed on. Because there is
  // no error fallback, a source-fetch failure fails the whole loadTicketInfo chain.
  private fun loadTicketInfoStep2(ticket: TicketDetail): Single<TicketDetail> {
    return ticketInteractor.getAdvancedSources(id)
      .doOnSuccess { sources ->
        sources.selected?.let { selected ->
          selectedAdvancedSources.accept(selected)
        }
        allAdvancedSources.apply {
          clear()
          addAll(sources.all)
        }
      }
      .map { ticket }
  }

  // Only BUY tickets make a fixation request; every other type pairs the detail with an empty list
  // at once.
  private fun loadFixationsFor(detail: TicketDetail): Single<Pair<TicketDetail, List<FixationBuilderUi>>> {
    return (if (detail.type == TicketType.BUY) {
      loadFixationBuilders()
    } else {
      Single.just(emptyList())
    })
      .map { fixations -> detail to fixations }
  }

  // Filters the list for the UI, sends analytics on the filtered list, stores it, then maps it to
  // UI models. Any error becomes an empty list so that the ticket load still succeeds;
  // fixationBuilders then keeps its earlier value, because the storing map is skipped.
  private fun loadFixationBuilders(): Single<List<FixationBuilderUi>> {
    return ticketInteractor.getFixationsByTicketId(id)
      .map { it.filterForUi() }
      .doOnSuccess {
        sendFixationInfoAnalyticsEvents(it)
      }
      .map {
        fixationBuilders = it
        it.toUi()
      }
      .onErrorReturn { emptyList() }
  }

  // Any error returns the ticket ui unchanged, so a missing transfer record does not block
  // rendering.
  private fun loadTicketTransferInfo(ticketUi: TicketUi): Single<TicketUi> {
    return transferTicketInteractor.getTicketTransferInfo(id)
      .map { ticketUi.copy(transferInfo = it.toUi(resourceManager)) }
      .onErrorReturn { ticketUi }
  }

  // Only the first entry of each of the three builder types is considered, and at most one event
  // is sent per type. The first type always reports success. The second reports non-unique for
  // ERROR or NOT_UNIQUE. The third reports non-unique only for its own non-unique status.
  private fun sendFixationInfoAnalyticsEvents(buildersInfo: List<FixationBuilder>) {
    buildersInfo.find { it.builder == FixationBuilderType.PIK }
      ?.let {
        AnalyticsInteractor.sendEvent(FixationAnalyticsEvent.TICKET_FIX_PIK_STATUS_SUCCESS)
      }

    buildersInfo.find { it.builder == FixationBuilderType.SAMOLET }
      ?.let { info ->
        val analyticEvent = when (info.status) {
          FixationBuilderStatus.ERROR,
          FixationBuilderStatus.NOT_UNIQUE -> FixationAnalyticsEvent.TICKET_FIX_SAMOLET_STATUS_NON_UNIQUE
          else -> FixationAnalyticsEvent.TICKET_FIX_SAMOLET_STATUS_SUCCESS
        }
        AnalyticsInteractor.sendEvent(analyticEvent)
      }

    buildersInfo.find { it.builder == FixationBuilderType.A101 }
      ?.let { info ->
        val analyticEvent = when (info.status) {
          FixationBuilderStatus.NOT_UNIQUE_A101 -> FixationAnalyticsEvent.TICKET_FIX_A101_STATUS_NON_UNIQUE
          else -> FixationAnalyticsEvent.TICKET_FIX_A101_STATUS_SUCCESS
        }
        AnalyticsInteractor.sendEvent(analyticEvent)
      }
  }

  // The online contract section is added unless the list status is closed, suspended or canceled.
  // The remuneration section is added when there is no regional relation and the ticket is neither
  // cancelled nor deferred; it gets whether a reward task exists and the negated notification
  // check, which counts as false with no task id. For a newly created ticket with an active
  // contract, tracking reports whether only one section was built.
  private fun configureTicketActions(ticket: TicketUi) {
    val isActiveOnlineContract = ticket.status.toListStatus() !in listOf(
      TicketListStatus.SUCCESSFULLY_CLOSED,
      TicketListStatus.SUSPENDED,
      TicketListStatus.CANCELED,
    )

    val isTicketTypeOnReward =
      ticket.rewardTask?.id?.let { ticketInteractor.checkRewardNotification(it) } ?: false

    val actions = listOfNotNull(
      ticket
        .takeIf { isActiveOnlineContract }
        ?.let { TicketSectionItem.OnlineContract },
      ticket
        .takeIf { it.regionalRelation == null }
        ?.takeIf { it.status !in listOf(TicketStatus.CANCELLED, TicketStatus.DEFERRED) }
        ?.let {
          TicketSectionItem.Remuneration(
            ticket.rewardTask != null,
            !isTicketTypeOnReward,
          )
        },
    )

    viewState.setTicketActionsSection(actions)

    if (isActiveOnlineContract && isCreated.value) {
      trackCreateNewTicket(actions.size == 1)
    }
  }

  // Does nothing before the first render. With no reward task it starts the create flow, as a
  // validated web view or a native screen depending on the setting. With a task it shows the task,
  // then marks its notification as seen and hides the badge.
  private fun onRemunerationClick() {
    ticketUi?.let { ticket ->
      if (ticket.rewardTask == null) {
        RemunerationAnalyticEvent.TICKET_OPEN_PAYMENT.sendToAnalytic()
        if (NeedOpenCreateRewardAsWebView.value) {
          goToCreateRewardWebView()
        } else {
          fragmentRouter.forward(
            RemunerationScreen(
              ticketId = ticket.id,
              ticketType = ticket.type,
            ),
          )
        }
      } else {
        if (NeedOpenRewardAsWebView.value) {
          goToShowRewardWebView(ticket.rewardTask!!)
        } else {
          goToShowRewardNative(ticket)
        }
        ticket.rewardTask!!.id?.let { ticketInteractor.putRewardNotification(it) }
        viewState.hideRewardNotification()
      }
    }
  }

  // The title is formatted with the task id, or 0 when it is null, and the task status becomes the
  // subtitle.
  private fun goToShowRewardWebView(task: RewardTaskUi) {
    RemunerationAnalyticEvent.WV_TICKET_SHOW_PAYMENT.sendToAnalytic()
    fragmentRouter.forward(
      SpaceWebViewScreen(
        path = "ticket/$id/4/85/search?taskid=${task.id}",
        needShowTopBar = true,
        title = resourceManager.getString(R.string.shared_reward_title, task.id.orZero()),
        subtitle = task.status,
      ),
    )
  }

  // The 5553535 listener expects a Pair of specialist id and nullable name and opens that
  // specialist with an empty name when null. A result on 5553536 unregisters the 5553535 listener,
  // so later specialist taps no longer navigate.
  private fun goToShowRewardNative(ticket: TicketUi) {
    viewState.showRewardTaskSheet(ticket)

    RemunerationAnalyticEvent.TICKET_SHOW_PAYMENT.sendToAnalytic()

    ResultBroadcasters.setResultListener(5553535) { result ->
      val (specId, fio) =
        result as Pair<Long, String?>

      RemunerationAnalyticEvent.TICKET_PAYMENT_OPEN_SPEC.sendToAnalytic()
      ticketNavigator.forwardToSpecialistScreen(specId, fio.orEmpty())
    }

    ResultBroadcasters.setResultListener(5553536) {
      ResultBroadcasters.removeResultListener(5553535)
    }
  }

  // Local checks run in order and the first match wins, so PRE_LISTING gets its own message before
  // the general status check. Example: a DEPOSIT sell ticket with no object gets the create-object
  // message. For new-building cottage buy or rent tickets, a null deal member is caught first. The
  // next check therefore sees only non-null members, and fails when the lookup or its value is
  // null or zero. Passing every check moves on to the server check.
  internal fun goToCreateRewardWebView() {
    val disabledStatuses = listOf(
      TicketStatus.ACTIVE,
      TicketStatus.DEPOSIT
    )

    val error = when {
      ticketUi?.status == TicketStatus.PRE_LISTING -> {
        R.string.shared_cant_create_task_with_ticket_status_prelisting
      }

      ticketUi?.status !in disabledStatuses -> {
        R.string.shared_transfer_object_to_active_or_deposit
      }

      ticketType?.isSellOrRentOut == true && ticketUi?.objectInfo == null -> {
        R.string.shared_create_object_on_ticket
      }

      ticketType?.isBuyOrRent == true &&
        estateClass == ObjectClass.COTTAGES &&
        isNewBuilding &&
        dealMember == null
      -> {
        R.string.shared_no_deal_member_selected
      }

      ticketType?.isBuyOrRent == true &&
        estateClass == ObjectClass.COTTAGES &&
        isNewBuilding &&
        dealMember?.let { dealsMembersInteractor.getById(it) }?.value.isNullOrZero()
      -> {
        R.string.shared_cannot_apply_reward_with_selected_deal_member
      }

      else -> null
    }

    if (error != null) {
      snackBarInteractor.showSnackbarV2(
        SnackbarData(
          titleResId = error,
          iconStyle = SnackbarIconStyle.Error,
        )
      )
    } else {
      checkBeforeCreateReward()
    }
  }

  // A SpaceException whose errorType has a message becomes a result carrying that message; any
  // other error is rethrown to onError, whose retry reruns the local checks too. On success the
  // first failing item picks the snackbar. The document flags count as failing only when
  // explicitly false, so null passes. With no error, the web view opens.
  private fun checkBeforeCreateReward() {
    remunerationInteractor.checkBeforeCreateReward(id)
      .onErrorReturn { error ->
        val messageRes = (error as? SpaceException)?.errorType?.messageRes ?: throw error
        CheckBeforeCreateReward(otherErrorRes = messageRes)
      }
      .bindSubscriptionAsync(
        onSuccess = { reward ->
          loaderOverlayInteractor.finishLoading()
          val error = when {
            reward.hasAllRequiredDocuments == false -> R.string.shared_upload_required_documents
            reward.hasAllArchivedDocuments == false -> R.string.shared_submit_documents_to_the_archives
            !reward.otherErrorRes.isNullOrZero() -> reward.otherErrorRes
            else -> null
          }
          if (error != null) {
            snackBarInteractor.showSnackbarV2(
              SnackbarData(
                titleResId = error,
                iconStyle = SnackbarIconStyle.Error,
              )
            )
          } else {
            forwardToCreateRewardWebView()
          }
        },
        onError = {
          loaderOverlayInteractor.finishLoading()
          showAlert(it) { goToCreateRewardWebView() }
        },
        onSubscribe = {
          viewState.fillAlert(AlertUi.Empty)
          loaderOverlayInteractor.startLoading()
        },
      )
  }

  // The subtitle combines the ticket id with clientFio, and the top bar gets a clear button tied
  // to the create-reward clear action key.
  private fun forwardToCreateRewardWebView() {
    fragmentRouter.forward(
      SpaceWebViewFullScreen(
        path = "ticket/$id/4/85/search?drawer=7",
        needShowTopBar = true,
        title = resourceManager.getString(R.string.shared_application_for_remuneration),
        subtitle = resourceManager.getString(R.string.shared_number_two_items, id, clientFio),
        actionItem = ActionItem.TextButton(
          SpaceMobileAction.CREATE_REWARD_TICKET_CLEAR.key,
          R.string.shared_clear,
        ),
      ),
    )
  }

  // Opens the contract type selector, keyed by this ticket's id.
  private fun onOnlineContract() {
    OnlineContractAnalyticEvent.TICKET_OPEN_ONLINE.sendToAnalytic()
    dialogRouter.forward(SelectorScreen(OnlineContractTypeParam(ticketId.value)))
  }

  // A null or empty last name only shows an explanatory dialog. Otherwise a one-shot 19072023
  // listener is set before the builder screen opens. Each returned type becomes a DEFAULT entry
  // dated today as dd.MM.yyyy, merged and sorted by builder id. Example: one existing plus one new
  // gives 2, below the three types, so fixing stays allowed. Non-list results only unregister the
  // listener.
  fun fixWithBuilder (lastName: String?) {
    AnalyticsInteractor.sendEvent(FixationAnalyticsEvent.TICKET_FIX)

    if (lastName.isNullOrEmpty()) {
      showDialogFillingLastNameForFixation()
    } else {
      ResultBroadcasters.setResultListener(19072023) { result ->
        if (result is List<*>) {
          val newFixations = result
            .map {
              FixationBuilder(
                it as FixationBuilderType,
                fixationDate = Date().convertBySDF("dd.MM.yyyy"),
                status = FixationBuilderStatus.DEFAULT,
              )
            }

          fixationBuilders = (fixationBuilders + newFixations)
            .sortedBy { it.builder.id }

          val canFix = fixationBuilders.count() < FixationBuilderType.values().size
          showFixationInfo(fixationBuilders.toUi(), canFix)
        }

        ResultBroadcasters.removeResultListener(19072023)
      }

      dialogRouter.forward(FixationBuilderScreen(ticketId.value))
    }
  }

  // Looks up the tapped builder in the domain list; if it is missing or has no description,
  // nothing is shown.
  fun onFixationBuilderClick(id: Long) {
    fixationBuilders.find { it.builder.id == id }?.let { builderInfo ->
      getDescriptionForBuilder(builderInfo)?.let { description ->
        viewState.showFixationInfo(
          title = builderInfo.builder.res,
          description = description,
        )
      }
    }
  }

  // With the flag on, only entries that have a positive fixationPeriod and the non-unique status
  // of the third type are dropped; with period 0 the same entry is kept. With the flag off, every
  // entry of the third type is hidden.
  private fun List<FixationBuilder>.filterForUi() = when {
    NeedShowA101ForFixation.needShow() ->
      filter { !(it.fixationPeriod > 0 && it.status == FixationBuilderStatus.NOT_UNIQUE_A101) }
    else -> filterNot { it.builder == FixationBuilderType.A101 }
  }

  // A DEFAULT status yields the verification message with the builder's name and fixation date, or
  // an empty date. Other statuses yield a per-type text built from dates and return null when
  // dates are missing. The third type adds a pluralized day count from fixationPeriod, so 30 picks
  // the plural form for 30.
  private fun getDescriptionForBuilder(builderInfo: FixationBuilder): String? {
    return when {
      builderInfo.status == FixationBuilderStatus.DEFAULT -> {
        resourceManager.getString(
          R.string.client_has_been_sent_for_uniqueness_verification,
          resourceManager.getString(builderInfo.builder.res),
          builderInfo.fixationDate.orEmpty(),
        )
      }
      else -> {
        when (builderInfo.builder) {
          FixationBuilderType.PIK -> {
            builderInfo.dates?.let { dates ->
              return resourceManager.getString(
                R.string.client_fixation_builder_info_pik,
                dates.fixationDate,
              )
            }
            return null
          }

          FixationBuilderType.SAMOLET -> {
            builderInfo.dates?.let { dates ->
              return resourceManager.getString(
                R.string.client_fixation_builder_info_samolet,
                dates.fixationDate,
                dates.fixationEndDate,
                dates.fixationAvailableDate,
              )
            }
            return null
          }

          FixationBuilderType.A101 -> {
            val countDays = resourceManager.getQuantityString(
              R.plurals.plural_x_days,
              builderInfo.fixationPeriod.toInt(),
              builderInfo.fixationPeriod.toInt(),
            )

            builderInfo.dates?.let { dates ->
              return resourceManager.getString(
                R.string.client_fixation_builder_info_a101,
                dates.fixationDate,
                dates.fixationEndDate,
                countDays,
              )
            }

            return null
          }
        }
      }
    }
  }

  // Sends the missing-name event, then explains that the client's last name is needed before
  // fixing.
  private fun showDialogFillingLastNameForFixation() {
    AnalyticsInteractor.sendEvent(FixationAnalyticsEvent.TICKET_FIX_FIO_ERROR)
    dialogRouter.showDialog(
      DialogFragment.Arguments(
        messageResId = R.string.shared_add_last_name_client_for_fixing_with_builder,
        positiveResId = R.string.shared_understandably,
      ),
    )
  }

  // With the flag off, fixing stays allowed while fewer entries are shown than the builder types
  // excluding the third one, so one entry out of two allowed gives true. With the flag on, the
  // given value is used as is, whether it came from the server or from fixWithBuilder's local
  // count.
  private fun showFixationInfo(buildersInfo: List<FixationBuilderUi>, isCanFixClient: Boolean) {
    val canFixClient = when {
      NeedShowA101ForFixation.needShow().not() ->
        buildersInfo.size < FixationBuilderType.values().filterNot { it == FixationBuilderType.A101 }.size
      else -> isCanFixClient
    }

    viewState.configureFixationInfo(buildersInfo, canFixClient)
  }

  // Opens the ticket's log page full-screen, built only from this ticket's id.
  fun onLogsClick() {
    fragmentRouter.forward(
      SpaceWebViewFullScreen(
        path = "ticket/$id/7",
      ),
    )
  }

  // The loader starts at once rather than on subscribe. The ticket is fetched again after the
  // resume and its value discarded, so completion waits for both calls. Success clears the alert,
  // reloads, and broadcasts 2324 and 2495 with 0.
  internal fun resumeDeferredTicket() {
    loaderOverlayInteractor.startLoading()

    ticketInteractor.resumeDeferredTicket(id)
      .andThen(ticketInteractor.getMyTicketById(ticketId.value))
      .ignoreElement()
      .bindSubscriptionAsync(
        onComplete = {
          viewState.fillAlert(AlertUi.Empty)
          AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_INWORK_SUCCESS)
          loaderOverlayInteractor.finishLoading()

          loadTicketInfo()
          ResultBroadcasters.sendResult(2324, 0)
          ResultBroadcasters.sendResult(2495, 0)
        },
        onError = {
          loaderOverlayInteractor.finishLoading()
          showAlert(it) { resumeDeferredTicket() }
        },
      )
  }

  // Same flow as resuming a deferred ticket, but with no refetch: completion follows the resume
  // call alone.
  internal fun resumeCanceledTicket() {
    loaderOverlayInteractor.startLoading()

    ticketInteractor.resumeCanceledTicket(id).bindSubscriptionAsync(
      onComplete = {
        viewState.fillAlert(AlertUi.Empty)
        TicketAnalyticEvent.TICKET_REOPEN_SUCCESS.sendToAnalytic()
        loaderOverlayInteractor.finishLoading()
        loadTicketInfo()
        ResultBroadcasters.sendResult(2324, 0)
        ResultBroadcasters.sendResult(2495, 0)
      },
      onError = {
        loaderOverlayInteractor.finishLoading()
        showAlert(it) { resumeCanceledTicket() }
      },
    )
  }

  // Both kinds of alert call the given listener on retry and clear the alert on close. Success
  // paths that call fillAlert(AlertUi.Empty) also clear an alert left from an earlier failure.
  private fun showAlert(error: Throwable, listener: () -> Unit) {
    if (error.isNetworkError()) {
      viewState.fillAlert(
        AlertUi.NetworkError(
          listener,
          onCloseClick = { viewState.fillAlert(AlertUi.Empty) },
        ),
      )
    } else {
      viewState.fillAlert(
        AlertUi.SimpleError(
          listener,
          onCloseClick = { viewState.fillAlert(AlertUi.Empty) },
        ),
      )
    }
  }

  // The action is recorded first; observeOn makes doOnComplete run the tip check on the io
  // scheduler, and only after tracking completes.
  private fun trackCreateNewTicket(isTicketOneActionSection: Boolean) {
    screenActionInteractor.trackAction(
      screenType = ScreenType.Ticket,
      actionType = TicketActionType.CREATE_NEW_TICKET,
    )
      .observeOn(schedulers.io())
      .doOnComplete { showCreateOnlineContractTipIfNeed(isTicketOneActionSection) }
      .bindSubscriptionAsync(onComplete = {})
  }

  // The tip is shown only when the tips interactor answers true, and the flag tells the view
  // whether the action section has a single item.
  private fun showCreateOnlineContractTipIfNeed(isTicketOneActionSection: Boolean) {
    tipsInteractor.needShowTip(TipType.CreateNewTicket)
      .bindSubscriptionAsync { needShow ->
        if (needShow) {
          viewState.showCreateOnlineContractTip(isTicketOneActionSection)
        }
      }
  }

  companion object {
    private val REMUNERATION_ALLOWED_TICKET_TYPES = listOf(
      TicketName.SELL_COTTAGE.longId(),
      TicketName.SELL_FLAT.longId(),
      TicketName.SELL_GARAGE.longId(),
      TicketName.SELL_OFFICES.longId(),
      TicketName.SELL_INSURANCE.longId(),
      TicketName.BUY_COTTAGE.longId(),
      TicketName.BUY_GARAGE.longId(),
      TicketName.BUY_FLAT.longId(),
      TicketName.BUY_OFFICES.longId(),
      TicketName.BUY_INSURANCE.longId(),
      TicketName.NEWHOUSE.longId(),
    )
  }
}
