/*
 * Drives the detail screen for one saved search or one subscription: it shows the filter as a list
 * of parameter rows and handles toggling notifications, linking the search to a ticket, creating a
 * demand and opening the matching object list. Construction sends analytics, registers a listener
 * for the ticket selection result and starts loading at once; onDestroy removes that listener.
 * Loading follows the SUBSCRIBES path or the search-history path based on typeScreen, fetches the
 * object count for the filter and stores the filter, ids and ticket text in mutable fields that
 * the click handlers read later. Each subscribe, unsubscribe, bind or demand call starts the
 * overlay loader in its last lambda and stops it on success or error. On error it fills an alert
 * whose retry repeats the same call.
 */
package com.mirarel.features.searchhistory.detailed

import android.view.View
import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.mnemonic.searchhistory.SearchHistoryScreenType
import com.veltario.searchhistory.analytics.SearchHistoryAnalyticEvent
import com.veltario.searchhistory.data.SearchHistoryData
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.searchhistory.space.data.SearchHistory
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.R
import com.mirarel.di.SearchHistoryId
import com.mirarel.di.SearchHistoryTypeScreen
import com.mirarel.features.searchhistory.selectDemandTicket.SelectFromListDemandDelegate
import com.mirarel.navigation.Screens

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import java.text.NumberFormat

@InjectViewState
class DetailedSearchHistoryPresenter(
    override val schedulers: SchedulersProvider,
    @SearchHistoryId historyId: PrimitiveWrapper<Long>,
    @SearchHistoryTypeScreen typeScreen: PrimitiveWrapper<Long>,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val citySpaceInteractor: CitySpaceInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val fragmentRouter: FragmentRouter,
    private val filterHolder: SpaceFilterHolder,
    private val wallInteractor: WallCommerceCottagesInteractor,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val currenciesInteractor: CurrenciesInteractor,

    private val stubFacade: StubFacade
) : RxMvpPresenter<DetailedSearchHistoryView>(), CellDelegate.Listener, PlaceholderView.Listener {

    /**
     * On SUBSCRIBES screens this is the subscription id passed to getByIdSubscribe. On all other
     * screens it is the search history id.
     */
    private val id: Long = historyId.value
    private val typeScreen: Long = typeScreen.value
    /**
     * Mirrors the notification switch. It is set from the loaded history and from the notification
     * result handlers.
     */
    private var isSubscribeOn = true

    /**
     * Starts as the current filter from searchFilterInteractor and is replaced once data loads. If
     * loading the history fails first, getSearchHistory builds its fallback from this starting
     * value.
     */
    private var searchHistoryFilter: SpaceSearchFilter = searchFilterInteractor.get()
    /**
     * Filled only by loadSubscribe. SUBSCRIBES screens use it as the history id for actions, and
     * it becomes 0 through orZero if loading has not finished.
     */
    private var searchHistoryIdFromSubscribes: Long? = null
    private var actionTicketsTypeId: Long? = null
    /**
     * Comes from the ticket result listener or from the loaded subscription, and is sent along
     * when a demand is created.
     */
    private var linkedTicketId: Long? = null
    /**
     * Display text for the linked ticket. onCreateDemandClick refuses to proceed while it is null
     * or blank.
     */
    private var ticketInfo: String? = null
    private var subscribeIdFromSearchHistory: Long? = null

    init {

        // The analytics event is skipped only for the create-demand screen type.
        if (typeScreen.value != SearchHistoryScreenType.CREATE_DEMAND.id) {
            SearchHistoryAnalyticEvent.HISTORY_ITEM_MORE.sendToAnalytic()
        }

        // result of the ticket selection screen
        ResultBroadcasters.setResultListener(177125) { result ->
            val ticket = result as? ShortTicket
            // Any result that is not a ShortTicket fails the safe cast and is ignored.
            if (ticket != null) {
                linkedTicketId = ticket.id
                // The string receives the ticket id and the fio, which is empty when null.
                ticketInfo = resourceManager.getString(R.string.demands_ticket_selected_name, ticket.id, ticket.fio.orEmpty())
                // On the create-demand screen the ticket is only displayed and is bound later by
                // onCreateDemandClick. On every other screen it is bound right away through
                // onTicketSelected.
                if (typeScreen.value == SearchHistoryScreenType.CREATE_DEMAND.id) {
                    viewState.showTicketDemand(ticketInfo)
                } else {
                    onTicketSelected(ticket.id)
                }
            }
        }

        // Runs inside init, so the request starts as soon as the presenter is constructed.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key that init registered, so the listener does not outlive the presenter.
        ResultBroadcasters.removeResultListener(177125)
    }

    override fun onStubErrorActionClick() {
        // The error stub's retry reruns the full load, including the path choice by typeScreen.
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onCellClick(item: CellElement) {
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onShowObjectsClick() {
        AnalyticsInteractor.sendEvent(SearchHistoryAnalyticEvent.HISTORY_ITEM_OPEN)
        // The holder receives a copy whose address keeps only the first office (via
        // getFirstOrDefault). newSearch below receives the unmodified filter.
        filterHolder.filter =
            searchHistoryFilter.copy(
                address = searchHistoryFilter.address.copy(
                    offices = listOf(searchHistoryFilter.address.offices.getFirstOrDefault())
                )
            )
        searchFilterInteractor.newSearch(searchHistoryFilter)
        dialogRouter.exit()
        dialogRouter.exit()

        // On SUBSCRIBES screens the history id is the one loaded with the subscription, not the id
        // field itself.
        val searchHistoryId = if (typeScreen == SearchHistoryScreenType.SUBSCRIBES.id) {
            searchHistoryIdFromSubscribes.orZero()
        } else {
            id
        }

        // The new-house flag is derived from the filter's class_2.
        fragmentRouter.forward(Screens.EstateListScreen(searchHistoryFilter.class_2.isNewhouse, searchHistoryId))
    }

    fun onCreateDemandClick() {
        SearchHistoryAnalyticEvent.OBJECT_LIST_DEMAND_CREATE.sendToAnalytic()
        // Example: after onClearTicketClick sets ticketInfo to an empty string, or before any
        // ticket is picked (null), this branch is skipped and the not-selected error is shown.
        if (ticketInfo.isNotNullOrBlank()) {
            viewState.clearTicketDemandsNotSelectedError()
            // Always uses the id field and the linked ticket, without the SUBSCRIBES substitution
            // used elsewhere.
            bindSubscriptionAsync(
                searchHistoryInteractor.subscribeNotifications(id, linkedTicketId)
                    .sendMetrics(
                        SearchHistoryAnalyticEvent.OBJECT_LIST_DEMAND_CREATE_START,
                        SearchHistoryAnalyticEvent.OBJECT_LIST_DEMAND_CREATE_ERROR_LOADING
                    ),
                {
                    SearchHistoryAnalyticEvent.OBJECT_LIST_DEMAND_CREATE_SUCCESS.sendToAnalytic()
                    loaderOverlayInteractor.finishLoading()
                    closeAlert()
                    snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.demands_success_create))
                    onBackClick()
                },
                { error ->
                    error.reportError(SearchHistoryAnalyticEvent.OBJECT_LIST_DEMAND_CREATE_ERROR)
                    loaderOverlayInteractor.finishLoading()
                    // The retry reruns the whole click, so the ticketInfo check is applied again.
                    showAlert(error) { onCreateDemandClick() }
                },
                {
                    loaderOverlayInteractor.startLoading()
                }
            )
        } else {
            viewState.showTicketDemandsNotSelectedError()
        }

    }

    fun onClickSubscriptionInfo() {
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                titleRes = R.string.search_history_possible_reasons,
                messageRes = R.string.search_history_possible_reasons_info,
                positiveButtonRes = R.string.shared_understandably
                )
        )
    }

    fun onLinkToTicketClick() {
        SearchHistoryAnalyticEvent.HISTORY_ITEM_BIND.sendToAnalytic()
        // The chosen ticket comes back through the result listener registered in init.
        dialogRouter.forward(TicketScreens.TicketSelectScreen(SelectFromListDemandDelegate))
    }

    fun onClearTicketClick() {
        // An empty string makes onCreateDemandClick show the not-selected error until another
        // ticket is picked.
        ticketInfo = String.empty()
        viewState.showTicketDemand(ticketInfo)
    }

    fun showSnackBar(view: View, messageRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = messageRes), rootView = view)
    }

    fun onSubscribeClick(isChecked: Boolean) {

        // Within this method, the id on the right-hand side still refers to the property, because
        // the local is not in scope inside its own initializer.
        val id = if (typeScreen == SearchHistoryScreenType.SUBSCRIBES.id) {
            searchHistoryIdFromSubscribes.orZero()
        } else {
            id
        }

        val subscribeCompletable = if (isChecked) {
            SearchHistoryAnalyticEvent.HISTORY_ITEM_SUBSCRIBE.sendToAnalytic()
            // The emitted subscribeId is stored, and ignoreElement turns the call into a
            // Completable so both branches have the same type.
            searchHistoryInteractor.subscribeNotifications(id)
                .doOnSuccess { subscribeIdFromSearchHistory = it.subscribeId }
                .ignoreElement()
        } else {
            SearchHistoryAnalyticEvent.HISTORY_ITEM_UNSUBSCRIBE.sendToAnalytic()
            searchHistoryInteractor.unsubscribeNotifications(id)
        }

        bindSubscriptionAsync(subscribeCompletable,
            {
                // The snackbar text follows the requested state, not the previous one.
                val message = if (isChecked) {
                    R.string.notification_enabled
                } else {
                    R.string.notification_disabled
                }
                handleNotificationSuccess(isChecked, message)
            },
            { error ->
                handleNotificationError(isChecked, error)
            },
            {
                loaderOverlayInteractor.startLoading()
            })
    }

    /**
     * Binds the search to a ticket by subscribing with that ticket id. On success it reuses the
     * common success handler with the switch forced on.
     */
    internal fun onTicketSelected(ticketId: Long) {

        val id = if (typeScreen == SearchHistoryScreenType.SUBSCRIBES.id) {
            searchHistoryIdFromSubscribes.orZero()
        } else {
            id
        }

        bindSubscriptionAsync(
            searchHistoryInteractor.subscribeNotifications(id, ticketId)
                .sendMetrics(
                    SearchHistoryAnalyticEvent.HISTORY_ITEM_BIND_START,
                    SearchHistoryAnalyticEvent.HISTORY_ITEM_BIND_ERROR_LOADING),
            {
                SearchHistoryAnalyticEvent.HISTORY_ITEM_BIND_SUCCESS.sendToAnalytic()
                // Broadcasts true under this key after a successful bind. This is in addition to
                // the key that handleNotificationSuccess sends.
                ResultBroadcasters.sendResult(4558966, true)
                handleNotificationSuccess(true, R.string.search_history_search_linked_to_ticket)
                viewState.showSubscribeTicketInfo(ticketInfo)
            },
            { error ->
                error.reportError(SearchHistoryAnalyticEvent.HISTORY_ITEM_BIND_ERROR)
                loaderOverlayInteractor.finishLoading()
                // A failed bind leaves the switch off, and the retry repeats the bind with the
                // same ticket id.
                isSubscribeOn = false
                viewState.setSwitcherChecked(isSubscribeOn)
                showAlert(error) { onTicketSelected(ticketId) }
            }, {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Shared success path: it clears any alert, broadcasts true, stops the loader and syncs the
     * field and switch to the requested state before showing the message.
     */
    private fun handleNotificationSuccess(isChecked: Boolean, message: Int) {
        closeAlert()
        ResultBroadcasters.sendResult(4558965, true)
        loaderOverlayInteractor.finishLoading()
        isSubscribeOn = isChecked
        viewState.setSwitcherChecked(isChecked)
        viewState.showSnackBar(message)
    }

    private fun handleNotificationError(isChecked: Boolean, error: Throwable) {
        loaderOverlayInteractor.finishLoading()
        isSubscribeOn = isChecked
        // The switch goes back to the opposite of the requested position, and the retry replays
        // the same isChecked value.
        viewState.setSwitcherChecked(!isChecked)
        showAlert(error) { onSubscribeClick(isChecked) }
    }

    private fun loadData() {
        if (typeScreen == SearchHistoryScreenType.SUBSCRIBES.id) {
            loadSubscribe()
        } else {
            loadSearchHistory()
        }
    }

    private fun loadSubscribe() {
        bindSubscriptionAsync(
            searchHistoryInteractor.getByIdSubscribe(id)
                .flatMap { history -> searchFilterInteractor.getCount(history.filter).map { count -> history to count } }
                .map { (subscribe, count) ->

                    searchHistoryFilter = subscribe.filter
                    // These fields are assigned inside map, before the success lambda reads
                    // linkedTicketId and ticketInfo.
                    actionTicketsTypeId = subscribe.filter.action.id
                    searchHistoryIdFromSubscribes = subscribe.searchHistoryId
                    linkedTicketId = subscribe.ticketId
                    // A missing ticket id is formatted as 0, and a missing fio as an empty string.
                    ticketInfo = resourceManager.getString(R.string.demands_ticket_selected_name, subscribe.ticketId.orZero(), subscribe.clientFio.orEmpty())

                    SearchHistoryData(
                        searchHistory = subscribe.filter.toScreenElements(),
                        count = count,
                        isNewComplexes = subscribe.filter.class_2 == ObjectClass.NEW_HOUSES,
                        isCottageVillage = subscribe.filter.isCottageVillage
                    )
                },
            { data ->
                if (linkedTicketId.isNullOrZero()) {
                    // A null or zero ticket id shows the plain subscribe block. The switch is
                    // always set on, because the loaded record is itself a subscription.
                    viewState.showSubscribe()
                } else {
                    viewState.showSubscribeTicketInfo(ticketInfo)
                }
                viewState.setSwitcherChecked(true)
                showContent(data)
            },
            { error -> viewState.showError(error) },
            { viewState.showLoader() }
        )

    }

    private fun loadSearchHistory() {
        bindSubscriptionAsync(getSearchHistory()
            .flatMap { history -> searchFilterInteractor.getCount(history.filter).map { count -> history to count } }
            .map { (searchHistory, count) ->
                searchHistoryFilter = searchHistory.filter
                // The fields are set inside map, so the click handlers see the loaded values once
                // the success lambda runs.
                isSubscribeOn = searchHistory.isSubscribe
                subscribeIdFromSearchHistory = searchHistory.subscribeId
                actionTicketsTypeId = searchHistory.filter.action.id

                SearchHistoryData(
                    searchHistory = searchHistory.filter.toScreenElements(),
                    count = count,
                    isNewComplexes = searchHistory.filter.class_2 == ObjectClass.NEW_HOUSES,
                    isCottageVillage = searchHistory.filter.isCottageVillage,
                    isSubscribeOn = searchHistory.isSubscribe,
                    isCanSubscribe = searchHistory.isCanSubscribe,
                    willNotDuplicate = searchHistory.willNotDuplicate
                )
            },
            {
                // The create-demand screen may refuse to show content, while all other screens
                // always show it.
                if (typeScreen == SearchHistoryScreenType.CREATE_DEMAND.id) {
                    showCreateDemandData(it)
                } else {
                    showSearchHistoryData(it)
                }
            },
            { error -> viewState.showError(error) },
            { viewState.showLoader() })
    }

    private fun getSearchHistory(): Single<SearchHistory> {
        return searchHistoryInteractor.getMySearchHistoryById(id)
            .onErrorResumeNext {
                SearchHistory(
                    id = id,
                    isSubscribe = true,
                    isCanSubscribe = true,
                    willNotDuplicate = true,
                    filter = searchHistoryFilter
                ).toSingle()
            }
    }

    private fun showCreateDemandData(data: SearchHistoryData) {
        // нет смысла показывать экран если нельзя создать по нему запрос И он не подписывается
        if (data.isCanSubscribe || data.isSubscribeOn) {
            viewState.showTicketDemand(ticketInfo)
            showContent(data)
        } else {
            viewState.showImpossibleCreateDemand()
        }
    }

    private fun showSearchHistoryData(data: SearchHistoryData) {
        // Example: a cottage-village filter hides the subscribe block even when the user is
        // subscribed. Otherwise, a record that is subscribed or flagged willNotDuplicate shows the
        // switch, and any other record shows the existing-subscription info.
        val isVisibleSubscribe = data.isCottageVillage || data.isNewComplexes
        val willNotDuplicate = data.isSubscribeOn || data.willNotDuplicate

        when {
            isVisibleSubscribe -> {
                viewState.hideSubscribe()
            }
            willNotDuplicate -> {
                viewState.showSubscribe(
                    isCanSubscribe = data.isCanSubscribe,
                    isSubscribeOn = data.isSubscribeOn)
            }
            else -> {
                viewState.showExistingSubscriptionInfo()
            }
        }

        showContent(data)
    }

    private fun showContent(data: SearchHistoryData) {
        // The default-locale NumberFormat groups digits, so a count of 12345 shows as "12,345" in
        // an English locale, while the plural form is chosen from the raw count. The create-demand
        // screen ignores the count, and new complexes are checked before cottage villages.
        val contentText = NumberFormat.getInstance().run {
            when {
                typeScreen == SearchHistoryScreenType.CREATE_DEMAND.id -> resourceManager.getString(R.string.shared_create)
                data.isNewComplexes -> resourceManager.getQuantityString(R.plurals.plural_show_x_complexes, data.count.value, format(data.count.value))
                data.isCottageVillage -> resourceManager.getQuantityString(R.plurals.plural_show_x_villages, data.count.value, format(data.count.value))
                else -> resourceManager.getQuantityString(R.plurals.plural_show_x_objects, data.count.value, format(data.count.value))
            }
        }

        viewState.showData(data.searchHistory)
        viewState.setBottomButtonText(contentText)
    }

    /**
     * toParametersUi turns the filter into name and value pairs using the catalog interactors.
     * Each pair becomes a TinySubhead row with no right-side item.
     */
    private fun SpaceSearchFilter.toScreenElements(): List<CellElement> {
        return toParametersUi(
            resourceManager, wallInteractor, metroStationInteractor, seriesInteractor,
            currenciesInteractor, addressComponentsInteractor, citySpaceInteractor
        )
            .map { element ->
                CellElement.TinySubhead(
                    firstText = TextValue.Text(element.name),
                    secondText = TextValue.Text(element.value),
                    rightSecondItem = ItemType.None
                )
            }
    }

    /**
     * Network errors are checked before server errors, and anything else becomes a simple error.
     * Each variant gets the retry listener and closeAlert as its dismiss action.
     */
    private fun showAlert(error: Throwable, listener: () -> Unit) {
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(listener, ::closeAlert)
                error.isServerError() -> AlertUi.ServiceError(listener, ::closeAlert)
                else -> AlertUi.SimpleError(listener, ::closeAlert)
            }
        )
    }

    internal fun closeAlert() {
        // Setting AlertUi.Empty is how any visible alert is hidden.
        viewState.fillAlert(AlertUi.Empty)
    }

    companion object
}
