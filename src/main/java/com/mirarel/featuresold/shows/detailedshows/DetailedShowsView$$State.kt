/*
 * Queues DetailedShowsView calls and forwards them, so views that attach later still receive them.
 * Each override wraps its arguments in a command, lets the command queue apply that command's
 * strategy, calls the method on every attached view, and only then reports the command as applied.
 * When no view is attached, the command stays queued and its apply method replays it on the next
 * attachment. Commands with AddToEndSingleStrategy keep only their newest instance, while
 * OneExecutionStateStrategy commands leave the queue once delivered.
 */
package com.mirarel.featuresold.shows.detailedshows

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.time.Time
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import java.util.Date

/**
 * Callers reach views through this object; mViewCommands and mViews come from MvpViewState.
 */
class `DetailedShowsView$$State` : MvpViewState<DetailedShowsView>(), DetailedShowsView {

    /**
     * Forwards a render call and leaves one RenderCommand in the queue, so a view that attaches
     * later sees only the latest state and qualifier.
     */
    override fun render(state: DetailedShowsState, qualifier: ShowsQualifier?) {
        val viewCommand = RenderCommand(state, qualifier)
        // The strategy runs before delivery, even with no view attached: for
        // AddToEndSingleStrategy, any earlier RenderCommand is removed and this one is appended.
        mViewCommands.beforeApply(viewCommand)

        // mViews is null or empty when nothing is attached; delivery and afterApply are then both
        // skipped and the command waits in the queue.
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.render(state, qualifier)
                }
                // afterApply runs only after every attached view got the call; it is where a
                // one-execution strategy drops the command.
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * One-execution: with no view attached, the dialog request stays queued and is shown once on
     * the next attachment, then removed, so later reattachments do not repeat it.
     */
    override fun showSelectDialog() {
        val viewCommand = ShowSelectDialogCommand()
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showSelectDialog()
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * One-execution like showSelectDialog; the selected qualifier is captured in the command, so a
     * delayed delivery uses the value from the time of the call.
     */
    override fun showStatusSelectSheet(selected: ShowsQualifier?) {
        val viewCommand = ShowStatusSelectSheetCommand(selected)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showStatusSelectSheet(selected)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Show, hide and error are separate command classes, each kept once, so replay follows the
     * order of their latest calls: show, hide, show leaves hide then show queued, and a reattached
     * view ends with progress visible.
     */
    override fun showPageLoadingProgress() {
        val viewCommand = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showPageLoadingProgress()
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Does not remove a queued ShowPageLoadingProgressCommand; both stay, and replay runs them in
     * the order of their latest calls.
     */
    override fun hidePageLoadingProgress() {
        val viewCommand = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.hidePageLoadingProgress()
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Stays queued after delivery, so a reattached view redraws the error until a newer call of
     * the same kind replaces it.
     */
    override fun showPageLoadingError() {
        val viewCommand = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showPageLoadingError()
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Only the latest mode, including null, is kept for replay.
     */
    override fun changeButtonMode(mode: ButtonMode?) {
        val viewCommand = ChangeButtonModeCommand(mode)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.changeButtonMode(mode)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * The latest flag wins on replay: setSelectMode(true) then setSelectMode(false) leaves only
     * false queued.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        val viewCommand = SetSelectModeCommand(isSelectMode)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setSelectMode(isSelectMode)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Follows the same single-entry rule as setSelectMode, but is kept separately from it.
     */
    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        val viewCommand = ChangeVisibilitySelectShowsCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.changeVisibilitySelectShows(isVisible)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * The latest text, possibly null, is the one replayed.
     */
    override fun setSelectedShowsText(text: String?) {
        val viewCommand = SetSelectedShowsTextCommand(text)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setSelectedShowsText(text)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Takes no argument, so repeated calls collapse to one queued entry and a reattached view
     * receives it once.
     */
    override fun changeContainerButtonsVisibility() {
        val viewCommand = ChangeContainerButtonsVisibilityCommand()
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.changeContainerButtonsVisibility()
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * The latest alert content, possibly null, is kept for replay.
     */
    override fun fillAlert(ui: AlertUi?) {
        val viewCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.fillAlert(ui)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * One-execution: both dates are captured at call time, and the picker opens once, on the
     * current view or on the next one to attach.
     */
    override fun showDatePicker(selectedDate: Date?, minDate: Date?) {
        val viewCommand = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showDatePicker(selectedDate, minDate)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Delivered once, in the same way as showDatePicker.
     */
    override fun showTimePicker(time: Time?) {
        val viewCommand = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showTimePicker(time)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * Delivered once, like the pickers; a null list is passed to the view as it is.
     */
    override fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>?) {
        val viewCommand = ShowSelectedShowsBottomSheetCommand(items)
        mViewCommands.beforeApply(viewCommand)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showSelectedShowsBottomSheet(items)
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    /**
     * The queued form of render; the queue calls apply for each stored command when a view
     * attaches.
     */
    inner class RenderCommand(
        val state: DetailedShowsState,
        val qualifier: ShowsQualifier?
    ) : ViewCommand<DetailedShowsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.render(state, qualifier)
        }
    }

    /**
     * Removed from the queue once delivered, so the same call does not reach a view twice.
     */
    inner class ShowSelectDialogCommand : ViewCommand<DetailedShowsView>("showSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showSelectDialog()
        }
    }

    inner class ShowStatusSelectSheetCommand(
        val selected: ShowsQualifier?
    ) : ViewCommand<DetailedShowsView>("showStatusSelectSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showStatusSelectSheet(selected)
        }
    }

    /**
     * Kept in the queue after delivery and replayed to each newly attached view.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<DetailedShowsView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<DetailedShowsView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowPageLoadingErrorCommand : ViewCommand<DetailedShowsView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showPageLoadingError()
        }
    }

    /**
     * Holds the mode as given, so the replayed call matches the latest live call exactly.
     */
    inner class ChangeButtonModeCommand(
        val mode: ButtonMode?
    ) : ViewCommand<DetailedShowsView>("changeButtonMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.changeButtonMode(mode)
        }
    }

    inner class SetSelectModeCommand(
        val isSelectMode: Boolean
    ) : ViewCommand<DetailedShowsView>("setSelectMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.setSelectMode(isSelectMode)
        }
    }

    inner class ChangeVisibilitySelectShowsCommand(
        val isVisible: Boolean
    ) : ViewCommand<DetailedShowsView>("changeVisibilitySelectShows", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.changeVisibilitySelectShows(isVisible)
        }
    }

    inner class SetSelectedShowsTextCommand(
        val text: String?
    ) : ViewCommand<DetailedShowsView>("setSelectedShowsText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.setSelectedShowsText(text)
        }
    }

    inner class ChangeContainerButtonsVisibilityCommand : ViewCommand<DetailedShowsView>("changeContainerButtonsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.changeContainerButtonsVisibility()
        }
    }

    inner class FillAlertCommand(
        val ui: AlertUi?
    ) : ViewCommand<DetailedShowsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Holds both dates, so a picker opened later uses the values of the original call.
     */
    inner class ShowDatePickerCommand(
        val selectedDate: Date?,
        val minDate: Date?
    ) : ViewCommand<DetailedShowsView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }

    inner class ShowTimePickerCommand(
        val time: Time?
    ) : ViewCommand<DetailedShowsView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showTimePicker(time)
        }
    }

    inner class ShowSelectedShowsBottomSheetCommand(
        val items: List<SheetSelectorParamsItem>?
    ) : ViewCommand<DetailedShowsView>("showSelectedShowsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedShowsView) {
            view.showSelectedShowsBottomSheet(items)
        }
    }

}
