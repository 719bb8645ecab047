/*
 * Routes every BaseFilterView call through Moxy's view state, so a presenter can call the view
 * whether or not a screen is attached. Each override wraps its arguments in an inner ViewCommand
 * and lets mViewCommands apply that command's strategy. It then forwards the call to each attached
 * view and lets the strategy finish. When no view is attached, it returns before the finishing
 * step, so the command stays queued and is replayed when a view attaches. Count, loader and
 * button-visibility calls keep only their latest instance. The two list updates use a strategy
 * from com.core.stuffs.moxy, and all other calls are one-shot.
 */
package com.veltario.filterui.halfold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.wall.WallGroup
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.space.SpaceSearchFilter
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Date

/**
 * Inherits mViews, the attached views, and mViewCommands, the queue replayed to a newly attached
 * view. Every override reads both, and the class adds no state of its own.
 */
class `BaseFilterView$$State` : MvpViewState<BaseFilterView>(), BaseFilterView {

    /**
     * Every override follows the same order: record, dispatch, finalize. Calling beforeApply first
     * lets the strategy place the command in the queue even when no view can receive it yet.
     */
    override fun updateFilterWithBind(list: List<FilterElement>) {
        val command = UpdateFilterWithBindCommand(list)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the queued command waits for the next attached view
        // instead of being finalized with nobody having seen it.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateFilterWithBind(list)
        }

        // afterApply runs only after every attached view got the call. A strategy that discards a
        // command after delivery therefore cannot discard it before the views see it.
        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategySafe from com.core.stuffs.moxy rather than Moxy's own
     * AddToEndSingleStrategy, which showCount uses.
     */
    inner class UpdateFilterWithBindCommand(val list: List<FilterElement>) : ViewCommand<BaseFilterView>("updateFilterWithBind", AddToEndSingleStrategySafe::class.java) {
        /**
         * On replay, the queue calls apply with the newly attached view, and that view receives
         * the list stored when the call was made.
         */
        override fun apply(view: BaseFilterView) {
            view.updateFilterWithBind(list)
        }
    }

    /**
     * Follows the same flow as updateFilterWithBind but with its own command class and tag. The
     * queue therefore treats the two list updates as different commands.
     */
    override fun updateFilter(list: List<FilterElement>) {
        val command = UpdateFilterCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateFilter(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag string matches the interface method name, and Moxy uses it as the command's tag.
     */
    inner class UpdateFilterCommand(val list: List<FilterElement>) : ViewCommand<BaseFilterView>("updateFilter", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: BaseFilterView) {
            view.updateFilter(list)
        }
    }

    /**
     * Example: with no view attached, showCount(a, false) followed by showCount(b, true) leaves
     * only the second command queued. AddToEndSingleStrategy drops an earlier command of the same
     * class and appends the new one. The next view to attach gets showCount(b, true) exactly once.
     */
    override fun showCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        val command = ShowCountCommand(count, isCottageVillage)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showCount(count, isCottageVillage)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both values are stored together, so a replayed count always comes with the flag given in the
     * same call.
     */
    inner class ShowCountCommand(val count: SearchFilterCount, val isCottageVillage: Boolean) : ViewCommand<BaseFilterView>("showCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showCount(count, isCottageVillage)
        }
    }

    /**
     * A loader call replaces any earlier queued loader call but not a queued count, because the
     * strategy removes only commands of its own class. A reattaching view therefore replays both,
     * in queue order.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments. Under AddToEndSingleStrategy, the queue holds at most one of these at
     * a time.
     */
    inner class ShowLoaderCommand : ViewCommand<BaseFilterView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLoader()
        }
    }

    /**
     * Example: calling with true and then false while detached leaves one command, and the next
     * attached view receives changeSearchButtonVisibility(false).
     */
    override fun changeSearchButtonVisibility(visible: Boolean) {
        val command = ChangeSearchButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.changeSearchButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores only the flag. Each new call replaces the queued one.
     */
    inner class ChangeSearchButtonVisibilityCommand(val visible: Boolean) : ViewCommand<BaseFilterView>("changeSearchButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.changeSearchButtonVisibility(visible)
        }
    }

    /**
     * One-shot: OneExecutionStateStrategy removes the command in afterApply. The request reaches
     * the views present at call time and is not repeated on a later reattach. If no view is
     * present, it runs once on the next attach.
     */
    override fun requestLocationPermissions(apiException: ResolvableApiException) {
        val command = RequestLocationPermissionsCommand(apiException)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.requestLocationPermissions(apiException)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the exception object so its resolution is still available when the command is replayed
     * to a view attached later.
     */
    inner class RequestLocationPermissionsCommand(val apiException: ResolvableApiException) : ViewCommand<BaseFilterView>("requestLocationPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.requestLocationPermissions(apiException)
        }
    }

    /**
     * Uses the same one-shot flow as requestLocationPermissions but takes no exception. A late
     * attach receives it once.
     */
    override fun onRequestLocationPermission() {
        val command = OnRequestLocationPermissionCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.onRequestLocationPermission()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As an inner class it holds a reference to the enclosing view state, as do all the command
     * classes here.
     */
    inner class OnRequestLocationPermissionCommand : ViewCommand<BaseFilterView>("onRequestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.onRequestLocationPermission()
        }
    }

    /**
     * Like every dialog selector, a call made while no view is attached opens the dialog once on
     * the next attach. If it is called twice in that gap, both commands stay queued, because the
     * one-shot strategy does not collapse duplicates, and the view receives two calls.
     */
    override fun showTypeDialogSelector(filter: SearchFilter) {
        val command = ShowTypeDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTypeDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the SearchFilter reference, not a snapshot. Changes made to that object before replay
     * are what the view sees.
     */
    inner class ShowTypeDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showTypeDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showTypeDialogSelector(filter)
        }
    }

    /**
     * Dispatches the same way as showTypeDialogSelector. Only the tag and the view method differ.
     */
    override fun showStatusDialogSelector(filter: SearchFilter) {
        val command = ShowStatusDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showStatusDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The strategy class is passed as a Class object, and Moxy creates or reuses the strategy
     * instance from it.
     */
    inner class ShowStatusDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showStatusDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showStatusDialogSelector(filter)
        }
    }

    /**
     * The command is created even when no view exists, because it is the only record of the
     * request until a view attaches.
     */
    override fun showRepairsDialogSelector(filter: SearchFilter) {
        val command = ShowRepairsDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showRepairsDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The filter is forwarded unchanged. Selecting values inside it is left to the view.
     */
    inner class ShowRepairsDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showRepairsDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showRepairsDialogSelector(filter)
        }
    }

    /**
     * Each attached view receives the same SearchFilter instance, so several views on one view
     * state open their dialogs on a shared object.
     */
    override fun showGasDialogSelector(filter: SearchFilter) {
        val command = ShowGasDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showGasDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once per attached view present at call time, then removed from the queue by
     * afterApply.
     */
    inner class ShowGasDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showGasDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showGasDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showSharedPropertyTypeDialogSelector".
     */
    override fun showSharedPropertyTypeDialogSelector(filter: SearchFilter) {
        val command = ShowSharedPropertyTypeDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSharedPropertyTypeDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like the other one-shot dialogs, a queued command survives until a view attaches and applies
     * it.
     */
    inner class ShowSharedPropertyTypeDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showSharedPropertyTypeDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showSharedPropertyTypeDialogSelector(filter)
        }
    }

    /**
     * No argument checks are made here. A null cannot reach this point, because the parameter type
     * is non-null SearchFilter.
     */
    override fun showPlacementDialogSelector(filter: SearchFilter) {
        val command = ShowPlacementDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPlacementDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replay calls apply with one view at a time, and afterApply then removes the command.
     */
    inner class ShowPlacementDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showPlacementDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showPlacementDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch as the other filter dialogs.
     */
    override fun showLineDialogSelector(filter: SearchFilter) {
        val command = ShowLineDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLineDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores only the filter, so the dialog content comes entirely from that object.
     */
    inner class ShowLineDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showLineDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLineDialogSelector(filter)
        }
    }

    /**
     * If a view attaches between the call and the loop, it still receives the call here, because
     * the loop iterates the current mViews.
     */
    override fun showFillingDialogSelector(filter: SearchFilter) {
        val command = ShowFillingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showFillingDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same shape as the other dialog commands: one stored filter and a one-shot strategy.
     */
    inner class ShowFillingDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showFillingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showFillingDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showWindowsDialogSelector".
     */
    override fun showWindowsDialogSelector(filter: SearchFilter) {
        val command = ShowWindowsDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showWindowsDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued only until the first apply after it was recorded.
     */
    inner class ShowWindowsDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showWindowsDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showWindowsDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showLiquidityDialogSelector".
     */
    override fun showLiquidityDialogSelector(filter: SearchFilter) {
        val command = ShowLiquidityDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLiquidityDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored filter to the view on replay.
     */
    inner class ShowLiquidityDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showLiquidityDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showLiquidityDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showHeatingDialogSelector".
     */
    override fun showHeatingDialogSelector(filter: SearchFilter) {
        val command = ShowHeatingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showHeatingDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a rotated or reattached screen does not reopen this dialog after it was already
     * delivered.
     */
    inner class ShowHeatingDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showHeatingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showHeatingDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showElectricityDialogSelector".
     */
    override fun showElectricityDialogSelector(filter: SearchFilter) {
        val command = ShowElectricityDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showElectricityDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored filter on replay.
     */
    inner class ShowElectricityDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showElectricityDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showElectricityDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showCanalizationDialogSelector".
     */
    override fun showCanalizationDialogSelector(filter: SearchFilter) {
        val command = ShowCanalizationDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showCanalizationDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Applies once, then leaves the queue.
     */
    inner class ShowCanalizationDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showCanalizationDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showCanalizationDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showPlumbingDialogSelector".
     */
    override fun showPlumbingDialogSelector(filter: SearchFilter) {
        val command = ShowPlumbingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPlumbingDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored filter on replay.
     */
    inner class ShowPlumbingDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showPlumbingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showPlumbingDialogSelector(filter)
        }
    }

    /**
     * This is the only dialog command with two list arguments. Both lists are stored as given and
     * replayed together, so the picks always pair with the group list from the same call.
     */
    override fun showWallsDialogSelector(all: List<WallGroup>, selected: List<WallGroup>) {
        val command = ShowWallsDialogSelectorCommand(all, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showWallsDialogSelector(all, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps both list references. Any changes to those lists made before replay are what the view
     * receives.
     */
    inner class ShowWallsDialogSelectorCommand(val all: List<WallGroup>, val selected: List<WallGroup>) : ViewCommand<BaseFilterView>("showWallsDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showWallsDialogSelector(all, selected)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showParkingDialogSelector".
     */
    override fun showParkingDialogSelector(filter: SearchFilter) {
        val command = ShowParkingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showParkingDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored filter on replay.
     */
    inner class ShowParkingDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showParkingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showParkingDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showPurposeDialogSelector".
     */
    override fun showPurposeDialogSelector(filter: SearchFilter) {
        val command = ShowPurposeDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPurposeDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Applies once, then leaves the queue.
     */
    inner class ShowPurposeDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showPurposeDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showPurposeDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showAmenityDialogSelector".
     */
    override fun showAmenityDialogSelector(filter: SearchFilter) {
        val command = ShowAmenityDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showAmenityDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored filter on replay.
     */
    inner class ShowAmenityDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showAmenityDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showAmenityDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showTimeToMetroDialogSelector".
     */
    override fun showTimeToMetroDialogSelector(filter: SearchFilter) {
        val command = ShowTimeToMetroDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTimeToMetroDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Applies once, then leaves the queue.
     */
    inner class ShowTimeToMetroDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showTimeToMetroDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showTimeToMetroDialogSelector(filter)
        }
    }

    /**
     * Same one-shot dispatch, tagged "showExtraBuildingDialogSelector".
     */
    override fun showExtraBuildingDialogSelector(filter: SearchFilter) {
        val command = ShowExtraBuildingDialogSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showExtraBuildingDialogSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored filter on replay.
     */
    inner class ShowExtraBuildingDialogSelectorCommand(val filter: SearchFilter) : ViewCommand<BaseFilterView>("showExtraBuildingDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showExtraBuildingDialogSelector(filter)
        }
    }

    /**
     * Stores a SpaceSearchFilter rather than a SearchFilter, but is otherwise dispatched like the
     * other one-shot selectors.
     */
    override fun showNewComplexApartmentsSelector(filter: SpaceSearchFilter) {
        val command = ShowNewComplexApartmentsSelectorCommand(filter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showNewComplexApartmentsSelector(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the stored SpaceSearchFilter on replay.
     */
    inner class ShowNewComplexApartmentsSelectorCommand(val filter: SpaceSearchFilter) : ViewCommand<BaseFilterView>("showNewComplexApartmentsSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showNewComplexApartmentsSelector(filter)
        }
    }

    /**
     * One-shot, so a reattaching screen does not reopen settings. If no view is attached, the
     * request waits and runs once on the next attach.
     */
    override fun openApplicationSettings() {
        val command = OpenApplicationSettingsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openApplicationSettings()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so repeated queued calls replay as identical separate calls.
     */
    inner class OpenApplicationSettingsCommand : ViewCommand<BaseFilterView>("openApplicationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.openApplicationSettings()
        }
    }

    /**
     * When called with no view attached, hiding the keyboard is deferred to the next attach rather
     * than dropped.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments and applies once.
     */
    inner class HideKeyboardCommand : ViewCommand<BaseFilterView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.hideKeyboard()
        }
    }

    /**
     * Uses the same deferral as hideKeyboard. Queued clearFocus and hideKeyboard commands replay
     * in the order they were called.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.clearFocus()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments and applies once.
     */
    inner class ClearFocusCommand : ViewCommand<BaseFilterView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.clearFocus()
        }
    }

    /**
     * minDate and maxDate have no defaults here. Kotlin takes them from the interface declaration,
     * so omitted bounds arrive as null and are stored as null.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date?, maxDate: Date?) {
        val command = ShowDatePickerCommand(selectedDate, minDate, maxDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate, maxDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All three dates are stored as the caller's Date instances and passed to the view unchanged.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date?, val maxDate: Date?) : ViewCommand<BaseFilterView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showDatePicker(selectedDate, minDate, maxDate)
        }
    }

    /**
     * position is passed through unchecked, so any range rule belongs to the view.
     */
    override fun showGeneralTip(position: Int) {
        val command = ShowGeneralTipCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showGeneralTip(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the position and applies it once.
     */
    inner class ShowGeneralTipCommand(val position: Int) : ViewCommand<BaseFilterView>("showGeneralTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.showGeneralTip(position)
        }
    }

    /**
     * Show and hide are separate one-shot commands. Example: a showGeneralTip(2) followed by
     * hideGeneralSearchTip() while detached replays both in that order, showing the tip and then
     * hiding it.
     */
    override fun hideGeneralSearchTip() {
        val command = HideGeneralSearchTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideGeneralSearchTip()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments and applies once.
     */
    inner class HideGeneralSearchTipCommand : ViewCommand<BaseFilterView>("hideGeneralSearchTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFilterView) {
            view.hideGeneralSearchTip()
        }
    }
}
