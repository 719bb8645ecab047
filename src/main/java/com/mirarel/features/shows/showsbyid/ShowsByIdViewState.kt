/*
 * Implements the screen interface as a replaying proxy: each method wraps its arguments in a
 * command, passes it to the inherited command queue, forwards the call to every attached view and
 * then marks it applied. Each command carries a tag equal to its method name and a strategy that
 * decides what stays queued. Twelve commands use AddToEndSingleStrategy, which keeps only the
 * newest command per tag, at the end of the queue, so a newly attached view is restored to the
 * latest value of each setting. The five sheet, dialog and picker commands use
 * OneExecutionStateStrategy and are dropped once delivered.
 */
package com.mirarel.features.shows.showsbyid

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import com.mirarel.features.shows.detailedshows.ShowType
import com.mirarel.features.shows.detailedshows.ShowsTabSelectorItem
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import java.util.Date

// Passes each call on to the attached views and records it as a command for views attached later.
class `ShowsByIdView$$State` : MvpViewState<ShowsByIdView>(), ShowsByIdView {

    /**
     * beforeApply runs before the empty-view check, so the command is queued even when no view is
     * attached and a view attached later still receives the latest selected statuses.
     */
    override fun setStatusSelector(selectedStatuses: String) {
        val command = SetStatusSelectorCommand(selectedStatuses)
        mViewCommands.beforeApply(command)

        // With no attached views the method returns before afterApply, leaving the command queued
        // as it is; for the one-shot commands further down, this is what lets a pending sheet or
        // picker reach the next attached view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStatusSelector(selectedStatuses)
        }

        // afterApply lets the strategy act on a delivered call; under AddToEndSingleStrategy the
        // command stays in the queue so a re-created view is restored with it.
        mViewCommands.afterApply(command)
    }

    /**
     * RenderCommand always uses the same tag, so a newer state replaces the older one in the
     * queue: after ten renders with no view attached, an attaching view replays only the tenth.
     */
    override fun render(state: ShowsByIdState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide use separate tags, so both can sit in the queue, and each call moves its own
     * command to the end. Show, hide, show leaves [hide, show] and a restored view ends with the
     * loader visible; show, hide leaves [show, hide] and it ends hidden.
     */
    override fun showPageLoader() {
        val command = ShowPageLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoader() {
        val command = HidePageLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Paired with hidePageLoadingError the same way as the loader: whichever of the two ran last
     * sits later in the queue and decides what a restored view shows.
     */
    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest AlertUi is kept for replay; filling a new alert drops the earlier one from
     * the queue.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Selection mode, selected-shows text, select-shows visibility, button mode and
     * container-button visibility each keep their own latest value, so a restored view gets the
     * last value sent for each, whatever order they arrived in.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        val command = SetSelectModeCommand(isSelectMode)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectMode(isSelectMode)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSelectedShowsText(text: String) {
        val command = SetSelectedShowsTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedShowsText(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        val command = ChangeVisibilitySelectShowsCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeVisibilitySelectShows(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonMode(mode: ButtonMode) {
        val command = ChangeButtonModeCommand(mode)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonMode(mode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The first of five methods whose commands use OneExecutionStateStrategy: with no view
     * attached the sheet waits in the queue and opens on the next attach, and once a view has
     * received it afterApply removes it, so a re-created view does not reopen it.
     */
    override fun showStatusSelectSheet(items: List<ShowsTabSelectorItem>) {
        val command = ShowStatusSelectSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStatusSelectSheet(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSelectDialog(showTypes: List<ShowType>) {
        val command = ShowSelectDialogCommand(showTypes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectDialog(showTypes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both dates travel in one command and reach the view unchanged and in the same order, here
     * and on replay.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Time value is queued as given, so a picker requested while no view is attached opens on
     * the next attach with that time.
     */
    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTimePicker(time)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSelectedShowsBottomSheet(items: List<ShowsActionItem>) {
        val command = ShowSelectedShowsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectedShowsBottomSheet(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy like the other visibility setters, not the one-shot strategy of
     * the sheet and picker methods just above.
     */
    override fun changeContainerButtonsVisibility(isVisible: Boolean) {
        val command = ChangeContainerButtonsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeContainerButtonsVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Each inner command stores the arguments of one call, and apply repeats that call on a given
     * view. The first constructor argument is the tag the queue matches on, so giving two commands
     * the same tag would make them replace each other under AddToEndSingleStrategy.
     */
    inner class SetStatusSelectorCommand(val selectedStatuses: String): ViewCommand<ShowsByIdView>("setStatusSelector",
                AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.setStatusSelector(selectedStatuses)
        }
    }

    /**
     * Keeps a reference to the state object as passed, so the replayed view receives that same
     * instance.
     */
    inner class RenderCommand(val state: ShowsByIdState): ViewCommand<ShowsByIdView>("render",
                AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.render(state)
        }
    }

    inner class ShowPageLoaderCommand: ViewCommand<ShowsByIdView>("showPageLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showPageLoader()
        }
    }

    inner class HidePageLoaderCommand: ViewCommand<ShowsByIdView>("hidePageLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.hidePageLoader()
        }
    }

    inner class ShowPageLoadingErrorCommand: ViewCommand<ShowsByIdView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoadingErrorCommand: ViewCommand<ShowsByIdView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.hidePageLoadingError()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi): ViewCommand<ShowsByIdView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.fillAlert(ui)
        }
    }

    inner class SetSelectModeCommand(val isSelectMode: Boolean): ViewCommand<ShowsByIdView>("setSelectMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.setSelectMode(isSelectMode)
        }
    }

    inner class SetSelectedShowsTextCommand(val text: String): ViewCommand<ShowsByIdView>("setSelectedShowsText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.setSelectedShowsText(text)
        }
    }

    inner class ChangeVisibilitySelectShowsCommand(val isVisible: Boolean): ViewCommand<ShowsByIdView>("changeVisibilitySelectShows", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.changeVisibilitySelectShows(isVisible)
        }
    }

    inner class ChangeButtonModeCommand(val mode: ButtonMode): ViewCommand<ShowsByIdView>("changeButtonMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.changeButtonMode(mode)
        }
    }

    /**
     * OneExecutionStateStrategy marks this command for a single delivery; it carries the same list
     * that was passed to showStatusSelectSheet.
     */
    inner class ShowStatusSelectSheetCommand(val items: List<ShowsTabSelectorItem>): ViewCommand<ShowsByIdView>("showStatusSelectSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showStatusSelectSheet(items)
        }
    }

    inner class ShowSelectDialogCommand(val showTypes: List<ShowType>): ViewCommand<ShowsByIdView>("showSelectDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showSelectDialog(showTypes)
        }
    }

    /**
     * Keeps selectedDate and minDate as separate fields so apply passes them back in their
     * original order.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date): ViewCommand<ShowsByIdView>("showDatePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }

    inner class ShowTimePickerCommand(val time: Time): ViewCommand<ShowsByIdView>("showTimePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showTimePicker(time)
        }
    }

    /**
     * Like the other one-shot commands, this sheet is not shown again after a view that has
     * already received it is re-created.
     */
    inner class ShowSelectedShowsBottomSheetCommand(val items: List<ShowsActionItem>): ViewCommand<ShowsByIdView>("showSelectedShowsBottomSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.showSelectedShowsBottomSheet(items)
        }
    }

    /**
     * Its AddToEndSingleStrategy keeps the last visibility value across view re-creation, matching
     * the other visibility commands.
     */
    inner class ChangeContainerButtonsVisibilityCommand(val isVisible: Boolean): ViewCommand<ShowsByIdView>("changeContainerButtonsVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsByIdView) {
            view.changeContainerButtonsVisibility(isVisible)
        }
    }
}
