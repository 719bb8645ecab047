/*
 * Presenter for a general search screen: typed text is debounced and sent to
 * GeneralSearchInteractor, results become Search elements, and clicking one turns it into a
 * Selected chip written into the shared SearchFilter. selectedSet is the one store of chips; every
 * update after its initial empty value redraws the list, and the filter-update methods read it
 * back to rebuild filter fields, so the set must change before changeFilter runs. searchRequestId
 * lets late responses from older searches be ignored. On creation, getFilterValues seeds chips
 * from the current filter, and analytics events are chosen by the filter's estate class.
 */
package com.mirarel.featuresold.searchfilter.generalsearch

import androidx.annotation.VisibleForTesting
import com.talmetec.AnalyticsInteractor
import com.core.models.data.filter.District
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent.*
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.veltario.filter.business.generalsearch.GeneralSearchItemType.*
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.metro.MetroStationInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.featuresold.searchfilter.adapter.GeneraSearchElement
import com.mirarel.featuresold.searchfilter.adapter.SearchDelegate
import com.mirarel.featuresold.searchfilter.adapter.SelectedDelegate
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GeneralSearchPresenter(
        override val schedulers: SchedulersProvider,
        private val filterHolder: FilterHolder,
        private val dialogRouter: DialogRouter,
        private val generalSearchInteractor: GeneralSearchInteractor,
        private val metroStationInteractor: MetroStationInteractor,
        private val stubFacade: StubFacade,
        private val resources: ResourceManager
) : RxMvpPresenter<GeneralSearchView>(), SelectedDelegate.Listener, SearchDelegate.Listener, PlaceholderView.Listener {
    /**
     * Current chips. The empty default means value is never null, and init skips this default so
     * no redraw happens before real data arrives.
     */
    private val selectedSet = BehaviorRelay.createDefault<Set<GeneraSearchElement.Selected>>(emptySet())
    /**
     * Created without an initial value, so value stays null until onQueryChanged first runs;
     * onStubErrorActionClick checks for that with isNotNullOrEmpty.
     */
    private val queryRelay = BehaviorRelay.create<String>()
    /**
     * Raised for each search and for each query too short to search; callbacks compare the id they
     * captured with this one to drop stale results.
     */
    private var searchRequestId = 0
    private val filter: SearchFilter
        get() = filterHolder.filter
    /**
     * Looked up again on every read, so it follows city changes in the filter.
     */
    private val hasMetro: Boolean
        get() = metroStationInteractor.getIdsByCityId(filter.address.city.id).isNotEmpty()

    /**
     * The chip subscription is bound before getFilterValues so that seeded chips reach
     * showSelectedItems.
     */
    init {
        selectedSet.skip(1).bindSubscriptionAsync(::showSelectedItems)
        getFilterValues()
        observeSearch()
    }

    private fun getItems(newText: String) {
        // Example: a search for "abc" gets id 1 and then "abcd" gets id 2; if the first response
        // arrives after that, 1 != 2 and it is dropped, for errors as well as results.
        val requestId = ++searchRequestId
        // The first map drops results whose type is in getTypesToSelectionFilter when a chip of
        // that type is already selected; results of other types always pass.
        bindSubscriptionAsync(
                generalSearchInteractor
                        .getItems(filter.address.city.id,
                                filter.address.districts.map { it.id },
                                newText,
                                filter.`class`,
                                filter.action == TenantAction.SALE)
                        .map { it.filter { item ->
                            !GeneralSearchItemType.getTypesToSelectionFilter().contains(item.type) ||
                                    selectedSet.value.firstOrNull { s -> s.type == item.type } == null
                        } }
                        .map { it.toSearchScreenElements() },
                onSuccess = { result ->
                    if (requestId == searchRequestId) when {
                        // An empty result shows the empty state and sends no analytics event.
                        result.isEmpty() -> viewState.showEmpty()
                        else -> {
                            viewState.setData(result, null)
                            sendEventByClass(VTOR_SEARCH_RESULT,
                                    OUT_SEARCH_RESULT,
                                    COM_SEARCH_RESULT,
                                    GAR_SEARCH_RESULT,
                                    JK_SEARCH_RESULT)
                        }
                    }
                },
                onError = { if (requestId == searchRequestId) showError(it) },
                onSubscribe = { viewState.showLoader() })
    }

    private fun showEnterText() {
        // The hint embeds the same parameter list that is used for the chip header.
        viewState.showEnterText(resources.getString(R.string.enter_search_parameters_with_params, generalSearchParams()))
    }

    @VisibleForTesting
    internal fun showSelectedItems(selectedItems: Set<GeneraSearchElement.Selected>) {
        // With chips, the list is a SpacingElement followed by the chips in set order, under a
        // header; with no chips it falls back to the entry hint.
        when {
            selectedItems.isNotEmpty() -> {
                val items = mutableListOf<Any>(SpacingElement())
                items.addAll(selectedItems.toList())
                viewState.setData(items, resources.getString(R.string.shared_search_options_with_params,
                        generalSearchParams()))
            }
            else -> showEnterText()
        }
    }

    /**
     * The parameter names depend on hasMetro and the estate class, and are joined with
     * joinToString's default ", " separator.
     */
    private fun generalSearchParams() =
            GeneralSearchItemType.getAllSearchItem(hasMetro, filter.`class`)
                    .joinToString { resources.getString(it.stringRes) }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * Retry reruns the last query if there is one, bypassing the length rule in observeSearch;
     * otherwise it reloads the filter values.
     */
    override fun onStubErrorActionClick() {
        queryRelay.value.takeIf { it.isNotNullOrEmpty() }?.let(::getItems)
                ?: getFilterValues()
    }

    override fun onClick(element: GeneraSearchElement.Search) {
        sendEventByClass(VTOR_SEARCH_RESULT_SELECT,
                OUT_SEARCH_RESULT_SELECT,
                COM_SEARCH_RESULT_SELECT,
                GAR_SEARCH_RESULT_SELECT,
                JK_SEARCH_RESULT_SELECT)
        val type = element.type
        val selectedItem = GeneraSearchElement.Selected(type, element.id, element.name)
        val newItems = selectedSet.value
                .toMutableSet()
                .apply {
                    // Picking a DISTRICT drops STREET chips and picking a TRACT drops DISTRICT and
                    // STREET chips, which matches the lists updateFilterForTypes clears.
                    removeAll(itemsToRemove(this, type))
                    add(selectedItem)
                }
        // This must happen before changeFilter, because the update methods build ids from
        // selectedSet.value and expect the new chip to be in it.
        selectedSet.accept(newItems)
        changeFilter(selectedItem, true)
        viewState.clearFocus()
    }

    override fun onClearClick(element: GeneraSearchElement.Selected) {
        sendEventByClass(VTOR_SEARCH_RESULT_CANCEL,
                OUT_SEARCH_RESULT_CANCEL,
                COM_SEARCH_RESULT_CANCEL,
                GAR_SEARCH_RESULT_CANCEL,
                JK_SEARCH_RESULT_CANCEL)
        val newItems = selectedSet.value
                .toMutableSet()
                .apply {
                    // Clearing a DISTRICT chip removes every STREET chip too, and clearing a TRACT
                    // removes districts and streets, since those depend on it.
                    removeAll(itemsToRemove(this, element.type))
                    remove(element)
                }
        selectedSet.accept(newItems)
        // updateFilterForTypes also empties streets when a DISTRICT is cleared, so the filter
        // stays consistent with the reduced set.
        changeFilter(element, false)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    fun getItemsByActionSearch(newText: String) = getItems(newText)

    private fun observeSearch() {
        queryRelay
                .distinctUntilChanged()
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .bindSubscriptionAsync(
                        onNext = {
                            val query = it.trim()
                            when {
                                // Numeric text such as "5" searches at any length; "5.5" is not a
                                // Long, so it needs the length rule instead.
                                query.isNotEmpty() && query.toLongOrNull() != null -> getItems(query)
                                // Other text needs more than two characters, counted after
                                // trimming.
                                query.length > 2 -> getItems(query)
                                else -> {
                                    // Bumping the id stops any search still in flight from
                                    // replacing the chip list shown here.
                                    searchRequestId++
                                    showSelectedItems(selectedSet.value)
                                }
                            }
                            if (query.isEmpty())
                                sendEventByClass(VTOR_SEARCH_CLEAR,
                                        OUT_SEARCH_CLEAR,
                                        COM_SEARCH_CLEAR,
                                        GAR_SEARCH_CLEAR,
                                        JK_SEARCH_CLEAR)
                        },
                        onError = Timber::e
                )
    }

    private fun changeFilter(element: GeneraSearchElement.Selected, isAddElement: Boolean) {
        when (element.type) {
            // These types hold lists rebuilt from all chips of the type; every other type is
            // treated as a single numeric field.
            DISTRICT, METRO_STATION, BUILDER, NEWCOMPLEX, NEWHOUSE, STREET, REPAIR, TRACT ->
                updateFilterForTypes(element, isAddElement)
            else -> updateFilterForNumber(element, isAddElement)
        }
        // Listeners are notified after every add or removal, whichever branch ran.
        ResultBroadcasters.sendResult(2716, 0)
    }

    private fun updateFilterForTypes(element: GeneraSearchElement.Selected, isAddElement: Boolean) {
        // On add the new chip is already in the set; on removal the extra filter still leaves its
        // id out.
        val elements = selectedSet.value.filter { it.type == element.type }.map { it.id }
        val ids = when (isAddElement) {
            true -> elements
            false -> elements.filter { it != element.id }
        }
        filterHolder.filter = when (element.type) {
            GeneralSearchItemType.METRO_STATION -> filterHolder.filter.copy(metroStations = ids)
            GeneralSearchItemType.BUILDER -> filterHolder.filter.copy(builders = ids)
            GeneralSearchItemType.NEWCOMPLEX -> filterHolder.filter.copy(newComplexes = ids)
            // Repair ids are narrowed to Int before lookup through Repairs.getById.
            GeneralSearchItemType.REPAIR -> filterHolder.filter.copy(repairs = ids.map { Repairs.getById(it.toInt()) })
            GeneralSearchItemType.NEWHOUSE -> filterHolder.filter.copy(newHouses = ids)
            GeneralSearchItemType.STREET -> filterHolder.filter.copy(
                    address = filterHolder.filter.address.copy(streets = ids.map { Street(it) }))
            // Choosing districts resets streets; choosing tracts resets both districts and
            // streets.
            GeneralSearchItemType.DISTRICT -> filterHolder.filter.copy(address = filterHolder.filter.address.copy(districts = ids.map { District(it) },
                    streets = emptyList()))
            GeneralSearchItemType.TRACT -> filterHolder.filter.copy(address = filterHolder.filter.address.copy(districts = emptyList(),
                    tracts = ids.map { Tract(it) },
                    streets = emptyList()))
            else -> filterHolder.filter
        }
        updateChangedType(element.type, isAddElement)
    }

    private fun updateFilterForNumber(element: GeneraSearchElement.Selected, isAddElement: Boolean) {
        // Only the first chip of the type is used; on removal value is null, so the field is
        // cleared.
        val item = selectedSet.value.firstOrNull { it.type == element.type }
        val value = when (isAddElement) {
            true -> item?.id
            false -> null
        }
        val filter = filterHolder.filter
        val type = element.type
        filterHolder.filter = filter.copy(
                address = when (type) {
                    // The house number is stored as the chip id in text form.
                    GeneralSearchItemType.HOUSE -> filter.address.copy(houseNumber = value?.toString())
                    else -> filter.address
                },
                price = when (type) {
                    GeneralSearchItemType.PRICE_FROM -> filter.price.copy(from = value)
                    GeneralSearchItemType.PRICE_TO -> filter.price.copy(to = value)
                    else -> filter.price
                },
                square = when (type) {
                    // Home square types write to the same square range as the plain square types.
                    GeneralSearchItemType.SQUARE_FROM, GeneralSearchItemType.SQUARE_HOME_FROM -> filter.square.copy(from = value)
                    GeneralSearchItemType.SQUARE_TO, GeneralSearchItemType.SQUARE_HOME_TO -> filter.square.copy(to = value)
                    else -> filter.square
                },
                squareLand = when (type) {
                    GeneralSearchItemType.SQUARE_LAND_FROM -> filter.squareLand.copy(from = value)
                    GeneralSearchItemType.SQUARE_LAND_TO -> filter.squareLand.copy(to = value)
                    else -> filter.squareLand
                },
                floorNumber = when (type) {
                    GeneralSearchItemType.FLOOR_FROM -> filter.floorNumber.copy(from = value)
                    GeneralSearchItemType.FLOOR_TO -> filter.floorNumber.copy(to = value)
                    else -> filter.floorNumber
                })
        updateChangedType(element.type, isAddElement)
    }

    /**
     * The interactor is told which types were changed from this screen.
     */
    private fun updateChangedType(type: GeneralSearchItemType, isAddElement: Boolean) {
        when (isAddElement) {
            true -> generalSearchInteractor.addChangedType(type)
            false -> generalSearchInteractor.removeChangedType(type)
        }
    }

    /**
     * Results are merged into the existing set, so chips already present are kept.
     */
    private fun getFilterValues() {
        bindSubscriptionAsync(
                generalSearchInteractor
                        .getFilterValuesAsSelected(filter)
                        .map { it.toSelectedScreenElements() },
                onSuccess = { result ->
                    selectedSet.accept(
                            selectedSet.value
                                    .toMutableSet()
                                    .apply { addAll(result.filterIsInstance<GeneraSearchElement.Selected>()) }
                    )
                },
                onError = ::showError,
                onSubscribe = { viewState.showLoader() })
    }

    @VisibleForTesting
    internal fun showError(error: Throwable) {
        // Network errors are checked first, then server errors; the presenter is given to each
        // placeholder as its listener, which leads taps back to the stub click methods.
        viewState.fillPlaceholder(when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this@GeneralSearchPresenter)
            error.isServerError() -> PlaceholderUiData.ServiceError(this@GeneralSearchPresenter)
            else -> PlaceholderUiData.SimpleError(this@GeneralSearchPresenter)
        })
    }

    private fun sendEventByClass(flatsEvent: GeneralSearchAnalyticsEvent,
                                 cottagesEvent: GeneralSearchAnalyticsEvent,
                                 commercialEvent: GeneralSearchAnalyticsEvent,
                                 garagesEvent: GeneralSearchAnalyticsEvent,
                                 newComplexesEvent: GeneralSearchAnalyticsEvent) {
        // Any class other than these four falls back to the last argument.
        val event = when (filter.`class`) {
            EstateClass.FLATS -> flatsEvent
            EstateClass.COTTAGES -> cottagesEvent
            EstateClass.COMMERCIAL -> commercialEvent
            EstateClass.GARAGES -> garagesEvent
            else -> newComplexesEvent
        }
        AnalyticsInteractor.sendEvent(event)
    }

    /**
     * Returns the chips that a change of this type makes obsolete; for any other type the result
     * is empty.
     */
    private fun itemsToRemove(items: Set<GeneraSearchElement.Selected>,
                              type: GeneralSearchItemType) =
            items.filter {
                when (type) {
                    DISTRICT -> it.type == STREET
                    TRACT -> it.type == DISTRICT || it.type == STREET
                    else -> false
                }
            }.toSet()

    companion object {
        // In milliseconds; distinctUntilChanged runs first, so a repeated identical value does not
        // restart the wait.
        private const val DEBOUNCE_TIMEOUT = 200L
    }
}
