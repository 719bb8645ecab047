/*
 * Drives a four-step flow that publishes an estate object's listing to chosen sites: picking
 * sites, editing the description, picking photos, then setting periods, premium status and auction
 * bids before submitting. A BehaviorRelay holds the current AdStage. Continue and back clicks push
 * a new stage, and one subscription in init routes each stage to its forwardTo method, which reads
 * the other relays to work out character and photo limits. Sites, photos and per-site costs each
 * live in their own relay whose subscription redraws the view, so every change maps the current
 * list and accepts a new copy. Results from the premium status and auction screens come back
 * through ResultBroadcasters listeners registered in init and removed in onDestroy, and
 * uploadSubmit sends the gathered relays and fields in one create request.
 */
package com.mirarel.features.ads.addsubmiting

import android.annotation.SuppressLint
import android.net.Uri
import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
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
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.ads.platforms.Platform
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.models.data.ads.platforms.PlatformUi
import com.veltario.models.data.errors.SpaceErrorType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.image.square.BorderStyle.BLUE
import com.veltario.uikit.image.square.BorderStyle.GREY
import com.veltario.uikit.image.square.BorderStyle.LIGHT_GREY
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_AD_OPEN_AUCTION
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_ADD_ERROR
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_ADD_SUCCESS
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_AUCTION_APPLIED
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_AUCTION_CANCELED
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_AUTO_UPDATE
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_PHOTO
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_TEXT
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UPLOAD_SUBMIT_ERROR
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent.ADS_UPLOAD_SUBMIT_START
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_ERROR
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_SUCCESS
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.addsubmiting.delegates.AdsPlatformDelegate
import com.mirarel.features.ads.addsubmiting.delegates.PlatformsCostDelegate
import com.mirarel.features.ads.adslist.PlatformsHolder
import com.mirarel.features.ads.auction.AuctionData
import com.mirarel.features.ads.premiumstatus.PremiumStatusData
import com.mirarel.navigation.Screens.AdAuctionScreen
import com.mirarel.navigation.Screens.PremiumStatusScreen
import com.talmetec.sendToAnalytic
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.Date

/**
 * Presenter for AddSubmitView that also acts as the listener for the placeholder, site, photo and
 * cost delegates, so taps inside those rows arrive here as the overridden callbacks.
 */
class AddSubmitPresenter(
    @EstateObjectId objectId: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val adsInteractor: AdsInteractor,
    private val objectInteractor: ObjectInteractor,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val profileInteractorRies: ProfileInteractorRies,
    private val platformsHolder: PlatformsHolder,
    private val currenciesInteractor: CurrenciesInteractor,
    private val adsHolder: AdsHolder
) : RxMvpPresenter<AddSubmitView>(),
    PlaceholderView.Listener,
    AdsPlatformDelegate.Listener,
    SquareBoxPhotoDelegate.Listener,
    PlatformsCostDelegate.Listener {

    /**
     * The injected wrappers are unwrapped once; the same objectId is used as the ticket id for
     * photos and adverts and as the object id for the description and responsible lookups.
     */
    private val objectId = objectId.value
    private val isFromRecommendations = isFromRecommendations.value

    //состояние экрана
    private val stateRelay = BehaviorRelay.createDefault<AdStage>(AdStage.Select(false))

    //сайты для размещения
    private val platformsUiRelay = BehaviorRelay.createDefault<List<PlatformUi>>(emptyList())

    //список фото
    private val photosRelay = BehaviorRelay.createDefault<List<SquareBoxPhotoElement>>(emptyList())

    //Список сайтов для размещения с данными для расчета стоимости услуг
    private val platformsCostRelay = BehaviorRelay.createDefault<List<PlatformCost>>(emptyList())

    /**
     * Seeded by loadEstateDescription, replaced on every text change, and cut to the limit in
     * forwardToDescription when auto content is on and a limit applies.
     */
    private var descriptionText = String.empty()

    //Максимально возможное количество символов для каждого выбранного сайта размещения
    private var maxCharactersCount = 0
    /**
     * Int.MAX_VALUE means no selected site limits photos; forwardToPhoto recomputes it each time
     * the photo stage opens.
     */
    private var maxPhotosCount = Int.MAX_VALUE

    //авто обновление контента
    private var autoContent = false

    /**
     * Holds the positions (photo ids) of the chosen photos and is the source that updatePhotos and
     * onSelectAllPhotosClick rebuild isSelected from; it is sent as attachments on submit. As a
     * set it stores a photo chosen twice only once.
     */
    @SuppressLint("CheckResult")
    private var selectedPhotosIds: MutableSet<Int> = mutableSetOf()

    //для аналитики
    @SuppressLint("CheckResult")
    private var isAuctionChanged = false

    //для аналитики
    @SuppressLint("CheckResult")
    private var isAuctionCancelled = false

    /**
     * Both loads start before the subscriptions below; the relays keep their last value, so data
     * that arrives later still reaches the subscribers.
     */
    init {
        loadSitesForUpload()
        loadEstateDescription()
        // Each stage value, starting with the default Select(false), is routed to the method that
        // renders it; Error has no forward method and shows its error directly.
        stateRelay.hide().bindSubscriptionAsync {
            when (it) {
                is AdStage.Select -> forwardToSelect(it)
                is AdStage.Description -> forwardToDescription(it)
                is AdStage.Photo -> forwardToPhoto(it)
                is AdStage.CostCalculation -> forwardToCostCalculation(it)
                is AdStage.Error -> viewState.showError(it.error)
            }
        }

        // skip(1) drops the empty default list so nothing is drawn before sites load;
        // distinctUntilChanged then ignores accepts that produce an equal list.
        platformsUiRelay.hide()
            .skip(1)
            .distinctUntilChanged()
            .bindSubscriptionAsync { platformsUi ->
                viewState.changeButtonEnabled(platformsUi.any { it.isSelected })
                viewState.showPlatforms(platformsUi)

                // The select-all control mirrors the whole list: for example, three sites with two
                // selected give PARTIALLY_CHECKED. An empty list satisfies all, so it yields
                // CHECKED.
                val state = when {
                    platformsUi.all { it.isSelected } -> ControlState.CHECKED
                    platformsUi.any { it.isSelected } -> ControlState.PARTIALLY_CHECKED
                    else -> ControlState.UNCHECKED
                }
                viewState.changeSelectAllPlatformsState(state)
            }

        // This subscription has no distinctUntilChanged, so every accept redraws the photos.
        photosRelay.hide()
            .skip(1)
            .bindSubscriptionAsync { photos ->
                if (!autoContent) {
                    // The switch and counter update only while auto content is off; updatePhotos
                    // also marks the elements as not toggleable in that mode.
                    viewState.changeSelectAllSwitcherState(photos.all { it.isSelected })
                    viewState.showSelectedPhotosCount(photos.count { it.isSelected })
                }
                // Continue needs at least one photo in the list, not one selected.
                viewState.changeButtonEnabled(photos.isNotEmpty())
                viewState.showPhotos(photos)
            }

        platformsCostRelay.hide()
            .skip(1)
            .distinctUntilChanged()
            .bindSubscriptionAsync { sites ->
                val totalCost = sites.sumByDouble {
                    // Each site costs price times periods plus premium price plus bid. For
                    // example, price 100, 3 periods, premium 50 and bid 20 give 370, and the sites
                    // are summed.
                    it.price * it.periodCount + it.premiumStatusPrice + it.auctionBetSize.orZero()
                }
                // The currency symbol comes from the first site in the list.
                viewState.showTotalCost("${totalCost.toFloat().formatAsPrice} ${sites.firstOrNull()?.currency?.symbol}")
            }

        // Receives the premium status chosen on PremiumStatusScreen; the result is cast to
        // PremiumStatusData, so any other type sent under this code throws ClassCastException.
        ResultBroadcasters.setResultListener(RESULT_CODE_PREMIUM_STATUS_DATA) { result ->
            val statusData = result as PremiumStatusData
            val data = platformsCostRelay.value
                .orEmpty()
                .map { platformCost ->
                    val selectedStatus = if (statusData.statusId != 0L) {
                        // A status id of 0 means none was chosen, which leaves the description
                        // null and the price 0. Otherwise the status is found on the platform from
                        // platformsHolder and turned into a label plus its price rounded half-even
                        // to 2 decimals.
                        val status = platformsHolder.getById(statusData.platformId).premiumStatuses
                            .firstOrNull { status -> status.id == statusData.statusId }
                        status?.let { status ->
                            resourceManager.getString(
                                R.string.tickets_liquidity_param,
                                "${status.price.formatAsPrice} ${platformCost.currency.symbol}",
                                resourceManager.getQuantityString(R.plurals.plurald_x_days, status.period, status.period)
                            ) to status.price.scaleHalfEven(2).toDouble()
                        }
                    } else null

                    // Only the site the result belongs to is copied; the others pass through
                    // unchanged. The WithBind path pushes the list to the view through
                    // showAdsCostWithBind.
                    if (platformCost.id == statusData.platformId) {
                        platformCost.copy(
                            premiumStatusId = statusData.statusId,
                            premiumStatusTitle = statusData.premiumTitle,
                            premiumStatusDescription = selectedStatus?.first,
                            premiumStatusPrice = selectedStatus?.second.orZero(),
                            hasAuction = statusData.hasAuction
                        )
                    } else platformCost
                }
            acceptPlatformCostWithBind(data)
        }

        ResultBroadcasters.setResultListener(RESULT_CODE_AUCTION_DATA) { result ->
            val auctionData = result as AuctionData
            // The flag only selects the analytics event sent after a successful submit.
            isAuctionChanged = true
            val data = platformsCostRelay.value
                .orEmpty()
                .map { platformCost ->
                    if (platformCost.id == auctionData.platformId) {
                        // The auction result overwrites the dates, bet and day count on the
                        // matching site.
                        platformCost.copy(
                            auctionDateStart = auctionData.dateStart,
                            auctionDateEnd = auctionData.dateEnd,
                            auctionBetSize = auctionData.betSize,
                            auctionDaysAmount = auctionData.daysAmount
                        )
                    } else platformCost
                }
            acceptPlatformCostWithBind(data)
        }

        ResultBroadcasters.setResultListener(RESULT_CODE_AUCTION_CLEAR) { result ->
            val platformId = result as Long
            // The flag only selects the analytics event sent after a successful submit.
            isAuctionCancelled = true
            val data = platformsCostRelay.value
                .orEmpty()
                .map { platformCost ->
                    if (platformCost.id == platformId) {
                        // Clearing nulls the dates and bet, so the bet adds 0 to the total through
                        // orZero; auctionDaysAmount and hasAuction keep their values.
                        platformCost.copy(
                            auctionDateStart = null,
                            auctionDateEnd = null,
                            auctionBetSize = null
                        )
                    } else platformCost
                }
            acceptPlatformCostWithBind(data)
        }

        // distinctUntilChanged passes on only real open or close changes of the keyboard.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscriptionAsync { info ->
                viewState.changeButtonVisibility(info.isOpen)
            }
    }

    /**
     * Read from the cached profile on every access rather than stored.
     */
    private val userId: Long
        get() = profileInteractorRies.getFromCache().id

    private val isDescriptionLengthValid: Boolean
        get() {
            // A limit of 0 means no selected site restricts length, so any text passes; otherwise,
            // for example, a limit of 500 rejects 501 characters.
            return if (maxCharactersCount == 0) true
            else descriptionText.length <= maxCharactersCount
        }

    @SuppressLint("CheckResult")
    private fun loadSitesForUpload() {
        // zipWith waits for both the sites and the currency list, then maps each site to its UI
        // model with the currencies.
        val platformsSingle = getSitesForUpload()
            .zipWith(currenciesInteractor.getCurrencies()) { sites, currencies ->
                sites.map { it.toUi(resourceManager, currencies) }
            }
        val estateResponsibleSingle = objectInteractor.getById(objectId).map { it.responsible }

        // If either source fails, the whole zip fails and lands in the error branch below.
        val sitesAndResponsibleSingle = Singles.zip(platformsSingle, estateResponsibleSingle)
            .flatMap { (platformsUi, estateResponsible) ->
                // the current user's own responsible entry is replaced with an empty one
                val objectResponsible = estateResponsible
                    ?.takeIf { it.id != userId }
                    ?: FullObjectResponsible.emptyResponsible
                Single.just(platformsUi to objectResponsible)
            }

        sitesAndResponsibleSingle.bindSubscriptionAsync(
            { pair ->
                val (platformsUi, objectResponsible) = pair
                // The sites must be accepted before the stage, because forwardToSelect reads
                // platformsUiRelay to enable the button.
                platformsUiRelay.accept(platformsUi)
                stateRelay.accept(AdStage.Select(true))
            },
            {
                // The error reaches the view through the stage subscription;
                // onStubErrorActionClick retries by calling this method again.
                stateRelay.accept(AdStage.Error(it, false))
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun updatePhotos() {
        // Re-applies the selection set and the auto content mode to the current photo elements.
        photosRelay.value
            ?.let { photos ->
                if (selectedPhotosIds.size > maxPhotosCount) {
                    // When more ids are chosen than the limit allows, the set is trimmed to the
                    // limit, or to the count of BLUE photos if that is larger. For example, limit
                    // 3, five chosen and four BLUE keeps four. take keeps insertion order because
                    // mutableSetOf builds a LinkedHashSet.
                    val currentBorderStylesCount = photos.count { it.borderStyle == BLUE }
                    val newMaxSize = if (currentBorderStylesCount > maxPhotosCount) {
                        currentBorderStylesCount
                    } else {
                        maxPhotosCount
                    }
                    selectedPhotosIds = selectedPhotosIds.toList().take(newMaxSize).toMutableSet()
                }
                photos.map {
                    it.copy(
                        isSelected = selectedPhotosIds.contains(it.position),
                        selectionToggled = !autoContent,
                        borderStyle = if (setOf(BLUE, LIGHT_GREY).contains(it.borderStyle)) {
                            // BLUE and LIGHT_GREY both mark main photos and swap with the auto
                            // content mode; all other photos stay GREY.
                            if (autoContent) LIGHT_GREY else BLUE
                        } else GREY
                    )
                }.let(photosRelay::accept)
            }
    }

    override fun onItemSelect(index: Int, item: SquareBoxPhotoElement) {
        // Adding a photo is blocked once the limit is reached. A BLUE photo that is already
        // selected cannot be deselected, because the else-if skips it.
        if (selectedPhotosIds.size == maxPhotosCount && !item.isSelected) {
            showPhotosLimitExceededDialog()
        } else if (item.borderStyle != BLUE || !item.isSelected) {
            photosRelay.value
                ?.map {
                    // index is compared with position, which is the photo id, not the index in the
                    // list.
                    if (it.position == index) {
                        it.copy(isSelected = !it.isSelected)
                    } else it
                }
                ?.apply {
                    // The set follows the toggled list, so the clicked item's new state decides
                    // whether its id is added or removed.
                    val selectedPhotos = this.filter { it.isSelected }
                    item.position?.let { itemIndex ->
                        val isItemSelected = selectedPhotos.any { it.position == itemIndex }
                        if (isItemSelected) selectedPhotosIds.add(itemIndex)
                        else selectedPhotosIds.remove(itemIndex)
                    }
                }?.let(photosRelay::accept)
        }
    }

    fun onSelectAll(isSelected: Boolean) {
        // Every site gets the same flag; the platforms subscription then recomputes the button and
        // the select-all control.
        platformsUiRelay.value
            ?.map { it.copy(isSelected = isSelected) }
            ?.let(platformsUiRelay::accept)
    }

    fun onSelectAllPhotosClick(isSelectAll: Boolean) {
        // When selecting, the loop stops at the limit and shows the dialog, but ids added before
        // that stay. When deselecting, BLUE photos keep their ids.
        for (photo in photosRelay.value.orEmpty()) {
            if (selectedPhotosIds.size == maxPhotosCount && isSelectAll) {
                showPhotosLimitExceededDialog()
                break
            } else {
                photo.position?.let {
                    when {
                        isSelectAll -> selectedPhotosIds.add(it)
                        photo.borderStyle != BLUE -> selectedPhotosIds.remove(it)
                        else -> Unit
                    }
                }
            }
        }

        // The list is rebuilt from the set so the view matches what was actually kept.
        photosRelay.value
            ?.map { it.copy(isSelected = selectedPhotosIds.contains(it.position)) }
            ?.let(photosRelay::accept)
    }

    override fun onSelectPlatform(id: Long, isSelect: Boolean) {
        platformsUiRelay.value
            ?.map { if (it.id == id) it.copy(isSelected = isSelect) else it }
            ?.let {
                platformsUiRelay.accept(it)
            }
    }

    private fun forwardToDescription(adStage: AdStage.Description) {
        // The smallest nonzero limit among the selected sites wins. For example, limits 1000, 3000
        // and none give 1000, and no limits give 0, meaning unrestricted.
        val platformsWithRestrictions = platformsUiRelay.value
            ?.filter { it.isSelected && !it.descriptionLimit.isNullOrZero() } ?: emptyList()
        val maxCharacters = platformsWithRestrictions
            .minByOrNull { it.descriptionLimit.orZero() }
            ?.descriptionLimit
            .orZero()
        maxCharactersCount = maxCharacters
        // With auto content on, the text is cut to the limit instead of the button being blocked.
        descriptionText = if (autoContent && maxCharacters != 0) descriptionText.take(maxCharacters) else descriptionText

        viewState.showDescriptionFromObject(descriptionText)
        // The flag is true when no selected site has a description limit.
        viewState.changeDescriptionRestrictionsVisibility(platformsWithRestrictions.isEmpty())
        // Auto content always enables continue; otherwise the text must be non-empty and within
        // the limit.
        viewState.changeButtonEnabled(autoContent || (descriptionText.isNotEmpty() && isDescriptionLengthValid))
        viewState.showSecondStage(adStage.isNext)
        viewState.setDescriptionRestrictionCount(maxCharactersCount)
        viewState.changeButtonVisibility(false)
        viewState.setSecondStageEnabled(!autoContent)
    }

    private fun forwardToPhoto(adStage: AdStage.Photo) {
        // Same minimum rule as the description: the smallest nonzero photo limit, or Int.MAX_VALUE
        // when no site has one.
        val platformsWithRestrictions = platformsUiRelay.value
            ?.filter { it.isSelected && !it.photoLimit.isNullOrZero() }
            ?: emptyList()
        val maxPhotos = platformsWithRestrictions.minByOrNull { it.photoLimit.orZero() }?.photoLimit

        maxPhotosCount = maxPhotos ?: Int.MAX_VALUE

        // Moving forward loads or re-styles the photo list; going back only redraws the existing
        // one.
        if (adStage.isNext) {
            initPhotosScreen()
        } else {
            photosRelay.value?.let {
                viewState.updatePhotos(it)
            }
        }

        viewState.changePhotosRestrictionsVisibility(platformsWithRestrictions.isEmpty())
        viewState.showThirdStage(adStage.isNext)
        viewState.setThirdStageEnabled(!autoContent)
    }

    private fun initCostScreen() {
        // Builds cost rows for the selected sites and keeps each site's period count and auction
        // flag from earlier rows, so returning to this stage does not reset them. A new site takes
        // defaultPeriodsCount and no auction.
        val selectedPlatforms = platformsUiRelay.value
            .orEmpty()
            .filter { it.isSelected }

        val currentState = platformsCostRelay.value.orEmpty()
        selectedPlatforms.map {
            var periodsCount = currentState.firstOrNull { site ->
                site.id == it.id
            }?.periodCount ?: it.defaultPeriodsCount
            val hasAuction = currentState.firstOrNull { site ->
                site.id == it.id
            }?.hasAuction.orFalse()
            // This path tells the view through showAdsCost; edits made on the stage go through
            // acceptPlatformCostWithBind instead.
            it.toPlatformCost(resourceManager, periodsCount, hasAuction = hasAuction)
        }.let(::acceptPlatformCost)
    }

    fun onContinueButtonClick() {
        // Each click moves forward one stage with isNext true. On the cost stage it submits, and
        // in Error it does nothing.
        when (stateRelay.value) {
            is AdStage.Select -> stateRelay.accept(AdStage.Description(true))
            is AdStage.Description -> stateRelay.accept(AdStage.Photo(true))
            is AdStage.Photo -> stateRelay.accept(AdStage.CostCalculation(true))
            is AdStage.CostCalculation -> uploadSubmit()
            else -> Unit
        }
    }

    /**
     * Lists every selected site with its character limit on the description stage, or its photo
     * limit on any other stage.
     */
    fun onHelpClick() {
        platformsUiRelay.value?.let {
            val titleRes: Int
            if (stateRelay.value is AdStage.Description) {
                sendToAnalytic(ADS_UNLOAD_OPEN_INF_TEXT)
                titleRes = R.string.ad_characters_count
            } else {
                sendToAnalytic(ADS_UNLOAD_OPEN_INF_PHOTO)
                titleRes = R.string.ad_photo_count
            }

            it.filter { it.isSelected }.joinToString("\n") { platform ->
                resourceManager.getString(
                    R.string.ad_date_placement,
                    platform.title,
                    if (stateRelay.value is AdStage.Description) {
                        platform.descriptionLimit
                    } else platform.photoLimit
                )
            }.let {
                viewState.showDescriptionRestrictionsSheet(titleRes, it)
            }
        }
    }

    fun onNavigationIconClick() {
        // Back moves one stage with isNext false; from the first stage or an error it closes the
        // screen.
        when (stateRelay.value) {
            is AdStage.Select, is AdStage.Error -> dialogRouter.exit()
            is AdStage.Description -> stateRelay.accept(AdStage.Select(false))
            is AdStage.Photo -> stateRelay.accept(AdStage.Description(false))
            is AdStage.CostCalculation -> stateRelay.accept(AdStage.Photo(false))
        }
    }

    /**
     * Removing the three listeners registered in init keeps later results from reaching this
     * presenter after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(RESULT_CODE_PREMIUM_STATUS_DATA)
        ResultBroadcasters.removeResultListener(RESULT_CODE_AUCTION_DATA)
        ResultBroadcasters.removeResultListener(RESULT_CODE_AUCTION_CLEAR)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retries what failed: the photo load on the photo stage, the site load otherwise.
        if (stateRelay.value is AdStage.Photo) initPhotosScreen() else loadSitesForUpload()
    }

    /**
     * Opens the auction screen filled from the site's current values. A site without an auction
     * yet starts both dates at now with a zero bet, and an unknown id does nothing.
     */
    override fun onAuctionClick(platformId: Long, premiumId: Long) {
        val site = platformsCostRelay.value
            .orEmpty()
            .firstOrNull { it.id == platformId }

        if (site != null) {
            sendToAnalytic(ADS_AD_OPEN_AUCTION)
            dialogRouter.forward(
                AdAuctionScreen(
                    isFromSubmitting = true,
                    platformId = platformId,
                    premiumId = premiumId,
                    dateStart = site.auctionDateStart ?: Date(),
                    dateEnd = site.auctionDateEnd ?: Date(),
                    betSize = site.auctionBetSize.orZero()
                )
            )
        }
    }

    /**
     * Opens the premium status screen with the site's current status; its choice returns through
     * the RESULT_CODE_PREMIUM_STATUS_DATA listener.
     */
    override fun onPremiumStatusClick(platformId: Long) {
        val site = platformsCostRelay.value
            .orEmpty()
            .firstOrNull { it.id == platformId }

        if (site != null) {
            dialogRouter.forward(
                PremiumStatusScreen(
                    isFromSubmitting = true,
                    platformId = platformId,
                    premiumId = site.premiumStatusId,
                    premiumTitle = site.premiumStatusTitle
                )
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun onRemovePeriodClick(id: Long) {
        // Every row is passed through setPeriodCount, and the matching one gets its count minus
        // one, so 3 becomes 2.
        platformsCostRelay.value
            .orEmpty()
            .map {
                val count = if (it.id == id) {
                    it.periodCount - 1
                } else it.periodCount
                it.setPeriodCount(resourceManager, count)
            }
            .let(::acceptPlatformCostWithBind)
    }

    @SuppressLint("CheckResult")
    override fun onPeriodChange(platformId: Long, periodCount: Int) {
        // Sets the given site's count directly; the other rows are rewritten with their own count.
        platformsCostRelay.value
            .orEmpty()
            .map {
                val count = if (it.id == platformId) {
                    periodCount
                } else it.periodCount
                it.setPeriodCount(resourceManager, count)
            }
            .let(::acceptPlatformCostWithBind)
    }

    @SuppressLint("CheckResult")
    override fun onAddPeriodClick(id: Long) {
        // Raises the matching site's count by one, so 3 becomes 4; the other rows keep theirs.
        platformsCostRelay.value
            .orEmpty()
            .map {
                val count = if (it.id == id) {
                    it.periodCount + 1
                } else it.periodCount
                it.setPeriodCount(resourceManager, count)
            }
            .let(::acceptPlatformCostWithBind)
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * Only records the mode, which takes effect when the forward methods and updatePhotos next
     * render; the analytics event fires only when turning it on.
     */
    fun onAutoContentClick(state: Boolean) {
        if (state) sendToAnalytic(ADS_UNLOAD_AUTO_UPDATE)
        autoContent = state
    }

    fun onDescriptionTextChange(description: String) {
        // Unlike forwardToDescription, this check has no auto content override.
        descriptionText = description
        viewState.changeButtonEnabled(descriptionText.isNotEmpty() && isDescriptionLengthValid)
    }

    private fun getSitesForUpload(): Single<List<Platform>> {
        // Coming from recommendations, the interactor is asked for the platforms available to this
        // object; otherwise the shared list from the holder is used.
        return if (isFromRecommendations) {
            adsInteractor.getAvailablePlatforms(objectId)
        } else platformsHolder.singleGet()
    }

    private fun loadEstateDescription() {
        // Fills descriptionText asynchronously, and a null description becomes empty.
        objectInteractor.getById(objectId)
            .map { estate -> estate.objectDescription }
            .bindSubscriptionAsync { description ->
                descriptionText = description.orEmpty()
            }
    }

    @SuppressLint("CheckResult")
    private fun uploadSubmit() {
        // Sends one AdvertsCreate with all cost rows, the description, the selected photo ids and
        // the auto content flag. The third callback clears the alert and starts the overlay on
        // subscribe, and the other two finish it.
        adsInteractor.createAdverts(
            listOf(
                AdvertsCreate(
                    platforms = platformsCostRelay.value
                        .orEmpty(),
                    description = descriptionText,
                    attachments = selectedPhotosIds.toList(),
                    autoContent = autoContent,
                    ticketId = objectId
                )
            )
        ).sendMetrics(
            activatorEvent = ADS_UPLOAD_SUBMIT_START,
            errorEvent = ADS_UPLOAD_SUBMIT_ERROR
        ).bindSubscriptionAsync(
            { adverts ->
                loaderOverlayInteractor.finishLoading()
                // Any response, even one with rejections, tells the ads list to refresh.
                ResultBroadcasters.sendResult(RESULT_CODE_MY_ADS, true)
                adsHolder.setNeedRefresh(true)
                if (isAuctionChanged) {
                    sendToAnalytic(ADS_UNLOAD_AUCTION_APPLIED)
                }
                if (isAuctionCancelled) {
                    sendToAnalytic(ADS_UNLOAD_AUCTION_CANCELED)
                }
                // Success means no advert came back with rejection reasons; any rejection shows
                // the partial-result dialog instead of closing.
                val isSuccess = adverts.all { it.rejectedReasons.isEmpty() }
                if (isSuccess) {
                    sendToAnalytic(
                        if (isFromRecommendations) {
                            RECOMEND_ADS_UNLOAD_SUCCESS
                        } else ADS_UNLOAD_ADD_SUCCESS
                    )
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(textRes = R.string.ad_submit)
                    )
                } else {
                    showDialogError(adverts)
                }
            },
            {
                sendToAnalytic(
                    if (isFromRecommendations) {
                        RECOMEND_ADS_UNLOAD_ERROR
                    } else ADS_UNLOAD_ADD_ERROR
                )
                loaderOverlayInteractor.finishLoading()
                // The alert's retry action runs the whole submit again.
                showError(it, ::uploadSubmit)
            },
            {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun showDialogError(adverts: List<CreatedAdvert>) {
        // For example, three adverts with one rejected give the title "2 out of 3".
        val totalCount = adverts.size
        val adsWithErrors = adverts.filter { it.rejectedReasons.isNotEmpty() }
        val title = resourceManager.getString(
            R.string.ads_submitted_x_out_of_y,
            totalCount - adsWithErrors.size,
            totalCount
        )
        val rejectedReasons = adsWithErrors.flatMap { it.rejectedReasons }
        // A specific message is used only when every reason is of the same kind, worded for one
        // reason when there is exactly one; mixed reasons fall back to the generic text.
        val errorCode = if (rejectedReasons.isNotEmpty() && SpaceErrorType.areAllErrorsIdentical(rejectedReasons)) {
            rejectedReasons.first().getAppropriateMessage(rejectedReasons.size == 1)
        } else R.string.ads_submit_error
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = title,
                messageRes = errorCode,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
                positiveListener = ResultListener {
                    // The success snackbar appears only when at least one advert went through.
                    if (adsWithErrors.size != totalCount) {
                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(textRes = R.string.ad_submit)
                        )
                    }
                    dialogRouter.exit()
                }
            )
        )
        sendToAnalytic(
            if (isFromRecommendations) {
                RECOMEND_ADS_UNLOAD_ERROR
            } else ADS_UNLOAD_ADD_ERROR
        ) {
            "ads_with_errors" to adsWithErrors.size
            "ads_total" to totalCount
            "reasons" to rejectedReasons.joinToString()
        }
    }

    private fun showError(throwable: Throwable, listener: () -> Unit) {
        // Network, server and other failures pick different alerts; each gets the retry listener
        // and a close action that empties the alert.
        val closeListener = {
            viewState.fillAlert(AlertUi.Empty)
        }
        when {
            throwable.isNetworkError() -> AlertUi.NetworkError(listener, closeListener)
            throwable.isServerError() -> AlertUi.ServiceError(listener, closeListener)
            else -> AlertUi.SimpleError(listener, closeListener)
        }.let(viewState::fillAlert)
    }

    private fun initPhotosScreen() {
        viewState.showPhotosLoader()
        // Photos are fetched only when none is selected yet; otherwise updatePhotos re-styles the
        // current list and keeps the user's choices.
        val isEmptyPhotos = photosRelay.value.orEmpty().none { it.isSelected }
        if (isEmptyPhotos) {
            // Only main photos start selected, and only while their index in the list is under the
            // limit. For example, limit 2 with main photos at index 0 and 3 selects only the
            // first.
            estatePhotosInteractor.getMediaByTicketId(objectId)
                .map { media ->
                    media.showOnSite.map { photo ->
                        SquareBoxPhotoElement(
                            uri = Uri.parse(photo.image.forSize(VeltarioImage.Size.W160H160)),
                            position = photo.id.toInt(),
                            isSelected = photo.isMain && media.showOnSite.indexOf(photo) < maxPhotosCount,
                            selectionToggled = !autoContent,
                            borderStyle = if (photo.isMain) {
                                if (autoContent) LIGHT_GREY else BLUE
                            } else GREY
                        )
                    }
                }
                .bindSubscriptionAsync(
                    { photos ->
                        selectedPhotosIds.addAll(
                            photos
                                .filter { it.isSelected }
                                .mapNotNull { it.position }
                        )
                        // Ids are added before the relay emits, so the set and the list agree when
                        // the subscription runs.
                        photosRelay.accept(photos)
                    },
                    viewState::showError
                )
        } else {
            updatePhotos()
        }
    }

    private fun showPhotosLimitExceededDialog() {
        // A non-cancelable notice shown whenever a selection would go over maxPhotosCount.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                leftBtnResId = R.string.shared_understandably,
                messageRes = R.string.ads_photos_max_count_exceeded,
                isCancelable = false
            )
        )
    }

    private fun forwardToSelect(it: AdStage.Select) {
        viewState.showFirstStage(it.isNext)
        // Continue is enabled only once a site is selected, and it stays off while the list is
        // still empty.
        viewState.changeButtonEnabled(platformsUiRelay.value?.any { it.isSelected } ?: false)
    }

    private fun forwardToCostCalculation(adStage: AdStage.CostCalculation) {
        initCostScreen()
        viewState.showFourthStage(adStage.isNext)
    }

    /**
     * Stores the rows and redraws them with showAdsCost; the total updates through the relay
     * subscription.
     */
    private fun acceptPlatformCost(sites: List<PlatformCost>) {
        this.platformsCostRelay.accept(sites)
        viewState.showAdsCost(sites)
    }

    /**
     * Same relay update as acceptPlatformCost, but the view is told through showAdsCostWithBind.
     */
    private fun acceptPlatformCostWithBind(sites: List<PlatformCost>) {
        this.platformsCostRelay.accept(sites)
        viewState.showAdsCostWithBind(sites)
    }

    /**
     * The first three codes key the listeners registered in init and removed in onDestroy; the
     * last keys the result sent after a submit.
     */
    companion object {
        private const val RESULT_CODE_PREMIUM_STATUS_DATA = 130723
        private const val RESULT_CODE_AUCTION_DATA = 140224
        private const val RESULT_CODE_AUCTION_CLEAR = 210324
        private const val RESULT_CODE_MY_ADS = 666
    }
}
