/*
 * Implements the filter view contract as a Moxy view state that sits between the presenter and any
 * attached views. Every override follows the same steps. It wraps the arguments in a command, lets
 * the command's strategy place it in the shared queue, and calls each attached view directly. Only
 * after that does it let the strategy finish with the command. If no view is attached, the method
 * stops before that last step, so the queued command waits and is applied to the next view that
 * attaches. Each nested command class records one call's arguments, its tag and its strategy, and
 * replays the call through apply.
 */
package com.veltario.filterui.old

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.wall.WallGroup
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.FilterElement
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Date

/**
 * mViews and mViewCommands come from MvpViewState. The first holds the attached views, the second
 * holds the command queue that is replayed on attach. Every override below works on both.
 */
class `BaseFilterView$$State` : MvpViewState<BaseFilterView>(), BaseFilterView {

    override fun updateFilterWithBind(filters: List<FilterElement>) {
        // The arguments are captured in a command so the queue can hold the call and replay it
        // after this method returns.
        val updateFilterWithBindCommand =
            UpdateFilterWithBindCommand(filters)
        // beforeApply runs even when no view is attached. This is what lets the strategy put the
        // command into the queue before anything is delivered.
        mViewCommands.beforeApply(updateFilterWithBindCommand)

        // With no attached view the method returns before afterApply. The command stays in the
        // queue wherever the strategy put it, and is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        // Attached views are called directly with the original arguments. The command's apply is
        // used only for replay from the queue.
        for (view in mViews)
            view.updateFilterWithBind(filters)

        // afterApply is reached only after every attached view has handled the call. This is the
        // step where a strategy can drop a command that must not be replayed.
        mViewCommands.afterApply(updateFilterWithBindCommand)
    }

    /**
     * Same steps as updateFilterWithBind, with the same strategy class. It builds its own command
     * class and tag, so the two updates are separate entries in the queue.
     */
    override fun updateFilter(filters: List<FilterElement>) {
        val updateFilterCommand = UpdateFilterCommand(filters)
        mViewCommands.beforeApply(updateFilterCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.updateFilter(filters)

        mViewCommands.afterApply(updateFilterCommand)
    }

    override fun showCount(
        count: SearchFilterCount,
        isCottageVillage: Boolean
    ) {
        // The count and the cottage-village flag are stored together, so a replay restores the
        // pair as it was passed.
        val showCountCommand =
            ShowCountCommand(count, isCottageVillage)
        // Under AddToEndSingleStrategy, beforeApply removes any earlier count command before
        // adding this one. For example, three counts sent while detached leave only the third
        // queued.
        mViewCommands.beforeApply(showCountCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showCount(count, isCottageVillage)

        mViewCommands.afterApply(showCountCommand)
    }

    override fun showLoader() {
        // The loader command carries no data. At most one copy sits in the queue, and it is kept
        // after delivery, so a view that attaches later runs showLoader again.
        val showLoaderCommand =
            ShowLoaderCommand()
        mViewCommands.beforeApply(showLoaderCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showLoader()

        mViewCommands.afterApply(showLoaderCommand)
    }

    override fun changeSearchButtonVisibility(visible: Boolean) {
        // The visibility flag is stored in the command. After calls with true and then false, the
        // queue holds only false, and a reattached view gets a hidden button.
        val changeSearchButtonVisibilityCommand =
            ChangeSearchButtonVisibilityCommand(
                visible
            )
        mViewCommands.beforeApply(changeSearchButtonVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.changeSearchButtonVisibility(visible)

        mViewCommands.afterApply(changeSearchButtonVisibilityCommand)
    }

    override fun requestLocationPermissions(apiException: ResolvableApiException) {
        // The ResolvableApiException is kept inside the command until a view receives it. If no
        // view is attached, it waits in the queue.
        val requestLocationPermissionsCommand =
            RequestLocationPermissionsCommand(
                apiException
            )
        mViewCommands.beforeApply(requestLocationPermissionsCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.requestLocationPermissions(apiException)

        // For this one-execution command, afterApply takes it out of the queue, so the resolution
        // prompt is not shown again after the view is recreated.
        mViewCommands.afterApply(requestLocationPermissionsCommand)
    }

    override fun onRequestLocationPermission() {
        // The command has no arguments. If called while detached, it is queued and runs once on
        // the next attach.
        val onRequestLocationPermissionCommand =
            OnRequestLocationPermissionCommand()
        mViewCommands.beforeApply(onRequestLocationPermissionCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.onRequestLocationPermission()

        mViewCommands.afterApply(onRequestLocationPermissionCommand)
    }

    override fun showTypeDialogSelector(filter: SearchFilter) {
        // The command holds the same SearchFilter reference the presenter passed. If that object
        // changes before a delayed replay, the dialog is built from its state at replay time.
        val showTypeDialogSelectorCommand =
            ShowTypeDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showTypeDialogSelectorCommand)

        // Selector commands that arrive while no view is attached all stay queued and are replayed
        // in call order. A view attaching later may therefore receive several dialog calls in a
        // row.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showTypeDialogSelector(filter)

        mViewCommands.afterApply(showTypeDialogSelectorCommand)
    }

    override fun showStatusDialogSelector(filter: SearchFilter) {
        // Status selector, following the same queue-and-deliver steps. Nothing here checks whether
        // a dialog is already shown, so repeated calls reach the view repeatedly.
        val showStatusDialogSelectorCommand =
            ShowStatusDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showStatusDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showStatusDialogSelector(filter)

        mViewCommands.afterApply(showStatusDialogSelectorCommand)
    }

    override fun showRepairsDialogSelector(filter: SearchFilter) {
        // Repairs selector. The filter is delivered once to every attached view, and the one-shot
        // strategy then removes the command.
        val showRepairsDialogSelectorCommand =
            ShowRepairsDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showRepairsDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showRepairsDialogSelector(filter)

        mViewCommands.afterApply(showRepairsDialogSelectorCommand)
    }

    override fun showGasDialogSelector(filter: SearchFilter) {
        // Gas selector. With two attached views, both receive the call before afterApply removes
        // the command.
        val showGasDialogSelectorCommand =
            ShowGasDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showGasDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showGasDialogSelector(filter)

        mViewCommands.afterApply(showGasDialogSelectorCommand)
    }

    override fun showSharedPropertyTypeDialogSelector(filter: SearchFilter) {
        // Shared property type selector. It uses the same one-shot path, with its own command
        // class and tag.
        val showSharedPropertyTypeDialogSelectorCommand =
            ShowSharedPropertyTypeDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showSharedPropertyTypeDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showSharedPropertyTypeDialogSelector(filter)

        mViewCommands.afterApply(showSharedPropertyTypeDialogSelectorCommand)
    }

    override fun showPlacementDialogSelector(filter: SearchFilter) {
        // Placement selector. If no view is attached, the filter waits in the queue until one
        // attaches.
        val showPlacementDialogSelectorCommand =
            ShowPlacementDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showPlacementDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showPlacementDialogSelector(filter)

        mViewCommands.afterApply(showPlacementDialogSelectorCommand)
    }

    override fun showLineDialogSelector(filter: SearchFilter) {
        // Line selector, passing the filter through unchanged.
        val showLineDialogSelectorCommand =
            ShowLineDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showLineDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showLineDialogSelector(filter)

        mViewCommands.afterApply(showLineDialogSelectorCommand)
    }

    override fun showFillingDialogSelector(filter: SearchFilter) {
        // Filling selector. The command is dropped from the queue only after successful delivery
        // to the attached views.
        val showFillingDialogSelectorCommand =
            ShowFillingDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showFillingDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showFillingDialogSelector(filter)

        mViewCommands.afterApply(showFillingDialogSelectorCommand)
    }

    override fun showWindowsDialogSelector(filter: SearchFilter) {
        // Windows selector, following the same pattern as the other SearchFilter-based selectors.
        val showWindowsDialogSelectorCommand =
            ShowWindowsDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showWindowsDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showWindowsDialogSelector(filter)

        mViewCommands.afterApply(showWindowsDialogSelectorCommand)
    }

    override fun showLiquidityDialogSelector(filter: SearchFilter) {
        // Liquidity selector. The command keeps its filter reference until it is delivered.
        val showLiquidityDialogSelectorCommand =
            ShowLiquidityDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showLiquidityDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showLiquidityDialogSelector(filter)

        mViewCommands.afterApply(showLiquidityDialogSelectorCommand)
    }

    override fun showHeatingDialogSelector(filter: SearchFilter) {
        // Heating selector. The one-shot strategy means it is never replayed to a recreated view
        // after it has run.
        val showHeatingDialogSelectorCommand =
            ShowHeatingDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showHeatingDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showHeatingDialogSelector(filter)

        mViewCommands.afterApply(showHeatingDialogSelectorCommand)
    }

    override fun showElectricityDialogSelector(filter: SearchFilter) {
        // Electricity selector. It is queued first, then delivered, then removed.
        val showElectricityDialogSelectorCommand =
            ShowElectricityDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showElectricityDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showElectricityDialogSelector(filter)

        mViewCommands.afterApply(showElectricityDialogSelectorCommand)
    }

    override fun showCanalizationDialogSelector(filter: SearchFilter) {
        // Canalization selector, passing the filter through unchanged.
        val showCanalizationDialogSelectorCommand =
            ShowCanalizationDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showCanalizationDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showCanalizationDialogSelector(filter)

        mViewCommands.afterApply(showCanalizationDialogSelectorCommand)
    }

    override fun showPlumbingDialogSelector(filter: SearchFilter) {
        // Plumbing selector. If several are queued while detached, each is replayed separately.
        val showPlumbingDialogSelectorCommand =
            ShowPlumbingDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showPlumbingDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showPlumbingDialogSelector(filter)

        mViewCommands.afterApply(showPlumbingDialogSelectorCommand)
    }

    /**
     * Both lists are stored in the command, and the views receive them in the same order: all
     * groups first, then the selected groups.
     */
    override fun showWallsDialogSelector(
        all: List<WallGroup>,
        selected: List<WallGroup>
    ) {
        val showWallsDialogSelectorCommand =
            ShowWallsDialogSelectorCommand(
                all,
                selected
            )
        mViewCommands.beforeApply(showWallsDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showWallsDialogSelector(all, selected)

        mViewCommands.afterApply(showWallsDialogSelectorCommand)
    }

    override fun showParkingDialogSelector(filter: SearchFilter) {
        // Parking selector, using the one-shot queue path.
        val showParkingDialogSelectorCommand =
            ShowParkingDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showParkingDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showParkingDialogSelector(filter)

        mViewCommands.afterApply(showParkingDialogSelectorCommand)
    }

    override fun showPurposeDialogSelector(filter: SearchFilter) {
        // Purpose selector. The filter reference is held in the command until it is delivered.
        val showPurposeDialogSelectorCommand =
            ShowPurposeDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showPurposeDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showPurposeDialogSelector(filter)

        mViewCommands.afterApply(showPurposeDialogSelectorCommand)
    }

    override fun showAmenityDialogSelector(filter: SearchFilter) {
        // Amenity selector. If called while detached, it is replayed once when a view attaches.
        val showAmenityDialogSelectorCommand =
            ShowAmenityDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showAmenityDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showAmenityDialogSelector(filter)

        mViewCommands.afterApply(showAmenityDialogSelectorCommand)
    }

    override fun showTimeToMetroDialogSelector(filter: SearchFilter) {
        // Time-to-metro selector, passing the filter through unchanged.
        val showTimeToMetroDialogSelectorCommand =
            ShowTimeToMetroDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showTimeToMetroDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showTimeToMetroDialogSelector(filter)

        mViewCommands.afterApply(showTimeToMetroDialogSelectorCommand)
    }

    override fun showExtraBuildingDialogSelector(filter: SearchFilter) {
        // Extra building selector, following the same queue-and-deliver steps.
        val showExtraBuildingDialogSelectorCommand =
            ShowExtraBuildingDialogSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showExtraBuildingDialogSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showExtraBuildingDialogSelector(filter)

        mViewCommands.afterApply(showExtraBuildingDialogSelectorCommand)
    }

    override fun showNewComplexApartmentsSelector(filter: SearchFilter) {
        // New-complex apartments selector. Like the others it takes the whole SearchFilter, and it
        // is removed after delivery.
        val showNewComplexApartmentsSelectorCommand =
            ShowNewComplexApartmentsSelectorCommand(
                filter
            )
        mViewCommands.beforeApply(showNewComplexApartmentsSelectorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showNewComplexApartmentsSelector(filter)

        mViewCommands.afterApply(showNewComplexApartmentsSelectorCommand)
    }

    override fun openApplicationSettings() {
        // The command has no arguments. Because the strategy is one-shot, the settings screen is
        // requested only once per call, even across view recreation.
        val openApplicationSettingsCommand =
            OpenApplicationSettingsCommand()
        mViewCommands.beforeApply(openApplicationSettingsCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.openApplicationSettings()

        mViewCommands.afterApply(openApplicationSettingsCommand)
    }

    override fun hideKeyboard() {
        // Hiding the keyboard is not kept after it runs. A view that attaches later does not
        // repeat it unless the call was made while no view was attached.
        val hideKeyboardCommand =
            HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.hideKeyboard()

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    override fun clearFocus() {
        // Clear-focus is one-shot like hideKeyboard. The two are separate commands, so each keeps
        // its own place in the queue order.
        val clearFocusCommand =
            ClearFocusCommand()
        mViewCommands.beforeApply(clearFocusCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.clearFocus()

        mViewCommands.afterApply(clearFocusCommand)
    }

    override fun showDatePicker(
        selectedDate: Date,
        minDate: Date?,
        maxDate: Date?
    ) {
        // Both bounds may be null and are stored as null. A replay passes exactly the same
        // nullable values to the view.
        val showDatePickerCommand =
            ShowDatePickerCommand(
                selectedDate,
                minDate,
                maxDate
            )
        mViewCommands.beforeApply(showDatePickerCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showDatePicker(selectedDate, minDate, maxDate)

        mViewCommands.afterApply(showDatePickerCommand)
    }

    override fun showGeneralSearchTip(position: Int) {
        // The position is stored without any range check here, so whatever the presenter passes
        // reaches the view.
        val showGeneralSearchTipCommand =
            ShowGeneralSearchTipCommand(
                position
            )
        mViewCommands.beforeApply(showGeneralSearchTipCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showGeneralSearchTip(position)

        mViewCommands.afterApply(showGeneralSearchTipCommand)
    }

    override fun hideGeneralSearchTip() {
        // If show and hide are both queued while detached, the hide is replayed after the show, so
        // the tip ends hidden.
        val hideGeneralSearchTipCommand =
            HideGeneralSearchTipCommand()
        mViewCommands.beforeApply(hideGeneralSearchTipCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.hideGeneralSearchTip()

        mViewCommands.afterApply(hideGeneralSearchTipCommand)
    }

    inner class UpdateFilterWithBindCommand(@JvmField val arg0: List<FilterElement>) :
        ViewCommand<BaseFilterView>(
            "updateFilterWithBind",
            AddToEndSingleStrategySafe::class.java
        ) {

        /**
         * apply is called when the queue replays this command to a view that attaches later. The
         * outer method's delivery loop does not go through here.
         */
        override fun apply(view: BaseFilterView) {
            view.updateFilterWithBind(arg0)
        }
    }

    /**
     * Has its own tag, so the queue treats it separately from the bind variant even though both
     * use the same strategy class.
     */
    inner class UpdateFilterCommand(@JvmField val arg0: List<FilterElement>) :
        ViewCommand<BaseFilterView>(
            "updateFilter",
            AddToEndSingleStrategySafe::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.updateFilter(arg0)
        }
    }

    /**
     * Has two fields, the count and the flag. Replay hands them to showCount in their original
     * order.
     */
    inner class ShowCountCommand(
        @JvmField val arg0: SearchFilterCount,
        @JvmField val arg1: Boolean
    ) : ViewCommand<BaseFilterView>(
        "showCount",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: BaseFilterView) {
            view.showCount(arg0, arg1)
        }
    }

    /**
     * No fields. The command's class and tag alone identify it in the queue.
     */
    inner class ShowLoaderCommand :
        ViewCommand<BaseFilterView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showLoader()
        }
    }

    /**
     * Holds the visibility flag that a replay will restore.
     */
    inner class ChangeSearchButtonVisibilityCommand(@JvmField val arg0: Boolean) :
        ViewCommand<BaseFilterView>(
            "changeSearchButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.changeSearchButtonVisibility(arg0)
        }
    }

    /**
     * Holds the exception object itself, so a replayed call can still hand it to the view.
     */
    inner class RequestLocationPermissionsCommand(@JvmField val arg0: ResolvableApiException) :
        ViewCommand<BaseFilterView>(
            "requestLocationPermissions",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.requestLocationPermissions(arg0)
        }
    }

    /**
     * No fields. Replay simply repeats the callback on the attached view.
     */
    inner class OnRequestLocationPermissionCommand :
        ViewCommand<BaseFilterView>(
            "onRequestLocationPermission",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.onRequestLocationPermission()
        }
    }

    /**
     * The SearchFilter-based selector commands below share this shape: one field holding the
     * filter, a one-shot strategy, and an apply that forwards the filter.
     */
    inner class ShowTypeDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showTypeDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showTypeDialogSelector(arg0)
        }
    }

    /**
     * Status selector command with a single filter field.
     */
    inner class ShowStatusDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showStatusDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showStatusDialogSelector(arg0)
        }
    }

    /**
     * Repairs selector command, replayed at most once.
     */
    inner class ShowRepairsDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showRepairsDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showRepairsDialogSelector(arg0)
        }
    }

    /**
     * Gas selector command, holding one filter reference.
     */
    inner class ShowGasDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showGasDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showGasDialogSelector(arg0)
        }
    }

    /**
     * Shared property type selector command.
     */
    inner class ShowSharedPropertyTypeDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showSharedPropertyTypeDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showSharedPropertyTypeDialogSelector(arg0)
        }
    }

    /**
     * Placement selector command.
     */
    inner class ShowPlacementDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showPlacementDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showPlacementDialogSelector(arg0)
        }
    }

    /**
     * Line selector command.
     */
    inner class ShowLineDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showLineDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showLineDialogSelector(arg0)
        }
    }

    /**
     * Filling selector command.
     */
    inner class ShowFillingDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showFillingDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showFillingDialogSelector(arg0)
        }
    }

    /**
     * Windows selector command.
     */
    inner class ShowWindowsDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showWindowsDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showWindowsDialogSelector(arg0)
        }
    }

    /**
     * Liquidity selector command.
     */
    inner class ShowLiquidityDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showLiquidityDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showLiquidityDialogSelector(arg0)
        }
    }

    /**
     * Heating selector command.
     */
    inner class ShowHeatingDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showHeatingDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showHeatingDialogSelector(arg0)
        }
    }

    /**
     * Electricity selector command.
     */
    inner class ShowElectricityDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showElectricityDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showElectricityDialogSelector(arg0)
        }
    }

    /**
     * Canalization selector command.
     */
    inner class ShowCanalizationDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showCanalizationDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showCanalizationDialogSelector(arg0)
        }
    }

    /**
     * Plumbing selector command.
     */
    inner class ShowPlumbingDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showPlumbingDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showPlumbingDialogSelector(arg0)
        }
    }

    /**
     * arg0 holds every wall group and arg1 holds the selected ones. apply passes them in that
     * order.
     */
    inner class ShowWallsDialogSelectorCommand(
        @JvmField val arg0: List<WallGroup>,
        @JvmField val arg1: List<WallGroup>
    ) : ViewCommand<BaseFilterView>(
        "showWallsDialogSelector",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: BaseFilterView) {
            view.showWallsDialogSelector(arg0, arg1)
        }
    }

    /**
     * Parking selector command.
     */
    inner class ShowParkingDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showParkingDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showParkingDialogSelector(arg0)
        }
    }

    /**
     * Purpose selector command.
     */
    inner class ShowPurposeDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showPurposeDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showPurposeDialogSelector(arg0)
        }
    }

    /**
     * Amenity selector command.
     */
    inner class ShowAmenityDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showAmenityDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showAmenityDialogSelector(arg0)
        }
    }

    /**
     * Time-to-metro selector command.
     */
    inner class ShowTimeToMetroDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showTimeToMetroDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showTimeToMetroDialogSelector(arg0)
        }
    }

    /**
     * Extra building selector command.
     */
    inner class ShowExtraBuildingDialogSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showExtraBuildingDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showExtraBuildingDialogSelector(arg0)
        }
    }

    /**
     * New-complex apartments selector command.
     */
    inner class ShowNewComplexApartmentsSelectorCommand(@JvmField val arg0: SearchFilter) :
        ViewCommand<BaseFilterView>(
            "showNewComplexApartmentsSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showNewComplexApartmentsSelector(arg0)
        }
    }

    /**
     * No fields. Replay asks the view to open the settings screen once.
     */
    inner class OpenApplicationSettingsCommand :
        ViewCommand<BaseFilterView>(
            "openApplicationSettings",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.openApplicationSettings()
        }
    }

    /**
     * Hide-keyboard command with no fields.
     */
    inner class HideKeyboardCommand :
        ViewCommand<BaseFilterView>(
            "hideKeyboard",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.hideKeyboard()
        }
    }

    /**
     * Clear-focus command with no fields.
     */
    inner class ClearFocusCommand :
        ViewCommand<BaseFilterView>(
            "clearFocus",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.clearFocus()
        }
    }

    /**
     * arg0 is the selected date and is never null. arg1 and arg2 are the optional lower and upper
     * bounds.
     */
    inner class ShowDatePickerCommand(
        @JvmField val arg0: Date,
        @JvmField val arg1: Date?,
        @JvmField val arg2: Date?
    ) : ViewCommand<BaseFilterView>(
        "showDatePicker",
        OneExecutionStateStrategy::class.java
    ) {

        /**
         * Replay passes all three dates positionally, so each bound keeps its role.
         */
        override fun apply(view: BaseFilterView) {
            view.showDatePicker(arg0, arg1, arg2)
        }
    }

    /**
     * Holds the tip position as a plain Int.
     */
    inner class ShowGeneralSearchTipCommand(@JvmField val arg0: Int) :
        ViewCommand<BaseFilterView>(
            "showGeneralSearchTip",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.showGeneralSearchTip(arg0)
        }
    }

    /**
     * No fields. Replaying it hides the tip on the attached view.
     */
    inner class HideGeneralSearchTipCommand :
        ViewCommand<BaseFilterView>(
            "hideGeneralSearchTip",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFilterView) {
            view.hideGeneralSearchTip()
        }
    }
}
