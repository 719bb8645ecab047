/*
 * Drives a screen of ticket recommendations. On creation it loads the recommendations together
 * with the ticket, the client's contacts and, when the ticket has an object id, the estate. It
 * caches those in fields and pushes the recommendations into a relay, whose later values are built
 * into UI and passed to the view. Button keys from the rendered list go to handlers that send
 * analytics, then navigate, open sheets or dialogs, or start a network call. Every network action
 * starts the loader overlay on subscribe and finishes it on success or error; on error it shows an
 * alert whose retry callback repeats the same action. Several handlers read fields filled by the
 * initial load, so until that load succeeds they return early, use defaults or fetch again.
 */
package com.quararo.ticketsries.ticketrecommendations

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.Estate
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.models.mnemonics.ticket.oppositeType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.contacts.generateTelegramLink
import com.veltario.models.data.contacts.generateViberLink
import com.veltario.models.data.contacts.generateWhatsappLink
import com.veltario.models.data.contacts.PhoneParam
import com.veltario.models.data.contacts.generateTelegramLink
import com.veltario.models.data.contacts.generateViberLink
import com.veltario.models.data.contacts.generateWhatsappLink
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketUi
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationAction
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationType
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation
import com.quararo.ticketsries.editold.EditTicketFragment
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigationold.RecommendationsNavigation
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.AddSubmitCreate
import com.dorroro.ads.data.domain.SitesUpload
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import network.HttpError

/**
 * Presenter for the recommendations view that also serves as listener for the placeholder,
 * check-cell, cell and button delegates of the rendered list.
 */
class TicketRecommendationsPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractorRies,
    private val ticketInteractor: TicketInteractor,
    private val adsInteractor: AdsInteractor,
    private val estateInteractor: EstateInteractor,
    private val countryInteractor: CountryInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val recommendationsNavigation: RecommendationsNavigation,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade
) : RxMvpPresenter<TicketRecommendationsView>(),
    PlaceholderView.Listener,
    CheckCellDelegate.Listener,
    CellDelegate.Listener,
    ButtonDelegate.Listener {

    /**
     * The wrapped ticket id is unwrapped once and used by every ticket, report and navigation call
     * below.
     */
    private val ticketId: Long = ticketId.value
    /**
     * onActionClick indexes this list by position, so the selection sheet must show the items in
     * the same order as values().
     */
    private val menuItems = ActionTicketRecommendationItem.values().toList()

    /**
     * Starts with an empty map so value is never null; init skips this default, so no UI is built
     * until a real load arrives.
     */
    private val recommendationsRelay =
        BehaviorRelay.createDefault<Map<RecommendationType, List<TicketRecommendation>>>(emptyMap())

    /**
     * Null until loadRecommendations succeeds, and also stays null when the ticket has no object
     * id, because the default Estate() placeholder is mapped back to null.
     */
    private var estate: Estate? = null
    /**
     * Null means not fetched yet, which makes onContactTheClientClick fetch; an empty list means
     * fetched but the client has no contacts.
     */
    private var clientPhones: List<ClientContactsItem>? = null
    /**
     * Read from the cached profile at construction; buildPersonalLink replaces it after it creates
     * a new link.
     */
    private var personalLink = profileInteractor.getFromCache().link
    private var ticketType: TicketName? = null
    private var userContacts: EditTicketFragment.UserContactsArguments.UserContacts? = null
    /**
     * Lazy, so it is computed once on first read. If that read happens while estate is null or
     * cityId is not numeric, the value stays null for the life of the presenter.
     */
    private val currencySymbol by lazy {
        estate?.cityId?.toLongOrNull()?.let(currencyInteractor::getByCityId)?.symbol
    }
    private val hasDescription get() = estate?.description.isNotNullOrEmpty()
    /**
     * True only when visible photos and layouts together hold at least one entry; a null list
     * counts as empty, and a null estate gives false.
     */
    private val hasPhotos: Boolean
        get() {
            return estate
                ?.run { listOfNotNull(visiblePhotoUrls, layoutUrls).flatten() }
                ?.isEmpty()
                ?.not()
                ?: false
        }

    /**
     * The load starts during construction, before any view callback, and its result arrives
     * through the relay subscription below.
     */
    init {
        loadRecommendations()

        // skip(1) drops the empty default; each later map is rebuilt with buildUi and handed to
        // setData.
        recommendationsRelay
            .hide()
            .skip(1)
            .map { it.buildUi() }
            .bindSubscriptionAsync(viewState::setData)
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * Retries the whole initial load after the full-screen error.
     */
    override fun onStubErrorActionClick() = loadRecommendations()

    /**
     * Only string keys are matched against RecommendationAction keys; other key types or unknown
     * values fall through and do nothing.
     */
    override fun onButtonClickListener(key: ScreenElementKey) {
        when ((key as? StringScreenElementKey)?.value) {
            RecommendationAction.SEND_PERSONAL_LINK_T_CLIENT.key -> onSendPersonalLinkClick()
            RecommendationAction.CREATE_MORTGAGE_TICKET.key -> onCreateMortgageTicketClick()
            RecommendationAction.CREATE_TICKET_BUY.key -> forwardToCreateTicketBuy()
            RecommendationAction.AD_SUBMIT.key -> onAdSubmitClick()
            RecommendationAction.ESTATE_CHARACTERISTICS.key -> forwardToCharacteristics()
            RecommendationAction.CONTACT_THE_CLIENT.key -> onContactTheClientClick()
            RecommendationAction.GENERATE_REPORT.key -> onGenerateReportClick()
        }
    }

    override fun onCheckedListener(id: Long, isChecked: Boolean) {
    }

    override fun onCellClick(item: CellElement) {
    }

    /**
     * Returns silently when the cell has no id or the matching specialist has no phone. The
     * analytic event is sent only once a phone is found, and the messenger links are all built
     * from that one phone.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        val id = item.id?.toLong() ?: return
        val specialist = recommendationsRelay.value.findSpecialist(id)
        val phone = specialist?.phone ?: return
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_POTENTIAL_MESS)
        viewState.openContactsSheet(
            listOf(
                ClientContactsItem.Viber(generateViberLink(phone)),
                ClientContactsItem.Whatsapp(generateWhatsappLink(phone)),
                ClientContactsItem.Telegram(generateTelegramLink(phone))
            )
        )
    }

    /**
     * Unlike the first right item, this handler sends its analytic event before the lookup, so the
     * event is recorded even when no phone is found.
     */
    override fun onCellRightItemSecondClick(item: CellElement) {
        val id = item.id?.toLong() ?: return
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_POTENTIAL_CALL)
        val specialist = recommendationsRelay.value.findSpecialist(id)
        val phone = specialist?.phone ?: return
        viewState.onPhoneClick(phone)
    }

    fun onBackClick() = fragmentRouter.exit()

    private fun onMarkDone() {
    }

    private fun setAllChecked(isChecked: Boolean) {
    }

    fun onSelectRecommendationsClick() = viewState.showSelectRecommendationsSheet(menuItems)

    /**
     * index is a position in menuItems; an index outside that list throws
     * IndexOutOfBoundsException.
     */
    fun onActionClick(index: Int) {
        when (menuItems[index]) {
            ActionTicketRecommendationItem.SELECT_ALL -> onSelectAllClick()
            ActionTicketRecommendationItem.MARK_DONE -> onMarkDone()
            ActionTicketRecommendationItem.CLEAR_ALL -> onClearAllClick()
        }
    }

    /**
     * Messenger entries open their prepared links, the call-via entry asks for confirmation first,
     * and a plain phone entry dials directly; any other kind is ignored.
     */
    fun onContactSelected(contact: ClientContactsItem) {
        when (contact) {
            is ClientContactsItem.Viber -> viewState.tryOpenLink(contact.link)
            is ClientContactsItem.Whatsapp -> viewState.tryOpenLink(contact.link)
            is ClientContactsItem.Telegram -> viewState.tryOpenLink(contact.link)
            is ClientContactsItem.CallViaRies -> onCallViaRiesClick(contact.phones)
            is ClientContactsItem.Phone -> viewState.onPhoneClick(contact.phone)
            else -> Unit
        }
    }

    /**
     * On confirmation only the first phone is used; an empty list makes the positive button do
     * nothing.
     */
    private fun onCallViaRiesClick(phones: List<PhoneParam>) {
        val args = DialogFragment.Arguments(
            messageRes = R.string.tickets_call_client_message,
            positiveBtnRes = R.string.shared_call,
            negativeBtnRes = R.string.shared_to_cancel,
            positiveListener = { phones.firstOrNull()?.let(::tryToCallClient) }
        )
        dialogRouter.showDialog(args)
    }

    private fun onSelectAllClick() = setAllChecked(true)

    private fun onClearAllClick() = setAllChecked(false)

    /**
     * With a cached link it shares the link; otherwise it offers to create one, and on success
     * buildPersonalLink calls back into this method.
     */
    private fun onSendPersonalLinkClick() {
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_PM)
        personalLink?.let(viewState::shareLink) ?: showGenerateLinkDialog()
    }

    private fun showGenerateLinkDialog() {
        val args = DialogFragment.Arguments(
            messageRes = R.string.shared_you_dont_have_personal_link,
            positiveBtnRes = R.string.profile_personal_link_accept,
            negativeBtnRes = R.string.shared_cancel,
            positiveListener = { buildPersonalLink() }
        )
        dialogRouter.showDialog(args)
    }

    /**
     * On success the new link is stored before calling onSendPersonalLinkClick again, so that
     * second call shares it and sends the analytic event a second time.
     */
    internal fun buildPersonalLink() {
        profileInteractor
            .buildPersonalLink()
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    personalLink = it.link
                    onSendPersonalLinkClick()
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it, ::buildPersonalLink)
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * Reloads the ticket and looks for any child ticket of type MORTGAGE that is still OPEN. If
     * one exists, an info snackbar is shown instead of navigating; a ticket with no child tickets
     * passes straight to creation.
     */
    internal fun onCreateMortgageTicketClick() {
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_MORTGAGE)
        ticketInteractor.loadById(ticketId)
            .map { ticket ->
                ticket.childTickets.any {
                    it.type == TicketName.MORTGAGE && it.status == Status.OPEN
                }
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    if (it) {
                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(
                                textRes = R.string.internal_ticket_has_other_mortgage_new,
                                iconStyle = SnackbarIconStyle.Info
                            )
                        )
                    } else {
                        forwardToCreateMortgageTicket()
                    }
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it, ::onCreateMortgageTicketClick)
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    private fun forwardToCreateMortgageTicket() {
        // Opened through the dialog router with the current ticket id and two fixed flags.
        dialogRouter.forward(
            TicketScreens.CreateMortgageTicketScreen(ticketId, false, true)
        )
    }

    /**
     * Checks run in order: no aggregators in the recommendations ends silently, then a missing
     * description and then missing photos each show an explanatory dialog. The analytic event is
     * sent before any check.
     */
    private fun onAdSubmitClick() {
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_ADS)
        val aggregators = recommendationsRelay.value.findAggregators() ?: return
        if (hasDescription.not()) {
            showDialog(R.string.ads_add_description)
            return
        }
        if (hasPhotos.not()) {
            showDialog(R.string.estate_ad_need_load_photos)
            return
        }
        submitAd(aggregators)
    }

    private fun showDialog(@StringRes messageRes: Int) {
        val args = DialogFragment.Arguments(
            messageRes = messageRes,
            positiveBtnRes = R.string.shared_understandably
        )
        dialogRouter.showDialog(args)
    }

    /**
     * Keeps only sites whose uploadCallback appears in the aggregators, then keeps the first site
     * for each callback. Null prices count as zero: prices null and 0 sum to 0.0, so the ad is
     * submitted at once, while 150 and 0 sum to 150.0 and show the paid confirmation.
     */
    internal fun submitAd(aggregators: List<String>) {
        val estate = estate ?: return
        adsInteractor
            .getSitesForUpload(estate.id)
            .map { platforms -> platforms.filter { it.uploadCallback in aggregators } }
            .map { it.distinctBy { platform -> platform.uploadCallback } }
            .bindSubscriptionAsync(
                onSuccess = { platforms ->
                    loaderOverlayInteractor.finishLoading()
                    val price = platforms.fold(0.0) { acc, platform ->
                        acc + platform.uploadPrice?.toDouble().orZero()
                    }
                    if (price == 0.0) {
                        uploadSubmit(platforms)
                    } else {
                        showPaidSubmissionDialog(platforms)
                    }
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { submitAd(aggregators) }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * Builds a two-line message: the site names joined with ", ", then the total cost in bold.
     */
    private fun showPaidSubmissionDialog(platforms: List<SitesUpload>) {
        val person = resourceManager.getString(
            R.string.ad_will_be_submitted_at,
            platforms.joinToString { it.uploadName.orEmpty() }
        )
        // Each price is rounded to one decimal with HALF_UP before summing, e.g. 10.25 and 5.04
        // become 10.3 and 5.0, giving 15.3.
        val platformsCost = platforms.fold(0.0) { acc, platform ->
            acc + platform.uploadPrice
                ?.let { BigDecimal(it.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble() }
                .orZero()
        }
        val xCost = resourceManager.getString(
            R.string.shared_x_cost,
            platformsCost.orZero(),
            currencySymbol.toString()
        )

        val text = StringBuilder()
            .append(person)
            .appendLine()
            .append(xCost)
            .toString()
        // The bold span starts at the first occurrence of the cost text in the combined message
        // and covers exactly its length.
        val start = text.indexOf(xCost)

        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + xCost.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val args = DialogFragment.Arguments(
            message = spannable,
            positiveBtnRes = R.string.estate_add_submit,
            negativeBtnRes = R.string.shared_to_cancel,
            positiveListener = { uploadSubmit(platforms) }
        )
        dialogRouter.showDialog(args)
    }

    /**
     * The start date is now; the cancellation date adds the longest period among the sites, in
     * days. For periods 7 and 30 it is 30 days later, and for an empty list it equals the start
     * date.
     */
    internal fun uploadSubmit(platforms: List<SitesUpload>) {
        val estate = estate ?: return
        val date = Date()
        val uploads = platforms.map { it.uploadId }
        val calendar = Calendar.getInstance().apply {
            time = date
            add(
                Calendar.DAY_OF_MONTH,
                platforms.maxOfOrNull { it.period.orZero() }?.toInt() ?: 0
            )
        }
        val dateCanceled = calendar.time

        val description = estate.description.orEmpty()
        // Photos and layouts are sent as ids, with a null id sent as an empty string.
        val photos = estate.visiblePhotoUrls.orEmpty().map { it.id.orEmpty() }
        val plans = estate.layoutUrls.orEmpty().map { it.id.orEmpty() }

        adsInteractor
            .submitAds(
                AddSubmitCreate(
                    estate.id,
                    uploads,
                    date,
                    dateCanceled,
                    description,
                    photos,
                    plans
                )
            )
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    if (it) {
                        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_ADS_SUCCESS)
                        val data = SnackbarData(textRes = R.string.ad_submit_single)
                        snackBarInteractor.showSnackbarV2(data)
                    } else {
                        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_ADS_ERROR)
                        showError(Exception()) { uploadSubmit(platforms) }
                    }
                },
                onError = {
                    sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_ADS_ERROR)
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { uploadSubmit(platforms) }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * Returns silently without a loaded estate, and then sends no analytic event; the third
     * argument is a fixed flag.
     */
    private fun forwardToCharacteristics() {
        val estate = estate ?: return
        val id = estate.id
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_PRICE)
        recommendationsNavigation.forwardToEstateCharacteristicsScreen(id, ticketId, true)
    }

    /**
     * Any cached list, even an empty one, is shown without a new request; only a null cache
     * triggers a fetch.
     */
    private fun onContactTheClientClick() {
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_CONTACT_ADS)
        clientPhones?.let(::showClientContactsInfo) ?: getClientPhones()
    }

    /**
     * An empty list shows an error snackbar asking for client contacts instead of opening the
     * sheet.
     */
    private fun showClientContactsInfo(phones: List<ClientContactsItem>) {
        if (phones.isNotEmpty()) {
            viewState.openContactsSheet(phones)
        } else {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    textRes = R.string.shared_add_client_contacts,
                    iconStyle = SnackbarIconStyle.Error
                )
            )
        }
    }

    /**
     * A ticket with no client, or a client with no phones, yields an empty list. The result is
     * cached in clientPhones, so later taps show it without a request.
     */
    internal fun getClientPhones() {
        ticketInteractor
            .loadById(ticketId)
            .map { ticket ->
                ticket.client
                    ?.toUi(phoneNumberFormatter, countryInteractor, resourceManager)
                    ?.takeIf { it.phones.isNotEmpty() }
                    ?.toClientContacts()
                    .orEmpty()
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    clientPhones = it
                    showClientContactsInfo(it)
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it, ::getClientPhones)
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * Order is Viber, WhatsApp, Telegram, one call-via entry holding all phones, then one Phone
     * entry per phone; a client with two phones gives six items.
     */
    private fun TicketUi.ClientUi.toClientContacts() =
        mutableListOf<ClientContactsItem>().apply {
            add(ClientContactsItem.Viber(viberLink))
            add(ClientContactsItem.Whatsapp(whatsAppLink))
            add(ClientContactsItem.Telegram(telegramLink))
            add(ClientContactsItem.CallViaRies(phones))
            phones.forEach { add(ClientContactsItem.Phone(it.phone)) }
        }

    /**
     * The report call returns something passed straight to shareLink; failures offer a retry of
     * the whole generation.
     */
    internal fun onGenerateReportClick() {
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_ANALYTIC)
        ticketInteractor
            .generateReport(ticketId)
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    viewState.shareLink(it)
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it, ::onGenerateReportClick)
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * The dialog title depends on whether the returned permission equals "granted".
     */
    internal fun tryToCallClient(phone: PhoneParam) {
        ticketInteractor
            .tryToCallClient(phone.uuid, ticketId)
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    val success = it.permission == "granted"
                    val dialogArgs = DialogFragment.Arguments(
                        titleRes = if (success) R.string.shared_request_sent
                        else R.string.shared_denied,
                        messageRes = if (success) {
                            R.string.shared_request_to_call_sent
                        } else {
                            R.string.shared_request_to_call_sent
                        },
                        positiveBtnRes = R.string.shared_understandably
                    )
                    dialogRouter.showDialog(dialogArgs)
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { tryToCallClient(phone) }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * The new ticket's type is the opposite of the current ticket type; when ticketType is null or
     * has no opposite, 0L is passed. userContacts prefills the client when the initial load found
     * one.
     */
    private fun forwardToCreateTicketBuy() {
        sendToAnalytic(TicketAnalyticEvent.TICKET_RECOMEND_CREATE_TICKET)
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen(
                typeId = ticketType?.oppositeType?.longId() ?: 0L,
                userContactsArguments = userContacts
            )
        )
    }

    /**
     * Network errors are checked first, then server HttpErrors; anything else gets a simple error.
     * Each alert takes listener as its retry and clears itself on its second callback.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        val alert = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) })
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(listener, { viewState.fillAlert(AlertUi.Empty) })
            else -> AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) })
        }
        viewState.fillAlert(alert)
    }

    /**
     * Both requests are combined with zip, so a failure in either one shows the full-screen error
     * instead of content.
     */
    private fun loadRecommendations() {
        Singles
            .zip(
                ticketInteractor.getCommonRecommendations(ticketId),
                ticketInteractor.getById(ticketId)
            )
            .flatMap { (commonRecommends, ticket) ->
                val clientPhones = ticket.client
                    ?.toUi(phoneNumberFormatter, countryInteractor, resourceManager)
                    ?.takeIf { it.phones.isNotEmpty() }
                    ?.toClientContacts()
                    .orEmpty()

                // estate starts as a default Estate() so the data class stays non-null; onSuccess
                // turns that default back into null.
                val data = RecommendationsData(
                    recommendations = commonRecommends,
                    clientPhones = clientPhones,
                    estate = Estate(),
                    ticketType = TicketName.get(ticket.type.id),
                    userContacts = ticket.client?.run {
                        EditTicketFragment.UserContactsArguments.UserContacts(
                            firstName = fio.firstName,
                            lastName = fio.lastName,
                            patronymic = fio.patronymic,
                            phone = phones.firstOrNull()?.number
                        )
                    }
                )
                // When the ticket has an object id, the estate is fetched and copied in; otherwise
                // the data is returned as it stands, without another request.
                ticket.objectId
                    ?.let { objectId -> estateInteractor.getById(objectId) }
                    ?.map { data.copy(estate = it) }
                    ?: Single.just(data)
            }.bindSubscriptionAsync(
                onSuccess = {
                    estate = it.estate.takeIf { it != Estate() }
                    clientPhones = it.clientPhones
                    ticketType = it.ticketType
                    userContacts = it.userContacts
                    viewState.showContent()
                    recommendationsRelay.accept(it.recommendations)
                },
                onError = viewState::showError,
                onSubscribe = { viewState.showLoader() }
            )
    }

    /**
     * Carries the combined results of the initial load from the flatMap to onSuccess, where they
     * are copied into the presenter's fields before the relay is fed, so the UI build and later
     * handlers see them.
     */
    private data class RecommendationsData(
        val recommendations: Map<RecommendationType, List<TicketRecommendation>>,
        val estate: Estate,
        val clientPhones: List<ClientContactsItem>,
        val ticketType: TicketName,
        val userContacts: EditTicketFragment.UserContactsArguments.UserContacts?
    )
}
