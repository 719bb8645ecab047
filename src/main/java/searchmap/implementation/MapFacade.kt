/*
 * Base for map data sources: subclasses supply page requests, map options, coordinates, city and
 * filter options, while the base runs slider paging. The paginator calls requestPage and reports
 * through its view controller, which maps each callback to a MapSliderState pushed into a behavior
 * relay. observeSliderState exposes that relay read-only. Page-level callbacks only adjust the
 * page state of content already shown. restartSlider, refreshSlider and loadNextSliderPage only
 * forward to the paginator.
 */
package searchmap.implementation

import com.core.models.data.city.City
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.mockup.DEFAULT_CITY_ID
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.filterOptions.FilterOption
import com.core.models.mnemonics.filterOptions.ItemOption
import com.core.stuffs.android.recycler.PaginatorV2
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Single

import searchmap.data.MapSliderState
import searchmap.data.PageLoadingState

abstract class MapFacade{

    open val allowDisable: Boolean = false
    open val cityId: Long = DEFAULT_CITY_ID
    private var selectedClusterIds: List<Long>? = null
    /**
     * Keeps the latest slider state so late subscribers get it at once; it holds no value until
     * the paginator reports.
     */
    private val sliderState: BehaviorRelay<MapSliderState> = BehaviorRelay.create()

    open val paginator: PaginatorV2<Any> = PaginatorV2<Any>(
            requestFactory = { page -> requestPage(page) },
            viewController = object : PaginatorV2.EmptyViewController<Any> {
                override fun showEmptyProgress() = sliderState.accept(MapSliderState.Progress)
                override fun hideData() = sliderState.accept(MapSliderState.Hidden)
                override fun showData(data: List<Any>) = sliderState.accept(MapSliderState.Content(data, PageLoadingState.LOADED))
                override fun showEmptyError(error: Throwable) = sliderState.accept(MapSliderState.Error(error))
                // Page-level updates keep the shown items and only change their page state,
                // through acceptPageLoadingState.
                override fun showPageLoadingProgress() = sliderState.acceptPageLoadingState(PageLoadingState.LOADING)
                override fun showPageLoadingError(error: Throwable) = sliderState.acceptPageLoadingState(PageLoadingState.ERROR)
                override fun endLoadingAllData(data:List<Any> ) = sliderState.acceptPageLoadingState(PageLoadingState.LOADED)
            },
    )

    protected abstract fun requestPage(page: Int): Single<List<Any>>


    abstract fun observeMapState(): Observable<List<ItemOption>>

    open fun observeSliderState(): Observable<MapSliderState> = sliderState.hide()

    abstract fun onSliderItemClick(id: Long, estateClass: EstateClass)

    /**
     * The default emits one item and then completes.
     */
    open fun observeMapMove(): Observable<Any> = Observable.just(true)

    abstract fun getCoordinates(): Single<List<ObjectCoordinates>>

    abstract fun getMapCity(): Single<City>

    abstract fun getDefaultOption(): FilterOption

    fun setSelectedIds(ids: List<Long>?) {
        selectedClusterIds = ids
    }

    abstract fun getSelectedOption(): FilterOption?

    abstract fun setFilterOptions(option: FilterOption)

    fun restartSlider() = paginator.restart()

    fun refreshSlider() = paginator.refresh()

    fun loadNextSliderPage() = paginator.loadNewPage()

    private fun BehaviorRelay<MapSliderState>.acceptPageLoadingState(state: PageLoadingState) {
        val value = this.value
        // Example: a current Content(items, LOADED) plus LOADING emits Content(items, LOADING); if
        // the current value is Hidden, Progress, Error or absent, nothing is emitted.
        if (value is MapSliderState.Content) this.accept(value.copy(pageState = state))
    }

}
