/*
 * Declares the calls a filter screen's presenter uses to drive its view. These cover the filter
 * list, the result count, the loader, the search button, the location permission flow, many
 * option-selection dialogs, a date picker and a search tip. Each method carries a Moxy strategy
 * annotation, and the generated view state reads that annotation to decide two things: whether the
 * call stays queued and is replayed to a view that attaches later, or whether it runs once and is
 * dropped. Every method returns Unit, so the presenter only pushes commands and never reads
 * anything back from the view.
 */
package com.veltario.filterui.old

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.wall.WallGroup
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.FilterElement
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Date

/**
 * Because this extends MvpView, the presenter talks to a view state that implements this interface
 * rather than to the real view. That lets calls made while no view is attached be kept and
 * delivered later.
 */
interface BaseFilterView : MvpView {

    /**
     * Both filter-list updates use a strategy from com.core.stuffs.moxy rather than one shipped
     * with Moxy. How those two commands are kept in the queue is decided by that class.
     */
    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun updateFilterWithBind(filters: List<FilterElement>)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun updateFilter(filters: List<FilterElement>)

    /**
     * AddToEndSingleStrategy keeps only the newest call of this command in the queue. A recreated
     * view therefore gets the last count and flag, not every count sent before it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCount(count: SearchFilterCount, isCottageVillage: Boolean)

    /**
     * The loader is its own command with its own single slot in the queue. Replaying it does not
     * undo a queued showCount, and replaying showCount does not undo a queued loader.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * Only the latest visibility value survives in the queue. For example, true and then false
     * leaves a single queued false.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeSearchButtonVisibility(visible: Boolean)

    /**
     * One-execution commands like this one run on the attached views and then leave the queue. A
     * permission prompt or dialog is therefore not raised again when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestLocationPermissions(apiException: ResolvableApiException)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRequestLocationPermission()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTypeDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStatusDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRepairsDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGasDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSharedPropertyTypeDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlacementDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLineDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFillingDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWindowsDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLiquidityDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHeatingDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showElectricityDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCanalizationDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlumbingDialogSelector(filter: SearchFilter)

    /**
     * Unlike the other selectors, the walls dialog receives the full group list and the current
     * selection as separate lists instead of a SearchFilter.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWallsDialogSelector(
        all: List<WallGroup>,
        selected: List<WallGroup>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParkingDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurposeDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAmenityDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimeToMetroDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExtraBuildingDialogSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNewComplexApartmentsSelector(filter: SearchFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openApplicationSettings()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearFocus()

    /**
     * Callers may leave out either bound. The state class override inherits these null defaults,
     * so calls through either type behave the same.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(
        selectedDate: Date,
        minDate: Date? = null,
        maxDate: Date? = null
    )

    /**
     * If show and hide are both called while no view is attached, both stay queued and are
     * replayed in call order. The later hide therefore wins.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGeneralSearchTip(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideGeneralSearchTip()
}
