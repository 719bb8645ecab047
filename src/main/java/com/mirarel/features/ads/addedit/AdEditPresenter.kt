/*
 * Drives a three-step dialog for editing existing adverts: description text, then photo selection,
 * then per-platform cost, ending in one update request. Step changes go through stateRelay, whose
 * subscriber calls the matching forwardTo method. Photo choices live in photosRelay together with
 * the selectedPhotosIds set, and cost rows live in platformsCostRelay, whose subscriber recomputes
 * the total. The platform limits loaded by initDescriptionScreen set the character and photo caps
 * used by the later steps. Results from the premium status and auction screens come back through
 * ResultBroadcasters listeners that init registers and onDestroy removes.
 */
package com.mirarel.features.ads.addedit

import android.net.Uri
import com.talmetec.sendToAnalytic
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.orDate
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.formatAsPrice
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.text.scaleHalfEven
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.PremiumStatus
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.models.data.ads.platforms.PlatformUi
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.models.data.errors.SpaceErrorType
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.IsParams
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.image.square.BorderStyle
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.ObjectsIds
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.addsubmiting.delegates.PlatformsCostDelegate
import com.mirarel.features.ads.adslist.PlatformsHolder
import com.mirarel.features.ads.auction.AuctionData
import com.mirarel.features.ads.premiumstatus.PremiumStatusData
import com.mirarel.navigation.Screens.AdAuctionScreen
import com.mirarel.navigation.Screens.PremiumStatusScreen
import javax.inject.Inject

/**
 * ids are the adverts being edited, and objectId is the object whose platforms and photos are
 * loaded. isParams only decides which of two analytics event sets is sent.
 */
class AdEditPresenter @Inject constructor(
        @AdsId ids: PrimitiveWrapper<LongArray>,
        @ObjectsIds objectId: PrimitiveWrapper<Long>,
        @IsParams isParams: PrimitiveWrapper<Boolean>,
        override val schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        val resourceManager: ResourceManager,
        private val adsInteractor: AdsInteractor,
        private val estatePhotosInteractor: EstatePhotosInteractor,
        private val adsHolder: AdsHolder,
        private val platformsHolder: PlatformsHolder,
        private val stubFacade: StubFacade,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val currenciesInteractor: CurrenciesInteractor
) : RxMvpPresenter<AdEditView>(),
        PlaceholderView.Listener,
        SquareBoxPhotoDelegate.Listener,
        PlatformsCostDelegate.Listener {

    private val advertsIds: LongArray = ids.value
    private val objectId: Long = objectId.value
    private val isParams: Boolean = isParams.value
    /**
     * A BehaviorRelay replays its current value, so the subscriber in init runs
     * forwardToDescription at once with this default, before any platforms are loaded.
     */
    private val stateRelay = BehaviorRelay.createDefault<AdStage>(AdStage.Description(isNext = false))
    /**
     * Holds the current photo tiles in display order. initPhotosScreen fetches from the server
     * only when none of these tiles is selected.
     */
    private val photosRelay = BehaviorRelay.createDefault<List<SquareBoxPhotoElement>>(emptyList())
    /**
     * Holds one cost row per edited platform. Every accept recomputes the total shown by the
     * subscriber in init.
     */
    private val platformsCostRelay = BehaviorRelay.createDefault<List<PlatformCost>>(emptyList())

    private var selectedAdverts = emptyList<Advert>()
    private var selectedPlatforms = emptyList<PlatformUi>()
    private var descriptionText = String.empty()
    /**
     * Holds the positions of the chosen photos, which are photo ids as Int, and uploadEdit sends
     * them as attachments. mutableSetOf keeps insertion order, and updatePhotos relies on that
     * order when trimming.
     */
    private var selectedPhotosIds = mutableSetOf<Int>()
    /**
     * There is no cap until forwardToPhoto finds a platform photo limit.
     */
    private var maxPhotosCount = Int.MAX_VALUE
    /**
     * Zero means there is no character limit; see isDescriptionLengthValid.
     */
    private var maxCharactersCount = 0
    /**
     * These two flags are set by the auction result listeners and are read only after a successful
     * upload, to send auction analytics.
     */
    private var isAuctionChanged = false
    private var isAuctionCancelled = false

    init {
        initDescriptionScreen()
        bindSubscriptionAsync(stateRelay.hide()) {
            when (it) {
                is AdStage.Description -> forwardToDescription(it)
                is AdStage.Photo -> forwardToPhoto(it)
                is AdStage.CostCalculation -> forwardToCostCalculation(it)
                is AdStage.Error -> viewState.showError(it.error)
            }
        }
        // skip(1) drops the empty default the relay replays on subscription, so the view is first
        // updated when real tiles arrive.
        bindSubscriptionAsync(photosRelay.hide().skip(1)) {
            viewState.changeButtonEnabled(it.isNotEmpty())
            viewState.changeSelectAllSwitcherState(it.all { it.isSelected })
            viewState.showSelectedPhotosCount(it.count { it.isSelected })
            viewState.showPhotos(it)
        }
        bindSubscriptionAsync(platformsCostRelay.hide().skip(1)) {
            // Example: price 100 × 2 periods + premium 50 + bet 10 × 3 days = 280.
            val totalCost = it.sumOf { cost ->
                cost.price * cost.periodCount + cost.premiumStatusPrice +
                        cost.auctionBetSize.orZero() * cost.auctionDaysAmount.orZero()
            }
            // The currency symbol is taken from the first row only.
            viewState.showTotalCost("${totalCost.toFloat().formatAsPrice} ${it.firstOrNull()?.currency?.symbol}")
        }
        ResultBroadcasters.setResultListener(PREMIUM_STATUS_REQUEST_ID) {
            if (it is PremiumStatusData) {
                acceptPlatformCostWithBind(platformsCostRelay.value.map { item ->
                    val status = if (it.statusId == 0L) null else {
                        platformsHolder.getById(it.platformId).premiumStatuses.firstOrNull { statusItem -> statusItem.id == it.statusId }
                    }

                    // Pairs the formatted text (price plus a pluralised period in days) with the
                    // price passed through scaleHalfEven(2).
                    val res = status?.run {
                        resourceManager.getString(R.string.tickets_liquidity_param,
                                "${price.formatAsPrice} ${item.currency.symbol}",
                                resourceManager.getQuantityString(R.plurals.plurald_x_days, period, period)) to
                                price.scaleHalfEven(2).toDouble()
                    }

                    // Only the row of the returned platform changes, and every other row is kept
                    // as it is.
                    if (item.id == it.platformId) {
                        item.copy(premiumStatusId = it.statusId,
                                premiumStatusTitle = it.premiumTitle,
                                premiumStatusDescription = res?.first,
                                premiumStatusPrice = res?.second.orZero())
                    } else {
                        item
                    }
                })
            }
        }

        ResultBroadcasters.setResultListener(AUCTION_REQUEST_ID) {
            // The cast throws a ClassCastException if the result is not AuctionData.
            it as AuctionData
            isAuctionChanged = true
            // Copies the new dates, bet and day count into the matching platform's row. The total
            // is recomputed through the relay.
            acceptPlatformCostWithBind(platformsCostRelay.value.map { item ->
                if (item.id == it.platformId) {
                    item.copy(
                            auctionDateStart = it.dateStart,
                            auctionDateEnd = it.dateEnd,
                            auctionBetSize = it.betSize,
                            auctionDaysAmount = it.daysAmount
                    )
                } else {
                    item
                }
            })
        }

        ResultBroadcasters.setResultListener(AUCTION_CANCEL_ID) {
            // The cancel result is the platform id.
            it as Long
            isAuctionCancelled = true
            acceptPlatformCostWithBind(platformsCostRelay.value.map { item ->
                if (item.id == it) {
                    // Clears the dates and the bet but keeps auctionDaysAmount. With a null bet,
                    // the auction term of the total becomes 0.
                    item.copy(
                            auctionDateStart = null,
                            auctionDateEnd = null,
                            auctionBetSize = null
                    )
                } else {
                    item
                }
            })
        }

        // distinctUntilChanged avoids repeated calls for the same keyboard state. The continue
        // button is shown only while the keyboard is open.
        bindSubscriptionAsync(KeyboardInfoHolder.observe().distinctUntilChanged()) {
            viewState.changeButtonVisibility(it.isOpen)
        }
    }



    /**
     * A cap of 0 means no platform sets a limit, so any length passes. With a cap of 500, a
     * 501-character text fails.
     */
    private fun isDescriptionLengthValid(): Boolean =
            if (maxCharactersCount != 0) {
                descriptionText.length <= maxCharactersCount
            } else {
                true
            }

    private fun initDescriptionScreen() {
        // Adverts and currencies are fetched together because the currencies are needed to build
        // the platform UI models.
        val advertsAndCurrencies = adsInteractor.getAdvertsByIds(advertsIds.toList())
                .zipWith(currenciesInteractor.getCurrencies()) { adverts, currencies -> adverts to currencies }
        // Fetches all platforms of the object and caches them in platformsHolder, which getById
        // later reads in the listeners and in initCostScreen. Only the platforms matching some
        // advert's feedId are kept for this edit.
        val platformsAndAdvert = advertsAndCurrencies.flatMap { (adverts, currencies) ->
            val platformsIdList = adverts.map { it.feedId }
            adsInteractor.getAllPlatforms(objectId)
                    .doOnSuccess { platformsHolder.set(it) }
                    .map { it.filter { item -> item.id in platformsIdList } }
                    .map { it.map { item -> item.toUi(resourceManager, currencies) } }
                    .map { it to adverts }
        }

        bindSubscriptionAsync(platformsAndAdvert, {
            selectedPlatforms = it.first
            selectedAdverts = it.second
            // Uses the first advert's description as the starting text. It then re-emits
            // Description so the caps are recomputed with the loaded platforms.
            viewState.showDescription(selectedAdverts.first().description)
            stateRelay.accept(AdStage.Description(isNext = false))
        }, {
            // The Error stage makes the state subscriber show the error. From Error, the back
            // button exits.
            stateRelay.accept(AdStage.Error(it, isNext = false))
        })
    }

    private fun updatePhotos() {
        var newPhotos = photosRelay.value
        // Trims only when more ids are selected than the cap allows, for example when the server
        // marks photos as selected.
        if (selectedPhotosIds.size > maxPhotosCount) {
            // в ответе могут прийти фото с галочкой, тогда нужно сразу ограничить и присвоить значения
            val blueCount = newPhotos.count { it.borderStyle == BorderStyle.BLUE }
            // Main (blue) photos are never cut below their own count. With a cap of 5, 7 selected
            // and 6 blue, 6 are kept; with 3 blue, 5 are kept.
            val countToKeep = if (blueCount > maxPhotosCount) blueCount else maxPhotosCount
            // на всякий случай обрезаем изначальные фото
            selectedPhotosIds = selectedPhotosIds.toList().take(countToKeep).toMutableSet()

            // Tiles are re-marked from the trimmed set so the view and the set agree.
            newPhotos = newPhotos.map { it.copy(isSelected = it.position in selectedPhotosIds) }
        }

        photosRelay.accept(newPhotos)
    }

    override fun onItemSelect(index: Int, item: SquareBoxPhotoElement) {
        // At the cap, selecting another photo opens the limit dialog and changes nothing.
        // Deselecting is still allowed.
        if (selectedPhotosIds.size == maxPhotosCount && !item.isSelected) {
            showPhotosLimitExceededDialog()
            return
        }

        // A selected main (blue) photo cannot be deselected.
        if (item.borderStyle == BorderStyle.BLUE && item.isSelected) {
            return
        }

        // Flips only the tile whose position equals index.
        val newPhotos = photosRelay.value.map {
            it.copy(isSelected = if (it.position == index) !it.isSelected else it.isSelected)
        }
        val selectedIds = newPhotos.filter { it.isSelected }

        // Syncs selectedPhotosIds with the flipped tile. A tile without a position changes the
        // view but not the uploaded set.
        item.position?.let { position ->
            if (selectedIds.any { it.position == position }) {
                selectedPhotosIds.add(position)
            } else {
                selectedPhotosIds.remove(position)
            }
        }

        photosRelay.accept(newPhotos)
    }

    fun onSelectAllPhotosClick(isSelectAll: Boolean) {
        for (photo in photosRelay.value) {
            // The cap is checked before each add. With a cap of 3 and 5 unselected photos, three
            // are added and then the dialog stops the loop.
            if (selectedPhotosIds.size == maxPhotosCount && isSelectAll) {
                showPhotosLimitExceededDialog()
                break
            }

            photo.position?.let { selectedId ->
                when {
                    isSelectAll -> selectedPhotosIds.add(selectedId)
                    // Deselect all keeps main (blue) photos selected.
                    photo.borderStyle != BorderStyle.BLUE -> selectedPhotosIds.remove(selectedId)
                }
            }
        }
        // Tiles are rebuilt from the set so that select-all and the cap are reflected in the view.
        val newPhotos = photosRelay.value.map { it.copy(isSelected = it.position in selectedPhotosIds) }
        photosRelay.accept(newPhotos)
    }

    fun onContinueButtonClick() {
        // Continue advances Description → Photo → CostCalculation, and on the last step it
        // uploads. In Error it does nothing.
        when (stateRelay.value) {
            is AdStage.Description -> stateRelay.accept(AdStage.Photo(isNext = true))
            is AdStage.Photo -> stateRelay.accept(AdStage.CostCalculation(isNext = true))
            is AdStage.CostCalculation -> uploadEdit()
            else -> Unit
        }
    }

    fun onNavigationIconClick() {
        // Back moves one stage back with isNext false. From Description or Error it closes the
        // dialog.
        when (stateRelay.value) {
            is AdStage.Description, is AdStage.Error -> {
                dialogRouter.exit()
            }
            is AdStage.Photo -> {
                stateRelay.accept(AdStage.Description(isNext = false))
            }
            is AdStage.CostCalculation -> {
                stateRelay.accept(AdStage.Photo(isNext = false))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the three listeners that init set up.
        ResultBroadcasters.removeResultListener(PREMIUM_STATUS_REQUEST_ID)
        ResultBroadcasters.removeResultListener(AUCTION_REQUEST_ID)
        ResultBroadcasters.removeResultListener(AUCTION_CANCEL_ID)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // For the retry action, Description reloads adverts and platforms. Any other stage, Error
        // included, reloads photos.
        when (stateRelay.value) {
            is AdStage.Description -> initDescriptionScreen()
            else -> initPhotosScreen()
        }
    }

    override fun onRemovePeriodClick(id: Long) {
        // Lowers the matching row's period count by one. Every row is rebuilt through
        // setPeriodCount, and the total updates through the relay.
        val remaining = platformsCostRelay.value.map {
            it.setPeriodCount(resourceManager, if (it.id == id) it.periodCount - 1 else it.periodCount)
        }
        acceptPlatformCostWithBind(remaining)
    }

    override fun onAddPeriodClick(id: Long) {
        // Raises the matching row's period count by one. Otherwise it works the same way as
        // onRemovePeriodClick.
        val remaining = platformsCostRelay.value.map {
            it.setPeriodCount(resourceManager, if (it.id == id) it.periodCount + 1 else it.periodCount)
        }
        acceptPlatformCostWithBind(remaining)

    }

    private fun initCostScreen() {
        // Builds one row per selected platform that has an advert with the same feedId; platforms
        // without one are dropped.
        val platformsCost = selectedPlatforms.mapNotNull { platformUi ->
            val advert = selectedAdverts.firstOrNull { advert ->
                advert.feedId == platformUi.id
            }
            advert?.let { ad ->
                val status = ad.premiumStatus
                val platform = platformsHolder.getById(platformUi.id)
                // A null advert status matches nothing. Otherwise the status is looked up by id
                // among the platform's cached statuses.
                val platformStatus = platform.premiumStatuses.firstOrNull { status != null && it.id == status.premiumId }
                // The period count starts at remainingPeriods + 1, so null gives 1 and 2 gives 3.
                // The auction flag is true only when the matched status has an auction.
                platformUi.toPlatformCost(resourceManager, ad.remainingPeriods.orZero() + 1, null, platformStatus, ad.premiumStatus?.title, platformStatus?.auction != null, ad.auction)
            }
        }
        acceptPlatformCost(platformsCost)
    }

    fun uploadEdit() {
        // Each advert gets the shared description text and photo set. It also takes premium,
        // auction and periods from its platform's cost row; with no row, those three are null.
        val updatedAdverts = selectedAdverts.map { ad ->
            val cost = platformsCostRelay.value.firstOrNull { it.id == ad.feedId }
            ad.copy(
                    description = descriptionText,
                    attachments = selectedPhotosIds.map { it.toLong() },
                    premiumStatus = cost?.let { PremiumStatus(it.premiumStatusId, it.premiumStatusTitle) },
                    auction = cost?.getAuction(),
                    remainingPeriods = cost?.periodCount
            )
        }
        bindSubscriptionAsync(adsInteractor.updateAdverts(updatedAdverts)
                .sendMetrics(AdsAnalyticsEvent.ADS_EDIT_UPLOAD_SUBMIT_START,
                        AdsAnalyticsEvent.ADS_EDIT_UPLOAD_SUBMIT_ERROR),
                {
                    // finishLoading is called on both the success path and the error path.
                    loaderOverlayInteractor.finishLoading()
                    adsHolder.setNeedRefresh(true)
                    if (isAuctionChanged) {
                        AdsAnalyticsEvent.ADS_EDIT_AUCTION_APPLIED.sendToAnalytic()
                    }
                    if (isAuctionCancelled) {
                        AdsAnalyticsEvent.ADS_EDIT_AUCTION_CANCELED.sendToAnalytic()
                    }
                    // The save counts as full success only when no advert came back with rejection
                    // reasons. It then closes and broadcasts true under BROADCAST_ID; otherwise
                    // the partial-result dialog is shown.
                    if (it.all { it.rejectedReasons.isEmpty() }) {
                        if (isParams) AdsAnalyticsEvent.ADS_AD_EDIT_SUCCESS.sendToAnalytic() else AdsAnalyticsEvent.ADS_EDIT_SUCCESS.sendToAnalytic()
                        dialogRouter.exit()
                        ResultBroadcasters.sendResult(BROADCAST_ID, true)
                    } else {
                        showDialogError(it)
                    }
                },
                {
                    // On failure, shows an alert whose retry repeats the whole upload, with the
                    // same edited values.
                    if (isParams) AdsAnalyticsEvent.ADS_AD_EDIT_ERROR.sendToAnalytic() else AdsAnalyticsEvent.ADS_EDIT_ERROR.sendToAnalytic()
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { uploadEdit() }
                },
                {
                    // This third callback clears any old alert and starts the loader overlay.
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                },
        )
    }

    override fun onAuctionClick(platformId: Long, premiumId: Long) {
        // Opens the auction screen with the row's current dates and bet, with missing values
        // passed through orDate and orZero. A platform without a row does nothing.
        platformsCostRelay.value.firstOrNull() { item ->
            item.id == platformId
        }?.let {
            AdsAnalyticsEvent.ADS_AD_OPEN_AUCTION.sendToAnalytic()
            dialogRouter.forward(AdAuctionScreen(platformId = platformId, premiumId = premiumId, dateStart = it.auctionDateStart.orDate(), dateEnd = it.auctionDateEnd.orDate(), betSize = it.auctionBetSize.orZero(), isFromSubmitting = true))
        }
    }

    override fun onPeriodChange(platformId: Long, periodCount: Int) {
        // Sets an exact period count for one platform, rebuilding rows as the add and remove
        // handlers do.
        val remaining = platformsCostRelay.value.map {
            it.setPeriodCount(resourceManager, if (it.id == platformId) periodCount else it.periodCount)
        }
        acceptPlatformCostWithBind(remaining)
    }

    override fun onPremiumStatusClick(platformId: Long) {
        // Opens premium status selection with the row's current status id and title. A platform
        // without a row does nothing.
        platformsCostRelay.value.firstOrNull() { item ->
            item.id == platformId
        }?.let {
            dialogRouter.forward(PremiumStatusScreen(platformId = it.id, premiumId = it.premiumStatusId, premiumTitle = it.premiumStatusTitle, isFromSubmitting = true))
        }
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onDescriptionTextChange(description: String) {
        descriptionText = description
        // Continue is enabled only for non-empty text within the character cap.
        viewState.changeButtonEnabled(description.isNotEmpty() && isDescriptionLengthValid())
    }

    fun onHelpClick() {
        // The title and the per-platform limit shown both depend on whether the description step
        // is current. The dialog has one line per selected platform.
        val description = if (stateRelay.value is AdStage.Description) {
            AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_TEXT.sendToAnalytic()
            R.string.estate_add_submit_text_size
        } else {
            AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_PHOTO.sendToAnalytic()
            R.string.ad_photo_count
        }
        val platforms = selectedPlatforms.joinToString(separator = "\n") {
            resourceManager.getString(R.string.ad_date_placement, it.title, if (stateRelay.value is AdStage.Description) {
                it.descriptionLimit
            } else {
                it.photoLimit
            })
        }
        dialogRouter.showDialog(DialogFragment.Arguments(titleRes = description, description = platforms, confirmButtonRes = R.string.shared_understandably))
    }

    private fun showDialogError(platformsWithErrorIn: List<UpdatedAdvert>) {
        // Example: if 3 adverts come back and 1 has rejection reasons, the title is formatted with
        // 2 and 3.
        val adsSize = platformsWithErrorIn.size
        val platformsWithError = platformsWithErrorIn.filter { it.rejectedReasons.isNotEmpty() }
        val dialogText = resourceManager.getString(R.string.ads_updated_x_out_of_y,
                adsSize - platformsWithError.size, adsSize)

        val errors = platformsWithError.flatMap { it.rejectedReasons }
        // A specific message is used only when all rejection reasons are identical; the flag tells
        // whether there is exactly one reason.
        val errorMessage = if (errors.isNotEmpty() && SpaceErrorType.areAllErrorsIdentical(errors)) {
            errors.first().getAppropriateMessage(errors.size == 1)
        } else {
            R.string.ads_edit_error
        }

        // On confirm, a snackbar appears when at least one advert was saved, and then the router
        // exits.
        val dialogNotifyListener = ResultListener {
            if (platformsWithError.size != adsSize) {
                // хотя бы одно объявление сохранено
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.profile_changes_saved))
            }
            dialogRouter.exit()
        }
        dialogRouter.showDialog(DialogFragment.Arguments(title = dialogText, messageRes = errorMessage, isClosable = false, confirmButtonRes = R.string.shared_understandably, confirmListener = dialogNotifyListener))
        (if (isParams) AdsAnalyticsEvent.ADS_AD_EDIT_ERROR else AdsAnalyticsEvent.ADS_EDIT_ERROR).sendToAnalytic {
            to("errorsCount", platformsWithError.size)
            to("successCount", adsSize - platformsWithError.size)
            to("errorCodes", errors.joinToString { it.code.toString() })
            to("errorNames", errors.joinToString { resourceManager.getString(it.messageRes) })
        }
    }

    private fun showPhotosLimitExceededDialog() {
        dialogRouter.showDialog(DialogFragment.Arguments(messageRes = R.string.ads_photos_max_count_exceeded, confirmButtonRes = R.string.shared_understandably))
    }

    private fun initPhotosScreen() {
        viewState.showPhotosLoader()
        // Any list with no selected tile, including the initial empty one, triggers a fresh load.
        // Otherwise the current tiles are re-trimmed to the cap.
        val isPhotosCleared = photosRelay.value.none { it.isSelected }

        if (isPhotosCleared) {
            val photos = estatePhotosInteractor.getMediaByTicketId(objectId)
                    .map { media ->
                        media.showOnSite.mapIndexed { index, item ->
                            val url = item.image.forSize(VeltarioImage.Size.W160H160)
                            // Positions are photo ids as Int. Main photos get the blue border and
                            // are preselected only while their list index is below the cap.
                            SquareBoxPhotoElement(uri = Uri.parse(url), position = item.id.toInt(), isSelected = item.isMain && index < maxPhotosCount, selectionToggled = true, borderStyle = if (item.isMain) BorderStyle.BLUE else BorderStyle.GREY)
                        }
                    }
            bindSubscriptionAsync(photos, { photosValue ->
                val alreadySelectedIds = photosValue.filter { it.isSelected }.mapNotNull { it.position }
                // Seeds the selected set with the preselected main photos.
                selectedPhotosIds.addAll(alreadySelectedIds)
                photosRelay.accept(photosValue)
            }, viewState::showPhotosError)
        } else {
            updatePhotos()
        }
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        // listener is the retry action, and closing clears the alert.
        val closeAction = { viewState.fillAlert(AlertUi.Empty) }
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, closeAction)
            error.isServerError() -> AlertUi.ServiceError(listener, closeAction)
            else -> AlertUi.SimpleError(listener, closeAction)
        }
        viewState.fillAlert(alertUi)
    }

    private fun forwardToDescription(state: AdStage.Description) {
        //оставляем только платформы, у которых задан лимит
        val sortSelectedPlatforms = selectedPlatforms.filter { !it.descriptionLimit.isNullOrZero() }

        val minPhotoLimitPlatform = sortSelectedPlatforms.minByOrNull { it.descriptionLimit }

        //берем минимальную граничную, выставленную объявлению
        maxCharactersCount = minPhotoLimitPlatform?.descriptionLimit.orZero()

        viewState.changeDescriptionRestrictionsVisibility(sortSelectedPlatforms.isEmpty())
        viewState.changeButtonEnabled((descriptionText.isNotEmpty() && isDescriptionLengthValid()))
        viewState.setDescriptionRestrictionCount(maxCharactersCount)

        viewState.showFirstStage(isNext = state.isNext)
        // The continue button is hidden on entry, and the keyboard subscriber shows it again while
        // the keyboard is open.
        viewState.changeButtonVisibility(false)
    }

    private fun forwardToPhoto(state: AdStage.Photo) {
        //оставляем только платформы, у которых задан лимит
        val sortSelectedPlatforms = selectedPlatforms.filter { !it.photoLimit.isNullOrZero() }

        val minPhotoLimitPlatform = sortSelectedPlatforms.minByOrNull { it.photoLimit }

        //берем минимальную граничную, выставленную объявлению
        maxPhotosCount = minPhotoLimitPlatform?.photoLimit ?: Int.MAX_VALUE

        // Moving forward loads or trims the photos, and moving back only redraws the current
        // tiles.
        if (state.isNext) {
            initPhotosScreen()
        } else {
            viewState.updatePhotos(photosRelay.value)
        }
        viewState.changePhotosRestrictionsVisibility(sortSelectedPlatforms.isEmpty())

        viewState.showSecondStage(isNext = state.isNext)
    }

    private fun forwardToCostCalculation(state: AdStage.CostCalculation) {
        // Rebuilds the cost rows from the adverts each time this step is entered.
        initCostScreen()
        viewState.showThirdStage(isNext = state.isNext)
    }

    private fun acceptPlatformCost(items: List<PlatformCost>) {
        // Both accept methods push to the relay, which recomputes the total. They differ only in
        // the view method they call.
        platformsCostRelay.accept(items)
        viewState.showAdsCost(items)
    }

    private fun acceptPlatformCostWithBind(items: List<PlatformCost>) {
        platformsCostRelay.accept(items)
        viewState.showAdsCostWithBind(items)
    }

    companion object {
        /**
         * These ids key ResultBroadcasters. BROADCAST_ID carries true after a full successful
         * save, and the other three are the listener ids that init registers and onDestroy
         * removes.
         */
        private const val BROADCAST_ID = 455819

        private const val PREMIUM_STATUS_REQUEST_ID = 130723
        private const val AUCTION_REQUEST_ID = 140224
        private const val AUCTION_CANCEL_ID = 210324
    }
}
