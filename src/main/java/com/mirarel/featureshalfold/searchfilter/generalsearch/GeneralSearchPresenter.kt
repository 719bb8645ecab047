/*
 * Drives a search screen where the user types a query, picks matching results and turns them into
 * filter values. Typed text goes through a debounced relay into interactor searches, and the
 * results are shown as search elements. Clicks move items into a relay-held selected set, which
 * rewrites the shared filter in filterHolder and records the changed type in the interactor. Each
 * emission of the selected set after the first redraws the selected list, or an enter-text prompt
 * when the set is empty. A request counter drops search replies that no longer match the latest
 * query. Errors become placeholders whose retry repeats the last query or reloads the filter
 * values.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import com.talmetec.AnalyticsInteractor
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.features.searchfilter.generalsearch.adapter.GeneraSearchElement
import com.mirarel.features.searchfilter.generalsearch.adapter.SearchDelegate
import com.mirarel.features.searchfilter.generalsearch.adapter.SelectedDelegate
import com.mirarel.features.searchfilter.generalsearch.toSearchScreenElements
import com.mirarel.features.searchfilter.generalsearch.toSelectedScreenElements
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.client.stuffs.android.throwable.isServerError
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Serves as listener for the selected-item and search-result adapter delegates and for the
 * placeholder, so clicks from all three land here.
 */
class GeneralSearchPresenter(override val schedulers: SchedulersProvider,
                             private val filterHolder: SpaceFilterHolder,
                             private val dialogRouter: DialogRouter,
                             private val generalSearchInteractor: GeneralSearchInteractor,
                             private val metroStationInteractor: MetroStationInteractor,
                             private val resources: ResourceManager,
                             private val stubFacade: StubFacade) : RxMvpPresenter<GeneralSearchView>(), SelectedDelegate.Listener, SearchDelegate.Listener, PlaceholderView.Listener {
    /**
     * Read from filterHolder on each access, so searches and analytics use the current filter.
     */
    private val filter: SpaceSearchFilter get() = filterHolder.filter
    /**
     * Holds the chosen items and is created with an empty default, so its value is never null and
     * the !! reads below hold. Each change is pushed as a fresh set rather than mutated in place.
     */
    private val selectedSet: BehaviorRelay<Set<GeneraSearchElement.Selected>> = BehaviorRelay.createDefault(setOf())
    /**
     * Raw text from onQueryChanged. observeSearch is its only subscriber, and
     * onStubErrorActionClick reads its last value to retry.
     */
    private var queryRelay = BehaviorRelay.create<String>()
    /**
     * Bumped by every getItems call and by clearing the query. A reply is applied only if its
     * captured id still equals this; for example, a slow reply for id 3 is dropped once id 4
     * exists.
     */
    private var searchRequestId = 0

    init {
        // skip(1) ignores the replayed empty default, so nothing is drawn until getFilterValues or
        // a click pushes a set.
        selectedSet
            .skip(1)
            .bindSubscriptionAsync(
                onNext = this::showSelectedItems
            )
        // Loads the current filter values as selected items before the query stream starts.
        this.getFilterValues()
        observeSearch()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() {
        // Retry from an error placeholder reruns the search for the last query if it is not empty;
        // otherwise it reloads the filter values.
        queryRelay.value.takeIf { it.isNotNullOrEmpty() }?.run(::getItems) ?: getFilterValues()
    }

    override fun onClick(element: GeneraSearchElement.Search) {
        sendEventByClass(
                GeneralSearchAnalyticsEvent.VTOR_SEARCH_RESULT_SELECT,
                GeneralSearchAnalyticsEvent.OUT_SEARCH_RESULT_SELECT,
                GeneralSearchAnalyticsEvent.COM_SEARCH_RESULT_SELECT,
                GeneralSearchAnalyticsEvent.GAR_SEARCH_RESULT_SELECT,
                GeneralSearchAnalyticsEvent.JK_SEARCH_RESULT_SELECT
        )
        // Converts the clicked result into a selected element keyed by type and id, with firstText
        // as its label.
        val selectedElement = element.run { GeneraSearchElement.Selected(type, id, firstText) }
        val selectedSet = selectedSet.value!!
                .toMutableSet()
        // Only one element per price type is kept, so picking a new PRICE_TO replaces the old one.
        // Other types, such as METRO, accumulate.
        val existedElement: GeneraSearchElement.Selected? = selectedSet.firstOrNull { it.type == element.type }
        existedElement?.takeIf { it.type.isPriceType }?.apply { selectedSet.remove(this) }
        selectedSet.add(selectedElement)
        // The set is published before changeFilter because the update helpers read
        // selectedSet.value to collect ids and the price.
        this.selectedSet.accept(selectedSet)
        changeFilter(selectedElement, true)
        viewState.clearFocus()
    }

    override fun onClearClick(element: GeneraSearchElement.Selected) {
        sendEventByClass(
                GeneralSearchAnalyticsEvent.VTOR_SEARCH_RESULT_CANCEL,
                GeneralSearchAnalyticsEvent.OUT_SEARCH_RESULT_CANCEL,
                GeneralSearchAnalyticsEvent.COM_SEARCH_RESULT_CANCEL,
                GeneralSearchAnalyticsEvent.GAR_SEARCH_RESULT_CANCEL,
                GeneralSearchAnalyticsEvent.JK_SEARCH_RESULT_CANCEL
        )
        // As in onClick, the set is published first so the filter helpers see it without the
        // cleared element.
        val selectedSet = selectedSet.value!!
                .toMutableSet()
                .apply { remove(element) }
        this.selectedSet.accept(selectedSet)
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

    private fun observeSearch() {
        // distinctUntilChanged drops repeated text and debounce waits for 200 ms of quiet, so
        // typing "abc" quickly yields one search.
        queryRelay.distinctUntilChanged().debounce(200, TimeUnit.MILLISECONDS)
            .bindSubscriptionAsync(
                onNext = {
                    val trimmedQuery = it.trim()
                    if (trimmedQuery.isEmpty()) {
                        // Whitespace-only text trims to empty, so it counts as clearing the query.
                        sendEventByClass(
                                GeneralSearchAnalyticsEvent.VTOR_SEARCH_CLEAR,
                                GeneralSearchAnalyticsEvent.OUT_SEARCH_CLEAR,
                                GeneralSearchAnalyticsEvent.COM_SEARCH_CLEAR,
                                GeneralSearchAnalyticsEvent.GAR_SEARCH_CLEAR,
                                GeneralSearchAnalyticsEvent.JK_SEARCH_CLEAR
                        )
                        // Bumping the counter makes any search still in flight stale, so its reply
                        // cannot replace the selected list shown next.
                        searchRequestId++
                        showSelectedItems(selectedSet.value)
                    } else getItems(trimmedQuery)
                },
                onError = Timber::e
            )
    }

    private fun showSelectedItems(selectedItems: Set<GeneraSearchElement.Selected>) {
        if (selectedItems.isNotEmpty()) {
            // Puts a spacing element before the selected items and shows a banner listing the
            // searchable parameters.
            viewState.setData(
                    data = listOf(SpacingElement()) + selectedItems.toList(),
                    textBanner = resources.getString(R.string.shared_search_options_with_params, generalSearchParams())
            )
        } else showEnterText()
    }

    private fun generalSearchParams(): String {
        // True when the city of the first office has any metro station ids. This value is the
        // first argument that decides which item types are listed.
        val isCottage = metroStationInteractor.getIdsByCityId(filter.address.offices.getFirstOrDefault().cityId).isNotEmpty()
        // Labels are joined with the default ", " separator.
        return GeneralSearchItemType.getAllSearchItem(isCottage, filter.class_2, filter.isCottageVillage)
                .joinToString { resources.getString(it.stringRes) }
    }

    private fun changeFilter(element: GeneraSearchElement.Selected, isAddElement: Boolean) {
        // Id-list types go through updateFilterForTypes. Every other type, including the price
        // bounds, goes through updateFilterForNumber.
        when (element.type) {
            GeneralSearchItemType.DISTRICT,
            GeneralSearchItemType.METRO,
            GeneralSearchItemType.BUILDER,
            GeneralSearchItemType.NEWCOMPLEX,
            GeneralSearchItemType.NEWHOUSE,
            GeneralSearchItemType.STREET,
            GeneralSearchItemType.REPAIR,
            GeneralSearchItemType.HOUSE -> updateFilterForTypes(element, isAddElement)
            else -> updateFilterForNumber(element, isAddElement)
        }
        // Sent after each add or remove, whichever branch ran.
        ResultBroadcasters.sendResult(2716, 0)
    }

    private fun updateFilterForTypes(element: GeneraSearchElement.Selected, isAddElement: Boolean) {
        // Collects the ids of all selected elements of this type; after an add, this already
        // includes the new one.
        var ids = selectedSet.value
                .filter { it.type == element.type }
                .map { it.id }
        // On remove, the element is filtered out again, which covers it even if the set still held
        // it.
        if (!isAddElement) {
            ids = ids.filterNot { it == element.id }
        }

        // STREET, REPAIR and HOUSE reach the else branch and leave the filter as it is, but their
        // changed type is still recorded.
        filterHolder.filter = when (element.type) {
            GeneralSearchItemType.DISTRICT -> {
                val address = filterHolder.filter.address
                // Reuses District objects already in the filter for the chosen ids and builds one
                // from id and firstText only for the newly added id. mapNotNull drops ids that
                // match neither.
                val districts = ids.mapNotNull {
                    val district = filterHolder.filter.address.districts
                            .firstOrNull { dist -> dist.id == it }
                    if (isAddElement && element.id == it && district == null) {
                        District(element.id, element.firstText)
                    } else district
                }
                filterHolder.filter.copy(address = address.copy(districts = districts))
            }

            GeneralSearchItemType.METRO -> filterHolder.filter.copy(metroStations = ids)
            GeneralSearchItemType.BUILDER -> filterHolder.filter.copy(buildersIds = ids)
            GeneralSearchItemType.NEWCOMPLEX -> filterHolder.filter.copy(newComplexesIds = ids)
            GeneralSearchItemType.NEWHOUSE -> filterHolder.filter.copy(newHouses = ids)
            else -> filterHolder.filter
        }
        updateChangedType(element.type, isAddElement)
    }

    private fun updateFilterForNumber(element: GeneraSearchElement.Selected, isAddElement: Boolean) {
        // After onClick has replaced the old bound, the first element of this type is the new one,
        // so its id becomes the bound.
        val selectedListPrice = selectedSet.value
                .firstOrNull { it.type == element.type }
        // On remove, the bound is set to null, which clears it.
        val addNumber = if (isAddElement) selectedListPrice?.id else null

        // Other types that reach here keep the price unchanged.
        filterHolder.filter = filterHolder.filter.copy(price = when (element.type) {
            GeneralSearchItemType.PRICE_FROM -> filterHolder.filter.price.copy(from = addNumber)
            GeneralSearchItemType.PRICE_TO -> filterHolder.filter.price.copy(to = addNumber)
            else -> filterHolder.filter.price
        })

        updateChangedType(element.type, isAddElement)
    }

    private fun updateChangedType(type: GeneralSearchItemType, isAddElement: Boolean) {
        if (isAddElement) {
            // The interactor tracks which types the user changed; add and remove mirror each
            // other.
            generalSearchInteractor.addChangedType(type)
        } else {
            generalSearchInteractor.removeChangedType(type)
        }
    }

    private fun getFilterValues() {
        // Merges the filter's existing values into the selected set instead of replacing it, so
        // items added in the meantime are kept.
        generalSearchInteractor.getFilterValuesAsSelected(filter).map { it.toSelectedScreenElements() }
            .bindSubscriptionAsync(
                onSuccess = {
                    val selectedSet = selectedSet.value!!.toMutableSet()
                    selectedSet.addAll(it.filterIsInstance<GeneraSearchElement.Selected>())
                    this.selectedSet.accept(selectedSet)
                },
                onError = this::showError,
                onSubscribe = { viewState.showLoader() }
            )
    }

    private fun getItems(newText: String) {
        // Pre-increment captures this request's id; a later call or a cleared query makes it
        // stale.
        val requestId = ++searchRequestId
        // The search is scoped by the current filter: action, first office, new complexes,
        // directions, districts, object class, cottage-village flag and object type ids.
        generalSearchInteractor.getItems(
                action = filter.action,
                office = filter.address.offices.getFirstOrDefault(),
                query = newText,
                newComplexIds = filter.newComplexesIds,
                directionIds = filter.address.directions.map { it.id },
                districtIds = filter.address.districts.map { it.id },
                objectClass = filter.class_2,
                isCottageVillage = filter.isCottageVillage,
                objectTypes = filter.types.map { it.id }
        ).map { it.toSearchScreenElements() }
            .bindSubscriptionAsync(
                onSuccess = {
                    if (requestId != searchRequestId) return@bindSubscriptionAsync
                    if (it.isEmpty()) {
                        // An empty result shows the empty state and sends no analytics event.
                        viewState.showEmpty()
                    } else {
                        // Results replace the list and show no banner.
                        viewState.setData(it, null)
                        sendEventByClass(
                                GeneralSearchAnalyticsEvent.VTOR_SEARCH_RESULT,
                                GeneralSearchAnalyticsEvent.OUT_SEARCH_RESULT,
                                GeneralSearchAnalyticsEvent.COM_SEARCH_RESULT,
                                GeneralSearchAnalyticsEvent.GAR_SEARCH_RESULT,
                                GeneralSearchAnalyticsEvent.JK_SEARCH_RESULT
                        )
                    }
                },
                onError = { if (requestId == searchRequestId) showError(it) },
                onSubscribe = { viewState.showLoader() }
            )
    }

    /**
     * Shown when nothing is selected; the prompt lists the same parameters as the banner.
     */
    private fun showEnterText() = viewState.showEnterText(resources.getString(R.string.enter_search_parameters_with_params, generalSearchParams()))

    private fun showError(error: Throwable) {
        // Network errors are checked first, so an error that is both network and server maps to
        // the enter-parameters placeholder. ServiceError and SimpleError take this presenter as
        // the listener for retry.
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
        // Chooses the event variant by object class; any class not listed falls back to
        // newComplexesEvent.
        val eventName = when (filter.class_2) {
            ObjectClass.FLATS -> flatsEvent
            ObjectClass.COTTAGES -> cottagesEvent
            ObjectClass.OFFICES -> commercialEvent
            ObjectClass.GARAGES -> garagesEvent
            else -> newComplexesEvent
        }
        AnalyticsInteractor.sendEvent(eventName)
    }

    /**
     * Only PRICE_FROM and PRICE_TO count. onClick uses this to keep a single bound per side.
     */
    private val GeneralSearchItemType.isPriceType: Boolean
        get() = this == GeneralSearchItemType.PRICE_FROM || this == GeneralSearchItemType.PRICE_TO

    companion object
}
