/*
 * Shows the objects selected for submission as adverts, loads the platforms each one can go to,
 * and submits them all at once in either free-only or all-available mode. Pages from the paginator
 * go into a BehaviorRelay, not to the view. The relay pipeline fetches platforms and recomputes
 * the shared state: validation lists, total cost, currency, estates and platforms. It then renders
 * the list and the submit button. Deselecting an object edits the relay locally, which reruns that
 * pipeline, while selection changes made elsewhere restart the paginator. Submission reads the
 * state stored by the latest pipeline run.
 */
package com.mirarel.features.ads.masssubmitting

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.objects.TicketObject
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.getObjectType
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.ads.platforms.PlatformsWithTicket
import com.veltario.objectsui.di.IsFromEstateList
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.dorroro.ads.business.AdsException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.navigation.Screens
import com.mirarel.network.selectobjects.MainDelegate
import com.mirarel.network.selectobjects.SelectObjectsListPresenterDelegate
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Also listens to the placeholder stub and to both list item delegates, so item taps and
 * deselections arrive here directly.
 */
class AdsMassSubmittingPresenter(
    @IsFromEstateList private val isFromEstateList: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val adsInteractor: AdsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager
) : RxMvpPresenter<AdsMassSubmittingView>(),
    PlaceholderView.Listener,
    CottageVillageDelegate.Listener,
    EstateDelegate.Listener {

    /**
     * Read once at construction, so later filter changes do not alter which selection this
     * presenter observes or pages.
     */
    private val objectType: ObjectType = searchFilterInteractor.get().getObjectType()

    /**
     * Replaced through copy() on every change rather than mutated in place.
     */
    private var state = AdsMassSubmittingState()

    /**
     * Page data goes to relay rather than to the view, so that platforms can be fetched and
     * validation applied before the list is shown. Empty, progress and error callbacks go straight
     * to the view.
     */
    private val paginator: PaginatorV2<EstateObject> =
        PaginatorV2(
            requestFactory = {
                presenterDelegate.requestPage(it)
            },
            viewController = object : PaginatorV2.EmptyViewController<EstateObject> {

                override fun showEmptyProgress() = viewState.showEmptyProgress()

                override fun showEmptyView() = viewState.showEmptyView()

                override fun showEmptyError(error: Throwable) = viewState.showEmptyError(error)

                override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()

                override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()

                override fun showPageLoadingError(error: Throwable) =
                    viewState.showPageLoadingError(error)

                override fun hidePageLoadingError() = viewState.hidePageLoadingError()

                override fun showData(data: List<EstateObject>) = relay.accept(data)
            }
        )

    /**
     * Page requests are built from the ids selected for objectType, read once here.
     */
    private val presenterDelegate: SelectObjectsListPresenterDelegate = MainDelegate(
        schedulers = schedulers,
        resourceManager = resourceManager,
        ids = selectObjectsInteractor.get(objectType),
        selectObjectsInteractor = selectObjectsInteractor,
        searchFilterInteractor = searchFilterInteractor,
    )


    /**
     * Holds the current list of objects: removeObject edits its latest value, and the retry after
     * a failed platform load re-emits it.
     */
    private val relay = BehaviorRelay.create<List<EstateObject>>()

    /**
     * Sits after presenterDelegate and relay because initialisers and init blocks run in
     * declaration order, and the paginator callbacks read both fields.
     */
    init {
        paginator.restart()

        // Reacts to later selection changes for this object type. skip(1) drops the first
        // emission, and equal lists in a row are ignored.
        selectObjectsInteractor
            .observe(objectType)
            .skip(1)
            .distinctUntilChanged { t1, t2 -> t1 == t2 }
            .bindSubscriptionAsync(
                onNext = {
                    if (it.isEmpty()) {
                        // An empty selection leaves nothing to submit, so the screen closes; the
                        // flag check below still runs.
                        fragmentRouter.exit()
                    }
                    if (state.isSelectOnThisScreen) {
                        state = state.copy(isSelectOnThisScreen = false)
                    } else {
                        paginator.restart()
                    }
                }
            )

        // Each list from a page, a removal or a retry is mapped on the io scheduler, and its ids
        // are sent as ticket ids to fetch available platforms; preview ids and ticket ids are
        // treated as the same value throughout the class. The cast requires every paged object to
        // be a TicketObject. On success, calculatePriceAndSetState runs first because the sorting,
        // the active types and the button text below all read the state it stores.
        relay
            .observeOn(schedulers.io())
            .map { list -> list.map { (it as TicketObject).toPreviewUi(resourceManager) } }
            .flatMapSingle { estates ->
                adsInteractor.getAvailablePlatformsByTicketIds(estates.map { it.id })
                    .map { platforms -> Result.success(estates to platforms) }
                    // A failed load ends only this request, so later removals still reload.
                    .onErrorReturn { error -> Result.failure(error) }
            }
            .bindSubscriptionAsync(
                onNext = { result ->
                    val (unsortedEstates, platforms) = result.getOrElse { error ->
                        loaderOverlayInteractor.finishLoading()
                        // Failure also stops the loader that removeObject may have started.
                        error.reportError(errorsEvent())
                        // Retrying re-emits the current relay value, which reruns the whole
                        // platform load for the same list.
                        showError(error) { relay.accept(relay.value) }
                        return@bindSubscriptionAsync
                    }
                    calculatePriceAndSetState(unsortedEstates, platforms)
                    // Inactive objects go to the end of the list
                    val estates =
                        unsortedEstates.sortedBy { state.validationCheck.isNotActive(it.id) }
                    val valCheck = state.validationCheck
                    val isAllNotActive =
                        valCheck.isAllObjectsNotActive(estates.map { it.id })
                    val mappedEstates = estates.map { estate ->
                        estate.copy(
                            estateActiveType = getEstateActiveType(estate.id)
                        )
                    }

                    val btnText =
                        if (state.platformsType == PlatformsType.ALL_AVAILABLE
                            && state.totalCostWithCurrency.isNotNullOrEmpty()
                        ) {
                            // The cost appears only in all-available mode once a non-empty total
                            // exists; free mode always gets the plain submit label.
                            resourceManager.getString(
                                R.string.ads_submit_for,
                                state.totalCostWithCurrency.orEmpty()
                            )
                        } else {
                            resourceManager.getString(R.string.estate_add_submit)
                        }

                    loaderOverlayInteractor.finishLoading()
                    viewState.updateStateWithSubmitBtn(state.platformsType, btnText)
                    viewState.showData(
                        data = mappedEstates,
                        isAllObjectsNotActive = isAllNotActive
                    )
                }
            )
    }

    override fun onCottageVillageClick(objectId: Long) {
        fragmentRouter.forward(
            Screens.CottageVillageScreen(
                cottageVillageId = objectId,
            )
        )
    }

    /**
     * Unlike onEstateSelect, this applies to any cottage whatever its validation state, and it
     * does not set isSelectOnThisScreen.
     */
    override fun onCottageSelect(objectId: Long, isSelected: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.CottageVillage(objectId))
        removeObject(objectId)
    }

    /**
     * Recommendation taps and long presses do nothing on this screen.
     */
    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) = Unit

    override fun onEstateLongClick(objectId: Long) = Unit

    /**
     * Objects that are inactive, with no photos or no platforms, are not opened.
     */
    override fun onEstateClick(objectId: Long) {
        if (!state.validationCheck.isNotActive(objectId)) {
            fragmentRouter.forward(Screens.EstateScreen(estateId = objectId))
        }
    }

    /**
     * Inactive objects can't be deselected here. The flag is set before the interactor removes the
     * object, so the selection observer already sees it when the change arrives and skips the
     * paginator restart.
     */
    override fun onEstateSelect(objectId: Long, isSelected: Boolean) {
        if (!state.validationCheck.isNotActive(objectId)) {
            state = state.copy(isSelectOnThisScreen = true)
            selectObjectsInteractor.removeObject(EstateListObject.Estate(objectId))
            removeObject(objectId)
        }
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * A full-screen error restarts from the first page, while a page error retries only the next
     * page.
     */
    override fun onStubErrorActionClick() = paginator.restart()

    fun onPageRetryClick() = paginator.loadNewPage()

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * The analytics event depends on whether the screen was opened from the estate list. The
     * button gets the plain label because free mode shows no total.
     */
    fun onFreePlatformsClick() {
        if (isFromEstateList.value) {
            AdsAnalyticsEvent.OBJECTS_UNLOAD_ALL_FREE.sendToAnalytic()
        } else {
            AdsAnalyticsEvent.OBJECTS_SELECT_ALL_FREE.sendToAnalytic()
        }

        state = state.copy(platformsType = PlatformsType.ALL_FREE)

        viewState.updateStateWithSubmitBtn(
            PlatformsType.ALL_FREE,
            resourceManager.getString(R.string.estate_add_submit)
        )
    }

    /**
     * The stored total is put on the button when one has been computed; otherwise the plain label
     * is used.
     */
    fun onAllPlatformsClick() {
        if (isFromEstateList.value) {
            AdsAnalyticsEvent.OBJECTS_UNLOAD_ALL_AVAILABLE.sendToAnalytic()
        } else {
            AdsAnalyticsEvent.OBJECTS_SELECT_ALL_AVAILABLE.sendToAnalytic()
        }

        state = state.copy(platformsType = PlatformsType.ALL_AVAILABLE)

        viewState.updateStateWithSubmitBtn(
            PlatformsType.ALL_AVAILABLE,
            state.totalCostWithCurrency?.let {
                resourceManager.getString(
                    R.string.ads_submit_for,
                    it
                )
            } ?: resourceManager.getString(R.string.estate_add_submit)
        )
    }

    /**
     * Free mode submits at once. All-available mode first shows a confirmation with the total cost
     * in bold and submits only from its positive button.
     */
    fun onSubmitClick() {
        if (state.platformsType == PlatformsType.ALL_FREE) {
            uploadSubmit()
        } else {
            val priceText = listOf(
                resourceManager.getString(R.string.estate_add_general_cost),
                state.totalCostWithCurrency ?: ""
            ).joinToString(" ")

            val text = resourceManager.getString(
                R.string.ads_will_be_submitted_to_all_available_platforms
            ) + "\n\n" + priceText
            val spannableInfo = SpannableStringBuilder(text)
            // The bold range covers the price line: with a 40-character message, priceText starts
            // at 42, after the two newlines, and ends at 42 plus its length. indexOf returns the
            // first match.
            val startPriceText = text.indexOf(priceText)
            val endPriceText = startPriceText + priceText.length

            spannableInfo.setSpan(
                StyleSpan(Typeface.BOLD),
                startPriceText,
                endPriceText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    message = spannableInfo,
                    positiveButtonRes = R.string.estate_add_submit,
                    negativeButtonRes = R.string.shared_to_cancel,
                    positiveListener = ResultListener { uploadSubmit() }
                )
            )
        }
    }


    /**
     * The loader starts and any old alert is cleared on subscribe, before the request runs;
     * handleSubmitSuccess or handleSubmitError stops the loader.
     */
    private fun uploadSubmit(): Boolean = adsInteractor.createAdverts(getAdvertsCreateList())
        .bindSubscriptionAsync(
            onSuccess = ::handleSubmitSuccess,
            onError = ::handleSubmitError,
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )


    private fun handleSubmitSuccess(createdAdverts: List<CreatedAdvert>) {
        loaderOverlayInteractor.finishLoading()
        // Chosen like errorsEvent: every mode other than ALL_AVAILABLE counts as free.
        val event = when (state.platformsType) {
            PlatformsType.ALL_AVAILABLE -> {
                if (isFromEstateList.value) {
                    AdsAnalyticsEvent.OBJECTS_UNLOAD_ALL_AVAILABLE_SUCCESS
                } else {
                    AdsAnalyticsEvent.OBJECTS_SELECT_ALL_AVAILABLE_SUCCESS
                }
            }

            else -> {
                if (isFromEstateList.value) {
                    AdsAnalyticsEvent.OBJECTS_UNLOAD_ALL_FREE_SUCCESS
                } else {
                    AdsAnalyticsEvent.OBJECTS_SELECT_ALL_FREE_SUCCESS
                }
            }
        }
        event.sendToAnalytic()

        // An advert counts as created when it has no rejected reasons. all() is true on an empty
        // result list, so that also closes the screen with the success snackbar.
        if (createdAdverts.all { it.rejectedReasons.isEmpty() }) {
            fragmentRouter.exit()
            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.ad_submit))
        } else {
            showDialogError(createdAdverts)
        }
    }

    private fun handleSubmitError(error: Throwable) {
        loaderOverlayInteractor.finishLoading()
        error.reportError(errorsEvent())
        // Retrying from the alert repeats the whole submit from the current state.
        showError(error, ::uploadSubmit)
    }

    /**
     * For example, 5 adverts with 2 rejected format the message with 3 and 5. The dialog can't be
     * dismissed by outside taps or back, so only its button closes it, and that button also leaves
     * the screen.
     */
    private fun showDialogError(createdAdverts: List<CreatedAdvert>) {
        val totalItems = createdAdverts.size
        val notCreatedAdverts = createdAdverts.filter { it.rejectedReasons.isNotEmpty() }
        val text = resourceManager.getString(
            R.string.ads_submitted_x_out_of_y,
            totalItems - notCreatedAdverts.size,
            totalItems
        )
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = text,
                titleRes = R.string.ads_submit_error,
                positiveButtonRes = R.string.shared_understandably,
                cancelableOnTouchOutside = false,
                isCancelable = false,
                positiveListener = ResultListener {
                    // No snackbar is shown when every advert was rejected.
                    if (notCreatedAdverts.size != createdAdverts.size) {
                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(
                                text = resourceManager.getString(
                                    R.string.ads_submit_x_of_y,
                                    totalItems - notCreatedAdverts.size,
                                    totalItems
                                )
                            )
                        )
                    }

                    fragmentRouter.exit()
                }
            )
        )

        // Rejection reasons of all failed adverts are flattened into one list; codes and names are
        // joined with joinToString's default ", " separator.
        val errors = notCreatedAdverts.map { it.rejectedReasons }.flatten()

        errorsEvent().sendToAnalytic {
            to(key = "errorsCount", value = notCreatedAdverts.size)
            to(key = "successCount", value = totalItems - notCreatedAdverts.size)
            to(
                key = "errorCodes",
                value = errors.joinToString { it.code.toString() }
            )
            to(
                key = "errorNames",
                value = errors.joinToString { resourceManager.getString(it.messageRes) }
            )
        }
    }

    /**
     * Starts the loader that the relay pipeline stops after the platform load. Only the first
     * object with this id is removed. An unknown id re-emits the same list, which still reloads
     * the platforms and stops the loader.
     */
    private fun removeObject(objectId: Long) {
        loaderOverlayInteractor.startLoading()
        val updatedData = relay.value.toMutableList()
        val removedEstate = relay.value.firstOrNull {
            it.id == objectId
        }
        removedEstate?.let { updatedData.remove(it) }

        relay.accept(updatedData)
    }

    private fun errorsEvent(): AdsAnalyticsEvent {
        // ALL_AVAILABLE maps to its own events, and every other mode to the free ones, each split
        // by entry point.
        return when (state.platformsType) {
            PlatformsType.ALL_AVAILABLE -> {
                if (isFromEstateList.value) {
                    AdsAnalyticsEvent.OBJECTS_UNLOAD_ALL_AVAILABLE_ERROR
                } else {
                    AdsAnalyticsEvent.OBJECTS_SELECT_ALL_AVAILABLE_ERROR
                }
            }

            else -> {
                if (isFromEstateList.value) {
                    AdsAnalyticsEvent.OBJECTS_UNLOAD_ALL_FREE_ERROR
                } else {
                    AdsAnalyticsEvent.OBJECTS_SELECT_ALL_FREE_ERROR
                }
            }
        }
    }

    /**
     * Missing photos is checked first, so an object with neither photos nor platforms shows the
     * no-photos subtitle.
     */
    private fun getEstateActiveType(objectId: Long): EstateActiveType {
        val valCheck = state.validationCheck
        return when {
            valCheck.noPhotosIdsList.contains(objectId) -> EstateActiveType.Inactive(
                title = resourceManager.getString(R.string.ads_submission_is_not_possible),
                subtitle = resourceManager.getString(R.string.ads_there_are_no_photos_in_the_object)
            )

            valCheck.noAvailablePlatformsIdsList.contains(objectId) -> EstateActiveType.Inactive(
                title = resourceManager.getString(R.string.ads_submission_is_not_possible),
                subtitle = resourceManager.getString(R.string.estate_ad_no_available_platforms)
            )

            else -> EstateActiveType.Active
        }
    }

    private fun calculatePriceAndSetState(
        estates: List<EstatePreviewUi>,
        platforms: List<PlatformsWithTicket>
    ) {
        val prices = mutableListOf<Float>()
        platforms.forEach { platformsWithTicket ->
            platformsWithTicket.platforms.forEach { platform -> prices.add(platform.price) }
        }
        var totalPrice = BigDecimal.valueOf(0)
        prices.forEach { price ->
            totalPrice = totalPrice.add(BigDecimal(price.toDouble()))
        }
        val totalPriceDouble =
            totalPrice
                .setScale(2, RoundingMode.HALF_UP)
                .toDouble()

        // The currency of the first platform of the first ticket is used for the whole total and
        // for every submitted platform.
        val currId = platforms.firstOrNull()?.platforms?.firstOrNull()?.currency?.id
        val currency = currenciesInteractor.getCurrencyById(currId)
        val price = listOf(totalPriceDouble.toString(), currency.symbol.toString())
            .joinToString(" ")

        // noAvailablePlatformsIdsList has one entry per ticket: its id when it has no platforms,
        // otherwise 0L. estateList keeps the unsorted order and is what getAdvertsCreateList
        // submits.
        state = state.copy(
            validationCheck = state.validationCheck.copy(
                noPhotosIdsList = estates
                    .filter { it.photos.isEmpty() }
                    .map { it.id },
                noAvailablePlatformsIdsList = platforms
                    .map { if (it.platforms.isEmpty()) it.ticketId else 0L }
            ),
            totalCostWithCurrency = price,
            estateList = estates,
            platformsWithTickets = platforms,
            currency = currency
        )
    }


    /**
     * Builds one AdvertsCreate per stored estate, matched to its platforms by ticketId ==
     * estate.id. An estate without a match, or one whose platforms are all paid in free mode, gets
     * an empty platform list.
     */
    private fun getAdvertsCreateList(): List<AdvertsCreate> {
        val platformsType = state.platformsType
        val estateList = state.estateList
        val platformsWithTickets = state.platformsWithTickets
        return estateList.map { estate ->
            val platforms = platformsWithTickets.find {
                it.ticketId == estate.id
            }?.platforms.orEmpty()
                .let { estatePlatforms ->
                    // Only free platforms are submitted in the free mode
                    if (platformsType == PlatformsType.ALL_FREE) {
                        estatePlatforms.filter { it.price.isNullOrZero() }
                    } else {
                        estatePlatforms
                    }
                }.map { platform ->
                    platform.toPlatformCost(
                        resources = resourceManager,
                        periodCount = platform.period,
                        currency = state.currency
                    )
                }

            AdvertsCreate(
                platforms,
                estate.estateDescription.orEmpty(),
                estate.showOnSitePhotosIds.orEmpty(),
                false,
                estate.id.orZero()
            )
        }
    }

    /**
     * An AdsException shows its own message in a blocking dialog with no retry. Any other error
     * becomes an inline alert whose button calls listener.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        when (error) {
            is AdsException -> showDialogError(error)
            else -> showAlertError(error, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = error.messageRes,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Network and server errors get their own alert types. All three share the same retry action
     * and a close action that clears the alert.
     */
    private fun showAlertError(error: Throwable, listener: () -> Unit) {
        val closeClick = { viewState.fillAlert(AlertUi.Empty) }
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = listener,
                onCloseClick = closeClick
            )

            error.isServerError() -> AlertUi.ServiceError(
                onButtonClick = listener,
                onCloseClick = closeClick
            )

            else -> AlertUi.SimpleError(
                onButtonClick = listener,
                onCloseClick = closeClick
            )
        }
        viewState.fillAlert(alertUi)
    }

}
