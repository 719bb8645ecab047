/*
 * Drives a search screen that edits the shared space search filter: typed queries are debounced
 * and sent to GeneralSearchInteractor, results appear as Search elements, and tapping one turns it
 * into a Selected chip and writes the matching value into SpaceFilterHolder. selectedSet is the
 * single source of the chips, and the init subscription re-renders them on every change. Filter
 * updates run right after each selectedSet change, because they copy their ids from the new set.
 * Failed loads show a placeholder whose retry repeats either the last search or the initial filter
 * load.
 */
package com.mirarel.features.searchfilter.generalsearch

import com.talmetec.AnalyticsInteractor
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.Repair
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent.*
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.firstOrDefault
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.address.street.StreetType
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.features.searchfilter.generalsearch.adapter.GeneraSearchElement
import com.mirarel.features.searchfilter.generalsearch.adapter.SearchDelegate
import com.mirarel.features.searchfilter.generalsearch.adapter.SelectedDelegate
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GeneralSearchPresenter(
    override val schedulers: SchedulersProvider,
    private val filterHolder: SpaceFilterHolder,
    private val dialogRouter: DialogRouter,
    private val generalSearchInteractor: GeneralSearchInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val resources: ResourceManager,
    private val stubFacade: StubFacade
) : RxMvpPresenter<GeneralSearchView>(),
    SelectedDelegate.Listener,
    SearchDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Holds the latest search request. It is disposed before each new search and when the query
     * becomes too short, so an older response cannot overwrite the screen.
     */
    private var disposable: Disposable? = null

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retries whatever failed last: a search when a non-empty query was entered, otherwise the
        // initial load of filter values. Before any query is typed the relay has no value, so the
        // null counts as false.
        when (queryRelay.value?.isNotNullOrEmpty() ?: false) {
            true -> getItems(queryRelay.value!!)
            false -> getFilterValues()
        }
    }

    /**
     * The empty default is skipped by the init subscription, so only real updates render.
     */
    private val selectedSet: BehaviorRelay<Set<GeneraSearchElement.Selected>> =
        BehaviorRelay.createDefault(setOf())
    /**
     * Read from the holder on every access, so code running after an assignment to
     * filterHolder.filter sees the new filter.
     */
    private val filter: SpaceSearchFilter
        get() = filterHolder.filter

    /**
     * Created without a value, so value stays null until onQueryChanged is first called.
     */
    private var queryRelay: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * Must stay below the property initializers above, since Kotlin runs initializers and init
     * blocks in source order and these calls use selectedSet and queryRelay.
     */
    init {
        bindSubscriptionAsync(selectedSet.skip(1)) { showSelectedItems(it) }
        getFilterValues()
        observeSearch()
    }

    /**
     * True when the city of the first office has any metro stations; it decides whether metro is
     * listed among the search parameters.
     */
    private val hasMetro: Boolean
        get() =
            metroStationInteractor.getIdsByCityId(filter.address.offices.firstOrDefault.cityId).isNotEmpty()

    override fun onClick(element: GeneraSearchElement.Search) {
        sendEventByClass(
            VTOR_SEARCH_RESULT_SELECT,
            OUT_SEARCH_RESULT_SELECT,
            COM_SEARCH_RESULT_SELECT,
            GAR_SEARCH_RESULT_SELECT,
            JK_SEARCH_RESULT_SELECT
        )
        // Dependent chips are dropped before the new one is added, and only then is the filter
        // updated, because it reads its ids from the updated set.
        val newValue = GeneraSearchElement.Selected(element.type, element.id, element.firstText)
        val newSelected = selectedSet.value.toMutableSet()
        val toRemove = newSelected.itemsToRemove(element.type)
        newSelected.removeAll(toRemove)
        newSelected.add(newValue)
        selectedSet.accept(newSelected)
        changeFilter(element, true)
        viewState.clearFocus()
    }

    /**
     * Returns the chips a new choice of this type invalidates: a direction drops district and
     * street chips, a district drops street chips, and any other type drops nothing. With chips
     * {DIRECTION 1, DISTRICT 5, STREET 9}, DIRECTION returns {DISTRICT 5, STREET 9}, while earlier
     * directions are kept.
     */
    private fun Set<GeneraSearchElement.Selected>.itemsToRemove(type: GeneralSearchItemType): Set<GeneraSearchElement.Selected> =
        this.filter {
            when (type) {
                GeneralSearchItemType.DIRECTION -> listOf(
                    GeneralSearchItemType.DISTRICT,
                    GeneralSearchItemType.STREET
                ).contains(it.type)
                GeneralSearchItemType.DISTRICT -> it.type == GeneralSearchItemType.STREET
                else -> false
            }
        }.toSet()

    override fun onClearClick(element: GeneraSearchElement.Selected) {
        sendEventByClass(
            VTOR_SEARCH_RESULT_CANCEL,
            OUT_SEARCH_RESULT_CANCEL,
            COM_SEARCH_RESULT_CANCEL,
            GAR_SEARCH_RESULT_CANCEL,
            JK_SEARCH_RESULT_CANCEL
        )
        // Dependent chips go too. For directions and districts, the address copy in
        // updateFilterForTypes also empties the dependent lists in the filter.
        val newSelected = selectedSet.value.toMutableSet()
        val toRemove = newSelected.itemsToRemove(element.type)
        newSelected.removeAll(toRemove)
        newSelected.remove(element)
        selectedSet.accept(newSelected)
        changeFilter(element, false)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    fun getItemsByActionSearch(newText: String) {
        getItems(newText)
    }

    private fun getItems(newText: String) {
        // Disposing the previous request first means only the newest query can reach the view;
        // onSubscribe stores the new subscription and shows the loader.
        disposable?.dispose()
        // Results of a type in typesToSelectionFilter are hidden once a chip of that type exists.
        // An empty list shows the empty state, while a non-empty one replaces the list with no
        // title and sends the result event.
        bindSubscriptionAsync(
            generalSearchInteractor
                .getItems(
                    action = filter.action,
                    office = filter.address.offices.firstOrDefault,
                    query = newText,
                    newComplexIds = filter.newComplexesIds,
                    directionIds = filter.address.directions.map { it.id },
                    districtIds = filter.address.districts.map { it.id },
                    objectClass = filter.class_2,
                    isCottageVillage = filter.isCottageVillage,
                    objectTypes = filter.types.map { it.id }
                )
                .map { it.filter { !(it.type in GeneralSearchItemType.typesToSelectionFilter) || selectedSet.value.none { selectedSet -> selectedSet.type == it.type } } }
                .map { it.toSearchScreenElements() },
            onSuccess = {
                if (it.isEmpty()) {
                    viewState.showEmpty()
                } else {
                    viewState.setData(it, null)
                    sendEventByClass(
                        VTOR_SEARCH_RESULT,
                        OUT_SEARCH_RESULT,
                        COM_SEARCH_RESULT,
                        GAR_SEARCH_RESULT,
                        JK_SEARCH_RESULT
                    )
                }
            },
            onError = { showError(it) },
            onSubscribe = { disposable = it;viewState.showLoader() }
        )
    }

    private fun observeSearch() {
        // The second distinctUntilChanged drops a debounced value equal to the previous one. For
        // example, typing "abc", then "abcd", then back to "abc" within the delay emits nothing
        // new. Trimming happens only afterwards.
        bindSubscriptionAsync(
            observable = queryRelay
                .distinctUntilChanged()
                .debounce(QUERY_DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
                .distinctUntilChanged(),
            onNext = {
                val searchQuery = it.trim()
                if (!searchQuery.any(Char::isDigit) && searchQuery.length <= 2) {
                    // Queries of two characters or fewer with no digit do not search; the chips
                    // are shown again instead. For example, "ab" shows the chips, while "a1" and
                    // "abc" start a search.
                    disposable?.dispose()
                    showSelectedItems(selectedSet.value)
                } else {
                    getItems(searchQuery)
                }
                if (searchQuery.isEmpty()) {
                    // An empty query also takes the short-query branch above and is additionally
                    // reported as clearing the search.
                    sendEventByClass(
                        VTOR_SEARCH_CLEAR,
                        OUT_SEARCH_CLEAR,
                        COM_SEARCH_CLEAR,
                        GAR_SEARCH_CLEAR,
                        JK_SEARCH_CLEAR
                    )
                }
            },
            onError = { Timber.e(it) }
        )
    }

    /**
     * A non-empty set is shown after a SpacingElement, under a title that lists the searchable
     * parameters; an empty set shows the enter-text prompt.
     */
    fun showSelectedItems(selectedItems: Set<GeneraSearchElement.Selected>) {
        if (selectedItems.isNotEmpty()) {
            val selectedView = listOf(SpacingElement()) + selectedItems.toList()
            viewState.setData(
                selectedView,
                resources.getString(R.string.shared_search_options_with_params, generalSearchParams())
            )
        } else {
            showEnterText()
        }
    }

    /**
     * Joins, with the default ", " separator, the names of every item type that is searchable for
     * the current metro availability, object class and cottage-village flag.
     */
    private fun generalSearchParams(): String {
        return GeneralSearchItemType
            .getAllSearchItem(hasMetro, filter.class_2, filter.isCottageVillage)
            .joinToString { resources.getString(it.stringRes) }
    }

    /**
     * List-like types go to updateFilterForTypes, and all remaining types, the from/to bounds, go
     * to updateFilterForNumber. The broadcast runs after either.
     */
    private fun changeFilter(element: GeneraSearchElement, isAddElement: Boolean) {
        when (element.type) {
            GeneralSearchItemType.DIRECTION,
            GeneralSearchItemType.DISTRICT,
            GeneralSearchItemType.METRO,
            GeneralSearchItemType.BUILDER,
            GeneralSearchItemType.NEWCOMPLEX,
            GeneralSearchItemType.NEWHOUSE,
            GeneralSearchItemType.STREET,
            GeneralSearchItemType.REPAIR,
            GeneralSearchItemType.HOUSE -> {
                updateFilterForTypes(element, isAddElement)
            }
            else -> {
                updateFilterForNumber(element, isAddElement)
            }
        }
        // notify listeners that the search filter has changed
        ResultBroadcasters.sendResult(2716, 0)
    }

    private fun updateFilterForTypes(element: GeneraSearchElement, isAddElement: Boolean) {
        // Callers have already updated selectedSet, so when adding, ids contains element.id, and
        // when clearing it already lacks that id.
        val elemIdsFromSelected = selectedSet.value.filter { it.type == element.type }.map { it.id }
        val ids = if (isAddElement) elemIdsFromSelected else elemIdsFromSelected.filterNot { it == element.id }

        val newFilter: SpaceSearchFilter = when (element.type) {
            GeneralSearchItemType.DIRECTION -> {
                // Existing Direction objects are reused, and one is built only for the just-added
                // id. For example, with filter directions [1], adding 2 reuses 1 and creates
                // Direction(2, firstText). Any direction change empties districts and streets,
                // matching itemsToRemove.
                val directions = ids.mapNotNull { id ->
                    filter.address.directions.find { it.id == id } ?: run {
                        if (isAddElement && element.id == id) Direction(element.id, element.firstText)
                        else null
                    }
                }
                filter.copy(
                    address = filter.address.copy(directions = directions, districts = listOf(), streets = listOf())
                )
            }
            // Uses the same reuse rule; streets are emptied because itemsToRemove drops street
            // chips.
            GeneralSearchItemType.DISTRICT -> {
                val districts = ids.mapNotNull { id ->
                    filter.address.districts.find { it.id == id } ?: run {
                        if (isAddElement && element.id == id) District(element.id, element.firstText)
                        else null
                    }
                }
                filter.copy(
                    address = filter.address.copy(districts = districts, streets = listOf())
                )
            }
            GeneralSearchItemType.METRO -> {
                filter.copy(metroStations = ids)
            }
            GeneralSearchItemType.BUILDER -> {
                filter.copy(buildersIds = ids)
            }
            GeneralSearchItemType.NEWCOMPLEX -> {
                filter.copy(newComplexesIds = ids)
            }
            GeneralSearchItemType.NEWHOUSE -> {
                filter.copy(newHouses = ids)
            }
            GeneralSearchItemType.REPAIR -> {
                filter.copy(repairs = ids.map { Repair.get(it) })
            }
            GeneralSearchItemType.STREET -> {
                // Only a Search element carries secondText, so a street built from a Selected
                // element gets an empty one.
                val secondText = (element as? GeneraSearchElement.Search)?.secondText ?: ""
                val streets = ids.mapNotNull { id ->
                    filter.address.streets.find { it.id == id } ?: run {
                        if (isAddElement && element.id == id) Street(element.id, element.firstText, secondText, StreetType.STREET)
                        else null
                    }
                }
                filter.copy(
                    address = filter.address.copy(streets = streets)
                )
            }
            // House holds one value: adding stores the element's text, and clearing sets it to
            // null.
            GeneralSearchItemType.HOUSE ->
                filter.copy(
                    address = filter.address.copy(
                        house = if (isAddElement) element.firstText else null
                    )
                )
            else -> filter
        }
        filterHolder.filter = newFilter
        updateChangedType(element.type, isAddElement)
    }

    private fun updateFilterForNumber(element: GeneraSearchElement, isAddElement: Boolean) {
        // Each range type maps one chip to one bound: the chip's id becomes the bound when adding,
        // and null clears it. For example, adding a PRICE_FROM chip with id X sets price.from = X
        // and leaves the other ranges unchanged.
        val elemId = selectedSet.value.find { it.type == element.type }
        val valueId = if (isAddElement && elemId != null) elemId.id else null
        val price = filter.price.run {
            when (element.type) {
                GeneralSearchItemType.PRICE_FROM -> this.copy(from = valueId)
                GeneralSearchItemType.PRICE_TO -> this.copy(to = valueId)
                else -> this
            }
        }

        val square = filter.square.run {
            when (element.type) {
                GeneralSearchItemType.SQUARE_FROM,
                GeneralSearchItemType.SQUARE_HOME_FROM -> this.copy(from = valueId)
                GeneralSearchItemType.SQUARE_TO,
                GeneralSearchItemType.SQUARE_HOME_TO -> this.copy(to = valueId)
                else -> this
            }
        }

        val floor = filter.floorNumber.run {
            when (element.type) {
                GeneralSearchItemType.FLOOR_FROM -> this.copy(from = valueId)
                GeneralSearchItemType.FLOOR_TO -> this.copy(to = valueId)
                else -> this
            }
        }

        val squareLand = filter.squareLand.run {
            when (element.type) {
                GeneralSearchItemType.SQUARE_LAND_FROM -> this.copy(from = valueId)
                GeneralSearchItemType.SQUARE_LAND_TO -> this.copy(to = valueId)
                else -> this
            }
        }

        filterHolder.filter =
            filter.copy(price = price, square = square, floorNumber = floor, squareLand = squareLand)

        updateChangedType(element.type, isAddElement)
    }

    /**
     * Adds the type to, or removes it from, the interactor's changed types, depending on whether
     * the chip was added or cleared.
     */
    private fun updateChangedType(type: GeneralSearchItemType, isAddElement: Boolean) {
        if (isAddElement) {
            generalSearchInteractor.addChangedType(type)
        } else {
            generalSearchInteractor.removeChangedType(type)
        }
    }

    private fun getFilterValues() {
        // Turns the values already in the filter into chips and merges them into selectedSet. The
        // accept always emits, so an empty result still renders the enter-text prompt.
        bindSubscriptionAsync(
            generalSearchInteractor
                .getFilterValuesAsSelected(filter)
                .map { it.toSelectedScreenElements() },
            onSuccess = {
                selectedSet.accept(selectedSet.value.toMutableSet()
                    .apply { addAll(it.filterIsInstance<GeneraSearchElement.Selected>()) })
            },
            onError = { showError(it) },
            onSubscribe = { viewState.showLoader() }
        )
    }

    private fun showEnterText() {
        viewState.showEnterText(resources.getString(R.string.enter_search_parameters_with_params, generalSearchParams()))
    }

    /**
     * Server errors and other errors get this presenter as their PlaceholderView.Listener, so
     * their actions can call back into it.
     */
    fun showError(error: Throwable) {
        val data = when {
            error.isNetworkError() -> PlaceholderUiData.EnterSearchParameters
            error.isServerError() -> PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }
        viewState.fillPlaceholder(data)
    }

    private fun sendEventByClass(
        flatsEvent: GeneralSearchAnalyticsEvent,
        cottagesEvent: GeneralSearchAnalyticsEvent,
        commercialEvent: GeneralSearchAnalyticsEvent,
        garagesEvent: GeneralSearchAnalyticsEvent,
        newComplexesEvent: GeneralSearchAnalyticsEvent
    ) {
        // Any class other than the four listed, not only new complexes, gets the last argument.
        val event = when (filter.class_2) {
            ObjectClass.FLATS -> flatsEvent
            ObjectClass.COTTAGES -> cottagesEvent
            ObjectClass.OFFICES -> commercialEvent
            ObjectClass.GARAGES -> garagesEvent
            else -> newComplexesEvent
        }
        AnalyticsInteractor.sendEvent(event)
    }

    companion object {
        private const val QUERY_DEBOUNCE_DELAY = 200L
    }
}
