/*
 * Drives the detailed recommendations screen for one estate object. On creation it loads the
 * estate, fetches recommendations with the estate's own ticket id, merges them with realtor and
 * ad-warning items, and pushes the list into a relay whose later values are built into UI. Button
 * and cell callbacks then lead to navigation, contact sheets, report sharing, client calls or ad
 * submission. Ad submission runs in stages: check the description and photos, fetch and filter the
 * upload sites, confirm the cost when any site is paid, then submit. Most network calls clear the
 * alert and show the loader on subscribe, hide it on either outcome, and send failures to
 * showError with a retry that repeats the same call.
 */
package com.mirarel.features.estate.recommendations.detailed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.Estate
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment.Arguments
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.contacts.ClientContactsItem.CallViaRies
import com.veltario.models.data.contacts.ClientContactsItem.Telegram
import com.veltario.models.data.contacts.ClientContactsItem.Viber
import com.veltario.models.data.contacts.ClientContactsItem.Whatsapp
import com.veltario.models.data.contacts.PhoneParam
import com.veltario.models.data.contacts.generateTelegramLink
import com.veltario.models.data.contacts.generateViberLink
import com.veltario.models.data.contacts.generateWhatsappLink
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketUi
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationAction
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.AddSubmitCreate
import com.dorroro.ads.data.domain.SitesUpload
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.navigation.Screens.EstateCharacteristicsScreen
import com.mirarel.navigation.Screens.EstateEditLayoutsScreen
import com.mirarel.navigation.Screens.EstateEditPhotosScreen
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * The two id wrappers are unwrapped once into fields, and the rest of the presenter reads only
 * those fields.
 */
class DetailedRecommendationsPresenter(
    @EstateObjectId objectId: PrimitiveWrapper<Long>,
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val countryInteractor: CountryInteractor,
    private val ticketInteractor: TicketInteractor,
    private val estateInteractor: EstateInteractor,
    private val adsInteractor: AdsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<DetailedRecommendationsView>(),
    PlaceholderView.Listener,
    ButtonDelegate.Listener,
    CellDelegate.Listener {

    private val objectId: Long = objectId.value
    private val ticketId: Long = ticketId.value
    /**
     * Holds the merged recommendation list. The cell callbacks and onAdSubmitClick read its
     * current value directly, so they see whatever the last load produced, or the empty default
     * before that.
     */
    private val recommendationsRelay = BehaviorRelay.createDefault<List<TicketRecommendation>>(listOf())
    /**
     * Set only when loadRecommendations succeeds. Until then hasDescription and hasPhotos are
     * false and uploadSubmit sends an empty description, photos and layouts.
     */
    private var estate: Estate? = null
    /**
     * Cache of the client's contact items. An empty list is cached too, so later taps show the
     * snackbar again without reloading the ticket.
     */
    private var clientPhones: List<ClientContactsItem>? = null
    private val hasDescription: Boolean
        get() = estate?.description.isNotNullOrEmpty()
    /**
     * Visible photos and layouts are counted together, so one layout with no photos is enough to
     * pass the photo check in onAdSubmitClick.
     */
    private val hasPhotos: Boolean
        get() = listOfNotNull(estate?.visiblePhotoUrls, estate?.layoutUrls)
            .flatten().isNotEmpty()

    /**
     * Resolved on first use, from the city in the search filter at that moment, and then kept for
     * the presenter's lifetime.
     */
    private val currencySymbol: String by lazy {
        currencyInteractor.getByCityId(searchFilterInteractor.get().address.city.id).symbol.orEmpty()
    }

    init {
        // The load starts before the relay is observed. The load only reaches the view through the
        // relay, apart from its loader and error calls.
        loadRecommendations()

        observeData()
    }

    private fun observeData() {
        // A BehaviorRelay replays its current value to a new subscriber, and skip(1) drops that
        // replay. This is the empty default unless a load has already finished.
        recommendationsRelay.hide().skip(1).map { it.buildUi() }
            .bindSubscriptionAsync(
                onNext = { viewState.showContent(it) }
            )
    }

    /**
     * Keeps only the sites whose uploadCallback is in platforms and then keeps the first site for
     * each callback. For example, requesting one platform that two sites share yields one site.
     */
    private fun submitAd(platforms: List<String>) {
        adsInteractor.getSitesForUpload(objectId)
            .map { list ->
                list.filter { site -> platforms.contains(site.uploadCallback) }
            }
            .map { list ->
                list.distinctBy { it.uploadCallback }
            }
            .bindSubscriptionAsync(
                onSuccess = { uploadSites ->
                    loaderOverlayInteractor.finishLoading()

                    val totalCost = uploadSites.sumByDouble { it.uploadPrice?.toDouble().orZero() }

                    if (totalCost == 0.0) {
                        uploadSubmit(uploadSites)
                    } else {
                        showPaidSubmissionDialog(uploadSites)
                    }
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { submitAd(platforms) }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                },
            )
    }

    override fun onStubErrorActionClick() {
        loadRecommendations()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onButtonClickListener(key: ScreenElementKey) {
        // Only StringScreenElementKey keys give a value to match. Each single-platform key passes
        // itself as the only platform, whereas AD_SUBMIT lets onAdSubmitClick work out the
        // platforms from the recommendations.
        when (val value = (key as? StringScreenElementKey)?.value) {
            RecommendationAction.EDIT_PHOTO.key -> forwardToPhotos()
            RecommendationAction.EDIT_LAYOUT.key -> forwardToLayouts()
            RecommendationAction.AVITO.key,
            RecommendationAction.CIAN.key,
            RecommendationAction.DOMCLICK.key,
            RecommendationAction.N1.key,
            RecommendationAction.YULA.key -> onAdSubmitClick(listOf(value!!))
            RecommendationAction.AD_SUBMIT.key -> onAdSubmitClick()
            RecommendationAction.CONTACT_THE_CLIENT.key -> onContactTheClientClick()
            RecommendationAction.ESTATE_CHARACTERISTICS.key -> forwardToCharacteristics()
            RecommendationAction.GENERATE_REPORT.key -> onGenerateReportClick()
        }
    }

    override fun onCellClick(item: CellElement) {
        // do nothing
    }

    override fun onCellRightItemFirstClick(item: CellElement) {
        // The cell id is turned into a Long so the specialist can be looked up in the current
        // recommendations. Nothing opens when no specialist or phone is found.
        item.id?.toLong()?.let { cellId ->
            recommendationsRelay.value.findSpecialist(cellId)?.phone?.let { phone ->
                RecommendationAnalyticEvent.OBJECTS_RECOMEND_POTENTIAL_MESS.sendToAnalytic()

                // The sheet holds only messenger links built from the specialist's phone, with no
                // call or phone items.
                viewState.openContactsSheet(
                    listOf(
                        Viber(generateViberLink(phone)),
                        Whatsapp(generateWhatsappLink(phone)),
                        Telegram(generateTelegramLink(phone))
                    )
                )
            }
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        // Unlike the message action, the call event is sent before the specialist lookup, so it is
        // counted even when no phone is found.
        item.id?.toLong()?.let { cellId ->
            RecommendationAnalyticEvent.OBJECTS_RECOMEND_POTENTIAL_CALL.sendToAnalytic()
            recommendationsRelay.value.findSpecialist(cellId)?.phone?.let { phone ->
                viewState.onPhoneClick(phone)
            }
        }
    }

    fun onCloseClick() {
        fragmentRouter.exit()
    }

    fun onContactSelected(contact: ClientContactsItem) {
        // Subtypes without a branch here are ignored.
        when (contact) {
            is ClientContactsItem.Viber -> {
                viewState.tryOpenLink(contact.link)
            }
            is ClientContactsItem.Whatsapp -> {
                viewState.tryOpenLink(contact.link)
            }
            is ClientContactsItem.Telegram -> {
                viewState.tryOpenLink(contact.link)
            }
            is ClientContactsItem.CallViaRies -> {
                onCallViaRiesClick(contact.phones)
            }
            is ClientContactsItem.Phone -> {
                viewState.onPhoneClick(contact.phone)
            }
            else -> Unit
        }
    }

    private fun onCallViaRiesClick(phones: List<PhoneParam>) {
        // Only the first phone is used when the dialog is confirmed, and an empty list does
        // nothing.
        dialogRouter.showDialog(
            Arguments(
                textRes = R.string.tickets_call_client_message,
                buttonText = R.string.shared_call,
                secondaryButtonText = R.string.shared_to_cancel,
                actionOnResult = ResultListener { phones.firstOrNull()?.let { tryToCallClient(it) } }
            )
        )
    }

    private fun tryToCallClient(phone: PhoneParam) {
        ticketInteractor.tryToCallClient(phone.uuid, ticketId)
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()

                    val isOk = it.permission == "granted"
                    dialogRouter.showDialog(
                        Arguments(
                            titleRes = if (isOk) R.string.shared_request_sent else R.string.shared_denied,
                            textRes = R.string.shared_request_to_call_sent,
                            buttonText = R.string.shared_understandably,
                            isSecondaryButtonVisible = false
                        )
                    )
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { tryToCallClient(phone) }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                },
            )
    }

    /**
     * The ticket id comes from the loaded estate, not from the injected ticketId. A null one
     * throws inside flatMap, so the whole load fails and reaches viewState.showError.
     */
    private fun loadRecommendations() {
        estateInteractor.getById(objectId)
            .flatMap { estate ->
                val realtorItems = estate.realtorWindow?.toRecommendationsItems(resourceManager)

                val warningAds = estate.warningsAds
                    ?.mapNotNull { it.toRecommendationItem(resourceManager) }
                    .orEmpty()

                ticketInteractor.getObjectRecommendations(estate.ticketId?.toLong()
                    ?: throw(Exception("ticketId from estate is null"))).map { recommendations ->
                    val aiRecommendation =
                        recommendations.filterIsInstance<TicketRecommendation.AIRecommendation>()
                    val customRecommendations =
                        recommendations.filterIsInstance<TicketRecommendation.CustomRecommendation>()
                    // AD_SUBMIT is checked only on AI recommendations, and when it is present the
                    // separate ad-warning items are dropped.
                    val isAdSubmitExist =
                        aiRecommendation.any { recommendation ->
                            recommendation.buttons.any {
                                it.action == RecommendationAction.AD_SUBMIT
                            }
                        }

                    // Order of the final list: AI items, realtor items, warnings (unless dropped)
                    // and custom items. For example, one AI item with an AD_SUBMIT button, two
                    // realtor items and three warnings give three items in total.
                    listOf(
                        aiRecommendation,
                        realtorItems,
                        warningAds.takeUnless { isAdSubmitExist },
                        customRecommendations
                    ).filterNotNull().flatten()
                }.map { estate to it }
            }
            .bindSubscriptionAsync(
                onSuccess = { (estate, recommendations) ->
                    this.estate = estate
                    recommendationsRelay.accept(recommendations)
                },
                onError = viewState::showError,
                onSubscribe = { viewState.showLoader() },
            )
    }

    /**
     * A ticket with no client, or a client without phones, maps to an empty list, so the user gets
     * the snackbar rather than an empty sheet.
     */
    private fun getClientPhones() {
        ticketInteractor.loadById(ticketId)
            .map { ticket ->
                ticket.client?.toUi(
                    phoneNumberFormatter,
                    countryInteractor,
                    resourceManager
                )?.takeIf { it.phones.isNotEmpty() }
                    ?.toClientContacts()
                    .orEmpty()

            }
            .bindSubscriptionAsync(
                onSuccess = { phones ->
                    loaderOverlayInteractor.finishLoading()
                    clientPhones = phones

                    showClientContactsInfo(phones)
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { getClientPhones() }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                },
            )
    }

    /**
     * The three messenger links come first, then one CallViaRies item holding every phone, then
     * one Phone item per number. For example, two numbers give six items.
     */
    private fun TicketUi.ClientUi.toClientContacts(): List<ClientContactsItem> {
        val phones = mutableListOf<ClientContactsItem>()
        phones.add(Viber(viberLink))
        phones.add(Whatsapp(whatsAppLink))
        phones.add(Telegram(telegramLink))
        phones.add(CallViaRies(this.phones))

        this.phones.forEach {
            phones.add(ClientContactsItem.Phone(it.phone))
        }

        return phones
    }

    private fun onGenerateReportClick() {
        RecommendationAnalyticEvent.OBJECTS_RECOMEND_ANALYTIC.sendToAnalytic()
        ticketInteractor.generateReport(ticketId)
            .bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    viewState.shareLink(it)
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { onGenerateReportClick() }
                },
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                },
            )
    }

    /**
     * An explicit platform list takes priority; otherwise the platforms come from the current
     * recommendations. A null result ends the flow without any message.
     */
    private fun onAdSubmitClick(aggregator: List<String> = emptyList()) {
        RecommendationAnalyticEvent.OBJECTS_RECOMEND_ADS.sendToAnalytic()
        fun aggregator(): List<String>? {
            return aggregator.takeIf { it.isNotEmpty() }
                ?: recommendationsRelay.value.findAggregators()
        }

        aggregator()?.let {
            when {
                // The description is checked before the photos, so when both are missing only the
                // description dialog appears.
                !hasDescription -> {
                    showDialog(R.string.ads_add_description)
                }
                !hasPhotos -> {
                    showDialog(R.string.estate_ad_need_load_photos)
                }
                else -> submitAd(it)
            }
        }
    }

    private fun forwardToCharacteristics() {
        RecommendationAnalyticEvent.OBJECTS_RECOMEND_PRICE.sendToAnalytic()
        dialogRouter.forward(EstateCharacteristicsScreen(objectId, ticketId, true))
    }

    private fun onContactTheClientClick() {
        RecommendationAnalyticEvent.OBJECTS_RECOMEND_CONTACT_ADS.sendToAnalytic()
        // Uses the cached contacts when present; otherwise it loads them once, and getClientPhones
        // shows the result itself.
        clientPhones?.let {
            showClientContactsInfo(it)
        } ?: getClientPhones()
    }

    private fun showClientContactsInfo(phones: List<ClientContactsItem>) {
        if (phones.isNotEmpty()) {
            viewState.openContactsSheet(phones)
        } else{
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    textRes = R.string.shared_add_client_contacts,
                    iconStyle = SnackbarIconStyle.Error
                )
            )
        }
    }

    private fun forwardToPhotos() {
        RecommendationAnalyticEvent.RECOMEND_OPEN_PHOTOS.sendToAnalytic()
        fragmentRouter.forward(EstateEditPhotosScreen(objectId, ticketId, true))
    }

    private fun forwardToLayouts() {
        RecommendationAnalyticEvent.RECOMEND_OPEN_PLANS.sendToAnalytic()
        fragmentRouter.forward(EstateEditLayoutsScreen(objectId, ticketId, true))
    }

    private fun showDialog(@StringRes messageRes: Int) {
        dialogRouter.showDialog(
            Arguments(
                textRes = messageRes,
                buttonText = R.string.shared_understandably,
                isSecondaryButtonVisible = false
            )
        )
    }

    /**
     * Each price is rounded to one decimal, HALF_UP, before summing. For example, 12.34 becomes
     * 12.3 and 12.36 becomes 12.4.
     */
    private fun showPaidSubmissionDialog(platforms: List<SitesUpload>) {
        val platformsNames = platforms.joinToString { it.uploadName.orEmpty() }
        val infoText = resourceManager.getString(R.string.ad_will_be_submitted_at, platformsNames)

        val totalCost = platforms.sumByDouble {
            it.uploadPrice?.let { price ->
                BigDecimal(price.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble()
            }.orZero()
        }
        val costText = resourceManager.getString(R.string.shared_x_cost, totalCost, currencySymbol)
        val summaryText = "$infoText\n$costText"
        // Locates the cost line inside the combined text so that only that line gets the bold
        // span.
        val costStart = summaryText.indexOf(costText)

        val builder =
            SpannableStringBuilder(summaryText).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    costStart,
                    costStart + costText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        dialogRouter.showDialog(
            Arguments(
                text = builder,
                buttonText = R.string.estate_add_submit,
                secondaryButtonText = R.string.shared_to_cancel,
                actionOnResult = ResultListener { uploadSubmit(platforms) }
            )
        )
    }

    /**
     * The end date is the start date plus the longest period among the chosen sites, in days. For
     * example, periods 30 and 7 add 30 days, and an empty list adds 0, so both dates are equal.
     */
    private fun uploadSubmit(platforms: List<SitesUpload>) {
        val currentDate = Date()
        val sitesIds = platforms.map { it.uploadId }
        val deactivationDate = Calendar.getInstance().apply {
            time = currentDate
            add(Calendar.DATE, platforms.maxOfOrNull { it.period.orZero() }?.toInt() ?: 0)
        }.time

        // Description, photo ids and layout ids come from the cached estate, and a missing photo
        // or layout id is sent as an empty string.
        val addSubmit = AddSubmitCreate(
            objectId = objectId,
            platformIds = sitesIds,
            placementStartDate = currentDate,
            placementEndDate = deactivationDate,
            description = estate?.description.orEmpty(),
            photos = estate?.visiblePhotoUrls?.map { it.id.orEmpty() }.orEmpty(),
            layouts = estate?.layoutUrls?.map { it.id.orEmpty() }.orEmpty()
        )

        adsInteractor.submitAds(addSubmit).bindSubscriptionAsync(
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                if (it) {
                    RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_SUCCESS.sendToAnalytic()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            textRes = R.string.ad_submit
                        )
                    )
                } else {
                    RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_ERROR.sendToAnalytic()
                    showError(Exception()) { uploadSubmit(platforms) }
                }
            },
            onError = {
                RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_ERROR.sendToAnalytic()
                loaderOverlayInteractor.finishLoading()
                showError(it) { uploadSubmit(platforms) }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
        )
    }

    /**
     * An AdsException shows its own message in a dialog with no retry. Any other error becomes an
     * alert that offers the retry callback.
     */
    private fun showError(error: Throwable, onRetryButtonClick: () -> Unit) {
        when (error) {
            is AdsException -> {
                showDialogError(error)
            }
            else -> {
                showAlertError(error, onRetryButtonClick)
            }
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(
            Arguments(
                textRes = error.messageRes,
                buttonText = R.string.shared_understandably,
                isSecondaryButtonVisible = false
            )
        )
    }

    private fun showAlertError(error: Throwable, onRetryButtonClick: () -> Unit) {
        // Closing the alert only clears it and does not retry.
        val onClose = { viewState.fillAlert(AlertUi.Empty) }
        // The network check comes first, so an error that passes both checks is shown as a network
        // error.
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(onRetryButtonClick, onClose)
            error.isServerError() -> AlertUi.ServiceError(onRetryButtonClick, onClose)
            else -> AlertUi.SimpleError(onRetryButtonClick, onClose)
        }
        viewState.fillAlert(alertUi)
    }
}
