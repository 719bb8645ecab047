/*
 * Moxy view state that stands between a presenter and the attached ShowsByIdView instances. Each
 * override wraps its arguments in a command object, records it in mViewCommands under that
 * command's strategy, and then forwards the call to every attached view. The command is recorded
 * before the check for attached views, so a call made while no view is attached stays queued and
 * reaches a view when one attaches. Each inner command class holds one method's arguments and
 * repeats that call in apply, which is how queued calls are run again on a new or recreated view.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Every override follows the same four steps. Keep this order when adding a method: the command
 * must be registered before the early return, and afterApply must run only once every view has
 * handled the call.
 */
class `ShowsByIdView$$State` : MvpViewState<ShowsByIdView>(), ShowsByIdView {

    override fun render(state: ShowsByIdState) {

        val command = RenderCommand(state)
        // beforeApply lets the command's strategy edit the queue. With AddToEndSingleStrategy, an
        // earlier render command is dropped and this one is added at the end, so only the newest
        // state is kept for replay.
        mViewCommands.beforeApply(command)
        // With no attached view the method stops here and the command stays queued. afterApply is
        // skipped, so even a one-shot command waits for the next attach instead of being lost.
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        // Views get the call directly; the command object is used only to keep the queue.
        for (view in mViews!!) {
            view.render(state)
        }
        // afterApply runs only after every view has handled the call; for one-execution strategies
        // this is where the command leaves the queue.
        mViewCommands.afterApply(command)
    }


    /**
     * The show and hide loader commands are different types, so both stay queued and are replayed
     * in the order they were last issued. For example, show, hide, show leaves hide and then show
     * in the queue, so a re-attached view ends with the loader visible.
     */
    override fun showPageLoader() {
        val command = ShowPageLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showPageLoader()
        }
        mViewCommands.afterApply(command)
    }


    override fun hidePageLoader() {
        val command = HidePageLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.hidePageLoader()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Works like the loader pair: whichever of showPageLoadingError and hidePageLoadingError was
     * issued last is replayed last, and that decides whether the error shows after re-attach.
     */
    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showPageLoadingError()
        }
        mViewCommands.afterApply(command)
    }


    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.hidePageLoadingError()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * One-execution: once a view has shown the dialog, afterApply removes the command, so a
     * recreated view does not show it again.
     */
    override fun showSelectDialog() {
        val command = ShowSelectDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showSelectDialog()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * All three arguments are stored in the command, so a call queued while no view was attached
     * is replayed later with the same values.
     */
    override fun showSelector(
        options: List<SheetSelectorParamsItem>,
        selected: Int,
        disabled: List<Int>
    ) {
        val command = ShowSelectorCommand(options, selected, disabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showSelector(options, selected, disabled)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Both dates go into the command unchanged; any rule relating selectedDate to minDate is left
     * to the view.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showDatePicker(selectedDate, minDate)
        }
        mViewCommands.afterApply(command)
    }


    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Kept under AddToEndSingleStrategy, so a re-attached view is refilled with only the latest
     * AlertUi.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Select mode, the selected-shows text, select-shows visibility, button mode and container
     * button visibility each keep only their newest value for replay, one queue entry per method.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        val command = SetSelectModeCommand(isSelectMode)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.setSelectMode(isSelectMode)
        }
        mViewCommands.afterApply(command)
    }


    override fun setSelectedShowsText(text: String) {
        val command = SetSelectedShowsTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.setSelectedShowsText(text)
        }
        mViewCommands.afterApply(command)
    }


    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        val command = ChangeVisibilitySelectShowsCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.changeVisibilitySelectShows(isVisible)
        }
        mViewCommands.afterApply(command)
    }


    override fun changeButtonMode(mode: ButtonMode) {
        val command = ChangeButtonModeCommand(mode)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.changeButtonMode(mode)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * The selected-shows bottom sheet is one-shot, like the selector and pickers.
     */
    override fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedShowsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.showSelectedShowsBottomSheet(items)
        }
        mViewCommands.afterApply(command)
    }


    override fun changeContainerButtonsVisibility(isVisible: Boolean) {
        val command = ChangeContainerButtonsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.size == 0) {
            return
        }
        for (view in mViews!!) {
            view.changeContainerButtonsVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command's tag is its method name. Its strategy class must match the annotation on the
     * interface method, because this class is what the queue applies. render takes
     * AddToEndSingleStrategy from the interface-level default.
     */
    inner class RenderCommand internal constructor(
        val state: ShowsByIdState
    ) : ViewCommand<ShowsByIdView>(
        "render", AddToEndSingleStrategy::class.java
    ) {

        /**
         * apply calls the view method again with the stored arguments; the queue uses it when
         * replaying to a view that attaches later.
         */
        override fun apply(view: ShowsByIdView) {
            view.render(state)
        }
    }


    /**
     * A command with no arguments still needs its own type, because the single-entry strategy
     * finds earlier queued commands by type.
     */
    inner class ShowPageLoaderCommand internal constructor() : ViewCommand<ShowsByIdView>(
        "showPageLoader", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showPageLoader()
        }
    }


    inner class HidePageLoaderCommand internal constructor() : ViewCommand<ShowsByIdView>(
        "hidePageLoader", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.hidePageLoader()
        }
    }


    inner class ShowPageLoadingErrorCommand internal constructor() : ViewCommand<ShowsByIdView>(
        "showPageLoadingError", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showPageLoadingError()
        }
    }


    inner class HidePageLoadingErrorCommand internal constructor() : ViewCommand<ShowsByIdView>(
        "hidePageLoadingError", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.hidePageLoadingError()
        }
    }


    /**
     * Uses OneExecutionStateStrategy, so the queue drops it once it has been applied.
     */
    inner class ShowSelectDialogCommand internal constructor() : ViewCommand<ShowsByIdView>(
        "showSelectDialog", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showSelectDialog()
        }
    }


    /**
     * The fields hold the arguments until the command is replayed or removed.
     */
    inner class ShowSelectorCommand internal constructor(
        val options: List<SheetSelectorParamsItem>,
        val selected: Int,
        val disabled: List<Int>
    ) : ViewCommand<ShowsByIdView>(
        "showSelector", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showSelector(options, selected, disabled)
        }
    }


    inner class ShowDatePickerCommand internal constructor(
        val selectedDate: Date,
        val minDate: Date
    ) : ViewCommand<ShowsByIdView>(
        "showDatePicker", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }


    inner class ShowTimePickerCommand internal constructor(
        val time: Time
    ) : ViewCommand<ShowsByIdView>(
        "showTimePicker", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showTimePicker(time)
        }
    }


    inner class FillAlertCommand internal constructor(
        val ui: AlertUi
    ) : ViewCommand<ShowsByIdView>(
        "fillAlert", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.fillAlert(ui)
        }
    }


    inner class SetSelectModeCommand internal constructor(
        val isSelectMode: Boolean
    ) : ViewCommand<ShowsByIdView>(
        "setSelectMode", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.setSelectMode(isSelectMode)
        }
    }


    inner class SetSelectedShowsTextCommand internal constructor(
        val text: String
    ) : ViewCommand<ShowsByIdView>(
        "setSelectedShowsText", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.setSelectedShowsText(text)
        }
    }


    inner class ChangeVisibilitySelectShowsCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<ShowsByIdView>(
        "changeVisibilitySelectShows", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.changeVisibilitySelectShows(isVisible)
        }
    }


    inner class ChangeButtonModeCommand internal constructor(
        val mode: ButtonMode
    ) : ViewCommand<ShowsByIdView>(
        "changeButtonMode", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.changeButtonMode(mode)
        }
    }


    inner class ShowSelectedShowsBottomSheetCommand internal constructor(
        val items: List<SheetSelectorParamsItem>
    ) : ViewCommand<ShowsByIdView>(
        "showSelectedShowsBottomSheet", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.showSelectedShowsBottomSheet(items)
        }
    }


    /**
     * The order these classes are declared in has no effect on replay, which follows the order the
     * calls were made.
     */
    inner class ChangeContainerButtonsVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<ShowsByIdView>(
        "changeContainerButtonsVisibility", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ShowsByIdView) {
            view.changeContainerButtonsVisibility(isVisible)
        }
    }
}
