/*
 * Shows a paged list of estate objects and lets the user mark some of them as selected. The
 * paginator calls the abstract requestPage for each page and pushes its results into a relay.
 * initial() maps each relay emission to preview items and merges it with the selected ids that the
 * selection interactor reports for objectsType. A second subscription shows or hides the selection
 * bar as that selection changes. Nothing loads or renders until a subclass calls initial(). After
 * that, onBind and onEndReached drive further pages.
 */
package com.mirarel.featuresold.baseissuance

import com.talmetec.AnalyticsInteractor
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectType
import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.navigation.TicketScreens.CompilationTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketSelectScreen
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.EstateListPresenter
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.navigation.Screens.DetailedFlatScreen
import com.mirarel.navigation.Screens.EstateScreen
import com.mirarel.navigation.Screens.RecommendationsScreen
import io.reactivex.Single
import kotlin.math.abs
import timber.log.Timber

/**
 * Subclasses supply objectsType and requestPage and call initial(). The delegate listener methods
 * receive clicks and selections from the list rows and turn them into navigation or selection
 * updates.
 */
abstract class BaseIssuancePresenter(
    protected final override val schedulers: SchedulersProvider,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    protected val resourceManager: ResourceManager,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val currencyInteractor: CurrencyInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<BaseIssuanceView>(),
    PlaceholderView.Listener,
    NewHouseFlatDelegate.Listener,
    EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    CottageVillageDelegate.Listener {

    /**
     * Key for every selection lookup here: it is passed to observe, used to clear the selection,
     * and sent to the ticket compilation screen.
     */
    abstract val objectsType: ObjectType

    /**
     * Starts as every SelectPopupItem, and onSelectObjectsClick replaces it with a filtered list.
     * onPopupItemClick indexes it by position, so it must match the sheet that was shown last.
     */
    private var menuItems = SelectPopupItem.values().toList()

    /**
     * Filled only by the paginator's showData. Because it is a BehaviorRelay, the subscription in
     * initial() still gets the latest list even if data arrived first.
     */
    private val relayEstateObject = BehaviorRelay.create<List<EstateObject>>()

    /**
     * Lets onBind request a page only once until onEndReached sets it back to true.
     */
    private var shouldLoadNextPage = true

    /**
     * Each paginator callback forwards a loading state to the view. Page fetching is delegated to
     * requestPage.
     */
    private val paginator = PaginatorV2(
        { page: Int -> requestPage(page) },
        object : PaginatorV2.EmptyViewController<EstateObject> {

            override fun showEmptyError(error: Throwable) {
                viewState.showEmptyError(error)
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageProgress()
            }

            override fun showPageLoadingProgress() {
                viewState.showPageProgress()
            }

            override fun showEmptyView() {
                viewState.showNotFoundObjects()
            }

            // A refresh error shows the not-found view, the same one used for an empty result.
            override fun showRefreshError(error: Throwable) {
                viewState.showNotFoundObjects()
            }

            override fun showData(data: List<EstateObject>) = relayEstateObject.accept(data)
        }
    )

    abstract fun requestPage(page: Int): Single<List<EstateObject>>

    /**
     * Run this once from the subclass, so that each subscription is bound a single time.
     */
    protected fun initial() {
        bindSubscriptionAsync(
            relayEstateObject
                .map { estateObjects -> estateObjects.map { mapToPreviewUi(it) } }
                .combineEstateObjectWithSelected(selectObjectsInteractor.observe(objectsType)),
            onNext = { list: List<EstateObjectPreviewRies> -> viewState.showData(list) },
            onError = { error: Throwable -> Timber.e(error) }
        )

        bindSubscriptionAsync(
            selectObjectsInteractor.observe(objectsType).distinctUntilChanged(),
            onNext = { list: List<Long> ->
                when {
                    list.isEmpty() -> viewState.hideSelectObjects()
                    list.isNotEmpty() -> viewState.showSelectObjects()
                }

                val text = resourceManager.getString(
                    R.string.select_objects_flat_with_param,
                    list.size
                )

                viewState.setSelectedObjectsText(text)

                val clazz = if (objectsType is ObjectType.NewComplexFlat) EstateClass.NEW_FLATS
                else EstateClass.FLATS

                viewState.setItemsPopupMenu(clazz)
            }
        )

        // Starts loading from the first page after both subscriptions are bound.
        paginator.restart()
    }

    override fun onEstateClick(objectId: Long) {
        fragmentRouter.forward(EstateScreen(objectId))
    }

    override fun onEstateLongClick(objectId: Long) {
        // no-op
    }

    override fun onNewComplexClick(id: Long) {
        // no-op
    }

    override fun onNewHouseFlatClick(objectId: Long) {
        fragmentRouter.forward(DetailedFlatScreen(objectId))
    }

    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        // no-op
    }

    /**
     * The same put call is made whether isSelect is true or false, and gpId is not passed on. Any
     * toggling is left to the interactor.
     */
    override fun onNewHouseFlatSelect(estateId: Long, gpId: Long, isSelect: Boolean) {
        selectObjectsInteractor.put(EstateListObject.NewComplexFlat(estateId))
    }

    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        // As with flats, isSelect is not passed on. Only the estate id reaches the interactor.
        selectObjectsInteractor.put(EstateListObject.Estate(estateId))
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
        fragmentRouter.forward(RecommendationsScreen(objectId, ticketId))
    }

    override fun onNewComplexLongClick(id: Long) {
        // no-op
    }

    override fun onCottageVillageClick(id: Long) {
        // no-op
    }

    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        // no-op
    }

    override fun onExpandListener(id: Long, isExpanded: Boolean) {
        // no-op
    }

    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
        // no-op
    }

    /**
     * Retrying from the error stub restarts paging at the first page.
     */
    override fun onStubErrorActionClick() = paginator.restart()

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * The position is taken from the last shown bottom sheet and maps to menuItems built by
     * onSelectObjectsClick. A position beyond that list throws IndexOutOfBoundsException.
     */
    fun onPopupItemClick(position: Int) {
        val item = menuItems[position]

        when (item) {
            SelectPopupItem.SEND_SELECTION -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)

                // The local variable shadows the property and holds its parcelable form for the
                // screen argument.
                val objectsType = objectsType.toParcelable()

                fragmentRouter.forward(CompilationTicketScreen(objectsType))
            }

            SelectPopupItem.SELECT_ALL -> {
                Timber.d("Clicked on select all")
            }

            SelectPopupItem.CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)

                clearSelectObjectList()
            }

            SelectPopupItem.CREATE_SELECTION -> {
                dialogRouter.forward(TicketSelectScreen(CreateFromListShowDelegate))

                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * Resetting the flag lets the next qualifying onBind call request a page again.
     */
    fun onEndReached() {
        paginator.loadNewPage()
        shouldLoadNextPage = true
    }

    /**
     * Items are matched by their res, so any item that shares a res with an excluded item is
     * removed too. For NEW_FLATS, CREATE_SELECTION is dropped as well. For other classes it stays.
     */
    fun onSelectObjectsClick(estateClass: EstateClass) {
        val isNewFlatsEstateClass = estateClass == EstateClass.NEW_FLATS

        menuItems = SelectPopupItem.values()
            .filter { it.res != SelectPopupItem.SELECTED_OBJECTS.res }
            .filter { it.res != SelectPopupItem.SELECTED_NEW_FLATS.res }
            .filter { it.res != SelectPopupItem.SELECT_ALL.res }
            .filter { it.res != SelectPopupItem.SEND_RESEND.res }
            .filter { it.res != SelectPopupItem.SELECTED_NEW_HOUSES.res }
            .filter { !(isNewFlatsEstateClass && it.res == SelectPopupItem.CREATE_SELECTION.res) }
            .filter { it.res != SelectPopupItem.FINISH_SHOW.res }
            .toList()

        viewState.showSelectedObjectsBottomSheet(menuItems.map { it.toSheetItem() })
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * The threshold is the distance of itemsCount from 7. For example, with 20 items diff is 13,
     * so binding position 14 or later triggers loading. With 3 items diff is 4, and positions 0 to
     * 2 never pass it.
     */
    fun onBind(position: Int, itemsCount: Int) {
        val diff = abs(itemsCount - 7)

        if (position > diff) {
            if (shouldLoadNextPage) {
                paginator.loadNewPage()

                shouldLoadNextPage = false
            } else {
                // When a page has already been requested since the last onEndReached and the
                // device is offline, a page error is shown with NextPageNoOp.
                val isNetworkAvailable = networkStatusReceiver.isNetworkAvailable()
                if (!isNetworkAvailable) {
                    viewState.showPageLoadingError(EstateListPresenter.NextPageNoOp)
                }
            }
        }
    }

    /**
     * Both branches look up the currency for the object's city. Any other EstateObject type
     * throws, and the error reaches the onError logger of the list subscription in initial().
     */
    private fun mapToPreviewUi(estateObject: EstateObject): EstateObjectPreviewRies {
        return when (estateObject) {
            is Estate -> estateObject.toPreviewUi(
                resourceManager,
                getCurrencyByCityId(estateObject.cityId, currencyInteractor),
                true
            )

            is NewHouseFlat -> estateObject.toPreviewUi(
                getCurrencyByCityId(estateObject.cityId, currencyInteractor),
                resourceManager
            )

            else -> throw UnknownEstateObjectTypeException
        }
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    // Falls back to city id 0 when the id is missing or not a number
    private fun getCurrencyByCityId(cityId: String?, currencyInteractor: CurrencyInteractor): Currency {
        return currencyInteractor.getByCityId(cityId?.toLongOrNull() ?: 0L)
    }

    companion object
}
