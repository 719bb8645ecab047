/*
 * Drives the screen that lists the ad placements of one estate object, in one of two modes fixed
 * at construction: the current user's own ads, or other agents' ads grouped by agent. Shared state
 * lives in BehaviorRelays for the status filter, the selected ids and both lists. A status change
 * triggers a load, and each load writes those relays and then pushes an AdsDataUi or an empty view
 * to AdsListView. In own-ads mode, a selection mode kept in AdsSelectHolder lets the user pick ads
 * and act on them from a menu. Uploading checks platforms, photos and description first, then
 * submits, and failures are routed through showError to a dialog or a retry alert.
 */
package com.mirarel.featuresold.ads.adslist

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.Estate
import com.core.models.mnemonics.ads.AdsStatus
import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.AdvertsActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.objectsui.ads.AdsListSubmitItems
import com.veltario.objectsui.di.AdsType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.AddSubmitCreate
import com.dorroro.ads.data.domain.AdObjectStatus
import com.dorroro.ads.data.domain.AdsData
import com.dorroro.ads.data.domain.AdsDataUi as AdUi
import com.dorroro.ads.data.domain.AdsItems
import com.dorroro.ads.data.domain.AdsRealtorDataUi
import com.dorroro.ads.data.domain.toUi
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.adslist.delegates.AdvertDelegate
import com.mirarel.featuresold.ads.generalads.AdsSelectHolder
import com.mirarel.navigation.Screens
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * Presenter for the ads list, acting as listener for the placeholder, advert cells and specialist
 * cells; adsType decides the mode for the whole lifetime of the instance.
 */
class AdsListPresenter(
    @AdsType private val adsType: PrimitiveWrapper<Int>,
    @EstateObjectId objectId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val context: Context,
    private val adsInteractor: AdsInteractor,
    private val estateInteractor: EstateInteractor,
    private val networkStatusService: NetworkStatusService,
    private val profileInteractorRies: ProfileInteractorRies,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor,
    private val adsSelectHolder: AdsSelectHolder,
    private val platformsHolder: PlatformsHolder,
    private val adsHolder: AdsHolder,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<AdsListView>(),
    PlaceholderView.Listener, AdvertDelegate.Listener, CellDelegate.Listener {

    private val objectId: Long = objectId.value
    /**
     * True only when adsType equals ADS_TYPE_USER; every branch between own ads and realtors' ads
     * reads this flag.
     */
    private val isMyAds: Boolean = adsType.value == ADS_TYPE_USER

    /**
     * Starts at ACTIVE; the init subscription uses distinctUntilChanged, so picking the status
     * that is already selected does not reload.
     */
    private val selectedStatus = BehaviorRelay.createDefault(AdsStatus.ACTIVE)
    /**
     * Ids of selected own ads, in selection order; it is kept apart from the isSelectObject flags
     * on the items and both must be updated together.
     */
    private val adsSelect = BehaviorRelay.createDefault<List<Long>>(emptyList())
    /**
     * Own ads split into active and inactive lists; it is rewritten by every own-ads load and by
     * every selection change.
     */
    private val adsItems = BehaviorRelay.createDefault(AdsItems())
    private val adsRealtorItems = BehaviorRelay.createDefault<List<AdsRealtorDataUi>>(emptyList())
    /**
     * Current permission to show the add action; forced to false while the top bar selection mode
     * is on and restored from isAddAvailableBySettings when it ends.
     */
    private var isAddAvailable = false
    /**
     * Result of the last own-ads load: the estate status allows uploads and the first component of
     * the submit settings says so too.
     */
    private var isAddAvailableBySettings = false
    /**
     * Number of platforms in the last uploadSubmit call; showDialogError uses it as the "out of"
     * total.
     */
    private var adsCount: Int? = null
    /**
     * Cached from the last successful own-ads load; in realtor mode nothing sets it, so the upload
     * checks read null there.
     */
    private var estate: Estate? = null
    /**
     * Items of the last actions sheet; onActionClick indexes into this list, so it must match what
     * the sheet shows.
     */
    private var menuItems: List<ActionAdItem> = ActionAdItem.values().toList()

    init {
        ResultBroadcasters.setResultListener(REQUEST_NEED_AD_UPDATE_AFTER_SAVE) {
            viewState.showSnackbar(R.string.profile_changes_saved)
        }
        // BehaviorRelay replays its current value to a new subscriber, so this subscription also
        // runs once at construction with ACTIVE, and that performs the first load.
        selectedStatus.hide().distinctUntilChanged().bindSubscriptionAsync(
            { status ->
                viewState.updateFilter(status.stringRes)
                loadAds()
            }
        )
        if (isMyAds) {
            adsSelect.bindSubscriptionAsync(
                {
                    viewState.setSelectedAdsText(
                        resourceManager.getString(R.string.estate_ads_selected_with_param, it.size)
                    )
                }
            )
        }
        adsSelectHolder.observeUpdateStatus().bindSubscriptionAsync(
            { needRefreshPage ->
                if (needRefreshPage) {
                    refresh()
                    adsSelectHolder.adsTopBarMode = false
                }
            }
        )
        // skip(2) drops the first two emissions of the top bar mode stream; only later changes
        // toggle the selection UI below.
        adsSelectHolder.observeAdsTopBarMode().skip(2).bindSubscriptionAsync(
            {
                if (it) {
                    // While selecting, the add action is hidden; the else branch restores it from
                    // the last loaded settings.
                    isAddAvailable = false
                    if (isMyAds) {
                        viewState.setSelectedAdsText(
                            resourceManager.getString(R.string.estate_ads_selected_with_param, 0)
                        )
                        viewState.showSelectAds()
                    } else {
                        viewState.hideSelectAds()
                    }
                    renderMyAds(adsItems.value.byShouldShowButton(it))
                    adsItems.accept(adsItems.value.copy(activeAds = adsItems.value.byShouldShowButton(it)))
                } else {
                    isAddAvailable = isAddAvailableBySettings
                    viewState.hideSelectAds()
                    // Leaving selection mode clears the selected ids, and the list is only
                    // re-rendered when the filtered list is not empty.
                    adsSelect.accept(emptyList())
                    val adsItemsList = adsItems.value.byShouldShowButtonAndSelect(it)
                    if (adsItemsList.isNotEmpty()) {
                        renderMyAds(adsItemsList)
                    }
                    adsItems.accept(adsItems.value.copy(activeAds = adsItemsList))
                }
            }
        )

        adsHolder.observeRefresh().bindSubscriptionAsync(
            {
                if (it && isMyAds) {
                    refresh()
                }
            }
        )

        // Fired by showDialogError's dialog with true; require throws IllegalArgumentException for
        // any non-Boolean payload, and the reload is skipped when the network is down.
        ResultBroadcasters.setResultListener(REQUEST_NEED_RESTART_ERROR_LOAD) {
            require(it is Boolean)
            if (networkStatusService.isNetworkAvailable()) {
                loadAds()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes all three request codes, the edit listener included, which is only registered
        // once onEditClick has run.
        ResultBroadcasters.removeResultListener(REQUEST_EDIT_SUCCESS)
        ResultBroadcasters.removeResultListener(REQUEST_NEED_RESTART_ERROR_LOAD)
        ResultBroadcasters.removeResultListener(REQUEST_NEED_AD_UPDATE_AFTER_SAVE)
    }

    // region PlaceholderView.Listener

    override fun onStubErrorActionClick() {
        loadAds()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    //endregion

    // region AdvertDelegate.Listener

    override fun onAdClick(uplexrId: Long, uploadedId: Long, isSelect: Boolean) {
        // In realtor mode the ad is looked up across all agent groups: a non-canceled ad opens its
        // details, a canceled one shows the cancellation reason, and an unknown id does nothing.
        if (!isMyAds) {
            val realtorAd = adsRealtorItems.value.map { it.adsList }.flatten().find { it.uplexrObjectId == uplexrId }
            if (realtorAd != null && !realtorAd.isCanceledAd) {
                navigateToAdsInfo(uplexrId, uploadedId)
                return
            }
            realtorAd?.let { showCanceledAdInfoDialog(it) }
            return
        }

        when {
            // Outside selection mode, an active own ad opens its details and an inactive one shows
            // its cancellation reason; inside selection mode a tap toggles selection.
            !adsSelectHolder.adsTopBarMode ->
                if (adsItems.value.activeAds.find { it.uplexrObjectId == uplexrId } != null) {
                    navigateToAdsInfo(uplexrId, uploadedId)
                } else {
                    adsItems.value.inactiveAds.find { it.uplexrObjectId == uplexrId }
                        ?.let { showCanceledAdInfoDialog(it) }
                }
            else -> onSelectAd(uplexrId, isSelect)
        }
    }

    override fun onAdSelectClick(uplexrId: Long, isSelect: Boolean) {
        if (isMyAds) {
            AnalyticsInteractor.sendEvent(
                if (isSelect) AdsAnalyticsEvent.ADS_SELECT_AD else AdsAnalyticsEvent.ADS_CLEAR_AD
            )
            onSelectAd(uplexrId, isSelect)
        }
    }

    override fun onAdLongClick(uplexrId: Long, isCanceledAd: Boolean, isSelect: Boolean) {
        // A long press only starts selection for a selectable, non-canceled own ad; it turns on
        // the top bar mode and then selects that ad.
        if (!isSelect || isCanceledAd || !isMyAds) return

        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_PUSH_SELECT)
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_SELECT_AD)
        adsSelectHolder.adsTopBarMode = true
        onSelectAd(uplexrId, true)
    }

    // endregion

    // region CellDelegate.Listener

    override fun onCellClick(item: CellElement) {
        // Opens the specialist screen for the cell's id and its first text; a cell with a null id
        // is ignored.
        item.id?.toLong()?.let {
            fragmentRouter.forward(
                Screens.SpecialistScreen(
                    it,
                    item.firstText.getText(context).toString()
                )
            )
        }
    }

    // endregion

    fun onSelectAdsClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_MENU)

        // With no selection, CLEAR_ALL and EDIT are removed, and CANCEL is only kept when exactly
        // one ad is selected; the two autocontent items are always removed, and any other values
        // pass through. Example: one selected id keeps EDIT, CANCEL and CLEAR_ALL, while two drop
        // CANCEL.
        val isEmptySelection = adsSelect.value.isEmpty()
        menuItems = ActionAdItem.values()
            .filter { it != ActionAdItem.CLEAR_ALL || !isEmptySelection }
            .filter { !(it == ActionAdItem.EDIT && isEmptySelection) }
            .filter { !(it == ActionAdItem.CANCEL && (adsSelect.value.size > 1 || isEmptySelection)) }
            .filter { it != ActionAdItem.DISABLE_AUTOCONTENT }
            .filter { it != ActionAdItem.ENABLE_AUTOCONTENT }
            .toList()

        viewState.showActionsSheet(menuItems)
    }

    fun onAdsSubmit() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_ADD_UNLOAD)
        checkConditionsForAdsUpload()
    }

    fun onSelectAdsSubmitClick(position: Int) {
        // The position indexes AdsListSubmitItems in declaration order, so the submit sheet must
        // list its options in that same order.
        when (AdsListSubmitItems.values()[position]) {
            AdsListSubmitItems.FREE_PLATFORMS -> adsSubmitFreePlatforms()
            AdsListSubmitItems.AVAILABLE_PLATFORMS -> adsSubmitAllPlatforms()
            AdsListSubmitItems.WITH_EDITING -> adsSubmitWithEdit()
        }
    }

    fun onActionClick(position: Int) {
        // Values not handled here are ignored.
        when (menuItems[position]) {
            ActionAdItem.EDIT -> onEditClick()
            ActionAdItem.CANCEL -> onCancelClick()
            ActionAdItem.CLEAR_ALL -> onClearAllClick()
            ActionAdItem.SELECT_ALL -> onSelectAllClick()
            else -> Unit
        }
    }

    /**
     * Reloads without the full-screen loader; in own-ads mode it also leaves selection mode.
     */
    fun refresh() {
        if (isMyAds) {
            loadForMyAds(false)
            adsSelectHolder.adsTopBarMode = false
        } else {
            loadForRealtorsAds(false)
        }
    }

    fun onStatusClick() {
        viewState.showStatusSelectSheet(selectedStatus.value)
    }

    fun onStatusSelected(status: AdsStatus) {
        selectedStatus.accept(status)
        AdsAnalyticsEvent.ADS_CHANGE_FILTER.sendToAnalytic()
    }

    fun showSnackBar(view: View, textRes: Int) {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                textRes = textRes
            ),
            view = view
        )
    }

    /**
     * Shows the loader and dispatches by mode; this is the retry entry point for errors, stubs and
     * result listeners.
     */
    private fun loadAds() {
        viewState.showLoader()

        if (isMyAds) {
            loadForMyAds()
        } else {
            loadForRealtorsAds()
        }
    }

    /**
     * Replaces the active list and redraws with both lists; realtor items are included as they
     * stand and are empty in own-ads mode unless set earlier.
     */
    private fun renderMyAds(newData: List<AdUi>) {
        adsItems.accept(adsItems.value.copy(activeAds = newData))
        viewState.showData(
            AdsDataUi(adsItems.value.buildUi(), adsRealtorItems.value.buildUi(), isAddAvailable)
        )
    }

    /**
     * Loads the ads for the current status and keeps only those whose agentId equals the cached
     * profile id. These are split by objectStatus into active and canceled items (canceled ones
     * built with true), and ads with any other status are dropped. Then the estate and its submit
     * settings are fetched together. adsItems is written before that fetch, so a failed fetch
     * still leaves the new lists in the relay.
     */
    private fun loadForMyAds(isVisibleLoader: Boolean = true) {
        if (isVisibleLoader) viewState.showLoader()

        adsInteractor.getAds(objectId, selectedStatus.value)
            .map {
                it.filter { it.agentId != null && it.agentId == profileInteractorRies.getFromCache().id }
            }
            .map { ads ->
                adsItems.accept(
                    adsItems.value.copy(
                        activeAds = ads.filter { it.objectStatus == AdObjectStatus.ACTIVE.key }.map { it.toUi(false, resourceManager) },
                        inactiveAds = ads.filter { it.objectStatus == AdObjectStatus.CANCELED.key }.map { it.toUi(true, resourceManager) }
                    )
                )
            }
            .flatMap {
                Singles.zip(
                    estateInteractor.getById(objectId),
                    adsInteractor.loadSettingForSubmit(objectId)
                )
            }
            .sendMetrics(AdsAnalyticsEvent.ADS_LIST_OPEN_START, AdsAnalyticsEvent.ADS_LIST_OPEN_ERROR)
            .bindSubscriptionAsync(
                onSuccess = { estateResult ->
                    estateResult.first.let { estate ->
                        this@AdsListPresenter.estate = estate
                        // Uploads are allowed only when the status is none of PREPARED, SUSPENDED
                        // or SOLD and the settings flag is set; both must hold.
                        isAddAvailableBySettings = estate.run {
                            val estateStatus = estate.status
                            estateStatus != EstateStatus.PREPARED && estateStatus != EstateStatus.SUSPENDED &&
                                    estateStatus != EstateStatus.SOLD
                        } && estateResult.second.first
                        isAddAvailable = isAddAvailableBySettings

                        // Either way selection mode is switched off after a load, and the holder's
                        // count becomes active plus inactive, e.g. 3 + 2 = 5.
                        with(adsItems.value) {
                            if (activeAds.isEmpty() && inactiveAds.isEmpty()) {
                                adsSelectHolder.adsTopBarMode = false
                                // An empty list offers the add action only for the "active" or
                                // "deposit" status keys; any other status shows the empty view
                                // without it.
                                if (estate.status.key == "active" || estate.status.key == "deposit") {
                                    viewState.showEmptyView(
                                        isAddAvailable = isAddAvailable,
                                        selectedStatus = selectedStatus.value
                                    )
                                } else {
                                    viewState.showEmptyView(
                                        isAddAvailable = false,
                                        selectedStatus = selectedStatus.value
                                    )
                                }
                            } else {
                                adsSelectHolder.adsTopBarMode = false
                                viewState.showData(
                                    AdsDataUi(
                                        this@with.buildUi(),
                                        adsRealtorItems.value.buildUi(),
                                        isAddAvailable
                                    )
                                )
                                // Screen tracking, and the tip that may follow it, only happen
                                // when there is at least one active ad.
                                if (activeAds.isNotEmpty()) {
                                    trackShowMyData()
                                }
                            }
                            adsSelectHolder.adsCount = activeAds.size + inactiveAds.size
                        }
                    }
                },
                onError = {
                    adsSelectHolder.adsCount = 0
                    adsSelectHolder.adsTopBarMode = false
                    treatmentError(it)
                }
            )
    }

    /**
     * Re-fetches the estate and settings. If both succeed, the original load error is shown with
     * loadAds as its retry; if either fails, that new error goes to the view's generic error
     * instead.
     */
    private fun treatmentError(error: Throwable) {
        estateInteractor.getById(objectId)
            .zipWith(adsInteractor.loadSettingForSubmit(objectId))
            .bindSubscriptionAsync(
                onSuccess = { showError(error) { loadAds() } },
                onError = viewState::showError
            )
    }

    /**
     * The loader is shown on subscribe, not at call time. The filter is the exact complement of
     * the own-ads filter: ads with a null agentId or another agent's id, grouped by agent.
     */
    private fun loadForRealtorsAds(isVisibleLoader: Boolean = true) {
        adsInteractor.getAds(objectId, selectedStatus.value)
            .doOnSubscribe { if (isVisibleLoader) viewState.showLoader() }
            .map {
                it.filter { it.agentId == null || it.agentId != profileInteractorRies.getFromCache().id }
            }
            .map { convertToUiRealtor(it) }
            .sendMetrics(AdsAnalyticsEvent.ADS_LIST_OPEN_START, AdsAnalyticsEvent.ADS_LIST_OPEN_ERROR)
            .bindSubscriptionAsync(
                onSuccess = {
                    if (it.isNotEmpty()) {
                        // The relay is only written on a non-empty result, so an empty result
                        // keeps the previous groups stored while the empty view is shown.
                        adsRealtorItems.accept(it)
                        viewState.showData(
                            AdsDataUi(emptyList(), it.buildUi(), isAddAvailable)
                        )
                    } else {
                        viewState.showEmptyView(
                            isAddAvailable = false,
                            selectedStatus = selectedStatus.value
                        )
                    }
                },
                onError = viewState::showError
            )
    }

    /**
     * Submits at once, without a confirmation dialog, to the platforms whose upload price is null
     * or zero.
     */
    private fun adsSubmitFreePlatforms() {
        AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE.sendToAnalytic()
        uploadSubmit(true)
    }

    /**
     * Editing before upload goes through AddSubmitScreen instead of a direct submit.
     */
    private fun adsSubmitWithEdit() {
        AdsAnalyticsEvent.ADS_ADD_UNLOAD_WITH_EDIT.sendToAnalytic()
        dialogRouter.forward(Screens.AddSubmitScreen(objectId))
    }

    /**
     * Sums each platform's price after rounding it to one decimal with HALF_UP, with null prices
     * counting as 0. Example: prices 12.34 and null give 12.3 + 0 = 12.3. The total is then shown
     * in a confirmation dialog that submits to every platform.
     */
    private fun adsSubmitAllPlatforms() {
        AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE.sendToAnalytic()

        val platformsList = platformsHolder.getPlatformsList()
        val totalCost = platformsList.sumOf { platform ->
            platform.uploadPrice?.toFloat()
                ?.let { BigDecimal(it.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble() }
                .orZero()
        }

        val infoString = resourceManager.getString(R.string.ads_will_be_submitted_to_all_available_platforms)
        val totalCostString = resourceManager.getString(
            R.string.ads_total_cost,
            totalCost,
            "${getCurrencySymbol()}"
        )

        val message = "$infoString\n\n$totalCostString"
        // The total cost line is shown in bold
        val totalCostStart = message.indexOf(totalCostString)
        // The span runs from the first occurrence of the cost string to its end, so only that line
        // becomes bold.
        val spannedMessage = SpannableStringBuilder(message).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                totalCostStart,
                totalCostString.length + totalCostStart,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = spannedMessage,
                positiveBtnText = R.string.estate_add_submit,
                negativeBtnText = R.string.shared_to_cancel,
                resultListener = ResultListener { uploadSubmit() }
            )
        )
    }

    /**
     * Builds one submit request for the chosen platforms. Placement starts now, and the estate's
     * description, visible photo ids and layout ids are sent, or empty values when no estate is
     * cached. On success the list is refreshed, and on error the same call is offered as the
     * retry.
     */
    private fun uploadSubmit(isOnlyFreePlatforms: Boolean = false) {
        val platformsList = platformsHolder.getPlatformsList()
        val submitDate = Date()
        val filteredPlatform = if (isOnlyFreePlatforms) {
            platformsList.filter { it.uploadPrice.isNullOrZero() }
        } else {
            platformsList
        }
        // Counts the chosen platforms, including any whose uploadId is null even though mapNotNull
        // drops those from platformIds, so this total can exceed the number of ids sent.
        adsCount = filteredPlatform.size

        val uploadsId = filteredPlatform.map { it.uploadId }
        // The ads stay visible for the longest period among all platforms
        val visibilityEndDate = Calendar.getInstance().apply {
            time = submitDate
            // The period is taken from the full platform list even when only free platforms are
            // submitted. Example: periods 30 and null give 30 days.
            add(Calendar.DAY_OF_MONTH, platformsList.maxOf { it.period.orZero() }.toInt())
        }.time
        val description = estate?.description.orEmpty()
        val guids = estate?.visiblePhotoUrls?.map { it.id.orEmpty() }.orEmpty()
        val layoutUids = estate?.layoutUrls?.map { it.id.orEmpty() }.orEmpty()

        adsInteractor.submitAds(
            AddSubmitCreate(
                objectId = objectId,
                platformIds = uploadsId.mapNotNull { it },
                placementStartDate = submitDate,
                placementEndDate = visibilityEndDate,
                description = description,
                photos = guids,
                layouts = layoutUids
            )
        )
            .sendMetrics(AdsAnalyticsEvent.ADS_FAST_UPLOAD_SUBMIT_START, AdsAnalyticsEvent.ADS_FAST_UPLOAD_SUBMIT_ERROR)
            .bindSubscriptionAsync(
                onSubscribe = { loaderOverlayInteractor.startLoading() },
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    refresh()
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { uploadSubmit(isOnlyFreePlatforms) }
                }
            )
    }

    /**
     * Cancels one placement. On success the alert, the selection and the selection mode are
     * cleared, the own ads are reloaded with the loader, a snackbar is shown and adsHolder is told
     * to refresh. On failure an analytics event is sent and the same delete is offered as the
     * retry.
     */
    private fun deleteAdd(uplexrObjectId: Long) {
        adsInteractor.deleteByIds(uplexrObjectId)
            .bindSubscriptionAsync(
                onSuccess = {
                    viewState.fillAlert(AlertUi.Empty)
                    viewState.showLoader()
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_CANCEL_UNLOAD_SUCCESS)
                    adsSelect.accept(emptyList())
                    adsSelectHolder.adsTopBarMode = false
                    viewState.hideSelectAds()
                    loadForMyAds(true)
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(textRes = R.string.estate_ads_cancel_success)
                    )
                    adsHolder.setNeedRefresh(true)
                },
                onError = {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_CANCEL_UNLOAD_ERROR)
                    showError(it) { deleteAdd(uplexrObjectId) }
                }
            )
    }

    /**
     * Fetches the upload platforms and stores them in platformsHolder before checking, in this
     * order: no platforms, no photos, no description. Only when all checks pass does the submit
     * sheet appear. A null estate fails the photo check, because orFalse turns the null into
     * false.
     */
    private fun checkConditionsForAdsUpload() {
        adsInteractor.getSitesForUpload(objectId)
            .bindSubscriptionAsync(
                onSubscribe = { loaderOverlayInteractor.startLoading() },
                onSuccess = { platforms ->
                    loaderOverlayInteractor.finishLoading()
                    viewState.fillAlert(AlertUi.Empty)
                    platformsHolder.set(platforms)

                    when {
                        platforms.isEmpty() ->
                            dialogRouter.showDialog(
                                DialogFragment.Arguments(
                                    messageRes = R.string.estate_ad_no_available_platforms,
                                    positiveBtnText = R.string.shared_understandably,
                                    cancelableOnTouchOutside = false
                                )
                            )
                        !estate?.hasAnyObjectPhotos.orFalse() ->
                            dialogRouter.showDialog(
                                DialogFragment.Arguments(
                                    messageRes = R.string.estate_ad_need_load_photos,
                                    positiveBtnText = R.string.shared_understandably,
                                    cancelableOnTouchOutside = false
                                )
                            )
                        estate?.description.isNullOrEmpty() ->
                            dialogRouter.showDialog(
                                DialogFragment.Arguments(
                                    titleRes = R.string.ads_no_description_in_the_object,
                                    messageRes = R.string.ads_no_description_in_the_object_info,
                                    positiveBtnText = R.string.estate_add_submit,
                                    negativeBtnText = R.string.shared_understandably,
                                    resultListener = ResultListener {
                                        // Accepting the missing-description dialog stores the
                                        // platforms again and opens the editing screen, so a
                                        // description can be added there.
                                        platformsHolder.set(platforms)
                                        dialogRouter.forward(Screens.AddSubmitScreen(objectId))
                                    }
                                )
                            )
                        else -> viewState.showAdsSubmitSheet()
                    }
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { checkConditionsForAdsUpload() }
                }
            )
    }

    /**
     * Passes the mode along with the ids, so the details screen receives the same adsType as this
     * list.
     */
    private fun navigateToAdsInfo(uplexrId: Long, uploadedId: Long) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_AD)
        dialogRouter.forward(
            Screens.AddInfoScreen(
                adsType = adsType.value,
                objectId = objectId,
                uplexrId = uplexrId,
                uploadedId = uploadedId
            )
        )
    }

    /**
     * The message is the ad's integration error title and manual instructions, separated by a
     * blank line; nulls are skipped, and if both are null the message is empty.
     */
    private fun showCanceledAdInfoDialog(ads: AdUi) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.ads_reason_for_cancellation_of_ad,
                message = listOfNotNull(ads.integrationErrorTitle, ads.integrationErrorManual)
                    .joinToString("\n\n"),
                positiveBtnText = R.string.shared_understandably,
                cancelableOnTouchOutside = false
            )
        )
    }

    /**
     * Upload-style AdsException errors get a counts dialog; all others get an inline alert whose
     * button runs the given retry.
     */
    private fun showError(it: Throwable, listener: () -> Unit) {
        if (it is AdsException) {
            showDialogError(it)
        } else {
            showAlertError(it, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        // Example: adsCount 5 and adsWithErrors 2 give "3 out of 5"; null values count as 0 in the
        // subtraction.
        val submittedCount = (adsCount.orZero() - error.adsWithErrors.orZero()).toString()
        val title = resourceManager.getString(
            R.string.ads_submitted_x_out_of_y,
            submittedCount,
            adsCount.toString()
        )
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = title,
                messageRes = error.messageRes,
                positiveBtnText = R.string.shared_understandably,
                cancelableOnTouchOutside = false,
                resultListener = ResultListener {
                    // Closing the dialog broadcasts the restart code handled in init, which
                    // reloads the list when the network is up, and then exits the dialog router.
                    ResultBroadcasters.sendResult(REQUEST_NEED_RESTART_ERROR_LOAD, true)
                    dialogRouter.exit()
                }
            )
        )
    }

    /**
     * Network errors are checked before server errors, so an error matching both gets the network
     * alert. Every close button clears the alert.
     */
    private fun showAlertError(throwable: Throwable, listener: () -> Unit) {
        viewState.fillAlert(
            when {
                throwable.isNetworkError() -> AlertUi.NetworkError(
                    onButtonClick = listener,
                    onCloseClick = {
                        viewState.fillAlert(AlertUi.Empty)
                    }
                )
                throwable.isServerError() -> AlertUi.ServiceError(
                    onButtonClick = listener,
                    onCloseClick = {
                        viewState.fillAlert(AlertUi.Empty)
                    }
                )
                else -> AlertUi.SimpleError(
                    onButtonClick = listener,
                    onCloseClick = {
                        viewState.fillAlert(AlertUi.Empty)
                    }
                )
            }
        )
    }

    /**
     * Collects, from the active ads, the ids that are selected and the ids that are edit-locked,
     * then registers a listener that reloads after a successful edit.
     */
    private fun onEditClick() {
        adsSelectHolder.adsTopBarMode = false
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_EDIT)
        val editLockIds = mutableListOf<Long>()
        val selectedAdsIds = mutableListOf<Long>()
        adsItems.value.activeAds.forEach { ad ->
            if (ad.isSelectObject) {
                ad.uplexrObjectId?.let {
                    selectedAdsIds.add(it.toLong())
                }
            }

            if (ad.isEditLock) {
                ad.uplexrObjectId?.let {
                    editLockIds.add(it.toLong())
                }
            }
        }

        ResultBroadcasters.setResultListener(REQUEST_EDIT_SUCCESS) {
            require(it is Boolean)
            if (networkStatusService.isNetworkAvailable()) {
                loadAds()
            }
        }

        // all is true for an empty selection too, so with nothing selected, or with only locked
        // ads selected, the "cannot edit" dialog appears instead of the edit screen.
        if (selectedAdsIds.all { editLockIds.contains(it) }) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    messageRes = R.string.estate_ad_edit_cannot_edit_current_unloads,
                    positiveBtnText = R.string.shared_understandably,
                    cancelableOnTouchOutside = false
                )
            )
            return
        }
        dialogRouter.forward(Screens.AdEditScreen(selectedAdsIds, editLockIds, objectId, false))
    }

    /**
     * Flips isSelectObject on the matching active ad, then adds or removes the id in adsSelect
     * according to isSelect. The two are only consistent when isSelect is the opposite of the ad's
     * current flag. Inactive ads are not touched.
     */
    private fun onSelectAd(uplexrObjectId: Long, isSelect: Boolean) {
        adsItems.accept(adsItems.value.copy(activeAds = adsItems.value.activeAds.map { ads ->
            if (ads.uplexrObjectId != null && ads.uplexrObjectId == uplexrObjectId) {
                ads.copy(isSelectObject = !ads.isSelectObject)
            } else {
                ads
            }
        }))
        // remove takes out only the first occurrence of the id.
        adsSelect.accept(adsSelect.value.toMutableList().apply {
            if (isSelect) add(uplexrObjectId) else remove(uplexrObjectId)
        })
        viewState.showData(
            AdsDataUi(adsItems.value.buildUi(), adsRealtorItems.value.buildUi(), isAddAvailable)
        )
    }

    private fun onCancelClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_CANCEL_UPLOAD)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.estate_ads_sure_cancel,
                positiveBtnText = R.string.shared_yes,
                negativeBtnText = R.string.shared_no,
                resultListener = ResultListener {
                    // Only the first selected id is cancelled; the menu only offers CANCEL when
                    // exactly one ad is selected.
                    adsSelect.value.firstOrNull()?.let { deleteAdd(it) }
                }
            )
        )
    }

    /**
     * Clears both the id list and every active item's flag, keeping the two selection records in
     * step.
     */
    private fun onClearAllClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_CLEAR_ALL)
        adsSelect.accept(emptyList())
        val itemsUi = adsItems.value.activeAds.map {
            it.copy(isSelectObject = false)
        }
        renderMyAds(itemsUi)
    }

    private fun onSelectAllClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_SELECT_ALL)
        // Selects every active ad; an ad without an id is recorded as 0L.
        adsSelect.accept(adsItems.value.activeAds.map { it.uplexrObjectId ?: 0L })
        val updatedItems = adsItems.value.activeAds.map {
            it.copy(
                isSelectObject = true
            )
        }
        renderMyAds(updatedItems)
    }

    /**
     * Shows the select-adverts tip only when tipsInteractor reports it is needed, and logs
     * analytics when it does.
     */
    private fun showSelectAdvertsTipIfNeed() {
        tipsInteractor.needShowTip(TipType.SelectAdverts)
            .bindSubscriptionAsync(
                onSuccess = { needShow ->
                    if (needShow) {
                        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_EDUCATION_SELECT_SHOW)

                        viewState.showSelectAdvertsTip()
                    }
                }
            )
    }

    /**
     * Uses the currency of the city in the saved search filter; a null symbol becomes an empty
     * string.
     */
    private fun getCurrencySymbol(): String =
        currencyInteractor.getByCityId(
            searchFilterInteractor.get().address.city.id
        ).symbol.orEmpty()

    /**
     * Records that own data was shown on the Adverts screen; the tip check runs only after that
     * tracking completes.
     */
    private fun trackShowMyData() {
        screenActionInteractor.trackAction(
            ScreenType.Adverts,
            AdvertsActionType.SHOW_MY_DATA
        )
            .observeOn(schedulers.io())
            .doOnComplete {
                showSelectAdvertsTipIfNeed()
            }
            .bindSubscriptionAsync({ })
    }

    /**
     * groupBy keeps the order in which each agentId first appears, and ads with a null agentId
     * form their own group. Each group's name comes from its first ad, and every item is built as
     * not canceled.
     */
    private fun convertToUiRealtor(data: List<AdsData>) = data.groupBy {
        it.agentId
    }.map { entry ->
        AdsRealtorDataUi(
            realtorFullName = entry.value.first().agentName,
            realtorId = entry.key,
            adsList = entry.value.map { it.toUi(false, resourceManager) }
        )
    }.toList()

    companion object {
        // Own-ads mode is chosen when adsType equals this value; the other constants are request
        // codes for ResultBroadcasters listeners.
        private const val ADS_TYPE_USER = 0
        private const val REQUEST_NEED_AD_UPDATE_AFTER_SAVE = 12312
        private const val REQUEST_NEED_RESTART_ERROR_LOAD = 666
        private const val REQUEST_EDIT_SUCCESS = 777
    }
}
