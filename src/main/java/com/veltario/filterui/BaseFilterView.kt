/*
 * Declares what a filter screen must do when its presenter drives it: redraw the filter list, show
 * the result count, loader and search button state, open one selector dialog per filter attribute,
 * and run one-off actions such as the location permission request, app settings, keyboard, focus,
 * date picker and tips. Each method's Moxy strategy annotation decides whether a call is kept and
 * replayed to a view that attaches later or is delivered only once.
 */
package com.veltario.filterui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.filter.SearchFilterCount
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.space.SpaceSearchFilter
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Date

/**
 * Methods without their own annotation take this one-execution strategy, so each call reaches the
 * attached views once and is not repeated when the view is recreated; every dialog selector below
 * works this way.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface BaseFilterView: MvpView  {
    /**
     * Uses the project's AddToEndSingleStrategySafe rather than Moxy's own AddToEndSingleStrategy,
     * as updateFilter does too.
     */
    @StateStrategyType(value = AddToEndSingleStrategySafe::class)
    fun updateFilterWithBind(list: List<FilterElement>)
    @StateStrategyType(value = AddToEndSingleStrategySafe::class)
    fun updateFilter(list: List<FilterElement>)
    /**
     * With AddToEndSingleStrategy only the newest showCount call stays queued, so a recreated view
     * sees just the latest count.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCount(count: SearchFilterCount, isCottageVillage: Boolean)
    /**
     * The newest showLoader stays queued next to the newest showCount, because the strategy only
     * replaces commands of the same kind; both are replayed in the order they were last issued.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoader()
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeSearchButtonVisibility(visible: Boolean)
    /**
     * Takes the Play services exception that carries a resolution for the view to start.
     */
    fun requestLocationPermissions(apiException: ResolvableApiException)
    fun onRequestLocationPermission()
    fun showTypeDialogSelector(filter: SpaceSearchFilter)
    fun showRoadDialogSelector(filter: SpaceSearchFilter)
    fun showStatusDialogSelector(filter: SpaceSearchFilter)
    fun showGasDialogSelector(filter: SpaceSearchFilter)
    fun showGPCategoryDialogSelector(filter: SpaceSearchFilter)
    fun showPlacementDialogSelector(filter: SpaceSearchFilter)
    fun showLineDialogSelector(filter: SpaceSearchFilter)
    fun showFillingDialogSelector(filter: SpaceSearchFilter)
    fun showWindowsDialogSelector(filter: SpaceSearchFilter)
    fun showRentalPeriodDialogSelector(filter: SpaceSearchFilter)
    fun showLiquidityDialogSelector(filter: SpaceSearchFilter)
    fun showHeatingDialogSelector(filter: SpaceSearchFilter)
    fun showElectricityDialogSelector(filter: SpaceSearchFilter)
    fun showSewerageDialogSelector(filter: SpaceSearchFilter)
    fun showLevelsCountDialogSelector(filter: SpaceSearchFilter)
    fun showWaterSupplyDialogSelector(filter: SpaceSearchFilter)
    fun showParkingDialogSelector(filter: SpaceSearchFilter)
    fun showPurposeDialogSelector(filter: SpaceSearchFilter)
    fun showAmenityDialogSelector(filter: SpaceSearchFilter)
    fun showTimeToMetroDialogSelector(filter: SpaceSearchFilter)
    fun showExtraBuildingDialogSelector(filter: SpaceSearchFilter)
    fun showNewComplexApartmentsSelector(filter: SpaceSearchFilter)
    fun openApplicationSettings()
    fun hideKeyboard()
    fun clearFocus()
    /**
     * minDate and maxDate default to null here, and the state class's override takes these
     * defaults.
     */
    fun showDatePicker(selectedDate: Date?, minDate: Date? = null, maxDate: Date? = null)
    /**
     * Restates the interface default, so each call shows the tip once and the tip does not come
     * back after the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGeneralTip(position: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideGeneralSearchTip()
}
