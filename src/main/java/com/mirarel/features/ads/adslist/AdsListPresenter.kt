/*
 * Presents the advert list for one ticket in one of two modes: the user's own adverts, with
 * multi-selection and bulk actions, or other realtors' adverts, which are read-only. A status
 * filter relay drives loading, and each load writes the adverts into the adsItems relay and
 * renders them through the view. Selection state is split in two: the top-bar mode pair in
 * adsSelectHolder decides whether choice mode is on (its second flag), and the adsSelect relay
 * holds the chosen ids. Quick publishing runs onAdsSubmit, then checkAvailablePlatforms, then the
 * submit sheet, then onSelectAdsSubmitClick, then uploadSubmit, reusing the platforms and photo
 * flag stored by earlier loads. Failures either open a dialog for AdsException or fill the alert
 * with a retry callback.
 */
package com.mirarel.features.ads.adslist

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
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
import com.veltario.models.data.ads.AdvertPreviewUi
import com.veltario.models.data.ads.Mode
import com.veltario.models.data.ads.RealtorAdvertsPreviewUi
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.ads.platforms.Platform
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.AdvertsActionType
import com.veltario.models.data.tips.TipType
import com.veltario.models.mnemonic.ads.AdsStatus
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.objectsui.ads.AdsListSubmitItems
import com.veltario.objectsui.di.AdsType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.dorroro.ads.business.AdsException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.delegates.AdvertDelegate
import com.mirarel.features.ads.generalads.AdsSelectHolder
import com.mirarel.navigation.Screens
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import java.math.RoundingMode
import com.mirarel.R

/**
 * Acts as listener for the placeholder stub, advert rows and specialist cells. Every Rx chain is
 * bound through bindSubscriptionAsync from RxMvpPresenter.
 */
class AdsListPresenter(
    @AdsType private val adsType: PrimitiveWrapper<Int>,
    @TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val context: Context,
    private val adsInteractor: AdsInteractor,
    private val objectInteractor: ObjectInteractor,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val networkStatusService: NetworkStatusService,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val screenActionInteractor: ScreenActionInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val tipsInteractor: TipsInteractor,
    private val adsSelectHolder: AdsSelectHolder,
    private val platformsHolder: PlatformsHolder,
    private val adsHolder: AdsHolder,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<AdsListView>(),
    PlaceholderView.Listener,
    AdvertDelegate.Listener,
    CellDelegate.Listener {

    /**
     * Unwrapped once, because every interactor call and screen opened here needs this ticket id.
     */
    private val ticketId = ticketId.value
    /**
     * Only adsType 0 selects own adverts. Any other value gives the realtors' list, where
     * long-press selection, the selected counter and holder-driven refresh are all off.
     */
    private val isMyAds = adsType.value == 0

    /**
     * Starts at ACTIVE. The init subscription reloads on every distinct value, so choosing the
     * status that is already set does not reload.
     */
    private val selectedStatus = BehaviorRelay.createDefault(AdsStatus.ACTIVE)

    /**
     * onSelectAd mutates this set in place and then re-emits it. Clearing always accepts a new
     * empty set instead.
     */
    private val adsSelect = BehaviorRelay.createDefault<MutableSet<Long>>(mutableSetOf())

    /**
     * Keeps the exact list shown in the last action sheet, because onActionClick resolves a tapped
     * position against it.
     */
    private var menuItems: List<ActionAdItem> = ActionAdItem.values().toList()

    /**
     * Set only by loadForMyAds. It gates both publishing (checkAvailablePlatforms) and editing
     * (onEditClick), so until own adverts have loaded both treat the object as having no photos.
     */
    private var hasAnyObjectPhotos: Boolean = false

    /**
     * In realtor mode this stays false: only loadForMyAds can make isAddAvailableBySettings true,
     * and the mode subscription restores from that value.
     */
    private var isAddAvailable: Boolean = false

    // Параметр, определяющий доступность размещения по статусу объекта (без учета фото),
    // сохраняется для того, чтобы можно было корректно возвращать состояние доступности
    // добавления после отмены режима множественного выбора.
    private var isAddAvailableBySettings = false

    /**
     * Holds the own adverts as currently rendered, selection flags included. Renders, select-all
     * and edit checks all read it.
     */
    private val adsItems = BehaviorRelay.createDefault<List<AdvertPreviewUi>>(emptyList())

    /**
     * Only a non-empty realtor load replaces this list. Own-ads renders also pass it to AdsDataUi.
     */
    private var adsRealtorItems: List<RealtorAdvertsPreviewUi> = emptyList()

    /**
     * Filled by checkAvailablePlatforms and later read by the cost dialog and uploadSubmit, so
     * those must run after a successful platform check.
     */
    private var platformsList: List<Platform> = emptyList()

    init {
        ResultBroadcasters.setResultListener(KEY_CHANGES_SAVED) {                              // Результат после экрана сохранения изменений
            viewState.showSnackbar(R.string.profile_changes_saved)
        }

        // BehaviorRelay replays its current value on subscribe, so this subscription also triggers
        // the first load with ACTIVE.
        bindSubscriptionAsync(
            selectedStatus
                .hide().distinctUntilChanged(),
            onNext = {
                viewState.updateFilter(it.res)
                loadAds()
            }
        )

        // A true update signal reloads quietly and drops selection mode. A false signal is
        // ignored.
        bindSubscriptionAsync(
            adsSelectHolder.observeUpdateStatus(),
            onNext = {
                if (it) {
                    refresh()
                    adsSelectHolder.setAdsTopBarMode(false, false)
                }
            }
        )

        // The first two mode emissions are skipped, so only later changes switch the list between
        // choice and view mode.
        bindSubscriptionAsync(
            adsSelectHolder.observeAdsTopBarMode()
                .skip(2),
            onNext = { adsTopBarMode ->
                if (adsTopBarMode.second) {
                    // The add action is hidden while choosing. The value from the last load is
                    // kept in isAddAvailableBySettings so it can come back.
                    isAddAvailable = false
                    renderMyAds(adsItems.value.map {
                        it.copy(
                            isActive = it.isActive,
                            mode = Mode.CHOICE
                        )
                    })
                    // The counter resets to 0 here, because entering choice mode starts with an
                    // empty selection.
                    if (isMyAds) {
                        viewState.setSelectedAdsText(
                            resourceManager
                                .getString(
                                    R.string.estate_ads_selected_with_param,
                                    0
                                )
                        )
                        viewState.showSelectAds()
                    } else {
                        viewState.hideSelectAds()
                    }
                } else {
                    // Leaving choice mode restores add availability, clears the selection and
                    // turns every item back to unselected VIEW mode.
                    isAddAvailable = isAddAvailableBySettings
                    viewState.hideSelectAds()
                    adsSelect.accept(mutableSetOf())
                    // A list is rendered only when it is non-empty. Otherwise the current empty
                    // value is accepted again without calling showData, so an empty view stays on
                    // screen.
                    adsItems.accept(
                        adsItems.value.map {
                            it.copy(
                                isActive = it.isActive,
                                isSelected = false, mode = Mode.VIEW
                            )
                        }
                            .takeIf { it.isNotEmpty() }?.let {
                            renderMyAds(it)
                            it
                        } ?: adsItems.value
                    )
                }
            }
        )

        // A refresh request from the shared holder affects only own adverts. The realtor list
        // ignores it.
        bindSubscriptionAsync(adsHolder.observeRefresh(), onNext = { if (it && isMyAds) refresh() })

        // Every accept, including re-accepting the same mutated set, updates the counter text. For
        // example, two selected ids give the string with 2.
        if (isMyAds) {
            bindSubscriptionAsync(
                adsSelect,
                onNext = {
                    viewState.setSelectedAdsText(
                        resourceManager
                            .getString(R.string.estate_ads_selected_with_param, it.size)
                    )
                }
            )
        }

        // Any payload that is not a Boolean makes require throw. A reload happens only while the
        // network service reports connectivity. uploadSubmit also sends true under this key after
        // creating adverts.
        ResultBroadcasters.setResultListener(KEY_NETWORK_CONNECTED) {
            require(it is Boolean)
            if (networkStatusService.isNetworkAvailable()) loadAds()
        }
    }

    /**
     * Removes both listeners registered in init, so no callback reaches the view after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(ResultBroadcasters) {
            removeResultListener(KEY_NETWORK_CONNECTED)
            removeResultListener(KEY_CHANGES_SAVED)
        }
    }

    /*PlaceHolderView.Listener*/
    override fun onStubErrorActionClick() {
        loadAds()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /*Adverts delegate listener*/
    override fun onAdClick(id: Long, isSelected: Boolean) {
        if (adsSelectHolder.getAdsTopBarMode().second && isMyAds) {
            /*режим выбора */
            onSelectAd(id, isSelected)
        } else {
            /*Вне режима выбора переходим на экран объявления по id*/
            navigateToAdsInfo(id)
        }
    }

    /*Adverts delegate listener*/
    override fun onAdSelectClick(id: Long, isSelected: Boolean) {
        AnalyticsInteractor.sendEvent(
            if (isSelected) AdsAnalyticsEvent.ADS_SELECT_AD
            else AdsAnalyticsEvent.ADS_CLEAR_AD
        )
        onSelectAd(id, isSelected)
    }

    /*Adverts delegate listener*/
    override fun onAdLongClick(id: Long, isSelected: Boolean, isCanceled: Boolean) {
        if (!isMyAds) return
        if (isSelected && !isCanceled) {
            with(AnalyticsInteractor) {
                sendEvent(AdsAnalyticsEvent.ADS_PUSH_SELECT)
                sendEvent(AdsAnalyticsEvent.ADS_SELECT_AD)
            }
            // Включаем режим мультивыбора
            adsSelectHolder.setAdsTopBarMode(true, true)
            // Отмечаем объявление как выбранное
            onSelectAd(id, isSelect = true)
        }
    }

    /**
     * Cells without an id are ignored. The id is converted to Long, and the visible first text
     * becomes the specialist's title.
     */
    override fun onCellClick(item: CellElement) {
        val specialistId = item.id ?: return

        fragmentRouter.forward(
            Screens.SpecialistScreen(specialistId.toLong(), item.firstText.getText(context).toString())
        )
    }

    /**
     * Publishing first needs a fresh platform list, so the submit sheet opens only after
     * checkAvailablePlatforms.
     */
    fun onAdsSubmit() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_ADD_UNLOAD)
        checkAvailablePlatforms()
    }

    /**
     * The position is read as an AdsListSubmitItems ordinal, so the sheet must list the options in
     * enum order. A position outside the enum throws.
     */
    fun onSelectAdsSubmitClick(position: Int) {
        when (AdsListSubmitItems.values()[position]) {
            AdsListSubmitItems.FREE_PLATFORMS -> {
                adsSubmitFreePlatforms()
            }
            AdsListSubmitItems.AVAILABLE_PLATFORMS -> {
                adsSubmitAllPlatforms()
            }
            AdsListSubmitItems.WITH_EDITING -> {
                adsSubmitWithEdit()
            }
        }
    }

    /**
     * isAllSelect compares the number of chosen ids with the number of items, and it is also true
     * when both are 0. isAnySelect is true when nothing is chosen, which removes EDIT, CLEAR_ALL,
     * both autocontent entries and CANCEL. For example, with 3 adverts and 0 chosen only
     * SELECT_ALL and unfiltered entries stay, and with 3 of 3 chosen SELECT_ALL is removed.
     */
    fun onSelectAdsClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_MENU)
        val isAllSelect = adsSelect.value.size == adsItems.value.size
        val isAnySelect = adsSelect.value.isEmpty()

        menuItems = ActionAdItem.values()
            .filterNot { isAllSelect && it == ActionAdItem.SELECT_ALL }
            .filterNot { isAnySelect && it == ActionAdItem.EDIT }
            .filterNot { isAnySelect && it == ActionAdItem.CLEAR_ALL }
            .filterNot { isAnySelect && it == ActionAdItem.DISABLE_AUTOCONTENT }
            .filterNot { isAnySelect && it == ActionAdItem.ENABLE_AUTOCONTENT }
            .filterNot { isAnySelect && it == ActionAdItem.CANCEL }
            .toList()
        viewState.showActionsSheet(menuItems)
    }

    /**
     * The position indexes menuItems, the filtered list built by onSelectAdsClick, not the full
     * enum.
     */
    fun onActionClick(position: Int) {
        when (menuItems[position]) {
            ActionAdItem.CANCEL -> onCancelClick()
            ActionAdItem.CLEAR_ALL -> onClearAllClick()
            ActionAdItem.EDIT -> onEditClick()
            ActionAdItem.SELECT_ALL -> onSelectAllClick()
            ActionAdItem.DISABLE_AUTOCONTENT -> onChangeAutoContentClick(false)
            ActionAdItem.ENABLE_AUTOCONTENT -> onChangeAutoContentClick(true)
        }
    }

    fun onStatusClick() {
        viewState.showStatusSelectSheet(selectedStatus.value)
    }

    /**
     * The relay decides whether a reload happens. The analytics event is sent every time.
     */
    fun onStatusSelected(status: AdsStatus) {
        selectedStatus.accept(status)
        AdsAnalyticsEvent.ADS_CHANGE_FILTER.sendToAnalytic()
    }

    /**
     * Reloads without the overlay loader. For own adverts it also resets the holder mode to
     * (false, false).
     */
    fun refresh() {
        if (isMyAds) {
            loadForMyAds(isVisibleLoader = false)
            adsSelectHolder.setAdsTopBarMode(false, false)
        } else {
            loadForRealtorsAds(isVisibleLoader = false)
        }
    }

    /**
     * The loader is shown here as well as in the branch's onSubscribe, because the branches are
     * called with the loader on by default.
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
     * The zip needs both the adverts for the current status and the object's status with its photo
     * flag, so either call failing ends in onError. Adding is allowed only when the ticket is
     * ACTIVE or DEPOSIT.
     */
    private fun loadForMyAds(isVisibleLoader: Boolean = true) {
        bindSubscriptionAsync(
            Singles.zip(
                    adsInteractor.getMyAdverts(ticketId, selectedStatus.value)
                        .map { it.map { ui -> ui.toPreviewUi(resourceManager) } },
                    objectInteractor.getById(ticketId)
                        .map { it.status to it.hasSitePhotosOrReadyLayouts }
                )
                .sendMetrics(AdsAnalyticsEvent.ADS_LIST_OPEN_START, AdsAnalyticsEvent.ADS_LIST_OPEN_ERROR),
            onSuccess = { (adverts, objectInfo) ->
                val (ticketStatus, hasPhotos) = objectInfo
                hasAnyObjectPhotos = hasPhotos
                isAddAvailable = ticketStatus in listOf(TicketStatus.ACTIVE, TicketStatus.DEPOSIT)
                isAddAvailableBySettings = isAddAvailable

                if (adverts.isNotEmpty()) {
                    // The holder is set to (true, false) whether the list is empty or not. The
                    // render then reads the selection flag back from the holder.
                    adsSelectHolder.setAdsTopBarMode(true, false)
                    viewState.showData(
                        AdsDataUi(
                            myAds = adverts.buildAdvertsUi(),
                            dataRealtor = adsRealtorItems.buildRealtorsAdvertsUi(),
                            isAddAvailable = isAddAvailable
                        ),
                        withSelection = adsSelectHolder.getAdsTopBarMode().second
                    )
                    // showData is given the new adverts directly, and adsItems is updated only
                    // after scrolling.
                    viewState.scrollToTop()
                    adsItems.accept(adverts)
                    // The value sent under KEY_ADS_ACTIVE is inverted: true means none of the
                    // loaded adverts is active. Only when some advert is active is the screen
                    // action tracked, which may then show the selection tip.
                    val isHaveActiveAds = adverts.any { it.isActive }
                    // Сообщаем, есть ли среди объявлений активные
                    ResultBroadcasters.sendResult(KEY_ADS_ACTIVE, !isHaveActiveAds)
                    if (isHaveActiveAds) {
                        trackShowMyData()
                    }
                } else {
                    // With no adverts the empty view gets the add flag and the current status.
                    // adsCount still records 0.
                    adsSelectHolder.setAdsTopBarMode(true, false)
                    adsItems.accept(adverts)
                    viewState.showEmptyView(isAddAvailable, selectedStatus.value)
                }
                adsSelectHolder.adsCount = adverts.size
            },
            onError = {
                adsSelectHolder.adsCount = 0
                adsSelectHolder.setAdsTopBarMode(false, false)
                viewState.showError(it)
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                if (isVisibleLoader) viewState.showLoader()
            }
        )
    }

    /**
     * On an empty result the empty view always hides adding, and adsRealtorItems keeps its
     * previous list. A non-empty result always renders with selection off.
     */
    private fun loadForRealtorsAds(isVisibleLoader: Boolean = true) {
        bindSubscriptionAsync(
            adsInteractor.getRealtorsAdverts(ticketId, selectedStatus.value)
                    .map { it.map { ui -> ui.toPreviewUi(resourceManager) } }
                .sendMetrics(AdsAnalyticsEvent.ADS_LIST_OPEN_START, AdsAnalyticsEvent.ADS_LIST_OPEN_ERROR),
            onSuccess = { realtorsAdverts ->
                if (realtorsAdverts.isEmpty()) {
                    viewState.showEmptyView(false, selectedStatus.value)
                } else {
                    adsRealtorItems = realtorsAdverts
                    viewState.showData(
                        AdsDataUi(
                            myAds = emptyList(),
                            dataRealtor = realtorsAdverts.buildRealtorsAdvertsUi(),
                            isAddAvailable = isAddAvailable
                        ),
                        withSelection = false
                    )
                }
            },
            onError = { viewState.showError(it) },
            onSubscribe = { if (isVisibleLoader) viewState.showLoader() }
        )
    }

    /**
     * Stores the list first, so the render and any later action read the same items. The selection
     * flag comes from the holder.
     */
    private fun renderMyAds(newData: List<AdvertPreviewUi>) {
        adsItems.accept(newData)
        viewState.showData(
            AdsDataUi(
                myAds = adsItems.value.buildAdvertsUi(),
                dataRealtor = adsRealtorItems.buildRealtorsAdvertsUi(),
                isAddAvailable = isAddAvailable
            ),
            adsSelectHolder.getAdsTopBarMode().second
        )
    }

    /**
     * The checks run in order: no platforms opens one dialog, and a missing photo opens another.
     * Only when both pass does the submit sheet open. The photo flag comes from the last own-ads
     * load. A failure offers a retry that repeats the whole check.
     */
    private fun checkAvailablePlatforms() {
        bindSubscriptionAsync(
            adsInteractor.getAvailablePlatforms(ticketId),
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                viewState.fillAlert(AlertUi.Empty)

                platformsHolder.set(it)
                platformsList = it
                when {
                    platformsList.isEmpty() -> showInformationDialog(R.string.estate_ad_no_available_platforms)
                    !hasAnyObjectPhotos -> showInformationDialog(R.string.estate_ad_need_load_photos)
                    else -> viewState.showAdsSubmitSheet()
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { checkAvailablePlatforms() }
            },
            onSubscribe = { loaderOverlayInteractor.startLoading() }
        )
    }

    /**
     * Each price is rounded to one decimal with HALF_UP before it is added. For example, prices
     * 10.25 and 5.04 give 10.3 + 5.0 = 15.3. The currency symbol comes from the first platform, or
     * the default when the list is empty.
     */
    private fun adsSubmitAllPlatforms() {
        var cost = 0.0
        AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE.sendToAnalytic()
        platformsList.forEach {
            cost += BigDecimal(it.price.toString())
                .setScale(1, RoundingMode.HALF_UP).toDouble()
        }

        val currency = platformsList.firstOrNull()?.currency?.symbol
            ?: DEFAULT_SPACE_CURRENCY.symbol

        /*
        * ОБЪЕКТЫ БУДУТ РАЗМЕЩЕНЫ НА ВСЕХ ДОСТУПНЫХ ПЛОЩАДКАХ.
         *СТОИМОСТЬ РАЗМЕЩЕНИЯ ОБЪЯВЛЕНИЙ 18 $.*/
        val message = resourceManager
            .getString(R.string.ads_will_be_submitted_to_all_available_platforms)
        // Only the total cost line is made bold. Its start is where the cost text first appears in
        // the combined message.
        val costMessage = resourceManager
            .getString(R.string.ads_total_cost, cost, currency.toString())
        val builder = "$message\n\n$costMessage"
        val startSpan = builder.indexOf(costMessage)
        val spanBuilder = SpannableStringBuilder(builder)
        spanBuilder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD), startSpan,
            startSpan + costMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Nothing is created until the user confirms, and confirming publishes to every stored
        // platform.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = spanBuilder,
                positiveButtonRes = R.string.estate_add_submit,
                negativeButtonRes = R.string.shared_to_cancel,
                positiveListener = { uploadSubmit() }
            )
        )
    }

    /**
     * Free publishing skips the confirmation dialog and creates adverts at once.
     */
    private fun adsSubmitFreePlatforms() {
        AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE.sendToAnalytic()
        uploadSubmit(true)
    }

    /**
     * Editing before publishing happens on a separate screen, which receives only the ticket id.
     */
    private fun adsSubmitWithEdit() {
        AdsAnalyticsEvent.ADS_ADD_UNLOAD_WITH_EDIT.sendToAnalytic()

        dialogRouter.forward(Screens.AddSubmitScreen(ticketId))
    }

    /**
     * Currencies, the object and its media are loaded together, and then one AdvertsCreate request
     * is sent. With isOnlyFreePlatforms, only platforms whose price is null or zero are kept.
     */
    private fun uploadSubmit(isOnlyFreePlatforms: Boolean = false) {
        bindSubscriptionAsync(
            Singles.zip(
                    currenciesInteractor.getCurrencies(),
                    objectInteractor.getById(ticketId),
                    estatePhotosInteractor.getMediaByTicketId(ticketId)
                ).flatMap { (currencies, ticket, media) ->
                    val platforms = if (isOnlyFreePlatforms) platformsList.filter { it.price.isNullOrZero() }
                    else platformsList
                    // The on-site photos are cut to the smallest non-zero photo limit among the
                    // chosen platforms, and all of them are used when none sets a limit. For
                    // example, limits 10, 0 and 20 allow 10 photos.
                    adsInteractor.createAdverts(
                        listOf(
                            AdvertsCreate(
                                platforms = platforms.map {
                                    it.toUi(resourceManager, currencies).toPlatformCost(
                                        resourceManager, it.defaultPeriodsCount
                                    )
                                },
                                description = ticket.objectDescription.orEmpty(),
                                attachments = media.showOnSite.take(
                                    (
                                            platforms
                                                .filter { it.photoLimit.isNotNullOrZero() }
                                                .minByOrNull { it.photoLimit }?.photoLimit ?: Int.MAX_VALUE
                                            )
                                ).map {
                                    // Media ids are narrowed to Int for the create request.
                                    it.id.toInt()
                                },
                                autoContent = false,
                                ticketId = ticketId
                            )
                        )
                    )
                }
                .sendMetrics(AdsAnalyticsEvent.ADS_FAST_UPLOAD_SUBMIT_START, AdsAnalyticsEvent.ADS_FAST_UPLOAD_SUBMIT_ERROR),
            onSuccess = { result ->
                loaderOverlayInteractor.finishLoading()
                if (isOnlyFreePlatforms) AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE_SUCCESS.sendToAnalytic()
                else AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE_SUCCESS.sendToAnalytic()
                ResultBroadcasters.sendResult(KEY_NETWORK_CONNECTED, true)
                adsHolder.setNeedRefresh(true)

                if (result.isEmpty() || result.all { it.rejectedReasons.isEmpty() }) {
                    // Full success, or an empty result, closes the dialog flow and confirms with a
                    // snackbar. Any rejected platform shows the partial dialog instead.
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(textRes = R.string.ad_submit)
                    )
                } else showDialogError(result, isOnlyFreePlatforms)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { uploadSubmit(isOnlyFreePlatforms) }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * The message counts successes as all results minus those with reasons. For example, 3 results
     * with 1 rejected gives 2 of 3. Confirming shows the success snackbar only if at least one
     * advert went through, and then exits.
     */
    private fun showDialogError(
        platformsWithErrorSource: List<CreatedAdvert>,
        isOnlyFreePlatforms: Boolean
    ) {
        val allCount = platformsWithErrorSource.size
        val errorCount = platformsWithErrorSource.filter { it.rejectedReasons.isNotEmpty() }
        val message = resourceManager.getString(
            R.string.ads_submitted_x_out_of_y,
            (allCount - errorCount.size),
            allCount
        )

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = message,
                messageRes = R.string.ads_submit_error,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
                showNegativeBtn = false,
                positiveListener = {
                    if (errorCount.size != platformsWithErrorSource.size)
                        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.ad_submit))

                    dialogRouter.exit()
                }
            )
        )
        val metricName = if (isOnlyFreePlatforms) AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE_ERROR
        else AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE_ERROR
        // Builds two strings for the analytics event: the number of failed results with all their
        // reasons joined, and the total result count.
        metricName.sendToAnalytic {
            val allErrorsString = resourceManager.getString(R.string.ad_platform)
                .plus(" " + errorCount.size)
                .plus(": ")
                .plus(errorCount.flatMap { it.rejectedReasons }.joinToString())
            val allADSString = resourceManager.getString(R.string.ad_platform)
                .plus(" " + allCount)

            AdsAnalyticsEvent.AD_PLATFORM_ERRORS.eventName to allErrorsString
            AdsAnalyticsEvent.AD_PLATFORM_NAME.eventName to allADSString
        }
    }

    /**
     * A dialog with a single acknowledge button and no further action.
     */
    private fun showInformationDialog(@StringRes messageRes: Int) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = messageRes,
                positiveButtonRes = R.string.shared_understandably,
                showNegativeBtn = false
            )
        )
    }

    /**
     * The matching item's isSelected is flipped, while the id set adds or removes according to
     * isSelect. Re-accepting the same set updates the counter, and the list is always rendered
     * with selection on.
     */
    private fun onSelectAd(id: Long, isSelect: Boolean) {
        adsItems.accept(
            adsItems.value.map {
                it.copy(
                    isSelected = if (it.id == id) !it.isSelected else it.isSelected
                )
            }
        )

        val listAds = adsSelect.value
        if (isSelect) listAds.add(id) else listAds.remove(id)

        adsSelect.accept(listAds)
        viewState.showData(
            AdsDataUi(
                myAds = adsItems.value.buildAdvertsUi(),
                dataRealtor = adsRealtorItems.buildRealtorsAdvertsUi(),
                isAddAvailable = isAddAvailable
            ),
            withSelection = true
        )
    }

    /**
     * The plural wording is used when more than one advert is selected. Only the positive button
     * cancels anything.
     */
    private fun onCancelClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_CANCEL_UPLOAD)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = if (adsSelect.value.size > 1) R.string.ads_sure_cancel_adverts
                else R.string.ads_sure_cancel_advert,
                positiveButtonRes = R.string.shared_yes,
                negativeButtonRes = R.string.shared_no,
                positiveListener = { deleteSelectedAdverts() }
            )
        )
    }

    /**
     * Clears all marks but stays in choice mode, because the holder mode is not changed.
     */
    private fun onClearAllClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_CLEAR_ALL)
        adsSelect.accept(mutableSetOf())

        val list = adsItems.value.map { it.copy(isSelected = false) }
        renderMyAds(list)
    }

    /**
     * Editing needs object photos, the same rule as publishing.
     */
    private fun onEditClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_EDIT)
        if (hasAnyObjectPhotos)
            checkAvailableAdsForEditing()
        else
            showInformationDialog(R.string.estate_ad_need_load_photos)
    }

    /**
     * Selected adverts are found by id in adsItems. Adverts with autoContent cannot be edited: if
     * any are selected, a dialog lists them, and confirming forwards only the remaining ids, or
     * nothing when all are locked. Otherwise every selected id is forwarded in set order.
     */
    private fun checkAvailableAdsForEditing() {
        val selectedAdverts = adsItems.value.filter { adsSelect.value.contains(it.id) }
        val lockedAds = selectedAdverts.filter { it.autoContent }
        when {
            lockedAds.isNotEmpty() -> {
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        message = buildMessage(lockedAds, selectedAdverts.size),
                        positiveButtonRes = R.string.shared_understandably,
                        showNegativeBtn = false,
                        positiveListener = {
                            val ids = selectedAdverts
                                .filterNot { it.autoContent }
                                .map { it.id }
                            if (ids.isNotEmpty()) {
                                forwardToEdit(ids)
                            }
                        }
                    )
                )
            }

            else -> {
                forwardToEdit(adsSelect.value.toList())
            }
        }
    }

    /**
     * The singular text is used only when exactly one advert is selected and it is locked.
     * Otherwise the text carries both counts plus the list, for example 1 locked of 2 selected.
     * The autocontent tip goes on its own line and is made bold.
     */
    private fun buildMessage(lockedAds: List<AdvertPreviewUi>, advertsToEditCount: Int): CharSequence {
        val lockedAdsStr = lockedAds.joinToString(separator = ", ") {
            resourceManager.getString(R.string.ad_edit_platform_name, it.title, it.id)
        }
        val tipStr = resourceManager.getString(R.string.ads_reason_autocontent)
        val message: String = when {
            lockedAds.size == 1 && advertsToEditCount == 1 -> {
                resourceManager.getString(R.string.ad_cannot_be_edited, lockedAdsStr)
            }

            else -> {
                resourceManager.getString(
                    R.string.estate_ad_cannot_be_edited,
                    lockedAds.size,
                    advertsToEditCount
                ) + ": " + lockedAdsStr
            }
        } + "\n" + tipStr

        val startSpan = message.indexOf(tipStr)
        return SpannableStringBuilder(message).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                startSpan,
                startSpan + tipStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The edit screen is opened with an empty platform list and without reset.
     */
    private fun forwardToEdit(adverts: List<Long>) {
        dialogRouter.forward(
            Screens.AdEditScreen(
                advertsIds = adverts,
                platforms = emptyList(),
                ticketId = ticketId,
                isReset = false
            )
        )
    }

    /**
     * Only active adverts are chosen, and each item is marked with its isActive value. For
     * example, 4 items with 3 active leave a count of 3. onSelectAdsClick therefore still offers
     * SELECT_ALL, since 3 is not 4.
     */
    private fun onSelectAllClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_MENU_SELECT_ALL)
        adsSelect.accept(
            adsItems.value.filter { it.isActive }
                .map { it.id }
                .toMutableSet()
        )

        val list = adsItems.value.map { it.copy(isActive = it.isActive, isSelected = it.isActive) }
        renderMyAds(list)
    }

    /**
     * Cancels every selected id in one call. On success it clears the selection, resets the holder
     * to (true, false), reloads and asks other screens to refresh. The retry after an error
     * reloads the list rather than repeating the cancel.
     */
    private fun deleteSelectedAdverts() {
        bindSubscriptionAsync(
            adsInteractor.cancelAdverts(adsSelect.value.toList()),
            onComplete = {
                viewState.showLoader()
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_CANCEL_UNLOAD_SUCCESS)
                adsSelect.accept(mutableSetOf())
                adsSelectHolder.setAdsTopBarMode(true, false)
                viewState.hideSelectAds()
                loadForMyAds()

                snackBarInteractor.showSnackbarV2(
                    SnackbarData(textRes = R.string.estate_ads_cancel_success)
                )
                adsHolder.setNeedRefresh(true)
            },
            onError = {
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_CANCEL_UNLOAD_ERROR)
                showError(it) { loadAds() }
            },
            onSubscribe = { viewState.fillAlert(AlertUi.Empty) }
        )
    }

    /**
     * Only the positive button in the confirmation dialog applies the change.
     */
    private fun onChangeAutoContentClick(autoContent: Boolean) {
        val metricName = if (autoContent) AdsAnalyticsEvent.ADS_MENU_ON_AUTO_UPDATE
        else AdsAnalyticsEvent.ADS_MENU_OFF_AUTO_UPDATE
        metricName.sendToAnalytic()

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = if (autoContent) R.string.ads_enable_autocontent_info else R.string.ads_disable_autocontent_info,
                positiveButtonRes = if (autoContent) R.string.shared_on else R.string.shared_off,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = {
                    changeAutoContent(autoContent)
                }
            )
        )
    }

    /**
     * Fetches the selected adverts fresh, sets the flag on copies and saves them. On success the
     * selection is cleared and the list reloads. A retry repeats the fetch and the update.
     */
    private fun changeAutoContent(autoContent: Boolean) {
        bindSubscriptionAsync(
            adsInteractor.getAdvertsByIds(ids = adsSelect.value.toList())
                .map { it.map { advert -> advert.copy(autoContent = autoContent) } }
                .flatMap {
                    adsInteractor.updateAdverts(it)
                },
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(textRes = if (autoContent) R.string.ads_autocontent_on else R.string.ads_autocontent_off)
                )
                adsSelect.accept(mutableSetOf())
                adsSelectHolder.setAdsTopBarMode(true, false)
                viewState.hideSelectAds()
                loadForMyAds()
                adsHolder.setNeedRefresh(true)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { changeAutoContent(autoContent) }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * The advert screen receives the ticket and the list type, so it knows which mode it was
     * opened from.
     */
    private fun navigateToAdsInfo(id: Long) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_AD)
        dialogRouter.forward(Screens.AddInfoScreen(id, ticketId, adsType.value))
    }

    /**
     * The tip is shown only when the tips interactor reports it is still needed.
     */
    private fun showSelectAdvertsTipIfNeed() {
        bindSubscriptionAsync(
            tipsInteractor.needShowTip(TipType.SelectAdverts),
            onSuccess = {
                if (it) {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_EDUCATION_SELECT_SHOW)
                    viewState.showSelectAdvertsTip()
                }
            }
        )
    }

    /**
     * doOnComplete comes after observeOn(io), so the tip check starts on the io scheduler once the
     * action is tracked.
     */
    private fun trackShowMyData() {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                ScreenType.Adverts,
                AdvertsActionType.SHOW_MY_DATA
            )
                .observeOn(schedulers.io())
                .doOnComplete {
                    showSelectAdvertsTipIfNeed()
                },
            onComplete = {}
        )
    }

    /**
     * An AdsException gets a dialog with its own message and no retry. Any other error gets an
     * alert that calls listener to retry.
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
                messageRes = error.messageRes,
                positiveButtonRes = R.string.shared_understandably,
                showNegativeBtn = false
            )
        )
    }

    /**
     * A network error is checked before a server error, and anything else becomes a simple error.
     * The second action only clears the alert.
     */
    private fun showAlertError(error: Throwable, listener: () -> Unit) {
        val action = { viewState.fillAlert(AlertUi.Empty) }
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(listener, action)
                error.isServerError() -> AlertUi.ServiceError(listener, action)
                else -> AlertUi.SimpleError(listener, action)
            }
        )
    }

    /**
     * The snackbar is anchored to the given view.
     */
    fun showSnackBar(view: android.view.View, @StringRes textRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = textRes), anchorView = view)
    }

    /**
     * Integer keys used to exchange results through ResultBroadcasters. KEY_ADS_ACTIVE is only
     * sent from here, while the other two are listened to as well.
     */
    companion object {
        private const val KEY_CHANGES_SAVED = 455819
        private const val KEY_NETWORK_CONNECTED = 666
        private const val KEY_ADS_ACTIVE = 34111
    }
}
