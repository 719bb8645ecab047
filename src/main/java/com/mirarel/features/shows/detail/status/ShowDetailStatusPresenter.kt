/*
 * Drives the show-status detail screen. It reads the show from cache, maps it to UI, and then
 * loads either an estate or a new-complex preview card, whose address and coordinates feed the map
 * picker. User actions lead to fragment or dialog screens, to snackbars, or to a date-then-time
 * picker flow that edits the show date on the server and reloads the show. Picker and finish
 * results arrive through ResultBroadcasters listeners keyed by fixed numbers, and onDestroy
 * removes all three of those keys. After a finish result or a successful date edit, the show is
 * reloaded from the network and other listeners are notified through sendShowsListener.
 */
package com.mirarel.features.shows.detail.status

import android.text.SpannableStringBuilder
import androidx.annotation.VisibleForTesting
import com.talmetec.AnalyticsInteractor
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.core.stuffs.string.upFirstLetter
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.client.stuffs.android.throwable.isServerError
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.newcomplex.address
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.shows.business.CriteriaType
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens
import java.util.Date

/**
 * Presenter for ShowDetailStatusView; it also handles the placeholder stub's action and retry
 * callbacks.
 */
class ShowDetailStatusPresenter(
    override val schedulers: SchedulersProvider,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val showInteractor: ShowsInteractor,
    private val objectInteractor: ObjectInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    @ShowFromBuyer isFromBuyerWrapper: PrimitiveWrapper<Boolean>,
    @ShowId showIdWrapper: PrimitiveWrapper<Long>,
) : RxMvpPresenter<ShowDetailStatusView>(), PlaceholderView.Listener {

    /**
     * Both wrapped values are read once at construction, so the id and the buyer flag stay fixed
     * for this presenter's life.
     */
    private val showId: Long = showIdWrapper.value
    private val isFromBuyer: Boolean = isFromBuyerWrapper.value
    /**
     * Set from the cached show in loadShow. Until then it is false, so onFinishShowClick opens the
     * by-object finish screen.
     */
    private var isNewComplex = false
    /**
     * Shared by loadEstate and loadNewComplex and read by selectMapsClick. Before either card
     * loads, maps open with an empty address and null coordinates.
     */
    private var estateAddress = String.empty()
    private var estateCoordinates: LatLng? = null
    /**
     * Last known show date. It sets the date picker's start value, the time picker's default hour
     * and minute, and whether the snackbar says set or changed.
     */
    private var showDate: Date? = null

    init {
        // Result of the finish dialog: the show is reloaded for the canceled and ended tabs. Only
        // an Int payload shows a snackbar; the DONE id gives the success text and any other Int
        // gives the canceled text.
        ResultBroadcasters.addResultListener(2499) { data ->
            sendShowsListener()
            loadShowFromNetwork(
                listOf(ShowsTabStatus.CANCELED, ShowsTabStatus.ENDED),
            )
            (data as? Int)?.let { result ->
                val text = if (result == CriteriaType.DONE.id) {
                    R.string.shows_finish_success
                } else {
                    R.string.shows_canceled
                }
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = text))
            }
        }
        // Runs after the listener is registered, so the cached show is shown right away.
        loadShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all three keys also drops picker listeners left pending when the user never
        // picked a date or time.
        ResultBroadcasters.removeResultListener(2499)
        ResultBroadcasters.removeResultListener(1138)
        ResultBroadcasters.removeResultListener(1116)
    }

    override fun onStubErrorActionClick() {
        loadShow()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onFinishShowClick(criteriaType: CriteriaType) {
        val navScreen =
            FinishShowArguments(
                showId = showId,
                isShowFromBuyer = isFromBuyer,
                criteriaType = criteriaType,
            )
        // Which finish screen opens depends on isNewComplex from the last loadShow; both screens
        // get the same arguments.
        val screen: DialogScreen = if (isNewComplex) {
            Screens.FinishShowScreen(arguments = navScreen)
        } else {
            Screens.FinishShowByObjectScreen(arguments = navScreen)
        }
        dialogRouter.forward(screen)
    }

    fun onNewComplexClick(newComplexId: Long) {
        fragmentRouter.forward(
            screen = Screens.NewComplexScreen(
                newcomplexId = newComplexId,
            ),
        )
    }

    fun onEstateClick(objectId: Long) {
        fragmentRouter.forward(
            screen = Screens.EstateScreen(
                estateId = objectId,
            ),
        )
    }

    fun selectMapsClick(map: MapType) {
        openMaps(map, estateCoordinates, estateAddress)
    }

    fun onEmptyMarkClick() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                textRes = R.string.shared_realtor_did_not_leave_comment,
                iconStyle = SnackbarIconStyle.Info,
            ),
        )
    }

    //from client view
    fun onClientMarkClick(reasons: String?, comment: String?) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_MY_RESULT)
        showDetailMark(reasons, comment)
    }

    //from realtor view
    fun onRealtorMarkClick(reasons: String?, comment: String?, isShowNotClosed: Boolean) {
        // An open show only gets an info snackbar. No analytics event is sent and no comment is
        // displayed.
        if (isShowNotClosed) {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    textRes = R.string.show_not_yet_closed,
                    iconStyle = SnackbarIconStyle.Info,
                ),
            )
        } else {
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_OTHER_RESULT)
            showDetailMark(reasons, comment)
        }
    }

    fun onChangeDateClick() {
        viewState.showDatePicker(showDate ?: Date(), Date())
        // One-shot listener: it removes itself after the first result. require throws
        // IllegalArgumentException if the payload is not a Date.
        ResultBroadcasters.setResultListener(1138) {
            require(it is Date)
            openTimeSelect(it)
            ResultBroadcasters.removeResultListener(1138)
        }
    }

    private fun openTimeSelect(date: Date) {
        // The time picker starts at the show's existing time, so a show at 14:30 opens at 14:30
        // whatever day was picked. With no show date, the picked date's own hour and minute are
        // used.
        val hour = showDate?.hours ?: date.hours
        val minute = showDate?.minutes ?: date.minutes
        viewState.showTimePicker(Time(hour, minute))
        // A non-Time payload is ignored, but the listener is still removed, so no edit is sent
        // until a new date is picked.
        ResultBroadcasters.setResultListener(1116) {
            if (it is Time) {
                // The picked date object is changed in place with the chosen hour and minute
                // before it is sent to editShowDate.
                date.hours = it.hour
                date.minutes = it.minute
                editShowDate(date)
            }
            ResultBroadcasters.removeResultListener(1116)
        }
    }

    //from all
    private fun showDetailMark(reasons: String?, comment: String?) {
        val text = SpannableStringBuilder()
        // Reasons go through lowCase and upFirstLetter. They are joined to the comment by one
        // blank line only when both are present: empty reasons with comment "late" gives just
        // "late", with no leading gap.
        reasons.takeIf(String?::isNotNullOrEmpty)
            ?.let { text.append(it.lowCase().upFirstLetter()) }
        comment.takeIf(String?::isNotNullOrEmpty)
            ?.let {
                if (reasons.isNotNullOrEmpty()) {
                    text.append("\n\n")
                }
                text.append(it)
            }
        viewState.showComment(text)
    }

    @VisibleForTesting
    fun loadShow() {
        // Reads from the cache only; loadShowFromNetwork refreshes the cache and then calls this
        // again.
        showInteractor.getShowByIdFromCache(showId)
            .map { it.toUi(isFromBuyer) }
            .bindSubscriptionAsync(
                onSuccess = { show ->
                    showDate = show.showDate
                    isNewComplex = show.isNewComplex
                    val currentObject = show.agency
                    if (currentObject.isNullOrEmpty()) {
                        show.objectTicketId?.toLong()?.also { estateId ->
                            loadEstate(estateId)
                        }
                            ?: show.housingComplexId?.toLong()?.also { newComplexId ->
                                loadNewComplex(newComplexId)
                            }
                            ?: viewState.showEmptyCard()
                    }
                    viewState.showData(show)
                    viewState.showDate(
                        showDate?.let {
                            resourceManager.getString(
                                R.string.shared_id_fio_specialist,
                                it.convertBySDF("dd.MM.yyyy"),
                                it.convertBySDF("HH:mm"),
                            )
                        },
                    )
                },
                onError = viewState::showError,
                onSubscribe = { viewState.showLoader() },
            )
    }

    @VisibleForTesting
    fun loadEstate(id: Long) {
        // A missing address leaves an empty address string and null coordinates for maps. On
        // failure the card shows an error whose retry reloads the same id.
        objectInteractor
            .getById(id)
            .map { estate ->
                estate.toPreviewUi(
                    resourceManager = resourceManager,
                ) to estate.address
            }
            .bindSubscriptionAsync(
                onSuccess = { (estate, address) ->
                    estateAddress = address?.asString(resourceManager).orEmpty()
                    estateCoordinates = address?.coordinates
                    viewState.showCard(
                        estate.copy(
                            bottomButtonText = resourceManager.getString(R.string.shared_show_on_maps),
                        ),
                        isRosReestrLink = false,
                    )
                },
                onError = {
                    viewState.showCardError { loadEstate(id) }
                },
            )
    }

    @VisibleForTesting
    fun loadNewComplex(id: Long) {
        // Requests page 1 with page size 1, filtered by this one id. first() throws on an empty
        // list, and Rx routes that to onError, so a missing complex shows the card error with
        // retry.
        searchFilterInteractor
            .getNewComplexes(
                1,
                pageSize = 1,
                ids = listOf(id),
            )
            .map { it.first() }
            .map { newComplex ->
                Triple(
                    newComplex.toPreviewUi(
                        resourceManager = resourceManager,
                    ),
                    newComplex.address,
                    newComplex.coordinates,
                )
            }
            .bindSubscriptionAsync(
                onSuccess = { (newComplex, address, coordinates) ->
                    estateAddress = address
                    estateCoordinates = coordinates
                    viewState.showCard(
                        newComplex.copy(
                            bottomButtonText = resourceManager.getString(
                                R.string.shared_show_on_maps,
                            ),
                        ),
                        isRosReestrLink = false,
                    )
                },
                onError = {
                    viewState.showCardError { loadNewComplex(id) }
                },
            )
    }

    private fun openMaps(mapType: MapType, coordinates: LatLng?, address: String?, rosReestrMapLink: String? = null) {
        // Each map choice sends its own analytics event. selectMapsClick passes no Rosreestr link,
        // so rosReestrMapLink stays null.
        val mapsHelper = OpenMapHelper(
            coordinates = coordinates,
            address = address,
            rosReestrMapLink = rosReestrMapLink,
            mapType = mapType,
            onYandexClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.SHOW_STATUS_OPEN_MAP_Y) },
            onGisClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.SHOW_STATUS_OPEN_MAP_GIS) },
            onGoogleClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.SHOW_STATUS_OPEN_MAP_G) },
            onRosreestrClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.SHOW_STATUS_OPEN_MAP_R) },
        )
        viewState.openMap(mapsHelper)
    }

    private fun loadShowFromNetwork(tabStatuses: List<ShowsTabStatus>) {
        // Completion only triggers loadShow, which reads the refreshed cache and redraws the
        // screen.
        showInteractor.loadShowById(showId, tabStatuses, isFromBuyer)
            .bindSubscriptionAsync(
                onComplete = this::loadShow,
                onError = viewState::showError,
                onSubscribe = { viewState.showLoader() },
            )
    }

    @VisibleForTesting
    fun editShowDate(date: Date) {
        // On success, doOnComplete starts the planned-tab reload first; then onComplete clears the
        // alert, stops the overlay loader, shows a snackbar and notifies listeners. A failure
        // stops the loader and shows an alert whose retry resends the same date.
        showInteractor.editShowDate(showId, date)
            .observeOn(schedulers.main())
            .doOnComplete {
                loadShowFromNetwork(listOf(ShowsTabStatus.PLANNED))
            }
            .bindSubscriptionAsync(
                onComplete = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            textRes = if (showDate == null) {
                                // The text says set when showDate is null and changed otherwise.
                                // showDate is replaced only in loadShow's success handler.
                                R.string.shared_date_set
                            } else {
                                R.string.shared_date_changed
                            },
                        ),
                    )
                    sendShowsListener()
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { editShowDate(date) }
                },
                onSubscribe = {
                    loaderOverlayInteractor.startLoading()
                },
            )
    }

    private fun showError(throwable: Throwable, retry: () -> Unit) {
        val closeClick = { viewState.fillAlert(AlertUi.Empty) }
        // Network errors are checked before server errors, and anything else gets the simple
        // alert. Each alert's close action clears it with AlertUi.Empty.
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(retry, closeClick)
            throwable.isServerError() -> AlertUi.ServiceError(retry, closeClick)
            else -> AlertUi.SimpleError(retry, closeClick)
        }
        viewState.fillAlert(alertUi)
    }

    // Notifies other screens that the show has changed
    private fun sendShowsListener() {
        // Called from the finish-result listener and after a successful date edit; both keys get
        // the payload true.
        ResultBroadcasters.sendResult(12202023, true)
        ResultBroadcasters.sendResult(151562023, true)
    }
}
