/*
 * Declares what a filter screen must do when its presenter calls it through Moxy. The presenter
 * pushes filter rows, result counts, loader and search-button state, asks for location access, and
 * opens one selection dialog per filter attribute. Most dialogs receive the whole SearchFilter.
 * Calls go through the paired view-state class, which queues and replays each call according to
 * its command strategy.
 */
package com.veltario.filterui.halfold

import com.arellomobile.mvp.MvpView
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.wall.WallGroup
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.space.SpaceSearchFilter
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Date

interface BaseFilterView : MvpView {

    /**
     * Receives the complete row list. The view-state tracks this call separately from
     * updateFilter.
     */
    fun updateFilterWithBind(list: List<FilterElement>)

    fun updateFilter(list: List<FilterElement>)

    /**
     * The view-state keeps only the newest count call, so a reattaching view sees the last result
     * rather than a history.
     */
    fun showCount(count: SearchFilterCount, isCottageVillage: Boolean)

    fun showLoader()

    fun changeSearchButtonVisibility(visible: Boolean)

    /**
     * The exception carries a Play Services resolution that the view can launch to prompt the
     * user.
     */
    fun requestLocationPermissions(apiException: ResolvableApiException)

    fun onRequestLocationPermission()

    fun showTypeDialogSelector(filter: SearchFilter)

    fun showStatusDialogSelector(filter: SearchFilter)

    fun showRepairsDialogSelector(filter: SearchFilter)

    fun showGasDialogSelector(filter: SearchFilter)

    fun showSharedPropertyTypeDialogSelector(filter: SearchFilter)

    fun showPlacementDialogSelector(filter: SearchFilter)

    fun showLineDialogSelector(filter: SearchFilter)

    fun showFillingDialogSelector(filter: SearchFilter)

    fun showWindowsDialogSelector(filter: SearchFilter)

    fun showLiquidityDialogSelector(filter: SearchFilter)

    fun showHeatingDialogSelector(filter: SearchFilter)

    fun showElectricityDialogSelector(filter: SearchFilter)

    fun showCanalizationDialogSelector(filter: SearchFilter)

    fun showPlumbingDialogSelector(filter: SearchFilter)

    /**
     * Unlike the other dialogs, this one receives every wall group and the current picks instead
     * of a filter.
     */
    fun showWallsDialogSelector(all: List<WallGroup>,
                                selected: List<WallGroup>)

    fun showParkingDialogSelector(filter: SearchFilter)

    fun showPurposeDialogSelector(filter: SearchFilter)

    fun showAmenityDialogSelector(filter: SearchFilter)

    fun showTimeToMetroDialogSelector(filter: SearchFilter)

    fun showExtraBuildingDialogSelector(filter: SearchFilter)

    /**
     * This is the only selector typed to SpaceSearchFilter.
     */
    fun showNewComplexApartmentsSelector(filter: SpaceSearchFilter)

    fun openApplicationSettings()

    fun hideKeyboard()

    fun clearFocus()

    /**
     * Implementations inherit these null defaults, so an omitted bound arrives as null.
     */
    fun showDatePicker(selectedDate: Date, minDate: Date? = null, maxDate: Date? = null)

    fun showGeneralTip(position: Int)

    fun hideGeneralSearchTip()
}
