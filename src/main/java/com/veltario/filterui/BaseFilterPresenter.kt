/*
 * Keeps one SpaceSearchFilter at the centre of the filter screen. Every click, selector answer,
 * date pick or location result ends in accept. accept writes the holder, redraws and, for a filter
 * not counted yet, starts the object count and the subclass's recommendation count. The holder's
 * filter, countedFilter and the countRequests relay work together so that only the newest filter's
 * numbers reach the view. Catalogue selectors answer through listeners registered at construction;
 * the address, area and date screens get a fixed-code listener set on each click, which onDestroy
 * removes.
 */
package com.veltario.filterui

import android.app.Activity
import android.content.Context
import com.core.models.data.control.RoomsCountSegments
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.CottagesBuilding
import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.GPCategory
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.Placement
import com.core.models.space.mnemonics.objects.Purpose
import com.core.models.space.mnemonics.objects.RentalPeriod
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.RoadSurfaceType
import com.core.models.space.mnemonics.objects.Sewerage
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.objects.WaterSupply
import com.core.models.space.mnemonics.ticket.TicketStatus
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
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.veltario.models.data.address.DEFAULT_SPACE_OFFICE
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.SpaceAddress
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.toFilterOffice
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.selectarea.PolygonStates
import com.veltario.selectarea.PolygonWrapper
import com.veltario.selectarea.SearchSelectAreaFilterScreen
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.fenritro.SelectorScreens
import com.fenritro.screens.cottages.CottagesParams
import com.fenritro.screens.deadline.DeadlinesParams
import com.fenritro.screens.deadline.getDeadlinesByIds
import com.fenritro.screens.deadline.getIdsByDeadlines
import com.fenritro.screens.deadline.toCheckableGroups
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.builder.DeveloperParams
import com.fenritro.spacescreens.metro.MetroStationsParams
import com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesParams
import com.fenritro.spacescreens.repairs.RepairsParams
import com.fenritro.spacescreens.series.SeriesMultiParams
import com.fenritro.spacescreens.wall.commercecottages.WallsCommerceCottagesParams
import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import java.util.Date

/**
 * Shared presenter of the search filter screen. The filter being edited lives in filterHolder;
 * every handler copies it with one field changed and hands the copy to accept, which stores it,
 * redraws the list built by getFilterElements and, when the filter really changed, asks for a new
 * count. onSearch makes the edited filter the current search. Selection lists of mnemonics open as
 * sheets through the view; catalogue selections open com.fenritro selector screens whose answer
 * comes back to a registered result listener.
 */
abstract class BaseFilterPresenter(
    protected val dialogRouter: DialogRouter,
    protected val filterHolder: SpaceFilterHolder,
    wallsInteractor: WallsInteractor,
    protected val metroStationInteractor: MetroStationInteractor,
    protected val searchFilterInteractor: SearchFilterInteractor,
    private val officeSpaceInteractor: OfficeSpaceInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    protected val fragmentRouter: FragmentRouter,
    protected val resourceManager: ResourceManager,
    private val mobileServiceInteractor: MobileServiceInteractor,
    networkStatusService: NetworkStatusService,
    private val onActivityResult: OnActivityResult,
    private val generalSearchInteractor: GeneralSearchInteractor,
    checkVersionInteractor: CheckVersionInteractor,
    context: Context,
    override val schedulers: SchedulersProvider,
    filterOptionsVisibilityInteractor: FilterOptionsVisibilityInteractor
) : RxMvpPresenter<BaseFilterView>() {

    /**
     * The filter as last accepted. Other screens of the filter (general search) write the holder
     * too, so it is always read from there.
     */
    protected val filter: SpaceSearchFilter
        get() = filterHolder.filter

    /**
     * The last filter a count was asked for; accepting an equal filter again only redraws.
     */
    private var countedFilter: SpaceSearchFilter? = null

    /**
     * Filters to count. switchMap drops the answer of a request that a newer filter replaced.
     */
    private val countRequests = PublishRelay.create<SpaceSearchFilter>()

    // Each selector screen answers with the ids chosen in it.
    private val onSeriesSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(series = it), withBind = true) }
    }
    /**
     * A selector answer that is not a list leaves the filter unchanged. withBind is used because
     * the row text now comes from the selector, not from the row.
     */
    private val onNewComplexesSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(newComplexesIds = it), withBind = true) }
    }
    /**
     * Repair[it] turns the chosen ids back into Repair values, the reverse of the map to ids done
     * in onRepairsClick.
     */
    private val onRepairsSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(repairs = Repair[it]), withBind = true) }
    }
    private val onBuildersSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(buildersIds = it), withBind = true) }
    }
    /**
     * Walls, builders, metro stations and cottage villages are stored as plain ids, as the
     * selectors return them.
     */
    private val onWallsSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(walls = it), withBind = true) }
    }
    private val onMetroStationsSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(metroStations = it), withBind = true) }
    }
    private val onCottageVillagesSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(cottageVillageIds = it), withBind = true) }
    }
    /**
     * Ids map back through the fixed default deadline list with getDeadlinesByIds, the reverse of
     * getIdsByDeadlines in onDeadlinesClick; an id not in that list is expected to yield no
     * deadline.
     */
    private val onDeadlinesSelected = ResultListener { ids ->
        ids.asIds()?.let { accept(filter.copy(deadlines = getAllDeadlines().getDeadlinesByIds(it)), withBind = true) }
    }

    /**
     * Runs in the constructor, so the count pipeline, the keyboard observer and the listeners are
     * in place before onFirstViewAttach accepts the first filter.
     */
    init {
        // The pair carries isCottageVillage of the filter that was counted, not of the holder's
        // current one, so showCount always gets the flag that matches the number.
        countRequests
            .switchMapSingle { searchFilter ->
                searchFilterInteractor.getCount(searchFilter)
                    .subscribeOn(schedulers.io())
                    .map { it.toFilterCount(searchFilter.`class`) }
                    // A failed request shows no objects rather than an endless loader.
                    .onErrorReturn { SearchFilterCount(0, objectType = searchFilter.`class`) }
                    .map { it to searchFilter.isCottageVillage }
            }
            .bindSubscriptionAsync({ (count, isCottageVillage) ->
                viewState.showCount(count, isCottageVillage)
            })

        // The search button is hidden while the keyboard is open.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription({ viewState.changeSearchButtonVisibility(!it.isOpen) })

        // The selectors get their result codes from these listeners, so they are registered
        // before any click.
        registerResult(onSeriesSelected)
        registerResult(onNewComplexesSelected)
        registerResult(onRepairsSelected)
        registerResult(onBuildersSelected)
        registerResult(onWallsSelected)
        registerResult(onMetroStationsSelected)
        registerResult(onCottageVillagesSelected)
        // The address, area and date screens do not use registered listeners: they get fixed
        // result codes set on each click, and onDestroy removes only those three.
        registerResult(onDeadlinesSelected)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // On the first attach countedFilter is still null, so accepting the held filter draws the
        // list and also starts the first object and recommendation counts.
        accept(filter, withBind = true)
        // Runs after that accept; its answer accepts again with the general search value, and an
        // empty value is stored as null.
        fillGeneralSearchValue(filter)
    }

    override fun onDestroy() {
        // Removes the fixed-code listeners of the address, area and date screens and any pending
        // location resolution listener before the base teardown runs.
        ResultBroadcasters.removeResultListener(ADDRESS_RESULT_CODE)
        ResultBroadcasters.removeResultListener(SELECT_AREA_RESULT_CODE)
        ResultBroadcasters.removeResultListener(DATE_RESULT_CODE)
        onActivityResult.removeOnActivityResultListener()
        super.onDestroy()
    }

    /**
     * The view passes the row position, and each subclass decides whether to show its general
     * search tip there.
     */
    abstract fun showGeneralSearchIfNeed(position: Int)

    abstract fun hideGeneralSearchTip()

    abstract fun onGeneralSearchClick()

    abstract fun onRealtorClick()

    abstract fun onSearchHistoryClick(isVisibleBackButton: Boolean)

    /**
     * The list of elements for the filter's class and action.
     */
    abstract fun getFilterElements(searchFilter: SpaceSearchFilter): List<FilterElement>

    /**
     * Called from accept once per newly counted filter; its answer reaches showRecommendationCount
     * only if no newer filter was accepted meanwhile.
     */
    abstract fun getRecommendationsCount(filter: SpaceSearchFilter): Single<SearchFilterCount>

    abstract fun showRecommendationCount(count: SearchFilterCount)

    /**
     * Called before the new recommendation request starts, so the number for the previous filter
     * does not stay on screen while the new one loads.
     */
    abstract fun clearRecommendationsCount()

    /**
     * Stores the filter and redraws the list; withBind rebinds every row (needed when a row's
     * text comes from outside the row, such as a selector's answer), otherwise the rows keep what
     * the user typed. A changed filter is counted again.
     */
    protected fun accept(newFilter: SpaceSearchFilter, withBind: Boolean = false) {
        // Stored before anything else, so a handler that reads filter during or after the redraw
        // already sees the new value.
        filterHolder.filter = newFilter
        val elements = getFilterElements(newFilter)
        if (withBind) viewState.updateFilterWithBind(elements) else viewState.updateFilter(elements)
        // SpaceSearchFilter is compared by value (it is a data class, since copy is used). An
        // accept of an unchanged filter, such as the liquidity clear passing filter itself, only
        // redraws and sends no request.
        if (newFilter != countedFilter) {
            countedFilter = newFilter
            // The loader stays until the count pipeline answers with showCount, including the zero
            // it gives on error.
            viewState.showLoader()
            countRequests.accept(newFilter)
            clearRecommendationsCount()
            getRecommendationsCount(newFilter).bindSubscriptionAsync({
                // An older answer is dropped. If filter A is accepted and then B, A's
                // recommendation result finds countedFilter equal to B and is ignored.
                if (newFilter == countedFilter) showRecommendationCount(it)
            })
        }
    }

    /**
     * Shows in the general search field what the general search screen put into the filter.
     */
    protected fun fillGeneralSearchValue(searchFilter: SpaceSearchFilter) {
        // The value is derived from the filter passed in, but it is copied onto the holder's
        // current filter. Edits made while the request runs are kept, and only generalSearch
        // changes.
        generalSearchInteractor.getGeneralSearchFieldValue(searchFilter)
            .bindSubscriptionAsync({ value ->
                accept(filter.copy(generalSearch = value.ifEmpty { null }), withBind = true)
            })
    }

    /**
     * The profile's work office, or the built-in one when the profile has none.
     */
    protected fun getDefaultOffice(): Office =
        searchFilterInteractor.getDefaultOffice() ?: DEFAULT_SPACE_OFFICE.toFilterOffice()

    /**
     * A fixed built-in list that does not depend on the filter. The deadline selector and its
     * listener both map ids through it, so both must see the same list.
     */
    protected fun getAllDeadlines(): List<Deadline> = Deadline.getDefaultDeadlines()

    /**
     * Ids of the metro stations of the city of the filter's first office.
     */
    protected fun getAllMetroStations(): List<Long> = metroStationInteractor.getIdsByCityId(cityId)

    /**
     * The currency of the office, or the default currency when the office names none.
     */
    protected fun getCurrency(officeId: Long): CommonCurrency =
        currenciesInteractor.getCurrencyById(officeSpaceInteractor.getById(officeId).currencyId)

    /**
     * Read anew from the holder on every call, so a selector opened after an address change gets
     * the new office's city.
     */
    private val cityId: Long
        get() = filter.address.offices.getFirstOrDefault().cityId

    /**
     * Open so subclasses can add steps. It neither accepts nor redraws; it hands on the holder's
     * filter as it stands.
     */
    open fun onSearch() {
        // Hiding the keyboard first also brings the search button back, since the keyboard
        // observer shows it again once the keyboard closes.
        viewState.hideKeyboard()
        // The events compare with the current search, so they go before it is replaced.
        searchFilterInteractor.sendFilterEvents(filter)
        searchFilterInteractor.newSearch(filter)
    }

    /**
     * Starts again from the default filter of the same class and action.
     */
    fun onClearClick() {
        // Done before the rebuilt filter is accepted, as in onClassSelected and
        // onGeneralSearchClear, which also drop the general search state.
        generalSearchInteractor.clearChangedTypes()
        // Every field not named here takes its constructor default. Class and action are kept, and
        // the address shrinks to the one default office.
        accept(
            SpaceSearchFilter(
                address = SpaceAddress(listOf(getDefaultOffice())),
                `class` = filter.`class`,
                action = filter.action
            ),
            withBind = true
        )
        // Called after the list has been rebound with the cleared values.
        viewState.clearFocus()
    }

    /**
     * Another class has other fields: only the address and the action are kept. New houses are
     * only sold, so their filter offers no action.
     */
    fun onClassSelected(objectClass: ObjectClass) {
        // Picking the class already set does nothing, so no field is reset.
        if (objectClass == filter.`class`) return
        generalSearchInteractor.clearChangedTypes()
        // For example, switching a rent filter to NEW_HOUSES gives SELL, while switching from
        // FLATS to COTTAGES keeps rent.
        val action = if (objectClass == ObjectClass.NEW_HOUSES) ObjectOperationType.SELL else filter.action
        // A fresh filter with only the address, class and action set, so every class-specific
        // field goes back to its default.
        accept(
            SpaceSearchFilter(address = filter.address, `class` = objectClass, action = action),
            withBind = true
        )
    }

    /**
     * Prices and statuses depend on the action, so they start again from their defaults.
     */
    fun onTenantActionSelected(operationType: ObjectOperationType) {
        // Picking the action already set does nothing, so the prices and statuses chosen for it
        // are kept.
        if (operationType == filter.action) return
        // Price and dateEnd become open ranges on both ends and statuses go back to ACTIVE only;
        // every other field stays as it was.
        accept(
            filter.copy(
                action = operationType,
                price = Range(null, null),
                statuses = listOf(TicketStatus.ACTIVE),
                dateEnd = Range(null, null)
            ),
            withBind = true
        )
    }

    // Switches

    fun onMyObjectsChanged(isChecked: Boolean) =
        accept(filter.copy(isMyObjects = isChecked, realtor = if (isChecked) null else filter.realtor), withBind = true)

    /**
     * Like the other plain switches below, this redraws without rebinding, since the switch
     * already shows its new state. onMyObjectsChanged rebinds because it also clears the realtor
     * row.
     */
    fun onMyRecommendationsChanged(isChecked: Boolean) = accept(filter.copy(recommendations = isChecked))

    /**
     * The types offered differ inside and outside cottage villages.
     */
    fun onCottageVillageChanged(isChecked: Boolean) =
        accept(filter.copy(isCottageVillage = isChecked, types = emptyList()), withBind = true)

    /**
     * The switches from here on map one to one onto a boolean field of the filter, and each accept
     * may start a new count.
     */
    fun onMultiLevelChanged(isChecked: Boolean) = accept(filter.copy(multilevel = isChecked))

    fun onKitchenLivingChanged(isChecked: Boolean) = accept(filter.copy(kitchenLiving = isChecked))

    fun onExcludeFirstChanged(isChecked: Boolean) = accept(filter.copy(notFirstFloor = isChecked))

    fun onExcludeLastChanged(isChecked: Boolean) = accept(filter.copy(notLastFloor = isChecked))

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

    /**
     * The survey switch asks for objects with a surveyed area.
     */
    fun onSurveyChanged(isChecked: Boolean) =
        accept(filter.copy(survey = if (isChecked) listOf(Survey.YES) else emptyList()))

    fun onStartSaleChanged(isChecked: Boolean) = accept(filter.copy(startSale = isChecked))

    fun onRuralMortgageChanged(isChecked: Boolean) = accept(filter.copy(ruralMortgage = isChecked))

    /**
     * Off stores an empty list, which also drops any other Balcony value the list held; on stores
     * YES_BALCONY alone.
     */
    fun onHasBalconyChanged(isChecked: Boolean) =
        accept(filter.copy(balcony = if (isChecked) listOf(Balcony.YES_BALCONY) else emptyList()))

    fun onWithAnimalsChanged(isChecked: Boolean) = accept(filter.copy(withAnimals = isChecked))

    fun onWithChildrenChanged(isChecked: Boolean) = accept(filter.copy(withChildren = isChecked))

    /**
     * The garage switches each set their own has field; none of them affects the others.
     */
    fun onGarageWaterSupplyChanged(isChecked: Boolean) = accept(filter.copy(hasWaterSupply = isChecked))

    fun onGarageElectricityChanged(isChecked: Boolean) = accept(filter.copy(hasElectricity = isChecked))

    fun onGarageHeatingChanged(isChecked: Boolean) = accept(filter.copy(hasHeating = isChecked))

    fun onGarageVentilationChanged(isChecked: Boolean) = accept(filter.copy(hasVentilation = isChecked))

    fun onGarageCellarChanged(isChecked: Boolean) = accept(filter.copy(hasCellar = isChecked))

    fun onGarageInspectionPitChanged(isChecked: Boolean) = accept(filter.copy(hasInspectionPit = isChecked))

    fun onGarageSecurityChanged(isChecked: Boolean) = accept(filter.copy(hasSecurity = isChecked))

    // Ranges and text fields

    fun onPriceChanged(range: Range<Long>) = accept(filter.copy(price = range))

    /**
     * Range edits come from typed text, so they redraw without rebinding and leave the text as the
     * user typed it.
     */
    fun onSquareChanged(range: Range<Long>) = accept(filter.copy(square = range))

    fun onSquareLandChanged(range: Range<Long>) = accept(filter.copy(squareLand = range))

    fun onSquareKitchenChanged(range: Range<Long>) = accept(filter.copy(squareKitchen = range))

    fun onFloorCountChanged(range: Range<Long>) = accept(filter.copy(floorsCount = range))

    fun onFloorNumberChanged(range: Range<Long>) = accept(filter.copy(floorNumber = range))

    fun onBuildYearChanged(range: Range<Long>) = accept(filter.copy(buildYear = range))

    fun onDistanceToCenterChanged(range: Range<Long>) = accept(filter.copy(distanceToCenter = range))

    /**
     * Every number in the text is a code; anything between them separates the codes.
     */
    fun onObjectCodeChanged(code: String) =
        accept(filter.copy(listCodes = code.split(CODES_SEPARATOR).mapNotNull { it.toLongOrNull() }))

    /**
     * Blank or whitespace-only text is stored as null rather than an empty string, and surrounding
     * spaces are dropped before storing.
     */
    fun onCadastralNumberChanged(number: String) =
        accept(filter.copy(cadastralNumber = number.trim().ifEmpty { null }))

    /**
     * The studio segment sits beside the room counts.
     */
    fun onRoomsChanged(roomsCount: List<BaseSegmentItem>) =
        accept(filter.copy(roomsCount = RoomsCount(roomsCount), isStudio = roomsCount.contains(RoomsCountSegments.STUDIO)))

    // Lists chosen in the view's sheets

    fun onTypeClick() = viewState.showTypeDialogSelector(filter)

    /**
     * A sheet answer replaces the whole list, and the rebind shows the new names in the row.
     */
    fun onTypesSelected(types: List<ObjectType>) = accept(filter.copy(types = types), withBind = true)

    /**
     * Clearing stores an empty list; being a changed filter, it is counted again.
     */
    fun onTypesClearClick() = accept(filter.copy(types = emptyList()), withBind = true)

    fun onRoadClick() = viewState.showRoadDialogSelector(filter)

    fun onRoadsSelected(roads: List<RoadSurfaceType>) = accept(filter.copy(roads = roads), withBind = true)

    fun onRoadClearClick() = accept(filter.copy(roads = emptyList()), withBind = true)

    /**
     * Each sheet gets the whole current filter, so it can mark what is already chosen.
     */
    fun onStatusClick() = viewState.showStatusDialogSelector(filter)

    /**
     * Choosing no status stores an empty list, unlike the clear click, which restores ACTIVE.
     */
    fun onStatusSelected(statuses: List<TicketStatus>) = accept(filter.copy(statuses = statuses), withBind = true)

    /**
     * Back to the default: active objects only.
     */
    fun onStatusClearClick() = accept(filter.copy(statuses = listOf(TicketStatus.ACTIVE)), withBind = true)

    fun onGPCategoryClick() = viewState.showGPCategoryDialogSelector(filter)

    /**
     * The category is a single value, not a list, so clearing it stores null.
     */
    fun onGPCategorySelected(category: GPCategory) = accept(filter.copy(gpCategory = category), withBind = true)

    fun onGPCategoryClearClick() = accept(filter.copy(gpCategory = null), withBind = true)

    fun onGasClick() = viewState.showGasDialogSelector(filter)

    fun onGasSelected(gas: List<Gas>) = accept(filter.copy(gas = gas), withBind = true)

    fun onGasClearClick() = accept(filter.copy(gas = emptyList()), withBind = true)

    fun onPlacementClick() = viewState.showPlacementDialogSelector(filter)

    fun onPlacementsSelected(placements: List<Placement>) = accept(filter.copy(placements = placements), withBind = true)

    fun onPlacementClearClick() = accept(filter.copy(placements = emptyList()), withBind = true)

    fun onLineClick() = viewState.showLineDialogSelector(filter)

    fun onLinesSelected(lines: List<Line>) = accept(filter.copy(lines = lines), withBind = true)

    fun onLineClearClick() = accept(filter.copy(lines = emptyList()), withBind = true)

    fun onWindowsClick() = viewState.showWindowsDialogSelector(filter)

    fun onWindowsSelected(windows: List<ObjectWindows>) = accept(filter.copy(windows = windows), withBind = true)

    fun onWindowsClearClick() = accept(filter.copy(windows = emptyList()), withBind = true)

    fun onRentalPeriodClick() = viewState.showRentalPeriodDialogSelector(filter)

    fun onRentalPeriodsSelected(periods: List<RentalPeriod>) =
        accept(filter.copy(rentalPeriods = periods), withBind = true)

    fun onRentalPeriodsClearClick() = accept(filter.copy(rentalPeriods = emptyList()), withBind = true)

    fun onFillingClick() = viewState.showFillingDialogSelector(filter)

    fun onFillingSelected(filling: List<Staffing>) = accept(filter.copy(filling = filling), withBind = true)

    fun onFillingClearClick() = accept(filter.copy(filling = emptyList()), withBind = true)

    fun onHeatingClick() = viewState.showHeatingDialogSelector(filter)

    fun onHeatingSelected(heating: List<Heating>) = accept(filter.copy(heating = heating), withBind = true)

    fun onHeatingClearClick() = accept(filter.copy(heating = emptyList()), withBind = true)

    fun onElectricityClick() = viewState.showElectricityDialogSelector(filter)

    fun onElectricitySelected(electricity: List<Electricity>) =
        accept(filter.copy(electricity = electricity), withBind = true)

    fun onElectricityClearClick() = accept(filter.copy(electricity = emptyList()), withBind = true)

    fun onWaterSupplyClick() = viewState.showWaterSupplyDialogSelector(filter)

    fun onWaterSupplySelected(waterSupply: List<WaterSupply>) =
        accept(filter.copy(waterSupply = waterSupply), withBind = true)

    fun onWaterSupplyClearClick() = accept(filter.copy(waterSupply = emptyList()), withBind = true)

    fun onSewerageClick() = viewState.showSewerageDialogSelector(filter)

    fun onSewerageSelected(sewerage: List<Sewerage>) = accept(filter.copy(sewerage = sewerage), withBind = true)

    fun onSewerageClearClick() = accept(filter.copy(sewerage = emptyList()), withBind = true)

    fun onLevelsCountClick() = viewState.showLevelsCountDialogSelector(filter)

    fun onLevelsCountSelected(levels: List<LevelsCount>) = accept(filter.copy(levels = levels), withBind = true)

    fun onLevelsCountClearClick() = accept(filter.copy(levels = emptyList()), withBind = true)

    fun onExtraBuildingClick() = viewState.showExtraBuildingDialogSelector(filter)

    fun onExtraBuildingSelected(buildings: List<CottagesBuilding>) =
        accept(filter.copy(extraBuilding = buildings), withBind = true)

    fun onExtraBuildingClearClick() = accept(filter.copy(extraBuilding = emptyList()), withBind = true)

    fun onPurposeClick() = viewState.showPurposeDialogSelector(filter)

    fun onPurposeSelected(purpose: List<Purpose>) = accept(filter.copy(purpose = purpose), withBind = true)

    fun onPurposeClearClick() = accept(filter.copy(purpose = emptyList()), withBind = true)

    fun onNewComplexApartmentsClick() = viewState.showNewComplexApartmentsSelector(filter)

    fun onNewComplexApartmentsSelected(types: List<ObjectType>) =
        accept(filter.copy(newComplexApartments = types), withBind = true)

    fun onNewComplexApartmentsClearClick() = accept(filter.copy(newComplexApartments = emptyList()), withBind = true)

    // Liquidity, parking, amenities and time to metro have no field in the space filter: their
    // sheets offer nothing to choose, so clearing them only redraws the list.

    fun onLiquidityClick() = viewState.showLiquidityDialogSelector(filter)

    /**
     * The unchanged filter is accepted: it equals countedFilter, so only the rows are rebound and
     * no count is requested.
     */
    fun onLiquidityClearClick() = accept(filter, withBind = true)

    fun onParkingClick() = viewState.showParkingDialogSelector(filter)

    /**
     * As with liquidity, only the rows are redrawn.
     */
    fun onParkingClearClick() = accept(filter, withBind = true)

    fun onAmenityClick() = viewState.showAmenityDialogSelector(filter)

    fun onAmenityClearClick() = accept(filter, withBind = true)

    fun onTimeToMetroClick() = viewState.showTimeToMetroDialogSelector(filter)

    fun onTimeToMetroClearClick() = accept(filter, withBind = true)

    // Catalogue selectors

    fun onAddressClick() {
        // The address screen answers once, with the whole edited address.
        ResultBroadcasters.setResultListener(ADDRESS_RESULT_CODE) { address ->
            (address as? SpaceAddress)?.let { accept(filter.copy(address = it), withBind = true) }
        }
        // The listener is set before the screen opens, so the answer has somewhere to go; an
        // answer that is not a SpaceAddress is ignored.
        dialogRouter.forward(SelectorScreens.SearchAddressFilterScreen(filter = filter))
    }

    /**
     * Clearing puts back one default office, the same starting address as onClearClick.
     */
    fun onAddressClearClick() =
        accept(filter.copy(address = SpaceAddress(listOf(getDefaultOffice()))), withBind = true)

    fun onSelectAreaClick() {
        // Drawing an area turns near-me off, so a polygon and a location-based area are never both
        // set by this listener.
        ResultBroadcasters.setResultListener(SELECT_AREA_RESULT_CODE) { result ->
            when (val polygon = (result as? PolygonWrapper)?.polygon) {
                is PolygonStates.Polygon -> accept(
                    filter.copy(polygon = polygon.coordinates, objectsNearWithMe = ObjectsNearWithMe.Disabled),
                    withBind = true
                )
                is PolygonStates.EmptyPolygon -> onSelectAreaClearClick()
                // The area around the user stays as the near-me switch made it.
                else -> Unit
            }
        }
        // The area screen is told whether the filter is for new houses; the current polygon is not
        // passed to it.
        dialogRouter.forward(SearchSelectAreaFilterScreen(forNewhouse = filter.`class` == ObjectClass.NEW_HOUSES))
    }

    /**
     * Also turns near-me off, so clearing the area leaves no location-based area behind either.
     */
    fun onSelectAreaClearClick() =
        accept(filter.copy(polygon = null, objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)

    fun onDeadlinesClick() {
        // Read once and used for both the groups and the chosen ids, so both come from the same
        // list.
        val deadlines = getAllDeadlines()
        dialogRouter.forward(
            SelectorScreen(
                DeadlinesParams(
                    deadlines.toCheckableGroups(resourceManager),
                    deadlines.getIdsByDeadlines(filter.deadlines),
                    getResultCodeByListener(onDeadlinesSelected)
                )
            )
        )
    }

    fun onDeadlinesClearClick() = accept(filter.copy(deadlines = emptyList()), withBind = true)

    /**
     * The series offered are those of the first office's city; the chosen ids go in as they stand.
     */
    fun onSeriesClick() = dialogRouter.forward(
        SelectorScreen(SeriesMultiParams(cityId, filter.series, getResultCodeByListener(onSeriesSelected)))
    )

    fun onSeriesClearClick() = accept(filter.copy(series = emptyList()), withBind = true)

    /**
     * Every office of the address is passed, not only the first one that the city-based selectors
     * use.
     */
    fun onNewComplexesClick() = dialogRouter.forward(
        SelectorScreen(
            NewComplexesForNewHousesParams(
                officeIds = filter.address.offices.map { it.id },
                selectedIds = filter.newComplexesIds,
                resultCode = getResultCodeByListener(onNewComplexesSelected),
                forNewComplex = filter.`class` == ObjectClass.NEW_HOUSES
            )
        )
    )

    fun onNewComplexesClearClick() = accept(filter.copy(newComplexesIds = emptyList()), withBind = true)

    /**
     * The repairs offered depend on the class, the chosen types and the first office; the current
     * repairs go in as ids.
     */
    fun onRepairsClick() = dialogRouter.forward(
        SelectorScreen(
            RepairsParams(
                filter.`class`.id,
                filter.types.map { it.id },
                filter.address.offices.getFirstOrDefault().id,
                filter.repairs.map { it.id },
                getResultCodeByListener(onRepairsSelected)
            )
        )
    )

    fun onRepairsClearClick() = accept(filter.copy(repairs = emptyList()), withBind = true)

    /**
     * Developers are offered for the first office's city.
     */
    fun onBuilderClick() = dialogRouter.forward(
        SelectorScreen(
            DeveloperParams(
                cityId = cityId,
                selectedIds = filter.buildersIds,
                resultCode = getResultCodeByListener(onBuildersSelected)
            )
        )
    )

    fun onBuilderClearClick() = accept(filter.copy(buildersIds = emptyList()), withBind = true)

    /**
     * Walls depend on both the city and the class, since the same selector serves several classes.
     */
    fun onWallsClick() = dialogRouter.forward(
        SelectorScreen(
            WallsCommerceCottagesParams(cityId, filter.`class`, filter.walls, getResultCodeByListener(onWallsSelected))
        )
    )

    fun onWallsClearClick() = accept(filter.copy(walls = emptyList()), withBind = true)

    fun onMetroStationsClick() = dialogRouter.forward(
        SelectorScreen(
            MetroStationsParams(cityId, filter.metroStations, getResultCodeByListener(onMetroStationsSelected))
        )
    )

    fun onMetroStationsClearClick() = accept(filter.copy(metroStations = emptyList()), withBind = true)

    fun onCottageVillagesClick() = dialogRouter.forward(
        SelectorScreen(
            CottagesParams(cityId, filter.cottageVillageIds, getResultCodeByListener(onCottageVillagesSelected))
        )
    )

    fun onCottageVillagesClearClick() = accept(filter.copy(cottageVillageIds = emptyList()), withBind = true)

    /**
     * Clearing the realtor leaves isMyObjects as it is.
     */
    fun onRealtorClearClick() = accept(filter.copy(realtor = null), withBind = true)

    fun onGeneralSearchClear() {
        generalSearchInteractor.clearChangedTypes()
        // generalSearch becomes null rather than an empty string, matching what
        // fillGeneralSearchValue stores for an empty value.
        accept(filter.copy(generalSearch = null), withBind = true)
    }

    // Dates

    /**
     * Opens the date picker for one end of a range; the other end bounds the dates offered.
     */
    fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
        // The listener captures this click's key, range and isStartDate. Picking the end of a
        // range from A to B gives a range from A to the picked date, and the start stays A.
        ResultBroadcasters.setResultListener(DATE_RESULT_CODE) { result ->
            val date = result as? Date ?: return@setResultListener
            val newRange = if (isStartDate) range.copy(from = date) else range.copy(to = date)
            // Keys other than the three below are ignored, so the picked date is dropped.
            when (key) {
                FilterElementKey.DATE_CREATE -> accept(filter.copy(dateCreate = newRange), withBind = true)
                // Sale and rent dates are both the date the ticket ended.
                FilterElementKey.DATE_SALE,
                FilterElementKey.DATE_RENT -> accept(filter.copy(dateEnd = newRange), withBind = true)
                else -> Unit
            }
        }
        // With that end unset, the current date is preselected. The start is capped by the current
        // end and the end is floored by the current start, so the picker offers no start after the
        // end.
        viewState.showDatePicker(
            selectedDate = (if (isStartDate) range.from else range.to) ?: Date(),
            minDate = if (isStartDate) null else range.from,
            maxDate = if (isStartDate) range.to else null
        )
    }

    fun onDateCreateClearClick() = accept(filter.copy(dateCreate = Range(null, null)), withBind = true)

    /**
     * Rent and sale clear the same dateEnd field, so clearing either row clears both.
     */
    fun onDateRentClearClick() = accept(filter.copy(dateEnd = Range(null, null)), withBind = true)

    fun onDateSaleClearClick() = accept(filter.copy(dateEnd = Range(null, null)), withBind = true)

    // Objects near the user

    /**
     * Turning the switch on first goes through the view's permission request, which answers with
     * onObjectsNearSwitchValueChanged.
     */
    fun onObjectsNearWithMeSwitcherChanged(isChecked: Boolean) {
        if (isChecked) {
            // The view answers with onObjectsNearSwitchValueChanged after the permission request,
            // whatever the result.
            viewState.onRequestLocationPermission()
        } else {
            // Turning it off needs no permission and goes straight to Disabled.
            onObjectsNearSwitchValueChanged(isChecked = false)
        }
    }

    fun onObjectsNearSwitchValueChanged(isChecked: Boolean) {
        if (!isChecked) {
            // Disabled also ends a Loading state, which makes any location answer still in flight
            // be dropped.
            accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
            return
        }
        // Loading is stored and shown before the request starts, so the row can show progress
        // while it waits.
        accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Loading), withBind = true)
        mobileServiceInteractor.getCurrentLocation().bindSubscriptionAsync(
            { location ->
                if (filter.objectsNearWithMe == ObjectsNearWithMe.Loading) {
                    // Only while still Loading. If the switch was turned off meanwhile, or an area
                    // was drawn, the late location is dropped.
                    accept(
                        filter.copy(objectsNearWithMe = ObjectsNearWithMe.Enabled(location.latLng, DEFAULT_RADIUS)),
                        withBind = true
                    )
                }
            },
            { error ->
                if (error is ResolvableApiException) {
                    // Location is off: the user is asked to turn it on, and the answer comes back
                    // to the activity.
                    onActivityResult.setOnActivityResultListener { requestCode, resultCode, _ ->
                        if (requestCode == LOCATION_RESOLUTION_REQUEST_CODE) {
                            // Removed before calling back in, so this listener answers only once.
                            // RESULT_OK retries the whole request, and anything else turns the
                            // switch off.
                            onActivityResult.removeOnActivityResultListener()
                            onObjectsNearSwitchValueChanged(isChecked = resultCode == Activity.RESULT_OK)
                        }
                    }
                    // The view starts the resolution with the error; its result reaches the
                    // listener set above.
                    viewState.requestLocationPermissions(error)
                } else {
                    // Any other error turns the switch off through the same method, which stores
                    // Disabled.
                    onObjectsNearSwitchValueChanged(isChecked = false)
                }
            }
        )
    }

    fun onObjectsNearWithMeRadiusChanged(radius: Float) {
        (filter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let {
            // Only an Enabled state takes a new radius; while Disabled or Loading the change is
            // ignored. No rebind, since the seek bar already shows the value.
            accept(filter.copy(objectsNearWithMe = it.copy(radius = radius)))
        }
    }

    /**
     * The permission can only be given in the system settings now; the switch stays off.
     */
    fun permissionAlwaysDenied() {
        // Stored as Disabled before the settings open, so the switch shows off while the user is
        // away.
        accept(filter.copy(objectsNearWithMe = ObjectsNearWithMe.Disabled), withBind = true)
        viewState.openApplicationSettings()
    }

    /**
     * Returns null when the answer is not a list; elements that are not Long are dropped, so a
     * list of Int gives an empty list.
     */
    private fun Any.asIds(): List<Long>? = (this as? List<*>)?.filterIsInstance<Long>()

    companion object {
        // Result codes the address, area and date screens answer with.
        private const val ADDRESS_RESULT_CODE = 774
        private const val SELECT_AREA_RESULT_CODE = 8277
        private const val DATE_RESULT_CODE = 1138

        /**
         * The request code the view starts the location resolution with.
         */
        private const val LOCATION_RESOLUTION_REQUEST_CODE = 689

        /**
         * Metres; the radius the seek bar starts from.
         */
        private const val DEFAULT_RADIUS = 500f

        // Splits on any run of non-digits, so "12, 34a56" gives 12, 34 and 56. Empty pieces from a
        // leading separator, and digit runs too long for a Long, fail toLongOrNull and are
        // skipped.
        private val CODES_SEPARATOR = Regex("[^0-9]+")
    }
}
