/*
 * When it is constructed, the presenter loads a saved search from the history cache by the
 * injected history id. It then renders that search: the date formatted with DATE_PATTERN, one
 * non-clickable two-text cell per filter parameter, and, after a second async request, the current
 * count for that filter. The loaded filter is kept in a field so the show-objects action can make
 * it current, start a new search and navigate. Both subscriptions go through
 * bindSubscriptionAsync, and the count request starts only inside the history callback.
 */
package com.mirarel.featuresold.searchhistory.detailed

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.models.mnemonics.estate.isNewhouse
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.FilterHolder
import com.veltario.searchhistory.SearchHistoryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import com.mirarel.di.SearchHistoryId
import com.mirarel.navigation.Screens

/**
 * One saved search of the old search history: its filter as parameter rows, its date, how many
 * objects it finds now, and "show objects", which runs the search again.
 */
class DetailedSearchHistoryPresenter(
    override val schedulers: SchedulersProvider,
    @SearchHistoryId historyId: PrimitiveWrapper<Long>,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val filterHolder: FilterHolder,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val streetInteractor: StreetInteractor,
    private val tractInteractor: TractInteractor,
    private val districtInteractor: DistrictInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val seriesInteractor: SeriesInteractor
) : RxMvpPresenter<DetailedSearchHistoryView>() {

    /**
     * Unwrapped once at construction. The id is used for the cache lookup and is also passed to
     * the list screen.
     */
    private val id: Long = historyId.value

    /**
     * Set once the saved search is loaded; "show objects" does nothing before that.
     */
    private var searchHistoryFilter: SearchFilter? = null

    init {
        // This runs in init, so loading begins as soon as the presenter exists, and the presenter
        // shows nothing until the cached entry arrives.
        bindSubscriptionAsync(searchHistoryInteractor.getByIdFromCache(id)) { history ->
            searchHistoryFilter = history.filter
            viewState.setDate(history.date.convertBySDF(DATE_PATTERN))
            // Each parameter becomes a SubheadTiny cell, with its name as the first text and its
            // value as the second, no right item and no click handling.
            viewState.showData(
                history.filter.toParametersUi(
                    resourceManager,
                    streetInteractor,
                    tractInteractor,
                    districtInteractor,
                    currencyInteractor,
                    metroStationInteractor,
                    null,
                    seriesInteractor
                ).map { parameter ->
                    CellElement.SubheadTiny(
                        firstText = TextValue.Text(parameter.name),
                        secondText = TextValue.Text(parameter.value),
                        rightSecondItem = ItemType.None,
                        isClickable = false
                    )
                }
            )
            // The count is requested only after the filter is known, and each result goes straight
            // to setCount.
            bindSubscriptionAsync(searchFilterInteractor.getCount(history.filter), viewState::setCount)
        }
    }

    fun onBackClick() {
        // A single exit closes only this dialog, unlike onShowObjectsClick, which exits twice.
        dialogRouter.exit()
    }

    /**
     * The saved filter becomes the current search; the history dialogs close and the list opens.
     */
    fun onShowObjectsClick() {
        val filter = searchHistoryFilter ?: return
        filterHolder.filter = filter
        searchFilterInteractor.newSearch(filter)
        dialogRouter.exit()
        // Because exit is called twice, two dialogs close before the list screen opens.
        dialogRouter.exit()
        // The list screen receives whether the filter's class is a new-house class, and the
        // history id this search came from.
        fragmentRouter.forward(Screens.EstateListScreen(filter.`class`.isNewhouse, id))
    }

    companion object {
        /**
         * Two-digit day and month, four-digit year, and hours and minutes in 24-hour form.
         */
        private const val DATE_PATTERN = "dd.MM.yyyy HH:mm"
    }
}
