/*
 * Records every BaseFilterView call a presenter makes as a Moxy command and forwards it to the
 * attached views, so views that attach later can be brought up to date. Each method builds its
 * command and lets the inherited command queue file it by strategy. It then returns early if no
 * view is attached; otherwise it calls each view directly and lets the queue drop delivered
 * one-execution commands. The inner command classes carry the call's arguments and repeat the call
 * on one view when Moxy replays the queue. All methods share the inherited mViews set and
 * mViewCommands queue.
 */
package com.veltario.filterui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.SearchFilterCount
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.space.SpaceSearchFilter
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Date

/**
 * Implements the view interface itself, so a presenter can hold it as its view. The strategy class
 * passed to each command is what the queue actually uses, so it has to match that method's
 * annotation in BaseFilterView. If it does not, replay will differ from what the interface
 * declares.
 */
class `BaseFilterView$$State`() : MvpViewState<BaseFilterView>(), BaseFilterView {
    /**
     * Holds the list reference it is given, and hands that same object to views on replay.
     */
    inner class UpdateFilterWithBindCommand(val list: List<FilterElement>): ViewCommand<BaseFilterView>("updateFilterWithBind", AddToEndSingleStrategySafe::class.java) {
        /**
         * Called by Moxy when it replays the queue to a view, for example one that has just
         * attached; it makes exactly the call the method below forwards.
         */
        override fun apply(view: BaseFilterView) {
            view.updateFilterWithBind(list)
        }
    }
    /**
     * Every method below follows this same sequence of beforeApply, early return, direct forward
     * and afterApply.
     */
    override fun updateFilterWithBind(list: List<FilterElement>) {
        val command = UpdateFilterWithBindCommand(list)
        // Must come before the early return: this is the step that stores the call for views that
        // attach later.
        mViewCommands.beforeApply(command)
        // An absent or empty view set ends here without afterApply, so even one-execution commands
        // stay queued until a view attaches and Moxy replays them.
        if (mViews == null || mViews.isEmpty()) return
        // Views get the call directly rather than through command.apply; the effect is the same
        // because apply makes this exact call.
        mViews.forEach { it.updateFilterWithBind(list) }
        // Runs only after delivery, letting a one-execution strategy remove the command it just
        // delivered, while AddToEndSingle commands remain queued.
        mViewCommands.afterApply(command)
    }
    /**
     * The tag and the strategy class passed to ViewCommand are what the queue reads; they are set
     * here for each command and are not taken from the interface annotation.
     */
    inner class UpdateFilterCommand(val list: List<FilterElement>): ViewCommand<BaseFilterView>("updateFilter", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: BaseFilterView) {
            view.updateFilter(list)
        }
    }

    /**
     * Same sequence as updateFilterWithBind, with the same project strategy.
     */
    override fun updateFilter(list: List<FilterElement>) {
        val command = UpdateFilterCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.updateFilter(list) }
        mViewCommands.afterApply(command)
    }
    /**
     * Under AddToEndSingleStrategy a new ShowCountCommand evicts any earlier one, so counts sent
     * as 10 and then 25 leave only 25 queued, together with its isCottageVillage flag.
     */
    inner class ShowCountCommand (val count: SearchFilterCount, val isCottageVillage: Boolean): ViewCommand<BaseFilterView>("showCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showCount(count, isCottageVillage)
        }
    }
    /**
     * Because of the eviction, calling this repeatedly while no view is attached keeps the queue
     * at one count entry, not one per call.
     */
    override fun showCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        val command = ShowCountCommand(count, isCottageVillage)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showCount(count, isCottageVillage) }
        mViewCommands.afterApply(command)
    }
    /**
     * Carries no arguments; each call adds a fresh instance that the strategy swaps in for the
     * previous one, so at most one is queued.
     */
    inner class ShowLoaderCommand: ViewCommand<BaseFilterView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLoader()
        }
    }
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }
    /**
     * Calls with true and then false leave only false queued, so a view that attaches afterwards
     * hides the button.
     */
    inner class ChangeSearchButtonVisibilityCommand(val visible: Boolean): ViewCommand<BaseFilterView>("changeSearchButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.changeSearchButtonVisibility(visible)
        }
    }
    override fun changeSearchButtonVisibility(visible: Boolean) {
        val command = ChangeSearchButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.changeSearchButtonVisibility(visible) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the exception reaches the current views once and is then dropped. With no
     * view attached it waits and is delivered once on the next attach.
     */
    inner class RequestLocationPermissionsCommand(val apiException: ResolvableApiException): ViewCommand<BaseFilterView>("requestLocationPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.requestLocationPermissions(apiException)
        }
    }
    override fun requestLocationPermissions(apiException: ResolvableApiException) {
        val command = RequestLocationPermissionsCommand(apiException)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.requestLocationPermissions(apiException) }
        mViewCommands.afterApply(command)
    }
    /**
     * Carries no arguments; like every one-execution command, it stays queued only until some view
     * has received it.
     */
    inner class OnRequestLocationPermissionCommand: ViewCommand<BaseFilterView>("onRequestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.onRequestLocationPermission()
        }
    }
    override fun onRequestLocationPermission() {
        val command = OnRequestLocationPermissionCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.onRequestLocationPermission() }
        mViewCommands.afterApply(command)
    }
    /**
     * Every selector command from here through ShowNewComplexApartmentsSelectorCommand holds the
     * filter its dialog edits and uses the one-execution strategy. A dialog therefore opens once
     * and is not reopened when the view is recreated after delivery.
     */
    inner class ShowTypeDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showTypeDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showTypeDialogSelector(filter)
        }
    }
    /**
     * With no view attached the command waits and opens the dialog on the next attach, then is
     * removed.
     */
    override fun showTypeDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowTypeDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showTypeDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the filter reference as passed, so replay shows the filter's state at replay time, not
     * a snapshot.
     */
    inner class ShowRoadDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showRoadDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showRoadDialogSelector(filter)
        }
    }
    override fun showRoadDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowRoadDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showRoadDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowStatusDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showStatusDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showStatusDialogSelector(filter)
        }
    }
    override fun showStatusDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowStatusDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showStatusDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowGasDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showGasDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showGasDialogSelector(filter)
        }
    }
    override fun showGasDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowGasDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showGasDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowGPCategoryDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showGPCategoryDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showGPCategoryDialogSelector(filter)
        }
    }
    /**
     * The selector name is used as it stands; the flow matches the other selectors.
     */
    override fun showGPCategoryDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowGPCategoryDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showGPCategoryDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowPlacementDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showPlacementDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showPlacementDialogSelector(filter)
        }
    }
    override fun showPlacementDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowPlacementDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPlacementDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }

    inner class ShowLineDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showLineDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLineDialogSelector(filter)
        }
    }
    override fun showLineDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowLineDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLineDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowFillingDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showFillingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showFillingDialogSelector(filter)
        }
    }
    override fun showFillingDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowFillingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showFillingDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowWindowsDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showWindowsDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showWindowsDialogSelector(filter)
        }
    }
    override fun showWindowsDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowWindowsDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showWindowsDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowRentalPeriodDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showRentalPeriodDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showRentalPeriodDialogSelector(filter)
        }
    }
    /**
     * Two calls made while no view is attached leave two queued commands, so both dialogs open, in
     * call order, on attach.
     */
    override fun showRentalPeriodDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowRentalPeriodDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showRentalPeriodDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowLiquidityDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showLiquidityDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLiquidityDialogSelector(filter)
        }
    }
    override fun showLiquidityDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowLiquidityDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLiquidityDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowHeatingDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showHeatingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showHeatingDialogSelector(filter)
        }
    }
    override fun showHeatingDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowHeatingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showHeatingDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowElectricityDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showElectricityDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showElectricityDialogSelector(filter)
        }
    }
    /**
     * Same one-execution sequence; the filter is passed straight through to every attached view.
     */
    override fun showElectricityDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowElectricityDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showElectricityDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowSewerageDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showSewerageDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showSewerageDialogSelector(filter)
        }
    }
    override fun showSewerageDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowSewerageDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSewerageDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowLevelsCountDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showLevelsCountDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLevelsCountDialogSelector(filter)
        }
    }
    override fun showLevelsCountDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowLevelsCountDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLevelsCountDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowWaterSupplyDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showWaterSupplyDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showWaterSupplyDialogSelector(filter)
        }
    }
    override fun showWaterSupplyDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowWaterSupplyDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showWaterSupplyDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowParkingDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showParkingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showParkingDialogSelector(filter)
        }
    }
    override fun showParkingDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowParkingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showParkingDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowPurposeDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showPurposeDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showPurposeDialogSelector(filter)
        }
    }
    override fun showPurposeDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowPurposeDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPurposeDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowAmenityDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showAmenityDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showAmenityDialogSelector(filter)
        }
    }
    override fun showAmenityDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowAmenityDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showAmenityDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowTimeToMetroDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showTimeToMetroDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showTimeToMetroDialogSelector(filter)
        }
    }
    /**
     * Same sequence as the other selectors; nothing here checks which attribute the filter holds.
     */
    override fun showTimeToMetroDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowTimeToMetroDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showTimeToMetroDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    inner class ShowExtraBuildingDialogSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showExtraBuildingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showExtraBuildingDialogSelector(filter)
        }
    }
    override fun showExtraBuildingDialogSelector(filter: SpaceSearchFilter) {
        val command = ShowExtraBuildingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showExtraBuildingDialogSelector(filter) }
        mViewCommands.afterApply(command)
    }
    /**
     * Named without "Dialog", but it follows the same one-execution sequence as the dialog
     * selectors.
     */
    inner class ShowNewComplexApartmentsSelectorCommand(val filter: SpaceSearchFilter): ViewCommand<BaseFilterView>("showNewComplexApartmentsSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showNewComplexApartmentsSelector(filter)
        }
    }
    override fun showNewComplexApartmentsSelector(filter: SpaceSearchFilter) {
        val command = ShowNewComplexApartmentsSelectorCommand(filter)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showNewComplexApartmentsSelector(filter) }
        mViewCommands.afterApply(command)
    }
    /**
     * Carries no arguments; opening settings is a one-off action, so it is never replayed after
     * delivery.
     */
    inner class OpenApplicationSettingsCommand : ViewCommand<BaseFilterView>("openApplicationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.openApplicationSettings()
        }
    }
    /**
     * If no view is attached, the request waits and settings open as soon as one attaches.
     */
    override fun openApplicationSettings() {
        val command = OpenApplicationSettingsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.openApplicationSettings() }
        mViewCommands.afterApply(command)
    }
    inner class HideKeyboardCommand : ViewCommand<BaseFilterView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.hideKeyboard()
        }
    }
    /**
     * A hide requested while no view is attached is applied to the next view that attaches, then
     * dropped.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }
    inner class ClearFocusCommand : ViewCommand<BaseFilterView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.clearFocus()
        }
    }
    /**
     * Same delivery rules as hideKeyboard; the two are separate commands and replay in the order
     * called.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.clearFocus() }
        mViewCommands.afterApply(command)
    }
    /**
     * Any of the three dates may be null and is passed on unchanged. Storing all three lets a
     * replay open the picker with the same selection and bounds.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date?, val minDate: Date?, val maxDate: Date?): ViewCommand<BaseFilterView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showDatePicker(selectedDate, minDate, maxDate)
        }
    }
    /**
     * Declares no default values: callers through the interface that leave out minDate and maxDate
     * get null for both, from the interface's own defaults.
     */
    override fun showDatePicker(selectedDate: Date?, minDate: Date?, maxDate: Date?) {
        val command = ShowDatePickerCommand(selectedDate, minDate, maxDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showDatePicker(selectedDate, minDate, maxDate) }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the position as given; no range is checked here, and the view receives the same
     * number on replay.
     */
    inner class ShowGeneralTipCommand(val position: Int): ViewCommand<BaseFilterView>("showGeneralTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showGeneralTip(position)
        }
    }
    /**
     * Calls made while no view is attached queue one command each, so showing tips at 0 and then 1
     * replays both in that order.
     */
    override fun showGeneralTip(position: Int) {
        val command = ShowGeneralTipCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showGeneralTip(position) }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; one-execution like showGeneralTip.
     */
    inner class HideGeneralSearchTipCommand : ViewCommand<BaseFilterView>("hideGeneralSearchTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.hideGeneralSearchTip()
        }
    }
    /**
     * If showGeneralTip and this method are both called while no view is attached, both stay
     * queued and replay in call order, so the tip is shown and then hidden.
     */
    override fun hideGeneralSearchTip() {
        val command = HideGeneralSearchTipCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.hideGeneralSearchTip() }
        mViewCommands.afterApply(command)
    }
}
