/*
 * Keeps two search filters for one filter screen, the old filter and the space filter, in their
 * holders, and turns each user action into a copied filter that goes through accept. accept stores
 * the filter, rebuilds the element list through the subclass's getFilterElements and pushes both
 * filters into filtersRelay. Once onFirstViewAttach has subscribed, each distinct pair from that
 * relay is debounced and passed to loadCounts, which asks the matching interactor for the result
 * count and the subclass for the recommendations count. Selector screens and dialogs answer
 * through the ResultListener fields registered in init, or through ResultBroadcasters codes, and
 * their callbacks end in accept or update just as direct clicks do. The near-me feature moves
 * between Disabled, Loading and Enabled in the filter of the class shown, driven by permission
 * answers, the settings resolution result and the location request.
 */
package com.veltario.filterui.halfold

import android.app.Activity
import android.content.Context
import com.core.models.data.control.RoomsCountSegments
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.specialist.Specialist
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
import com.core.models.mnemonics.estate.Parking
import com.core.models.mnemonics.estate.Placement
import com.core.models.mnemonics.estate.Plumbing
import com.core.models.mnemonics.estate.Purpose
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.WindowsType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.toEstateClass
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
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.SpaceAddress
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.selectarea.PolygonStates
import com.veltario.selectarea.PolygonWrapper
import com.veltario.selectarea.SearchSelectAreaFilterScreen
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.fenritro.SelectorScreens
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.screens.builder.BuildersParams
import com.fenritro.screens.cottages.CottagesParams
import com.fenritro.screens.deadline.DeadlinesParams
import com.fenritro.screens.deadline.getDeadlinesByIds
import com.fenritro.screens.deadline.getIdsByDeadlines
import com.fenritro.screens.deadline.toCheckableGroups
import com.fenritro.screens.metro.MetroStationsParams
import com.fenritro.screens.newcomplexes.NewComplexesForEstateParams
import com.fenritro.screens.series.SeriesMultiParams
import com.fenritro.screens.wall.WallsCottagesGroupsParams
import com.fenritro.screens.wall.WallsCottagesParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.builder.DeveloperParams
import com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesParams
import com.fenritro.spacescreens.repairs.RepairsParams
import com.fenritro.spacescreens.wall.commercecottages.WallsCommerceCottagesParams
import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The half-old search filter screen's logic: new houses are searched with the space filter
 * (spaceFilterHolder, the space interactors), every other class with the old one (filterHolder).
 * The old filter always carries the chosen class, so isNewHouse(filter) tells which filter a field
 * change goes to. Every change goes through accept: the elements are rebuilt at once, the counts
 * are asked again only when a filter really changed.
 */
abstract class BaseFilterPresenter(
    protected val dialogRouter: DialogRouter,
    protected val filterHolder: FilterHolder,
    protected val spaceFilterHolder: SpaceFilterHolder,
    private val wallsInteractor: WallsInteractor,
    protected val currencyInteractor: CurrencyInteractor,
    protected val oldMetroStationInteractor: MetroStationInteractor,
    protected val metroStationInteractor: com.quararo.parsecatalogs.metro.MetroStationInteractor,
    private val officeSpaceInteractor: OfficeSpaceInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    protected val oldSearchFilterInteractor: SearchFilterInteractor,
    protected val searchFilterInteractor: com.veltario.filter.space.SearchFilterInteractor,
    protected val fragmentRouter: FragmentRouter,
    protected val resourceManager: ResourceManager,
    private val mobileServiceInteractor: MobileServiceInteractor,
    private val networkStatusService: NetworkStatusService,
    private val resultActivity: OnActivityResult,
    private val oldGeneralSearchInteractor: GeneralSearchInteractor,
    private val generalSearchInteractor: com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor,
    checkVersionInteractor: CheckVersionInteractor,
    context: Context,
    override val schedulers: SchedulersProvider,
    protected val relatedCitiesInteractor: RelatedCitiesInteractor
) : RxMvpPresenter<BaseFilterView>() {

    /** Every accepted pair of filters; the counts follow its distinct values. */
    private val filtersRelay = BehaviorRelay.create<Pair<SearchFilter, SpaceSearchFilter>>()

    /**
     * Read through the holder on every access, so any code that runs after an accept, async
     * callbacks included, sees the filter stored last and not a captured copy.
     */
    protected val filter: SearchFilter
        get() = filterHolder.filter

    /**
     * Read through the holder like filter, so onClearClick and onClassSelected can write the
     * holder directly and every later read sees the new value.
     */
    protected val spaceFilter: SpaceSearchFilter
        get() = spaceFilterHolder.filter

    /**
     * The old filter's city. The old search's selectors (series, cottages, walls, old metro,
     * builders) are scoped by it.
     */
    private val cityId: Long
        get() = filter.address.city.id

    /**
     * The space address's office as getFirstOrDefault picks it. The new-house selectors take their
     * city and office id from it rather than from cityId.
     */
    private val office: Office
        get() = spaceFilter.address.offices.getFirstOrDefault()

    /**
     * The selector answers with ids made from getAllDeadlines in onDeadlinesClick. They are mapped
     * back to deadlines against a list built again here, and the result goes to the filter of the
     * class shown.
     */
    private val onDeadlinesSelected = ResultListener { result ->
        val deadlines = getAllDeadlines().getDeadlinesByIds(result.toIds())
        update({ it.copy(deadlines = deadlines) }, { it.copy(deadlines = deadlines) })
    }
    /**
     * Series exist only in the old filter, so this accepts directly instead of going through
     * update.
     */
    private val onSeriesSelected = ResultListener { accept(filter.copy(series = it.toIds())) }
    /**
     * The two filters name this field differently (newComplexes, newComplexesIds), and update
     * picks one of them by class.
     */
    private val onNewComplexesSelected = ResultListener { result ->
        update({ it.copy(newComplexes = result.toIds()) }, { it.copy(newComplexesIds = result.toIds()) })
    }
    private val onBuildersSelected = ResultListener { result ->
        update({ it.copy(builders = result.toIds()) }, { it.copy(buildersIds = result.toIds()) })
    }
    private val onMetroStationsSelected = ResultListener { result ->
        update({ it.copy(metroStations = result.toIds()) }, { it.copy(metroStations = result.toIds()) })
    }
    private val onCottageVillagesSelected = ResultListener { accept(filter.copy(cottageVillages = it.toIds())) }
    /**
     * The answer holds only ids, but the old filter keeps whole wall objects, so these are looked
     * up asynchronously first. Nothing changes until the lookup succeeds.
     */
    private val onWallsCottagesSelected = ResultListener { result ->
        bindSubscriptionAsync(wallsInteractor.getWallsByIds(result.toIds())) {
            // filter is read when the lookup returns, so edits made while it ran are kept and only
            // wallCottages is replaced.
            accept(filter.copy(wallCottages = it))
        }
    }
    private val onSpaceWallsSelected = ResultListener { accept(spaceFilter.copy(walls = it.toIds())) }
    /**
     * The ids are matched against every Repair value. An id with no matching Repair is dropped,
     * and the list follows the enum's order, not the order of the answer.
     */
    private val onSpaceRepairsSelected = ResultListener { result ->
        val ids = result.toIds()
        accept(spaceFilter.copy(repairs = Repair.values().filter { it.id in ids }))
    }

    /**
     * Each listener is registered through registerResult. Its selector is later opened with the
     * code that getResultCodeByListener returns for the same listener object, so these fields must
     * stay the same instances.
     */
    init {
        listOf(
            onDeadlinesSelected, onSeriesSelected, onNewComplexesSelected, onBuildersSelected,
            onMetroStationsSelected, onCottageVillagesSelected, onWallsCottagesSelected,
            onSpaceWallsSelected, onSpaceRepairsSelected
        ).forEach { registerResult(it) }

        // The address dialog of either kind answers under the same code, with its own address type.
        ResultBroadcasters.setResultListener(ADDRESS_RESULT_CODE) { result ->
            when (result) {
                is Address -> accept(filter.copy(address = result), withBind = true)
                is SpaceAddress -> accept(spaceFilter.copy(address = result), withBind = true)
            }
        }
        // A wrapper with a Polygon sets the coordinates and one with EmptyPolygon clears them. Any
        // other result, including a non-wrapper, is ignored. Either way near-me goes to Disabled,
        // so an area and the near-me circle never stay set together.
        ResultBroadcasters.setResultListener(SELECT_AREA_RESULT_CODE) { result ->
            val polygon = when (val state = (result as? PolygonWrapper)?.polygon) {
                is PolygonStates.Polygon -> state.coordinates
                // EmptyPolygon means the user removed the area, so the polygon becomes null rather
                // than the update being skipped.
                PolygonStates.EmptyPolygon -> null
                else -> return@setResultListener
            }
            update(
                { it.copy(polygon = polygon, objectsNearWithMe = ObjectsNearWithMe.Disabled) },
                { it.copy(polygon = polygon, objectsNearWithMe = ObjectsNearWithMe.Disabled) },
                withBind = true
            )
        }
        // Only the answer to the location settings dialog is handled here. RESULT_OK retries
        // requestCurrentLocation, and any other result turns the near-me switch off.
        resultActivity.setOnActivityResultListener { requestCode, resultCode, _ ->
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                if (resultCode == Activity.RESULT_OK) requestCurrentLocation() else setObjectsNearWithMe(ObjectsNearWithMe.Disabled)
            }
        }
    }

    /**
     * Sets up the subscriptions before the first render, so that render's relay value already
     * reaches the count pipeline.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Counts are asked only for filters that differ from the last ones asked, so accepting the
        // same filters again (a new recommendations count) only redraws the elements.
        filtersRelay.distinctUntilChanged()
            .debounce(COUNT_DEBOUNCE_MS, TimeUnit.MILLISECONDS, schedulers.computation())
            .bindSubscriptionAsync { (old, space) -> loadCounts(old, space) }
        // A count that failed offline is asked again once the network is back.
        networkStatusService.asObservable()
            .distinctUntilChanged()
            .skip(1)
            .filter { it }
            .bindSubscriptionAsync { loadCounts(filter, spaceFilter) }
        // The search button would sit over the keyboard, so it hides while the keyboard is open.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscriptionAsync { viewState.changeSearchButtonVisibility(!it.isOpen) }

        // This render rebinds every element and feeds filtersRelay, which is now subscribed, so
        // the first counts are requested after the debounce.
        render(withBind = true)
        // The general search text is built from the filter of the class shown, the same filter
        // that update edits.
        if (isNewHouse(filter)) fillGeneralSearchValue(spaceFilter) else fillGeneralSearchValue(filter)
    }

    /**
     * Removes the listeners this class set directly on ResultBroadcasters, including the date
     * picker's set in onDateRangeClick, and the activity result listener, so they don't outlive
     * the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(ADDRESS_RESULT_CODE)
        ResultBroadcasters.removeResultListener(SELECT_AREA_RESULT_CODE)
        ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        resultActivity.removeOnActivityResultListener()
    }

    abstract fun showGeneralSearchIfNeed(position: Int)

    abstract fun hideGeneralSearchTip()

    abstract fun onGeneralSearchClick()

    abstract fun onRealtorClick()

    /**
     * loadCounts calls this overload when the class is not new houses and the space overload below
     * for new houses.
     */
    abstract fun getRecommendationsCount(filter: SearchFilter): Single<SearchFilterCount>

    abstract fun getRecommendationsCount(filter: SpaceSearchFilter): Single<SearchFilterCount>

    /**
     * loadCounts calls this only when the filters it asked for are still the current ones.
     */
    abstract fun showRecommendationCount(count: SearchFilterCount)

    /**
     * Called before each new recommendations request, so an earlier number is not left showing
     * while the next one loads.
     */
    abstract fun clearRecommendationsCount()

    /**
     * render calls this on every accept with both current filters and passes the list to the view
     * unchanged.
     */
    abstract fun getFilterElements(searchFilter: SearchFilter, spaceSearchFilter: SpaceSearchFilter): List<FilterElement>

    abstract fun onSearchHistoryClick(isVisibleBackButton: Boolean)

    /**
     * Takes the filter as an argument so that loadCounts can test the pair it was given rather
     * than the current filter.
     */
    protected fun isNewHouse(filter: SearchFilter): Boolean = filter.`class` == EstateClass.NEW_HOUSES

    /**
     * Stores the filter and redraws the elements. withBind rebinds every element, which a change
     * of the element set (class, action, address) or of a text field's value needs.
     */
    protected fun accept(newFilter: SearchFilter, withBind: Boolean = false) {
        // The holder is written before render, because render and getFilterElements read the
        // filters back through the holders.
        filterHolder.filter = newFilter
        render(withBind)
    }

    protected fun accept(newFilter: SpaceSearchFilter, withBind: Boolean = false) {
        spaceFilterHolder.filter = newFilter
        render(withBind)
    }

    /**
     * Both filters are always passed on, even when only one changed, since the element list and
     * the counts depend on the pair.
     */
    private fun render(withBind: Boolean) {
        val elements = getFilterElements(filter, spaceFilter)
        if (withBind) viewState.updateFilterWithBind(elements) else viewState.updateFilter(elements)
        // The pair goes to the relay even when nothing changed. distinctUntilChanged in
        // onFirstViewAttach drops repeats, so a redraw alone never asks for the counts again.
        filtersRelay.accept(filter to spaceFilter)
    }

    /** A field both searches have goes to the filter of the class shown; other fields to the old one. */
    private fun update(
        old: (SearchFilter) -> SearchFilter,
        space: ((SpaceSearchFilter) -> SpaceSearchFilter)? = null,
        withBind: Boolean = false
    ) {
        // For example, onPriceChanged while new houses are shown edits only spaceFilter.price and
        // leaves the old filter's price as it was. When space is null, the old filter is edited
        // whatever the class.
        if (space != null && isNewHouse(filter)) accept(space(spaceFilter), withBind) else accept(old(filter), withBind)
    }

    /** Shows in the general search field the values that the general search put in the filter. */
    protected fun fillGeneralSearchValue(searchFilter: SearchFilter) {
        // The value is applied to the filter current when the request returns, so edits made
        // meanwhile survive. A blank value is stored as null.
        bindSubscriptionAsync(oldGeneralSearchInteractor.getGeneralSearchFieldValue(searchFilter)) { value ->
            accept(filter.copy(generalSearch = value.takeIf { it.isNotBlank() }), withBind = true)
        }
    }

    /**
     * The same as the overload above, but for the space filter and the space general search
     * interactor.
     */
    protected fun fillGeneralSearchValue(searchFilter: SpaceSearchFilter) {
        bindSubscriptionAsync(generalSearchInteractor.getGeneralSearchFieldValue(searchFilter)) { value ->
            accept(spaceFilter.copy(generalSearch = value.takeIf { it.isNotBlank() }), withBind = true)
        }
    }

    /** What onRealtorClick's selector answers with: the realtor becomes the filter's. */
    protected fun onRealtorSelectedCallback(): (Specialist) -> Unit = { specialist ->
        accept(filter.copy(realtorCode = specialist.id, realtorName = specialist.fio, isMyObjects = false))
    }

    /**
     * onClearClick and onAddressClearClick reset the old address to this city alone.
     */
    protected fun getDefaultCity(): City = oldSearchFilterInteractor.getDefaultCity()

    /**
     * When the space interactor has no default office, the office already first in the space
     * filter is kept.
     */
    protected fun getDefaultOffice(): Office = searchFilterInteractor.getDefaultOffice() ?: office

    /** The currency of the office, or the space default when the office has none. */
    protected fun getCurrency(officeId: Long): CommonCurrency =
        currenciesInteractor.getCurrencyById(officeSpaceInteractor.getById(officeId).currencyId)

    /**
     * The quarters a completion date can be chosen from: every quarter from this one to the end of
     * the year DEADLINE_YEARS years ahead.
     */
    protected fun getAllDeadlines(): List<Deadline> {
        // A new calendar is read on each call, so the list moves on by itself when a quarter ends.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // For example, in August the MONTH field is 7, so quarter is 7 / 3 + 1 = 3. The list is
        // then this year with quarters 3 and 4, followed by the next five years with quarters 1 to
        // 4, six deadlines in all.
        val quarter = calendar.get(Calendar.MONTH) / 3 + 1
        return (year..year + DEADLINE_YEARS).map { y ->
            Deadline(y, ((if (y == year) quarter else 1)..4).toList())
        }
    }

    /**
     * New-house stations come from the space catalog by the office's city, and the old ones come
     * from the old catalog by cityId.
     */
    protected fun getAllMetroStations(): List<Long> = metroStationInteractor.getIdsByCityId(office.cityId)
    protected fun getAllOldMetroStations(): List<Long> = oldMetroStationInteractor.getIdsByCityId(cityId)
    protected fun getAllWallGroups(): List<WallGroup> = wallsInteractor.getWallGroupsByCityId(cityId)
    protected fun getAllWallCottagesGroups(): List<WallGroup> = wallsInteractor.getWallCottagesGroupsByCityId(cityId)
    protected fun getAllWallCottages() = wallsInteractor.getWallCottagesByCityId(cityId)

    /**
     * Chooses the search by the class of the old filter in the pair, then starts the result count
     * and the recommendations count together.
     */
    private fun loadCounts(old: SearchFilter, space: SpaceSearchFilter) {
        val newHouse = isNewHouse(old)
        // toFilterCount tags the count with the class that was asked for. showCount gets the old
        // filter's cottage-village flag in both branches.
        val count: Single<SearchFilterCount> =
            if (newHouse) searchFilterInteractor.getCount(space).map { it.toFilterCount(space.`class`) }
            else oldSearchFilterInteractor.getCount(old).map { it.toFilterCount(old.`class`) }
        // A result for filters that have changed since is stale and is not shown.
        fun isCurrent() = old == filter && space == spaceFilter
        // The loader appears on subscription. A failed count is shown as zero for the class rather
        // than as an error, and a stale result, successful or failed, changes nothing.
        bindSubscriptionAsync(
            single = count,
            onSuccess = { if (isCurrent()) viewState.showCount(it, old.isCottageVillage) },
            onError = {
                if (isCurrent()) viewState.showCount(SearchFilterCount(0, old.`class`), old.isCottageVillage)
            },
            onSubscribe = { viewState.showLoader() }
        )
        // Cleared before the request, so nothing is shown until the new number comes. A stale
        // answer leaves it cleared.
        clearRecommendationsCount()
        bindSubscriptionAsync(if (newHouse) getRecommendationsCount(space) else getRecommendationsCount(old)) {
            if (isCurrent()) showRecommendationCount(it)
        }
    }

    /**
     * Events go to the interactor of the class shown. oldSearchFilterInteractor.newSearch runs in
     * both cases, and for new houses it runs after the space interactor's newSearch.
     */
    open fun onSearch() {
        viewState.hideKeyboard()
        viewState.clearFocus()
        if (isNewHouse(filter)) {
            searchFilterInteractor.sendFilterEvents(spaceFilter)
            searchFilterInteractor.newSearch(spaceFilter)
        } else {
            oldSearchFilterInteractor.sendFilterEvents(filter)
        }
        oldSearchFilterInteractor.newSearch(filter)
    }

    /** Starts again from the default filters of the same class and action. */
    fun onClearClick() {
        // Both general search histories are forgotten, so a later general search clear won't touch
        // fields that the reset has already emptied.
        oldGeneralSearchInteractor.clearChangedTypes()
        generalSearchInteractor.clearChangedTypes()
        // The space filter is written straight to its holder without rendering. The accept below
        // then renders once with both new filters, so only one relay value follows.
        spaceFilterHolder.filter = SpaceSearchFilter(
            address = spaceFilter.address.copy(offices = listOf(getDefaultOffice())),
            `class` = spaceFilter.`class`,
            action = spaceFilter.action
        )
        // The old filter keeps its class, action and cottage-village flag, and its address becomes
        // the default city alone.
        accept(
            SearchFilter(
                `class` = filter.`class`,
                action = filter.action,
                isCottageVillage = filter.isCottageVillage,
                address = Address(getDefaultCity())
            ),
            withBind = true
        )
    }

    /**
     * Another class has another set of fields: the filter of that class starts anew, keeping the
     * city (the office for new houses). New houses are only sold.
     */
    fun onClassSelected(objectClass: ObjectClass) {
        // Reads the new class as an EstateClass so it can be compared with the old filter's class.
        val estateClass = objectClass.toEstateClass()
        // Choosing the class already shown changes nothing, not even the general search histories.
        if (estateClass == filter.`class`) return
        // Only a switch to new houses resets the space filter, and it keeps its offices. A switch
        // away leaves the space filter as it is, but it goes unused until new houses are chosen
        // again, which resets it once more.
        if (estateClass == EstateClass.NEW_HOUSES) {
            generalSearchInteractor.clearChangedTypes()
            spaceFilterHolder.filter = SpaceSearchFilter(address = SpaceAddress(spaceFilter.address.offices), `class` = objectClass)
        }
        oldGeneralSearchInteractor.clearChangedTypes()
        // New houses always get SALE, and any other class keeps the current action.
        val action = if (estateClass == EstateClass.NEW_HOUSES) TenantAction.SALE else filter.action
        // The new old filter keeps only the city. Districts, streets and every other address part
        // are dropped, along with all other fields.
        accept(SearchFilter(`class` = estateClass, action = action, address = Address(filter.address.city)), withBind = true)
    }

    /**
     * Statuses and prices differ between sale and rent: a status that the new action doesn't offer
     * goes back to active, and the price is cleared.
     */
    fun onTenantActionSelected(action: TenantAction) {
        // Choosing the action already set changes nothing, so the price is kept.
        if (action == filter.action) return
        val saleOnly = listOf(EstateStatus.ON_DEPOSIT, EstateStatus.SOLD)
        val rentOnly = listOf(EstateStatus.RENT, EstateStatus.RENT_AGENCY)
        // For example, sale with status SOLD switched to a rent action gives ACTIVE, and sale with
        // ACTIVE switched to rent keeps ACTIVE.
        val status = when {
            action == TenantAction.SALE && filter.status in rentOnly -> EstateStatus.ACTIVE
            action != TenantAction.SALE && filter.status in saleOnly -> EstateStatus.ACTIVE
            else -> filter.status
        }
        accept(filter.copy(action = action, status = status, price = Range(null, null)), withBind = true)
    }

    /**
     * My objects and a chosen realtor exclude each other. Checking this clears the realtor, just
     * as onRealtorSelectedCallback unchecks my objects.
     */
    fun onMyObjectsChanged(isChecked: Boolean) = accept(
        if (isChecked) filter.copy(isMyObjects = true, realtorCode = null, realtorName = null)
        else filter.copy(isMyObjects = false)
    )

    fun onMyRecommendationsChanged(isChecked: Boolean) = accept(filter.copy(isMyRecommendations = isChecked))

    /** The types offered differ inside and outside cottage villages. */
    fun onCottageVillageChanged(isChecked: Boolean) =
        accept(filter.copy(isCottageVillage = isChecked, types = emptyList()), withBind = true)

    /**
     * Fields that only the old search has are set with accept. While new houses are shown, they
     * change the old filter, which the count and the search don't use then.
     */
    fun onMultiLevelChanged(isChecked: Boolean) = accept(filter.copy(multilevel = isChecked))
    fun onKitchenLivingChanged(isChecked: Boolean) = accept(filter.copy(kitchenLiving = isChecked))
    /**
     * The same checked value goes to the old filter's firstFloor or to the space filter's
     * notFirstFloor, whichever filter the class selects.
     */
    fun onExcludeFirstChanged(isChecked: Boolean) =
        update({ it.copy(firstFloor = isChecked) }, { it.copy(notFirstFloor = isChecked) })
    /**
     * Like onExcludeFirstChanged, with lastFloor and notLastFloor.
     */
    fun onExcludeLastChanged(isChecked: Boolean) =
        update({ it.copy(lastFloor = isChecked) }, { it.copy(notLastFloor = isChecked) })
    fun onShortPeriodChanged(isChecked: Boolean) = accept(filter.copy(shortPeriod = isChecked))
    fun onHasPhotosChanged(isChecked: Boolean) = accept(filter.copy(hasPhotos = isChecked))
    fun onHasLayoutChanged(isChecked: Boolean) = accept(filter.copy(hasLayouts = isChecked))
    fun onHasTenantChanged(isChecked: Boolean) = accept(filter.copy(hasTenant = isChecked))
    fun onExchangeChanged(isChecked: Boolean) = accept(filter.copy(exchange = isChecked))
    /**
     * Fields that both filters have and name the same go through update, so only the filter of the
     * class shown changes.
     */
    fun onReadyChanged(isChecked: Boolean) = update({ it.copy(ready = isChecked) }, { it.copy(ready = isChecked) })
    fun onFromBuilderChanged(isChecked: Boolean) =
        update({ it.copy(fromBuilder = isChecked) }, { it.copy(fromBuilder = isChecked) })
    fun onFromShareHolderChanged(isChecked: Boolean) =
        update({ it.copy(fromShareholder = isChecked) }, { it.copy(fromShareholder = isChecked) })
    fun onFromContractorChanged(isChecked: Boolean) =
        update({ it.copy(fromContractor = isChecked) }, { it.copy(fromContractor = isChecked) })
    fun onWithDiscountChanged(isChecked: Boolean) =
        update({ it.copy(withDiscount = isChecked) }, { it.copy(withDiscount = isChecked) })
    fun onEscrowChanged(isChecked: Boolean) = update({ it.copy(escrow = isChecked) }, { it.copy(escrow = isChecked) })
    fun onInstalmentChanged(isChecked: Boolean) =
        update({ it.copy(installment = isChecked) }, { it.copy(installment = isChecked) })
    fun onInCityChanged(isChecked: Boolean) = accept(filter.copy(inCity = isChecked))
    fun onUnfinishedChanged(isChecked: Boolean) = accept(filter.copy(unfinished = isChecked))
    fun onSurveyChanged(isChecked: Boolean) = accept(filter.copy(survey = isChecked))
    fun onStartSaleChanged(isChecked: Boolean) = update({ it.copy(startSale = isChecked) }, { it.copy(startSale = isChecked) })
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
     * The price, square, kitchen and floor ranges exist in both filters and go through update.
     * Land square, build year and distance to the centre exist only in the old filter.
     */
    fun onPriceChanged(range: Range<Long>) = update({ it.copy(price = range) }, { it.copy(price = range) })
    fun onSquareChanged(range: Range<Long>) = update({ it.copy(square = range) }, { it.copy(square = range) })
    fun onSquareLandChanged(range: Range<Long>) = accept(filter.copy(squareLand = range))
    fun onSquareKitchenChanged(range: Range<Long>) =
        update({ it.copy(squareKitchen = range) }, { it.copy(squareKitchen = range) })
    fun onFloorCountChanged(range: Range<Long>) = update({ it.copy(floorsCount = range) }, { it.copy(floorsCount = range) })
    fun onFloorNumberChanged(range: Range<Long>) = update({ it.copy(floorNumber = range) }, { it.copy(floorNumber = range) })
    fun onBuildYearChanged(range: Range<Long>) = accept(filter.copy(buildYear = range))
    fun onDistanceToCenterChanged(range: Range<Long>) = accept(filter.copy(distanceToCenter = range))

    /** Codes are the numbers in the text, whatever separates them ("12, 34 56" gives 12, 34, 56). */
    fun onObjectCodeChanged(text: String) =
        accept(filter.copy(listCodes = text.split(Regex("\\D+")).mapNotNull { it.toLongOrNull() }))

    /**
     * Surrounding spaces are trimmed, and an empty or all-space text is stored as null.
     */
    fun onCadastralNumberChanged(text: String) =
        accept(filter.copy(cadastralNumber = text.trim().takeIf { it.isNotEmpty() }))

    /**
     * The studio segment stays in the list given to RoomsCount and also sets isStudio, in both
     * filters alike.
     */
    fun onRoomsChanged(roomsCount: List<BaseSegmentItem>) {
        val rooms = RoomsCount(roomsCount)
        val isStudio = roomsCount.contains(RoomsCountSegments.STUDIO)
        update({ it.copy(roomsCount = rooms, isStudio = isStudio) }, { it.copy(roomsCount = rooms, isStudio = isStudio) })
    }

    /**
     * These dialogs get the whole old filter to show its current choice. The matching on…Selected
     * methods below accept the choices into the old filter.
     */
    fun onTypeClick() = viewState.showTypeDialogSelector(filter)
    fun onStatusClick() = viewState.showStatusDialogSelector(filter)
    fun onSharedPropertyTypeClick() = viewState.showSharedPropertyTypeDialogSelector(filter)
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
     * The walls dialog gets the city's wall groups and the groups already chosen, rather than the
     * filter.
     */
    fun onWallsClick() = viewState.showWallsDialogSelector(getAllWallGroups(), filter.wallGroups)
    fun onParkingClick() = viewState.showParkingDialogSelector(filter)
    fun onPurposeClick() = viewState.showPurposeDialogSelector(filter)
    fun onAmenityClick() = viewState.showAmenityDialogSelector(filter)
    fun onTimeToMetroClick() = viewState.showTimeToMetroDialogSelector(filter)
    fun onExtraBuildingClick() = viewState.showExtraBuildingDialogSelector(filter)
    /**
     * The only dialog here that gets the space filter. Its answer, onNewComplexApartmentsSelected,
     * accepts into the space filter.
     */
    fun onNewComplexApartmentsClick() = viewState.showNewComplexApartmentsSelector(spaceFilter)

    /** New-house repairs come from the space catalog of the office, the others from the view's list. */
    fun onRepairsClick() {
        // The selector for new houses gets the space class, the type ids, the office and the
        // chosen repair ids, and its answer comes back to onSpaceRepairsSelected.
        if (isNewHouse(filter)) openSelector(
            RepairsParams(
                spaceFilter.`class`.id,
                spaceFilter.types.map { it.id },
                office.id,
                spaceFilter.repairs.map { it.id },
                getResultCodeByListener(onSpaceRepairsSelected)
            )
        ) else viewState.showRepairsDialogSelector(filter)
    }

    /** The address dialog of the filter that the search uses (the new-house one or the old one) answers with its own kind of address. */
    fun onAddressClick() = dialogRouter.forward(
        SelectorScreens.SearchAddressFilterScreen(filter = spaceFilter.takeIf { isNewHouse(filter) }, oldFilter = filter)
    )

    /** The area screen reads the polygon from the filter holder. */
    fun onSelectAreaClick() = dialogRouter.forward(SearchSelectAreaFilterScreen(forNewhouse = isNewHouse(filter)))

    /**
     * Both the groups and the selected ids come from the same getAllDeadlines list, so the ids
     * match the groups shown.
     */
    fun onDeadlinesClick() {
        val deadlines = getAllDeadlines()
        // The selection is read from the filter of the class shown, which is also where
        // onDeadlinesSelected writes.
        val selected = if (isNewHouse(filter)) spaceFilter.deadlines else filter.deadlines
        openSelector(
            DeadlinesParams(
                deadlines.toCheckableGroups(resourceManager),
                deadlines.getIdsByDeadlines(selected),
                getResultCodeByListener(onDeadlinesSelected)
            )
        )
    }

    /**
     * Series exist only in the old search, so the old city and the old series are used whatever
     * the class.
     */
    fun onSeriesClick() =
        openSelector(SeriesMultiParams(cityId, filter.series, getResultCodeByListener(onSeriesSelected)))

    /**
     * New houses pick complexes by every office in the space address. The other classes pick by
     * the old city and are also given the builders already chosen.
     */
    fun onNewComplexesClick() = openSelector(
        if (isNewHouse(filter)) NewComplexesForNewHousesParams(
            officeIds = spaceFilter.address.offices.map { it.id },
            selectedIds = spaceFilter.newComplexesIds,
            resultCode = getResultCodeByListener(onNewComplexesSelected),
            forNewComplex = false
        ) else NewComplexesForEstateParams(cityId, filter.builders, filter.newComplexes, getResultCodeByListener(onNewComplexesSelected))
    )

    /**
     * The new-house builder selector takes the office's city, not cityId, and both selectors
     * answer to onBuildersSelected.
     */
    fun onBuilderClick() = openSelector(
        if (isNewHouse(filter))
            DeveloperParams(cityId = office.cityId, selectedIds = spaceFilter.buildersIds, resultCode = getResultCodeByListener(onBuildersSelected))
        else BuildersParams(cityId, filter.builders, getResultCodeByListener(onBuildersSelected))
    )

    /**
     * Both selectors answer to onMetroStationsSelected, which writes the filter of the class
     * shown.
     */
    fun onMetroStationsClick() = openSelector(
        if (isNewHouse(filter)) com.fenritro.spacescreens.metro.MetroStationsParams(
            office.cityId, spaceFilter.metroStations, getResultCodeByListener(onMetroStationsSelected)
        ) else MetroStationsParams(cityId, filter.metroStations, getResultCodeByListener(onMetroStationsSelected))
    )

    /**
     * Cottage villages exist only in the old filter.
     */
    fun onCottageVillagesClick() =
        openSelector(CottagesParams(cityId, filter.cottageVillages, getResultCodeByListener(onCottageVillagesSelected)))

    /** Both selectors list the cottage walls (all of them, or those of the city's groups). */
    fun onWallsCottagesGroupsClick() = openSelector(
        WallsCottagesGroupsParams(cityId, filter.wallCottages.map { it.id }, getResultCodeByListener(onWallsCottagesSelected))
    )

    /**
     * Shares onWallsCottagesSelected with onWallsCottagesGroupsClick, so both selectors write
     * wallCottages.
     */
    fun onWallsCottagesClick() = openSelector(
        WallsCottagesParams(cityId, filter.wallCottages.map { it.id }, getResultCodeByListener(onWallsCottagesSelected))
    )

    /** The space walls of the office's city for the class shown. */
    fun onSpaceWallsClick() = openSelector(
        WallsCommerceCottagesParams(office.cityId, spaceFilter.`class`, spaceFilter.walls, getResultCodeByListener(onSpaceWallsSelected))
    )

    /**
     * Every selector opens through dialogRouter. The result code inside params ties the answer to
     * one of the ResultListener fields.
     */
    private fun openSelector(params: ConfigurationParams) = dialogRouter.forward(SelectorScreen(params))

    /**
     * Types exist only in the old filter; for new houses the types list comes from the space
     * filter.
     */
    fun onTypesSelected(types: List<EstateType>) = accept(filter.copy(types = types))

    /** Sale and rent dates only apply to sold or rented objects. */
    fun onStatusSelected(status: EstateStatus) = accept(
        if (status == EstateStatus.SOLD || status == EstateStatus.RENT) filter.copy(status = status)
        else filter.copy(status = status, dateSale = Range(null, null), dateRent = Range(null, null)),
        withBind = true
    )

    fun onSharedPropertySelected(type: SharedPropertyType) = accept(filter.copy(sharedPropertyType = type))
    /**
     * Sets the old filter's repairs. The space filter's repairs come from onSpaceRepairsSelected.
     */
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
     * Time to metro is a single value rather than a list.
     */
    fun onTimeToMetroSelected(time: MetroTimeType) = accept(filter.copy(timeToMetro = time))
    fun onExtraBuildingSelected(extraBuilding: List<ExtraBuilding>) = accept(filter.copy(extraBuilding = extraBuilding))
    /**
     * The only selection here that goes to the space filter.
     */
    fun onNewComplexApartmentsSelected(apartments: List<ObjectType>) =
        accept(spaceFilter.copy(newComplexApartments = apartments))

    fun onTypesClearClick() = accept(filter.copy(types = emptyList()))
    /**
     * Clearing the status means ACTIVE, which through onStatusSelected also empties both the sale
     * and the rent date ranges.
     */
    fun onStatusClearClick() = onStatusSelected(EstateStatus.ACTIVE)
    /**
     * Resets the address of the filter shown: the new-house address to the default office alone,
     * the old one to the default city alone.
     */
    fun onAddressClearClick() {
        if (isNewHouse(filter)) accept(spaceFilter.copy(address = SpaceAddress(listOf(getDefaultOffice()))), withBind = true)
        else accept(filter.copy(address = Address(getDefaultCity())), withBind = true)
    }
    /**
     * Also turns near-me off, as the area select does, so both filters' location state is reset
     * along with the polygon.
     */
    fun onSelectAreaClearClick() = update(
        { it.copy(polygon = null, objectsNearWithMe = ObjectsNearWithMe.Disabled) },
        { it.copy(polygon = null, objectsNearWithMe = ObjectsNearWithMe.Disabled) },
        withBind = true
    )
    /**
     * Deadlines exist in both filters and go through update.
     */
    fun onDeadlinesClearClick() = update({ it.copy(deadlines = emptyList()) }, { it.copy(deadlines = emptyList()) })
    fun onSharedPropertyTypeClearClick() = accept(filter.copy(sharedPropertyType = null))
    fun onSeriesClearClick() = accept(filter.copy(series = emptyList()))
    fun onNewComplexesClearClick() = update({ it.copy(newComplexes = emptyList()) }, { it.copy(newComplexesIds = emptyList()) })
    fun onRepairsClearClick() = update({ it.copy(repairs = emptyList()) }, { it.copy(repairs = emptyList()) })
    fun onGasClearClick() = accept(filter.copy(gas = emptyList()))
    fun onPlacementClearClick() = accept(filter.copy(placements = emptyList()))
    fun onLineClearClick() = accept(filter.copy(lines = emptyList()))
    fun onWindowsClearClick() = accept(filter.copy(windows = emptyList()))
    fun onLiquidityClearClick() = accept(filter.copy(likvid = emptyList()))
    fun onFillingClearClick() = accept(filter.copy(filling = emptyList()))
    fun onBuilderClearClick() = update({ it.copy(builders = emptyList()) }, { it.copy(buildersIds = emptyList()) })
    fun onHeatingClearClick() = accept(filter.copy(heating = emptyList()))
    fun onElectricityClearClick() = accept(filter.copy(electricity = emptyList()))
    fun onPlumbingClearClick() = accept(filter.copy(plumbing = emptyList()))
    fun onCanalizationClearClick() = accept(filter.copy(canalization = emptyList()))
    /**
     * Space walls exist only in the space filter, so this accepts there directly.
     */
    fun onSpaceWallsClearClick() = accept(spaceFilter.copy(walls = emptyList()))
    fun onWallsClearClick() = accept(filter.copy(wallGroups = emptyList()))
    fun onWallsCottagesClearClick() = accept(filter.copy(wallCottages = emptyList()))
    fun onMetroStationsClearClick() = update({ it.copy(metroStations = emptyList()) }, { it.copy(metroStations = emptyList()) })
    fun onRealtorClearClick() = accept(filter.copy(realtorCode = null, realtorName = null))
    fun onParkingClearClick() = accept(filter.copy(parking = emptyList()))
    fun onPurposeClearClick() = accept(filter.copy(purpose = emptyList()))
    fun onAmenityClearClick() = accept(filter.copy(amenity = emptyList()))
    /**
     * Time to metro is a single value, so clearing it sets NOT_CHOSEN instead of an empty list.
     */
    fun onTimeToMetroClearClick() = accept(filter.copy(timeToMetro = MetroTimeType.NOT_CHOSEN))
    fun onExtraBuildingClearClick() = accept(filter.copy(extraBuilding = emptyList()))
    fun onNewComplexApartmentsClearClick() = accept(spaceFilter.copy(newComplexApartments = emptyList()))
    fun onCottageVillagesClearClick() = accept(filter.copy(cottageVillages = emptyList()))
    /**
     * Rebinds the elements, as the other date range clears do.
     */
    fun onDateRentClearClick() = accept(filter.copy(dateRent = Range(null, null)), withBind = true)
    fun onDateSaleClearClick() = accept(filter.copy(dateSale = Range(null, null)), withBind = true)
    fun onDateCreateClearClick() =
        update({ it.copy(dateCreate = Range(null, null)) }, { it.copy(dateCreate = Range(null, null)) }, withBind = true)

    /** Clears every value that the general search put in the filter shown, and the field's text. */
    fun onGeneralSearchClear() {
        // For new houses the values are cleared through clearSpaceGeneralSearch, and the general
        // search text is removed as well.
        if (isNewHouse(filter)) {
            accept(clearSpaceGeneralSearch(spaceFilter).copy(generalSearch = null), withBind = true)
            // Must come after clearSpaceGeneralSearch, which reads these types. Clearing them
            // first would leave the values in the filter.
            generalSearchInteractor.clearChangedTypes()
            return
        }
        // Each type the general search reported clears only its own field. Ranges lose only the
        // end the search set, so PRICE_FROM nulls price.from and keeps price.to.
        var cleared = filter
        oldGeneralSearchInteractor.getChangedTypes().forEach { type ->
            cleared = when (type) {
                GeneralSearchItemType.DISTRICT -> cleared.copy(address = cleared.address.copy(districts = emptyList()))
                GeneralSearchItemType.TRACT -> cleared.copy(address = cleared.address.copy(tracts = emptyList()))
                GeneralSearchItemType.STREET -> cleared.copy(address = cleared.address.copy(streets = emptyList()))
                GeneralSearchItemType.HOUSE -> cleared.copy(address = cleared.address.copy(houseNumber = null))
                GeneralSearchItemType.METRO_STATION -> cleared.copy(metroStations = emptyList())
                GeneralSearchItemType.BUILDER -> cleared.copy(builders = emptyList())
                GeneralSearchItemType.NEWCOMPLEX -> cleared.copy(newComplexes = emptyList())
                GeneralSearchItemType.NEWHOUSE -> cleared.copy(newHouses = emptyList())
                GeneralSearchItemType.REPAIR -> cleared.copy(repairs = emptyList())
                GeneralSearchItemType.PRICE_FROM -> cleared.copy(price = cleared.price.copy(from = null))
                GeneralSearchItemType.PRICE_TO -> cleared.copy(price = cleared.price.copy(to = null))
                // Home square types clear the same square range as the plain square types.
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
        // The history is forgotten only after the loop has used it, just as in the space branch.
        oldGeneralSearchInteractor.clearChangedTypes()
        accept(cleared.copy(generalSearch = null), withBind = true)
    }

    /**
     * The space counterpart of the loop above. Space types with no branch here fall into else and
     * leave the filter unchanged.
     */
    private fun clearSpaceGeneralSearch(filter: SpaceSearchFilter): SpaceSearchFilter {
        var cleared = filter
        generalSearchInteractor.getChangedTypes().forEach { type ->
            cleared = when (type) {
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.DIRECTION ->
                    cleared.copy(address = cleared.address.copy(directions = emptyList()))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.DISTRICT ->
                    cleared.copy(address = cleared.address.copy(districts = emptyList()))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.STREET ->
                    cleared.copy(address = cleared.address.copy(streets = emptyList()))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.HOUSE ->
                    cleared.copy(address = cleared.address.copy(house = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.METRO -> cleared.copy(metroStations = emptyList())
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.BUILDER -> cleared.copy(buildersIds = emptyList())
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.NEWCOMPLEX -> cleared.copy(newComplexesIds = emptyList())
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.NEWHOUSE -> cleared.copy(newHouses = emptyList())
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.REPAIR -> cleared.copy(repairs = emptyList())
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.PRICE_FROM ->
                    cleared.copy(price = cleared.price.copy(from = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.PRICE_TO ->
                    cleared.copy(price = cleared.price.copy(to = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_FROM,
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_HOME_FROM ->
                    cleared.copy(square = cleared.square.copy(from = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_TO,
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_HOME_TO ->
                    cleared.copy(square = cleared.square.copy(to = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_LAND_FROM ->
                    cleared.copy(squareLand = cleared.squareLand.copy(from = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_LAND_TO ->
                    cleared.copy(squareLand = cleared.squareLand.copy(to = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.FLOOR_FROM ->
                    cleared.copy(floorNumber = cleared.floorNumber.copy(from = null))
                com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.FLOOR_TO ->
                    cleared.copy(floorNumber = cleared.floorNumber.copy(to = null))
                else -> cleared
            }
        }
        // Returns the input unchanged when the general search reported no types.
        return cleared
    }

    /**
     * Opens the date picker on the chosen end of the range; the other end bounds it. The picked
     * date comes back under the picker's result code.
     */
    fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
        // Each call replaces the listener, so the picked date goes to the key and the end of the
        // range opened last.
        ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE) { result ->
            (result as? Date)?.let { onDateSelected(key, it, isStartDate) }
        }
        // For example, picking the end of a range that starts on 1 March with no end opens on
        // today, with 1 March as the earliest date allowed.
        viewState.showDatePicker(
            selectedDate = (if (isStartDate) range.from else range.to) ?: Date(),
            minDate = if (isStartDate) null else range.from,
            maxDate = if (isStartDate) range.to else null
        )
    }

    /**
     * Only the three date keys are handled, and any other key is ignored. Sale and rent dates
     * exist only in the old filter, and the creation date exists in both.
     */
    private fun onDateSelected(key: FilterElementKey, date: Date, isStartDate: Boolean) {
        // Replaces only the end being picked and keeps the other end as it is.
        fun Range<Date>.with(date: Date) = if (isStartDate) copy(from = date) else copy(to = date)
        when (key) {
            FilterElementKey.DATE_SALE -> accept(filter.copy(dateSale = filter.dateSale.with(date)), withBind = true)
            FilterElementKey.DATE_RENT -> accept(filter.copy(dateRent = filter.dateRent.with(date)), withBind = true)
            FilterElementKey.DATE_CREATE -> update(
                { it.copy(dateCreate = it.dateCreate.with(date)) },
                { it.copy(dateCreate = it.dateCreate.with(date)) },
                withBind = true
            )
            else -> Unit
        }
    }

    /** Turning the switch on first asks the view for the location permission. */
    fun onObjectsNearWithMeSwitcherChanged(isChecked: Boolean) {
        // Turning the switch off needs no permission and goes straight to Disabled.
        if (isChecked) viewState.onRequestLocationPermission() else setObjectsNearWithMe(ObjectsNearWithMe.Disabled)
    }

    /** The permission answer: granted starts the location request, refused turns the switch off. */
    fun onObjectsNearSwitchValueChanged(isGranted: Boolean) {
        // Both answers go through setObjectsNearWithMe or requestCurrentLocation, so the state is
        // written to the filter of the class shown.
        if (isGranted) requestCurrentLocation() else setObjectsNearWithMe(ObjectsNearWithMe.Disabled)
    }

    /** The system won't ask again: the switch goes off and the app's settings open. */
    fun permissionAlwaysDenied() {
        // The switch is turned off before the settings open, so it doesn't stay on without a
        // location.
        setObjectsNearWithMe(ObjectsNearWithMe.Disabled)
        viewState.openApplicationSettings()
    }

    /**
     * The radius changes only while a location is known. In Loading or Disabled the change is
     * dropped.
     */
    fun onObjectsNearWithMeRadiusChanged(radius: Float) {
        (currentObjectsNearWithMe() as? ObjectsNearWithMe.Enabled)?.let {
            update({ old -> old.copy(objectsNearWithMe = it.copy(radius = radius)) }, { space -> space.copy(objectsNearWithMe = it.copy(radius = radius)) })
        }
    }

    /**
     * The near-me helpers read the filter of the class shown, which is also where update writes.
     */
    private fun currentObjectsNearWithMe() = if (isNewHouse(filter)) spaceFilter.objectsNearWithMe else filter.objectsNearWithMe

    private fun setObjectsNearWithMe(value: ObjectsNearWithMe) {
        // Enabling near-me drops the area polygon. Loading and Disabled keep the current polygon,
        // so a failed or refused location leaves a drawn area in place.
        val polygon = if (value is ObjectsNearWithMe.Enabled) null else currentPolygon()
        update(
            { it.copy(objectsNearWithMe = value, polygon = polygon) },
            { it.copy(objectsNearWithMe = value, polygon = polygon) },
            withBind = true
        )
    }

    private fun currentPolygon() = if (isNewHouse(filter)) spaceFilter.polygon else filter.polygon

    /**
     * Location settings that are off come back as a resolvable error: the view shows the system
     * dialog, and its answer arrives through resultActivity.
     */
    private fun requestCurrentLocation() {
        // The radius is read before Loading overwrites the state. An Enabled state keeps its
        // radius, and any other state uses DEFAULT_RADIUS.
        val radius = (currentObjectsNearWithMe() as? ObjectsNearWithMe.Enabled)?.radius ?: DEFAULT_RADIUS
        // Loading marks the pending request. The success handler applies a location only while the
        // state is still Loading, so a switch turned off meanwhile stays off.
        setObjectsNearWithMe(ObjectsNearWithMe.Loading)
        // Errors that are not resolvable turn the switch off. A resolvable one leaves Loading in
        // place until the settings dialog answers through resultActivity.
        bindSubscriptionAsync(
            single = mobileServiceInteractor.getCurrentLocation(),
            onSuccess = { location ->
                if (currentObjectsNearWithMe() == ObjectsNearWithMe.Loading) setObjectsNearWithMe(ObjectsNearWithMe.Enabled(location.latLng, radius))
            },
            onError = { error ->
                if (error is ResolvableApiException) viewState.requestLocationPermissions(error)
                else setObjectsNearWithMe(ObjectsNearWithMe.Disabled)
            }
        )
    }

    /**
     * A result that is not a list gives an empty list, and items that are not Long are dropped, so
     * listOf(3L, "x") gives [3].
     */
    private fun Any.toIds(): List<Long> = (this as? List<*>)?.filterIsInstance<Long>() ?: emptyList()

    companion object {
        /** The codes the address dialogs, the area screens and the date picker send their results under. */
        private const val ADDRESS_RESULT_CODE = 774
        private const val SELECT_AREA_RESULT_CODE = 8277
        private const val DATE_PICKER_RESULT_CODE = 1138

        /** The request code the view starts the location settings resolution with. */
        private const val REQUEST_CHECK_SETTINGS = 689
        // The radius a new Enabled state gets when no radius was set before.
        private const val DEFAULT_RADIUS = 500F
        // Counts wait until the filters have stayed unchanged this long, so a quick run of edits
        // asks for them once.
        private const val COUNT_DEBOUNCE_MS = 300L
        // The number of years after the current one in getAllDeadlines. With 5, the list covers
        // six years.
        private const val DEADLINE_YEARS = 5
    }
}
