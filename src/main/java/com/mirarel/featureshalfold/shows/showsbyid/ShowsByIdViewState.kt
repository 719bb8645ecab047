/*
 * Implements ShowsByIdView as a Moxy view state. Each method builds an inner command holding its
 * arguments, and mViewCommands.beforeApply places it in the replay queue according to its
 * strategy. The method then forwards the call to every attached view and calls afterApply. In
 * every case, the strategy passed to a command matches the annotation on the same interface
 * method. AddToEndSingle commands stay queued, one per class, while afterApply removes
 * OneExecutionState commands once they are delivered. The method returns early when no view is
 * attached, which skips afterApply, so a OneExecution command stays queued until a view attaches
 * and receives it.
 */
package com.mirarel.featureshalfold.shows.showsbyid

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState
import java.util.Date

// Forwards each call to the attached views and records it as a command for later replay.
class `ShowsByIdView$$State` : MvpViewState<ShowsByIdView>(), ShowsByIdView {

    /**
     * Holds the whole ShowsByIdState. Because render is AddToEndSingle, only the most recent state
     * is kept, so a reattached view is rendered from the latest state rather than replaying every
     * intermediate one.
     */
    inner class RenderCommand(val state: ShowsByIdState) : ViewCommand<ShowsByIdView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.render(state)
        }

    }

    override fun render(state: ShowsByIdState) {
        val command = RenderCommand(state)
        // Queueing happens first, so a state rendered while no view is attached is not lost.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.render(state)
        }
        // For AddToEndSingle this call is a no-op, and the command stays queued for future views.
        mViewCommands.afterApply(command)
    }

    inner class ShowPageLoaderCommand : ViewCommand<ShowsByIdView>(
        "showPageLoader",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showPageLoader()
        }

    }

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

    inner class HidePageLoaderCommand : ViewCommand<ShowsByIdView>(
        "hidePageLoader",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.hidePageLoader()
        }

    }

    /**
     * showPageLoader and hidePageLoader are separate command classes, so each keeps its own entry.
     * After show, hide, show, the queue holds [hide, show], and replay ends with the loader
     * visible.
     */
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

    inner class ShowPageLoadingErrorCommand : ViewCommand<ShowsByIdView>(
        "showPageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showPageLoadingError()
        }

    }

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

    inner class HidePageLoadingErrorCommand : ViewCommand<ShowsByIdView>(
        "hidePageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.hidePageLoadingError()
        }

    }

    /**
     * Error visibility follows the same rule. After showPageLoadingError then
     * hidePageLoadingError, both stay queued in that order, so replay shows the error and then
     * hides it.
     */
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
     * Under OneExecutionStateStrategy, beforeApply appends this command and afterApply removes it
     * once the views have received it.
     */
    inner class ShowSelectDialogCommand : ViewCommand<ShowsByIdView>(
        "showSelectDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showSelectDialog()
        }

    }

    override fun showSelectDialog() {
        val command = ShowSelectDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSelectDialog()
        }
        // This line is reached only when at least one view was attached, and the removal stops the
        // dialog from opening again on the next attach. If no view was attached, the early return
        // leaves the command queued so the next view opens it.
        mViewCommands.afterApply(command)
    }

    /**
     * The three arguments are stored as given and passed to the view together when the command is
     * delivered.
     */
    inner class ShowSelectorCommand(
        val options: List<SheetSelectorParamsItem>,
        val selected: Int,
        val disabled: List<Int>
    ) : ViewCommand<ShowsByIdView>(
        "showSelector",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showSelector(options, selected, disabled)
        }

    }

    /**
     * OneExecution appends without removing anything. Two calls made before any view attaches
     * therefore both stay queued, and the view then receives both selectors in call order.
     */
    override fun showSelector(
        options: List<SheetSelectorParamsItem>,
        selected: Int,
        disabled: List<Int>
    ) {
        val command = ShowSelectorCommand(options, selected, disabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSelector(options, selected, disabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both dates are stored as given and passed to the view together when the picker command is
     * applied.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date) : ViewCommand<ShowsByIdView>(
        "showDatePicker",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showDatePicker(selectedDate, minDate)
        }

    }

    /**
     * The picker is one-shot: it is applied once per delivery and removed afterwards, so
     * reattaching after it was shown does not open it again through this queue.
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

    inner class ShowTimePickerCommand(val time: Time) : ViewCommand<ShowsByIdView>(
        "showTimePicker",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showTimePicker(time)
        }

    }

    /**
     * Follows the same one-shot path as the date picker. If no view is attached, the Time value
     * waits in the queue until one attaches.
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

    /**
     * fillAlert keeps only the latest AlertUi, so a reattached view gets the most recent alert
     * content rather than one entry per call.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<ShowsByIdView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.fillAlert(ui)
        }

    }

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
     * Boolean state commands keep one entry whatever their value. setSelectMode(true) followed by
     * setSelectMode(false) leaves only the false command queued.
     */
    inner class SetSelectModeCommand(val isSelectMode: Boolean) : ViewCommand<ShowsByIdView>(
        "setSelectMode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.setSelectMode(isSelectMode)
        }

    }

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


    /**
     * Only the latest text survives in the queue. After two updates, only the second string
     * reaches a newly attached view.
     */
    inner class SetSelectedShowsTextCommand(val text: String) : ViewCommand<ShowsByIdView>(
        "setSelectedShowsText",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.setSelectedShowsText(text)
        }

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

    inner class ChangeVisibilitySelectShowsCommand(val isVisible: Boolean) : ViewCommand<ShowsByIdView>(
        "changeVisibilitySelectShows",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.changeVisibilitySelectShows(isVisible)
        }

    }

    /**
     * This command and changeContainerButtonsVisibility are separate classes, so the two
     * visibility values are kept and replayed independently.
     */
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

    inner class ChangeButtonModeCommand(val mode: ButtonMode) : ViewCommand<ShowsByIdView>(
        "changeButtonMode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.changeButtonMode(mode)
        }

    }

    /**
     * The last ButtonMode passed in is what a reattached view receives. Earlier modes are dropped
     * from the queue.
     */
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
     * The bottom sheet is one-shot like the dialogs. The items list is held only until delivery,
     * after which afterApply drops the command.
     */
    inner class ShowSelectedShowsBottomSheetCommand(val items: List<SheetSelectorParamsItem>) : ViewCommand<ShowsByIdView>(
        "showSelectedShowsBottomSheet",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showSelectedShowsBottomSheet(items)
        }

    }

    override fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedShowsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSelectedShowsBottomSheet(items)
        }
        // Removes the command after delivery, so a later attach does not show the sheet again.
        mViewCommands.afterApply(command)
    }

    inner class ChangeContainerButtonsVisibilityCommand(val isVisible: Boolean) : ViewCommand<ShowsByIdView>(
        "changeContainerButtonsVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.changeContainerButtonsVisibility(isVisible)
        }

    }

    /**
     * Like the other AddToEndSingle commands, this keeps only the latest visibility queued. A
     * reattached view gets the latest value after any commands called earlier.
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

}
