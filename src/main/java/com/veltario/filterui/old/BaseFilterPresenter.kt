/*
 * Drives the old search filter screen by turning each user action into a changed copy of
 * SearchFilter and passing it to accept. Counts are never fetched per change: onFirstViewAttach
 * subscribes to filterRelay so that only a filter differing from the previous one, and left alone
 * for COUNT_DEBOUNCE_MS, reaches loadCounts. loadCounts drops any answer whose filter is no longer
 * current. Values picked on other screens come back through the listeners set up in init and in
 * onDateRangeClick, and each of them also goes through accept. Because the filter property reads
 * filterHolder on every access, a callback that finishes late copies the filter as it is at that
 * moment.
 */
package com.veltario.filterui.old

import android.app.Activity
import android.content.Context
import com.core.models.data.control.RoomsCountSegments
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.wall.WallGroup
import com.core.models.mnemonics.estate.Amenity
import com.core.models.mnemonics.estate.Canalization
import com.core.models.mnemonics.estate.Electricity
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.ExtraBuilding
import com.core.models.mnemonics.estate.Filling
import com.core.models.mnemonics.estate.Gas
import com.core.models.mnemonics.estate.Heating
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.LiquidityType
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.models.mnemonics.estate.NewComplexApartments
import com.core.models.mnemonics.estate.Parking
import com.core.models.mnemonics.estate.Placement
import com.core.models.mnemonics.estate.Plumbing
import com.core.models.mnemonics.estate.Purpose
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.WindowsType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.FilterOptionsVisibilityInteractor
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.selectarea.PolygonStates
import com.veltario.selectarea.PolygonWrapper
import com.veltario.selectarea.SearchSelectAreaFilterScreen
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.SelectorScreens
import com.fenritro.screens.builder.BuildersParams
import com.fenritro.screens.cottages.CottagesParams
import com.fenritro.screens.deadline.DeadlinesParams
import com.fenritro.screens.deadline.getDeadlinesByIds
import com.fenritro.screens.deadline.getIdsByDeadlines
import com.fenritro.screens.deadline.toCheckableGroups
import com.fenritro.screens.metro.MetroStationsParams
import com.fenritro.screens.newcomplexes.NewComplexesForEstateParams
import com.fenritro.screens.newcomplexes.NewComplexesForNewHousesParams
import com.fenritro.screens.series.SeriesMultiParams
import com.fenritro.screens.wall.WallsCottagesGroupsParams
import com.fenritro.screens.wall.WallsCottagesParams
import com.fenritro.selector.SelectorScreen
import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The old search filter screen's logic. The edited filter lives in filterHolder, so the dialogs
 * opened from here (general search, area on the map) read and write the same filter. Every change
 * goes through accept: the element list is rebuilt at once, the counts are requested again only
 * when the filter really changed. The subclass decides which elements are shown, how the
 * recommendations are counted and where the search leads.
 */
abstract class BaseFilterPresenter(
    protected val dialogRouter: DialogRouter,
    protected val filterHolder: FilterHolder,
    private val wallsInteractor: WallsInteractor,
    private val deadlineInteractor: DeadlineInteractor,
    protected val currencyInteractor: CurrencyInteractor,
    protected val metroStationInteractor: MetroStationInteractor,
    protected val searchFilterInteractor: SearchFilterInteractor,
    protected val fragmentRouter: FragmentRouter,
    protected val resourceManager: ResourceManager,
    private val mobileServiceInteractor: MobileServiceInteractor,
    private val networkStatusService: NetworkStatusService,
    private val resultActivity: OnActivityResult,
    private val generalSearchInteractor: GeneralSearchInteractor,
    checkVersionInteractor: CheckVersionInteractor,
    context: Context,
    override val schedulers: SchedulersProvider,
    private val filterOptionsVisibilityInteractor: FilterOptionsVisibilityInteractor
) : RxMvpPresenter<BaseFilterView>() {

    /** Every accepted filter; the counts follow its distinct values. */
    private val filterRelay = BehaviorRelay.create<SearchFilter>()

    /**
     * A getter, not a stored copy. Every read returns what filterHolder holds right now, including
     * a filter written there by another screen.
     */
    protected val filter: SearchFilter
        get() = filterHolder.filter

    /**
     * Asked from the interactor on each read. It is used when the filter or its address is reset,
     * so a reset goes to the default city and not to the city that was chosen.
     */
    protected val defaultCity: City
        get() = searchFilterInteractor.getDefaultCity()

    /**
     * Follows the current filter's city, so the lists below and the selector params always refer
     * to the city chosen at the moment of the call.
     */
    private val cityId: Long
        get() = filter.address.city.id

    /**
     * Each of these lists is fetched again on every read for the current city. A caller that needs
     * the same list twice should keep it in a local, as onDeadlinesClick does.
     */
    protected val allDeadlines get() = deadlineInteractor.getByCityId(cityId)
    protected val allMetroStations get() = metroStationInteractor.getIdsByCityId(cityId)
    protected val allWallGroups get() = wallsInteractor.getWallGroupsByCityId(cityId)
    protected val allWallCottagesGroups get() = wallsInteractor.getWallCottagesGroupsByCityId(cityId)
    protected val allWallCottages get() = wallsInteractor.getWallCottagesByCityId(cityId)

    /**
     * The selector returns deadline ids. They are mapped back to deadline objects from the current
     * city's list, so an id that isn't in that list is lost.
     */
    private val onDeadlinesSelected = ResultListener { result ->
        accept(filter.copy(deadlines = allDeadlines.getDeadlinesByIds(result.toIds())))
    }
    /**
     * These listeners store the returned ids as they are. The result is converted with toIds, so a
     * result that isn't a list clears the field to an empty list.
     */
    private val onSeriesSelected = ResultListener { accept(filter.copy(series = it.toIds())) }
    private val onNewComplexesSelected = ResultListener { accept(filter.copy(newComplexes = it.toIds())) }
    private val onBuildersSelected = ResultListener { accept(filter.copy(builders = it.toIds())) }
    private val onMetroStationsSelected = ResultListener { accept(filter.copy(metroStations = it.toIds())) }
    private val onCottageVillagesSelected = ResultListener { accept(filter.copy(cottageVillages = it.toIds())) }
    /**
     * Only ids come back, so the wall objects are looked up asynchronously. The filter is copied
     * inside the callback, after the lookup, so a change made during the lookup is kept.
     */
    private val onWallsCottagesSelected = ResultListener { result ->
        bindSubscriptionAsync(wallsInteractor.getWallsByIds(result.toIds())) {
            accept(filter.copy(wallCottages = it))
        }
    }

    /**
     * Each listener is registered here and later handed to getResultCodeByListener when its
     * selector opens. Both steps use the same object, so the selector's result finds its way back
     * to that listener.
     */
    init {
        // onWallsCottagesSelected serves both cottage wall selectors, which is why it appears in
        // this list only once.
        listOf(
            onDeadlinesSelected, onSeriesSelected, onNewComplexesSelected, onBuildersSelected,
            onMetroStationsSelected, onCottageVillagesSelected, onWallsCottagesSelected
        ).forEach { registerResult(it) }

        // A result of any type other than Address is ignored. A new address is accepted with a
        // rebind because the set of elements can depend on it.
        ResultBroadcasters.setResultListener(ADDRESS_RESULT_CODE) { result ->
            (result as? Address)?.let { accept(filter.copy(address = it), withBind = true) }
        }
        // An area drawn on the map and the near-me search are never kept together, so any polygon
        // result turns near-me off.
        ResultBroadcasters.setResultListener(SELECT_AREA_RESULT_CODE) { result ->
            when (val polygon = (result as? PolygonWrapper)?.polygon) {
                is PolygonStates.Polygon ->
                    accept(filter.copy(polygon = polygon.coordinates, objectsNearWithMe = ObjectsNearWithMe.Disabled), true)
                // An empty polygon clears the area. Any other PolygonStates value leaves the
                // filter untouched.
                PolygonStates.EmptyPolygon ->
                    accept(filter.copy(polygon = null, objectsNearWithMe = ObjectsNearWithMe.Disabled), true)
                else -> Unit
            }
        }
        // Receives the answer from the system location settings dialog, which
        // requestCurrentLocation starts through the view. Results carrying any other request code
        // are ignored.
        resultActivity.setOnActivityResultListener { requestCode, resultCode, _ ->
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                // If the user enables location, the location request runs again with the same
                // radius. If not, the switch goes back off.
                if (resultCode == Activity.RESULT_OK) requestCurrentLocation()
                else accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), true)
            }
        }
    }

    /**
     * The subscriptions must exist before the first accept below, so that the starting filter goes
     * into filterRelay and produces the first count request.
     */
    override fun onFirstViewAttach() {
        // Registers the relay, network and keyboard streams before pushing the first filter.
        super.onFirstViewAttach()
        // Counts are asked only for a filter that differs from the last one asked, so accepting
        // the same filter again (a new recommendations count) only redraws the elements.
        filterRelay.distinctUntilChanged()
            .debounce(COUNT_DEBOUNCE_MS, TimeUnit.MILLISECONDS, schedulers.computation())
            .bindSubscriptionAsync { loadCounts(it) }
        // A count that failed offline is asked again once the network is back.
        networkStatusService.asObservable()
            .distinctUntilChanged()
            .skip(1)
            .filter { it }
            .bindSubscriptionAsync { loadCounts(filter) }
        // The search button would sit over the keyboard, so it hides while the keyboard is open.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscriptionAsync { viewState.changeSearchButtonVisibility(!it.isOpen) }

        // Rebinds every element with the filter already held by filterHolder, which may come from
        // an earlier screen or from a dialog.
        accept(filter, withBind = true)
        // Runs after accept and accepts once more when the general search text arrives. If that
        // text leaves the filter equal to the last one, distinctUntilChanged holds back a second
        // count request.
        fillGeneralSearchValue(filter)
    }

    /**
     * Removes the listeners this class sets on ResultBroadcasters and resultActivity. Each of them
     * calls accept, so none of them should fire after the presenter is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The address and area listeners are set in init, while the date picker listener is set in
        // onDateRangeClick.
        ResultBroadcasters.removeResultListener(ADDRESS_RESULT_CODE)
        ResultBroadcasters.removeResultListener(SELECT_AREA_RESULT_CODE)
        ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        // Also removes the location settings listener from init.
        resultActivity.removeOnActivityResultListener()
    }

    /**
     * Not called anywhere in this class. The subclass and its view decide when these are used.
     */
    abstract fun showGeneralSearchIfNeed(position: Int)

    abstract fun hideGeneralSearchTip()

    abstract fun onGeneralSearchClick()

    abstract fun onRealtorClick()

    /**
     * Called by loadCounts for each distinct filter once the debounce has passed. Its result is
     * shown only if that filter is still current when the result arrives.
     */
    abstract fun getRecommendationsCount(filter: SearchFilter): Single<SearchFilterCount>

    abstract fun showRecommendationCount(count: SearchFilterCount)

    /**
     * Called before every new recommendations request, so a count that belongs to an older filter
     * never stays on screen.
     */
    abstract fun clearRecommendationsCount()

    /**
     * Called on every accept with the new filter, so it must be cheap and must depend on nothing
     * but its argument and the presenter's state.
     */
    abstract fun getFilterElements(searchFilter: SearchFilter): List<FilterElement>

    abstract fun onSearchHistoryClick(isVisibleBackButton: Boolean)

    /**
     * Stores the filter and redraws the elements. withBind rebinds every element, which a change
     * of the element set (class, action, address) or of a text field's value needs.
     */
    protected fun accept(newFilter: SearchFilter, withBind: Boolean = false) {
        // The holder is written first, so that filter, and anything getFilterElements reads
        // through it, already sees the new value.
        filterHolder.filter = newFilter
        // The full element list is rebuilt on every change, even when only one flag changed.
        val elements = getFilterElements(newFilter)
        if (withBind) viewState.updateFilterWithBind(elements) else viewState.updateFilter(elements)
        // Pushed last. The counts follow only after the debounce and only if the value differs
        // from the previous one.
        filterRelay.accept(newFilter)
    }

    /** Shows in the general search field the values that the general search put in the filter. */
    protected fun fillGeneralSearchValue(searchFilter: SearchFilter) {
        // The callback copies the current filter rather than searchFilter, so any change made
        // while the value loads is kept. A blank value becomes null, which leaves the field empty
        // instead of holding whitespace.
        bindSubscriptionAsync(generalSearchInteractor.getGeneralSearchFieldValue(searchFilter)) { value ->
            accept(filter.copy(generalSearch = value.takeIf { it.isNotBlank() }), withBind = true)
        }
    }

    /**
     * Requests the total count and the recommendations count for searchFilter. Both answers are
     * compared with the current filter, so the answer to an older request that arrives late is
     * never shown.
     */
    private fun loadCounts(searchFilter: SearchFilter) {
        // showLoader runs when the count request subscribes.
        bindSubscriptionAsync(
            single = searchFilterInteractor.getCount(searchFilter).map { it.toFilterCount(searchFilter.`class`) },
            onSuccess = { if (searchFilter == filter) viewState.showCount(it, searchFilter.isCottageVillage) },
            onError = {
                if (searchFilter == filter) {
                    // A failed count shows zero for the filter's class instead of leaving the
                    // loader up. The network subscription in onFirstViewAttach asks again once the
                    // connection returns.
                    viewState.showCount(SearchFilterCount(0, searchFilter.`class`), searchFilter.isCottageVillage)
                }
            },
            onSubscribe = { viewState.showLoader() }
        )
        // Clears the old recommendations count before the new request starts, so the number never
        // belongs to a different filter.
        clearRecommendationsCount()
        // This request runs alongside the total count, and neither one waits for the other.
        bindSubscriptionAsync(getRecommendationsCount(searchFilter)) {
            if (searchFilter == filter) showRecommendationCount(it)
        }
    }

    /**
     * Open so that a subclass can add to it or replace it.
     */
    open fun onSearch() {
        // The keyboard is hidden and focus cleared before the search starts.
        viewState.hideKeyboard()
        viewState.clearFocus()
        // Events are sent first and the search is started second, and both use the same filter
        // from filterHolder.
        searchFilterInteractor.sendFilterEvents(filter)
        searchFilterInteractor.newSearch(filter)
    }

    /** Starts again from the default filter of the same class, action and city. */
    fun onClearClick() {
        // Forgets which fields the general search filled in. Otherwise a later
        // onGeneralSearchClear would clear fields of the fresh filter.
        generalSearchInteractor.clearChangedTypes()
        // Every field not passed here takes the SearchFilter constructor default. That includes
        // the address, which is reset to the default city.
        accept(
            SearchFilter(
                `class` = filter.`class`,
                action = filter.action,
                isCottageVillage = filter.isCottageVillage,
                address = Address(defaultCity)
            ),
            withBind = true
        )
    }

    /**
     * Another class has another set of fields: the filter starts anew, keeping the city and the
     * parts of the address that the new class still shows. New houses are only sold.
     */
    fun onClassSelected(estateClass: EstateClass) {
        // Choosing the class that is already selected does nothing, so the filter is not reset.
        if (estateClass == filter.`class`) return
        // For example, switching to NEW_HOUSES while RENT is selected gives SALE. Every other
        // class keeps the current action.
        val action = if (estateClass == EstateClass.NEW_HOUSES) TenantAction.SALE else filter.action
        // Only the class, the action and the address carry over. Every other field, including
        // isCottageVillage, takes its constructor default.
        val newFilter = SearchFilter(`class` = estateClass, action = action, address = filter.address)
        // Visibility is worked out for the new filter, so the address keeps only those parts that
        // the new class shows in this city.
        val visible = filterOptionsVisibilityInteractor.get(cityId, newFilter)
        // Hidden parts are cleared: tracts become an empty list and the numbers become null. This
        // keeps a hidden address part from narrowing the search without being visible.
        val address = newFilter.address.copy(
            tracts = if (visible.showTract) newFilter.address.tracts else emptyList(),
            landNumber = newFilter.address.landNumber.takeIf { visible.showLandNumberContainer },
            houseNumber = newFilter.address.houseNumber.takeIf { visible.showHouseNumbersContainer },
            corpus = newFilter.address.corpus.takeIf { visible.showHouseNumbersContainer },
            building = newFilter.address.building.takeIf { visible.showHouseNumbersContainer }
        )
        // The general search values went away with the old filter, so the record of them is
        // dropped as well.
        generalSearchInteractor.clearChangedTypes()
        accept(newFilter.copy(address = address), withBind = true)
    }

    /**
     * Statuses and prices differ between sale and rent: a status that the new action doesn't offer
     * goes back to active, and the price is cleared.
     */
    fun onTenantActionSelected(action: TenantAction) {
        // Selecting the current action does nothing, which keeps the price and status from being
        // reset for no reason.
        if (action == filter.action) return
        // These statuses only exist under SALE.
        val saleOnly = listOf(EstateStatus.ON_DEPOSIT, EstateStatus.SOLD)
        // These statuses only exist when the action is not SALE.
        val rentOnly = listOf(EstateStatus.RENT, EstateStatus.RENT_AGENCY)
        // For example, going from rent to SALE with RENT_AGENCY selected gives ACTIVE, while
        // ACTIVE itself is kept as it is.
        val status = when {
            action == TenantAction.SALE && filter.status in rentOnly -> EstateStatus.ACTIVE
            action != TenantAction.SALE && filter.status in saleOnly -> EstateStatus.ACTIVE
            else -> filter.status
        }
        // The price is emptied at both ends because sale and rent prices use different scales, and
        // the change is accepted with a rebind.
        accept(filter.copy(action = action, status = status, price = Range(null, null)), withBind = true)
    }

    /**
     * Turning "my objects" on also clears the chosen realtor. Turning it off leaves the realtor
     * fields as they are.
     */
    fun onMyObjectsChanged(isChecked: Boolean) {
        accept(
            if (isChecked) filter.copy(isMyObjects = true, realtorCode = null, realtorName = null)
            else filter.copy(isMyObjects = false)
        )
    }

    /**
     * Sets only the recommendations flag. The recommendations count follows through loadCounts
     * once the debounce passes.
     */
    fun onMyRecommendationsChanged(isChecked: Boolean) = accept(filter.copy(isMyRecommendations = isChecked))

    /** The types offered differ inside and outside cottage villages. */
    fun onCottageVillageChanged(isChecked: Boolean) =
        accept(filter.copy(isCottageVillage = isChecked, types = emptyList()), withBind = true)

    /**
     * Each of these sets one flag with no rebind, so the elements are only updated. For example,
     * toggling a switch quickly on and off within COUNT_DEBOUNCE_MS leads to at most one count
     * request.
     */
    fun onMultiLevelChanged(isChecked: Boolean) = accept(filter.copy(multilevel = isChecked))
    fun onKitchenLivingChanged(isChecked: Boolean) = accept(filter.copy(kitchenLiving = isChecked))
    fun onExcludeFirstChanged(isChecked: Boolean) = accept(filter.copy(firstFloor = isChecked))
    fun onExcludeLastChanged(isChecked: Boolean) = accept(filter.copy(lastFloor = isChecked))
    fun onShortPeriodChanged(isChecked: Boolean) = accept(filter.copy(shortPeriod = isChecked))
    fun onHasPhotosChanged(isChecked: Boolean) = accept(filter.copy(hasPhotos = isChecked))
    fun onHasLayoutChanged(isChecked: Boolean) = accept(filter.copy(hasLayouts = isChecked))
    fun onHasTenantChanged(isChecked: Boolean) = accept(filter.copy(hasTenant = isChecked))
    fun onExchangeChanged(isChecked: Boolean) = accept(filter.copy(exchange = isChecked))
    fun onReadyChanged(isChecked: Boolean) = accept(filter.copy(ready = isChecked))
    fun onFromBuilderChanged(isChecked: Boolean) = accept(filter.copy(fromBuilder = isChecked))
    fun onFromShareHolderChanged(isChecked: Boolean) = accept(filter.copy(fromShareholder = isChecked))
    fun onFromContractorChanged(isChecked: Boolean) = accept(filter.copy(fromContractor = isChecked))
    fun onWithDiscountChanged(isChecked: Boolean) = accept(filter.copy(withDiscount = isChecked))
    fun onEscrowChanged(isChecked: Boolean) = accept(filter.copy(escrow = isChecked))
    fun onInstalmentChanged(isChecked: Boolean) = accept(filter.copy(installment = isChecked))
    fun onInCityChanged(isChecked: Boolean) = accept(filter.copy(inCity = isChecked))
    fun onUnfinishedChanged(isChecked: Boolean) = accept(filter.copy(unfinished = isChecked))
    fun onSurveyChanged(isChecked: Boolean) = accept(filter.copy(survey = isChecked))
    fun onStartSaleChanged(isChecked: Boolean) = accept(filter.copy(startSale = isChecked))
    fun onRuralMortgageChanged(isChecked: Boolean) = accept(filter.copy(ruralMortgage = isChecked))
    fun onHasBalkonyChanged(isChecked: Boolean) = accept(filter.copy(hasBalcony = isChecked))
    fun onWithAnimalsChanged(isChecked: Boolean) = accept(filter.copy(withAnimals = isChecked))
    fun onWithChildrenChanged(isChecked: Boolean) = accept(filter.copy(withChildren = isChecked))
    fun onGarageWaterSupplyChanged(isChecked: Boolean) = accept(filter.copy(hasWaterSupply = isChecked))
    fun onGarageElectricityChanged(isChecked: Boolean) = accept(filter.copy(hasElectricity = isChecked))
    fun onGarageHeatingChanged(isChecked: Boolean) = accept(filter.copy(hasHeating = isChecked))
    fun onGarageVentilationChanged(isChecked: Boolean) = accept(filter.copy(hasVentilation = isChecked))
    fun onGarageCellarChanged(isChecked: Boolean) = accept(filter.copy(hasCellar = isChecked))
    fun onGarageInspectionPitChanged(isChecked: Boolean) = accept(filter.copy(hasInspectionPit = isChecked))
    fun onGarageSecurityChanged(isChecked: Boolean) = accept(filter.copy(hasSecurity = isChecked))

    /**
     * Each range is stored as the view hands it over. When a value is typed digit by digit, every
     * keystroke accepts a filter, but the debounce merges them into one count request for the last
     * value.
     */
    fun onPriceChanged(range: Range<Long>) = accept(filter.copy(price = range))
    fun onSquareChanged(range: Range<Long>) = accept(filter.copy(square = range))
    fun onSquareLandChanged(range: Range<Long>) = accept(filter.copy(squareLand = range))
    fun onSquareKitchenChanged(range: Range<Long>) = accept(filter.copy(squareKitchen = range))
    fun onFloorCountChanged(range: Range<Long>) = accept(filter.copy(floorsCount = range))
    fun onFloorNumberChanged(range: Range<Long>) = accept(filter.copy(floorNumber = range))
    fun onBuildYearChanged(range: Range<Long>) = accept(filter.copy(buildYear = range))
    fun onDistanceToCenterChanged(range: Range<Long>) = accept(filter.copy(distanceToCenter = range))

    /** Codes are the numbers in the text, whatever separates them ("12, 34 56" gives 12, 34, 56). */
    fun onObjectCodeChanged(text: String) =
        accept(filter.copy(listCodes = text.split(Regex("\\D+")).mapNotNull { it.toLongOrNull() }))

    /**
     * Surrounding whitespace is trimmed. Empty or blank text becomes null, which removes the
     * condition.
     */
    fun onCadastralNumberChanged(text: String) =
        accept(filter.copy(cadastralNumber = text.trim().takeIf { it.isNotEmpty() }))

    /**
     * isStudio is derived from the same selection. If the chosen segments include STUDIO, the flag
     * is true, and it is false as soon as STUDIO is deselected.
     */
    fun onRoomsChanged(roomsCount: List<BaseSegmentItem>) =
        accept(filter.copy(roomsCount = RoomsCount(roomsCount), isStudio = roomsCount.contains(RoomsCountSegments.STUDIO)))

    /**
     * These only open the view's dialog and pass the current filter, from which the view can read
     * what is selected now. Nothing in the filter changes here.
     */
    fun onTypeClick() = viewState.showTypeDialogSelector(filter)
    fun onStatusClick() = viewState.showStatusDialogSelector(filter)
    fun onSharedPropertyTypeClick() = viewState.showSharedPropertyTypeDialogSelector(filter)
    fun onRepairsClick() = viewState.showRepairsDialogSelector(filter)
    fun onGasClick() = viewState.showGasDialogSelector(filter)
    fun onPlacementClick() = viewState.showPlacementDialogSelector(filter)
    fun onLineClick() = viewState.showLineDialogSelector(filter)
    fun onWindowsClick() = viewState.showWindowsDialogSelector(filter)
    fun onLiquidityClick() = viewState.showLiquidityDialogSelector(filter)
    fun onFillingClick() = viewState.showFillingDialogSelector(filter)
    fun onHeatingClick() = viewState.showHeatingDialogSelector(filter)
    fun onElectricityClick() = viewState.showElectricityDialogSelector(filter)
    fun onPlumbingClick() = viewState.showPlumbingDialogSelector(filter)
    fun onCanalizationClick() = viewState.showCanalizationDialogSelector(filter)
    /**
     * The walls dialog receives the full list of wall groups for the current city together with
     * the groups already in the filter.
     */
    fun onWallsClick() = viewState.showWallsDialogSelector(allWallGroups, filter.wallGroups)
    fun onParkingClick() = viewState.showParkingDialogSelector(filter)
    fun onPurposeClick() = viewState.showPurposeDialogSelector(filter)
    fun onAmenityClick() = viewState.showAmenityDialogSelector(filter)
    fun onTimeToMetroClick() = viewState.showTimeToMetroDialogSelector(filter)
    fun onExtraBuildingClick() = viewState.showExtraBuildingDialogSelector(filter)
    fun onNewComplexApartmentsClick() = viewState.showNewComplexApartmentsSelector(filter)

    /**
     * Passes the current filter as the starting point. The chosen address comes back through the
     * ADDRESS_RESULT_CODE listener set in init.
     */
    fun onAddressClick() = dialogRouter.forward(SelectorScreens.SearchAddressFilterScreen(oldFilter = filter))

    /** The area screen reads the polygon from filterHolder, which holds the current filter. */
    fun onSelectAreaClick() = dialogRouter.forward(SearchSelectAreaFilterScreen(forNewhouse = false))

    /**
     * The list is kept in a local so that the groups and the selected ids are taken from the same
     * fetch.
     */
    fun onDeadlinesClick() {
        val deadlines = allDeadlines
        openSelector(
            DeadlinesParams(
                deadlines.toCheckableGroups(resourceManager),
                deadlines.getIdsByDeadlines(filter.deadlines),
                getResultCodeByListener(onDeadlinesSelected)
            )
        )
    }

    /**
     * Every selector receives the current city, the current selection and the result code of its
     * listener from init.
     */
    fun onSeriesClick() =
        openSelector(SeriesMultiParams(cityId, filter.series, getResultCodeByListener(onSeriesSelected)))

    /** The complexes offered are those of the chosen builders, if any. */
    fun onNewComplexesClick() = openSelector(
        if (filter.`class` == EstateClass.NEW_HOUSES)
            NewComplexesForNewHousesParams(cityId, filter.builders, filter.newComplexes, getResultCodeByListener(onNewComplexesSelected))
        else
            NewComplexesForEstateParams(cityId, filter.builders, filter.newComplexes, getResultCodeByListener(onNewComplexesSelected))
    )

    /**
     * The current builders are passed so they appear as already selected.
     */
    fun onBuilderClick() =
        openSelector(BuildersParams(cityId, filter.builders, getResultCodeByListener(onBuildersSelected)))

    /**
     * Metro stations are offered for the current city only.
     */
    fun onMetroStationsClick() =
        openSelector(MetroStationsParams(cityId, filter.metroStations, getResultCodeByListener(onMetroStationsSelected)))

    /**
     * Cottage villages are offered for the current city only.
     */
    fun onCottageVillagesClick() =
        openSelector(CottagesParams(cityId, filter.cottageVillages, getResultCodeByListener(onCottageVillagesSelected)))

    /** Both selectors list the cottage walls (all of them, or those of the city's groups). */
    fun onWallsCottagesGroupsClick() = openSelector(
        WallsCottagesGroupsParams(cityId, filter.wallCottages.map { it.id }, getResultCodeByListener(onWallsCottagesSelected))
    )

    /**
     * Uses the same listener as the groups selector, so either of the two selectors replaces the
     * whole wallCottages list.
     */
    fun onWallsCottagesClick() = openSelector(
        WallsCottagesParams(cityId, filter.wallCottages.map { it.id }, getResultCodeByListener(onWallsCottagesSelected))
    )

    /**
     * Every multi-selector opens as a SelectorScreen through dialogRouter, with params that carry
     * the result code for its answer.
     */
    private fun openSelector(params: com.fenritro.configuration.ConfigurationParams) =
        dialogRouter.forward(SelectorScreen(params))

    /**
     * The chosen types replace the previous ones completely.
     */
    fun onTypesSelected(types: List<EstateType>) = accept(filter.copy(types = types))

    /** Sale and rent dates only apply to sold or rented objects. */
    fun onStatusSelected(status: EstateStatus) = accept(
        if (status == EstateStatus.SOLD || status == EstateStatus.RENT) filter.copy(status = status)
        else filter.copy(status = status, dateSale = Range(null, null), dateRent = Range(null, null)),
        withBind = true
    )

    /**
     * Each of these setters replaces the stored selection with the dialog's answer. An empty list
     * is stored as it is.
     */
    fun onSharedPropertySelected(type: SharedPropertyType) = accept(filter.copy(sharedPropertyType = type))
    fun onRepairsSelected(repairs: List<Repairs>) = accept(filter.copy(repairs = repairs))
    fun onGasSelected(gas: List<Gas>) = accept(filter.copy(gas = gas))
    fun onPlacementsSelected(placements: List<Placement>) = accept(filter.copy(placements = placements))
    fun onLinesSelected(lines: List<Line>) = accept(filter.copy(lines = lines))
    fun onWindowsSelected(windows: List<WindowsType>) = accept(filter.copy(windows = windows))
    fun onLiquiditySelected(likvid: List<LiquidityType>) = accept(filter.copy(likvid = likvid))
    fun onFillingSelected(filling: List<Filling>) = accept(filter.copy(filling = filling))
    fun onHeatingSelected(heating: List<Heating>) = accept(filter.copy(heating = heating))
    fun onElectricitySelected(electricity: List<Electricity>) = accept(filter.copy(electricity = electricity))
    fun onPlumbingSelected(plumbing: List<Plumbing>) = accept(filter.copy(plumbing = plumbing))
    fun onCanalizationSelected(canalization: List<Canalization>) = accept(filter.copy(canalization = canalization))
    fun onWallsSelected(wallGroups: List<WallGroup>) = accept(filter.copy(wallGroups = wallGroups))
    fun onParkingSelected(parking: List<Parking>) = accept(filter.copy(parking = parking))
    fun onPurposeSelected(purpose: List<Purpose>) = accept(filter.copy(purpose = purpose))
    fun onAmenitySelected(amenity: List<Amenity>) = accept(filter.copy(amenity = amenity))
    /**
     * Takes a single value. Clearing it below sets NOT_CHOSEN rather than null.
     */
    fun onTimeToMetroSelected(time: MetroTimeType) = accept(filter.copy(timeToMetro = time))
    fun onExtraBuildingSelected(extraBuilding: List<ExtraBuilding>) = accept(filter.copy(extraBuilding = extraBuilding))
    fun onNewComplexApartmentsSelected(apartments: List<NewComplexApartments>) =
        accept(filter.copy(newComplexApartments = apartments))

    /**
     * The clear actions below reset one field each. Lists become empty and single values go back
     * to null or their neutral value.
     */
    fun onTypesClearClick() = accept(filter.copy(types = emptyList()))
    /**
     * Goes through onStatusSelected, so clearing the status to ACTIVE also empties the sale and
     * rent dates.
     */
    fun onStatusClearClick() = onStatusSelected(EstateStatus.ACTIVE)
    /**
     * Resets to the default city, not the city that was chosen, and rebinds because the address
     * controls which elements appear.
     */
    fun onAddressClearClick() = accept(filter.copy(address = Address(defaultCity)), withBind = true)
    /**
     * Near-me is turned off together with the area, which matches the rule used by the area
     * listener in init.
     */
    fun onSelectAreaClearClick() =
        accept(filter.copy(polygon = null, objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
    fun onDeadlinesClearClick() = accept(filter.copy(deadlines = emptyList()))
    fun onSharedPropertyTypeClearClick() = accept(filter.copy(sharedPropertyType = null))
    fun onSeriesClearClick() = accept(filter.copy(series = emptyList()))
    fun onNewComplexesClearClick() = accept(filter.copy(newComplexes = emptyList()))
    fun onRepairsClearClick() = accept(filter.copy(repairs = emptyList()))
    fun onGasClearClick() = accept(filter.copy(gas = emptyList()))
    fun onPlacementClearClick() = accept(filter.copy(placements = emptyList()))
    fun onLineClearClick() = accept(filter.copy(lines = emptyList()))
    fun onWindowsClearClick() = accept(filter.copy(windows = emptyList()))
    fun onLiquidityClearClick() = accept(filter.copy(likvid = emptyList()))
    fun onFillingClearClick() = accept(filter.copy(filling = emptyList()))
    fun onBuilderClearClick() = accept(filter.copy(builders = emptyList()))
    fun onHeatingClearClick() = accept(filter.copy(heating = emptyList()))
    fun onElectricityClearClick() = accept(filter.copy(electricity = emptyList()))
    fun onPlumbingClearClick() = accept(filter.copy(plumbing = emptyList()))
    fun onCanalizationClearClick() = accept(filter.copy(canalization = emptyList()))
    fun onWallsClearClick() = accept(filter.copy(wallGroups = emptyList()))
    fun onWallsCottagesClearClick() = accept(filter.copy(wallCottages = emptyList()))
    fun onMetroStationsClearClick() = accept(filter.copy(metroStations = emptyList()))
    /**
     * Clears the realtor's code and name together, so the two never hold different realtors.
     */
    fun onRealtorClearClick() = accept(filter.copy(realtorCode = null, realtorName = null))
    fun onParkingClearClick() = accept(filter.copy(parking = emptyList()))
    fun onPurposeClearClick() = accept(filter.copy(purpose = emptyList()))
    fun onAmenityClearClick() = accept(filter.copy(amenity = emptyList()))
    fun onTimeToMetroClearClick() = accept(filter.copy(timeToMetro = MetroTimeType.NOT_CHOSEN))
    fun onExtraBuildingClearClick() = accept(filter.copy(extraBuilding = emptyList()))
    fun onNewComplexApartmentsClearClick() = accept(filter.copy(newComplexApartments = emptyList()))
    fun onCottageVillagesClearClick() = accept(filter.copy(cottageVillages = emptyList()))
    /**
     * The date clears rebind, so the date elements show the emptied range.
     */
    fun onDateRentClearClick() = accept(filter.copy(dateRent = Range(null, null)), withBind = true)
    fun onDateSaleClearClick() = accept(filter.copy(dateSale = Range(null, null)), withBind = true)
    fun onDateCreateClearClick() = accept(filter.copy(dateCreate = Range(null, null)), withBind = true)

    /** Clears every value that the general search put in the filter, and the field's text. */
    fun onGeneralSearchClear() {
        // Starts from the current filter and applies one change for each field the general search
        // filled in.
        var cleared = filter
        // For example, if the changed types are PRICE_FROM and STREET, the lower price bound
        // becomes null and the streets are emptied, while the upper price bound is kept.
        generalSearchInteractor.getChangedTypes().forEach { type ->
            cleared = when (type) {
                // The when is used as a value, so every GeneralSearchItemType needs its own branch
                // here.
                GeneralSearchItemType.DISTRICT -> cleared.copy(address = cleared.address.copy(districts = emptyList()))
                GeneralSearchItemType.TRACT -> cleared.copy(address = cleared.address.copy(tracts = emptyList()))
                GeneralSearchItemType.STREET -> cleared.copy(address = cleared.address.copy(streets = emptyList()))
                // Only the house number is cleared. Corpus and building are kept.
                GeneralSearchItemType.HOUSE -> cleared.copy(address = cleared.address.copy(houseNumber = null))
                GeneralSearchItemType.METRO_STATION -> cleared.copy(metroStations = emptyList())
                GeneralSearchItemType.BUILDER -> cleared.copy(builders = emptyList())
                GeneralSearchItemType.NEWCOMPLEX -> cleared.copy(newComplexes = emptyList())
                GeneralSearchItemType.NEWHOUSE -> cleared.copy(newHouses = emptyList())
                GeneralSearchItemType.REPAIR -> cleared.copy(repairs = emptyList())
                GeneralSearchItemType.PRICE_FROM -> cleared.copy(price = cleared.price.copy(from = null))
                GeneralSearchItemType.PRICE_TO -> cleared.copy(price = cleared.price.copy(to = null))
                // Square filled in from either the general or the home square item is stored in
                // the same square range.
                GeneralSearchItemType.SQUARE_FROM, GeneralSearchItemType.SQUARE_HOME_FROM ->
                    cleared.copy(square = cleared.square.copy(from = null))
                GeneralSearchItemType.SQUARE_TO, GeneralSearchItemType.SQUARE_HOME_TO ->
                    cleared.copy(square = cleared.square.copy(to = null))
                GeneralSearchItemType.SQUARE_LAND_FROM -> cleared.copy(squareLand = cleared.squareLand.copy(from = null))
                GeneralSearchItemType.SQUARE_LAND_TO -> cleared.copy(squareLand = cleared.squareLand.copy(to = null))
                GeneralSearchItemType.FLOOR_FROM -> cleared.copy(floorNumber = cleared.floorNumber.copy(from = null))
                GeneralSearchItemType.FLOOR_TO -> cleared.copy(floorNumber = cleared.floorNumber.copy(to = null))
            }
        }
        // The record of changed types is dropped only after they have all been applied.
        generalSearchInteractor.clearChangedTypes()
        accept(cleared.copy(generalSearch = null), withBind = true)
    }

    /**
     * Opens the date picker on the chosen end of the range; the other end bounds it. The picked
     * date comes back under the picker's result code.
     */
    fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
        // Registered again on every click, so that the key and the end of the range chosen by this
        // click reach onDateSelected. onDestroy removes it.
        ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE) { result ->
            (result as? Date)?.let { onDateSelected(key, it, isStartDate) }
        }
        // With no date set yet, the picker opens on today. When picking the start, an existing end
        // caps the latest date, and when picking the end, an existing start is the earliest date,
        // so the range can't be reversed.
        viewState.showDatePicker(
            selectedDate = (if (isStartDate) range.from else range.to) ?: Date(),
            minDate = if (isStartDate) null else range.from,
            maxDate = if (isStartDate) range.to else null
        )
    }

    /**
     * Writes the picked date into one end of the range that the key names.
     */
    private fun onDateSelected(key: FilterElementKey, date: Date, isStartDate: Boolean) {
        // A local helper that captures isStartDate and replaces only the chosen end of a range.
        fun Range<Date>.with(date: Date) = if (isStartDate) copy(from = date) else copy(to = date)
        // Only the three date keys change the filter. Any other key is ignored.
        when (key) {
            FilterElementKey.DATE_SALE -> accept(filter.copy(dateSale = filter.dateSale.with(date)), withBind = true)
            FilterElementKey.DATE_RENT -> accept(filter.copy(dateRent = filter.dateRent.with(date)), withBind = true)
            FilterElementKey.DATE_CREATE -> accept(filter.copy(dateCreate = filter.dateCreate.with(date)), withBind = true)
            else -> Unit
        }
    }

    /** Turning the switch on first asks the view for the location permission. */
    fun onObjectsNearWithMeSwitcherChanged(isChecked: Boolean) {
        // Turning the switch on doesn't change the filter yet. The permission answer arrives
        // through onObjectsNearSwitchValueChanged or permissionAlwaysDenied.
        if (isChecked) viewState.onRequestLocationPermission()
        else accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
    }

    /** The permission answer: granted starts the location request, refused turns the switch off. */
    fun onObjectsNearSwitchValueChanged(isGranted: Boolean) {
        // A granted permission moves on to the location request, which first puts the filter into
        // Loading.
        if (isGranted) requestCurrentLocation()
        else accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
    }

    /** The system won't ask again: the switch goes off and the app's settings open. */
    fun permissionAlwaysDenied() {
        // The switch is turned off before the settings screen opens.
        accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
        viewState.openApplicationSettings()
    }

    /**
     * A radius change is applied only while near-me is Enabled. While Loading or Disabled it is
     * ignored.
     */
    fun onObjectsNearWithMeRadiusChanged(radius: Float) {
        (filter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let {
            // No rebind is needed because only the radius changes, and the count follows after the
            // debounce.
            accept(filter.copy(objectsNearWithMe = it.copy(radius = radius)))
        }
    }

    /**
     * Location settings that are off come back as a resolvable error: the view shows the system
     * dialog, and its answer arrives through resultActivity.
     */
    private fun requestCurrentLocation() {
        // Keeps the radius from an earlier Enabled state, so turning near-me on again after the
        // settings dialog doesn't reset it. Otherwise DEFAULT_RADIUS is used.
        val radius = (filter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.radius ?: DEFAULT_RADIUS
        // Loading is set before the request starts. The success callback relies on this state
        // being there.
        accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Loading), withBind = true)
        bindSubscriptionAsync(
            single = mobileServiceInteractor.getCurrentLocation(),
            onSuccess = { location ->
                if (filter.objectsNearWithMe == ObjectsNearWithMe.Loading) {
                    // Applied only if the filter is still Loading, so a location that arrives
                    // after the switch was turned off is dropped. The polygon is cleared because
                    // near-me and a drawn area don't coexist.
                    accept(
                        filter.copy(objectsNearWithMe = ObjectsNearWithMe.Enabled(location.latLng, radius), polygon = null),
                        withBind = true
                    )
                }
            },
            onError = { error ->
                if (error is ResolvableApiException) viewState.requestLocationPermissions(error)
                else accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
            }
        )
    }

    /**
     * Turns a selector's untyped result into a list of ids. A result that isn't a list becomes an
     * empty list, and any entries that aren't Long are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Any.toIds(): List<Long> = (this as? List<*>)?.filterIsInstance<Long>() ?: emptyList()

    companion object {
        /** The codes the address dialog, the area screen and the date picker send their results under. */
        private const val ADDRESS_RESULT_CODE = 774
        // The area screen's result is read by the listener set in init.
        private const val SELECT_AREA_RESULT_CODE = 8277
        // The date picker's result is read by the listener set in onDateRangeClick.
        private const val DATE_PICKER_RESULT_CODE = 1138

        /** The request code the view starts the location settings resolution with. */
        private const val REQUEST_CHECK_SETTINGS = 689
        // The radius used when near-me is turned on for the first time, or when no earlier Enabled
        // radius exists.
        private const val DEFAULT_RADIUS = 500F
        // How long the filter must stay unchanged before counts are requested. For example, three
        // edits 100 ms apart lead to one request, sent 300 ms after the last edit.
        private const val COUNT_DEBOUNCE_MS = 300L
    }
}
