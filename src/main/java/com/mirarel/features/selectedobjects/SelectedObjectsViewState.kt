/*
 * Keeps the view state for the selected-objects screen between the presenter and its views. Each
 * interface call is wrapped in a command object, recorded in the command queue and forwarded to
 * every attached view. It is then kept or dropped according to its strategy. Commands recorded
 * while no view is attached stay queued and are applied when a view attaches, so the presenter can
 * call these methods at any time. Each nested command class only stores the call's arguments and
 * repeats that one call on a given view.
 */
package com.mirarel.features.selectedobjects

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * Acts as the view on the presenter's side. mViews and mViewCommands come from MvpViewState, which
 * tracks the attached views and replays the queue to each one that attaches.
 */
class `SelectedObjectsView$$State` : MvpViewState<SelectedObjectsView>(), SelectedObjectsView {

    /**
     * Every override below follows the same four steps as this one, differing only in the command
     * built and the call forwarded.
     */
    override fun setItemsPopupMenu(objectClass: ObjectClass, isCottageVillage: Boolean) {
        val command = SetItemsPopupMenuCommand(objectClass, isCottageVillage)
        // beforeApply runs first so the command is queued even when nothing is attached; with
        // AddToEndStrategy it is appended to the end of the queue.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here. The command stays queued and is applied
        // on the next attach, and afterApply is left for that replay.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Several views can be attached to one state object, and each gets the same arguments.
        for (view in mViews) {
            view.setItemsPopupMenu(objectClass, isCottageVillage)
        }
        // afterApply lets the strategy react once the views have the call. AddToEndStrategy leaves
        // the queue unchanged, so this entry is replayed again on every later attach.
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: with a view attached, afterApply removes the command right after the copy, so
     * recreating the screen does not copy the text again. With none attached, the copy waits for
     * the next view and is then dropped.
     */
    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as copyToClipboard, so the sheet opens once and is not reopened when
     * the view is recreated.
     */
    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedObjectsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSelectedObjectsBottomSheet(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Appended and kept: after three calls with different texts the queue holds all three. A newly
     * attached view receives them in order and ends on the last text.
     */
    override fun setSelectedObjectsText(text: String) {
        val command = SetSelectedObjectsTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSelectedObjectsText(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The whole list stays in the queued command, so a view that attaches later is shown the same
     * data without another load. Earlier showData entries remain ahead of it and are replayed
     * first.
     */
    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The empty, progress and error calls from here to hidePageLoadingError all use
     * AddToEndStrategy. A replay therefore walks through every state in the order it was reported,
     * for example showEmptyProgress and then showData, rather than jumping to the last one.
     */
    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyView()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable stays in the queue with its command, so a reattached view is shown the same
     * error again.
     */
    override fun showEmptyError(error: Throwable) {
        val command = ShowEmptyErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate commands and both are queued, so a replay shows the page progress
     * and then hides it again in the original order.
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showPageLoadingProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hidePageLoadingProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showRefreshError(error: Throwable) {
        val command = ShowRefreshErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showRefreshError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Refresh errors and page-loading errors reach the view through separate methods, both kept
     * for replay like showEmptyError.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showPageLoadingError(error)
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
     * Queued like the rest, so a later view also hides the selected objects once the earlier
     * commands have been replayed.
     */
    override fun hideSelectedObjects() {
        val command = HideSelectedObjectsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideSelectedObjects()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: the tip goes to the view present at that moment, or to the first one that
     * attaches, and is not replayed after that.
     */
    override fun showChangeDisplayObjectsTip() {
        val command = ShowChangeDisplayObjectsTipCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showChangeDisplayObjectsTip()
        }
        mViewCommands.afterApply(command)
    }

    override fun showFeedbackSheetCompare() {
        val command = ShowFeedbackSheetCompareCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showFeedbackSheetCompare()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command class holds the arguments of one call and repeats it through apply. The string
     * names the method, and the strategy class matches the annotation on that interface method,
     * which is what decides whether the queue keeps it.
     */
    inner class SetItemsPopupMenuCommand(
            val objectClass: ObjectClass,
            val isCottageVillage: Boolean
    ) : ViewCommand<SelectedObjectsView>("setItemsPopupMenu", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.setItemsPopupMenu(objectClass, isCottageVillage)
        }
    }

    /**
     * OneExecutionStateStrategy here is what makes the queue drop this entry once it has been
     * applied.
     */
    inner class CopyToClipboardCommand(
            val text: String
    ) : ViewCommand<SelectedObjectsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.copyToClipboard(text)
        }
    }

    inner class ShowSelectedObjectsBottomSheetCommand(
            val items: List<SheetSelectorParamsItem>
    ) : ViewCommand<SelectedObjectsView>("showSelectedObjectsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showSelectedObjectsBottomSheet(items)
        }
    }

    inner class SetSelectedObjectsTextCommand(
            val text: String
    ) : ViewCommand<SelectedObjectsView>("setSelectedObjectsText", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.setSelectedObjectsText(text)
        }
    }

    inner class SetTitleCommand(
            val titleRes: Int
    ) : ViewCommand<SelectedObjectsView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.setTitle(titleRes)
        }
    }

    /**
     * Holds the list passed to showData, and applying it again hands that same list instance to
     * the view.
     */
    inner class ShowDataCommand(
            val data: List<EstateObjectPreviewRies>
    ) : ViewCommand<SelectedObjectsView>("showData", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showData(data)
        }
    }

    /**
     * Commands for calls without arguments have no fields. Each call still creates a new instance,
     * so repeated calls add repeated entries to the queue.
     */
    inner class ShowEmptyProgressCommand : ViewCommand<SelectedObjectsView>("showEmptyProgress", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showEmptyProgress()
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<SelectedObjectsView>("showEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showEmptyView()
        }
    }

    inner class ShowEmptyErrorCommand(
            val error: Throwable
    ) : ViewCommand<SelectedObjectsView>("showEmptyError", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showEmptyError(error)
        }
    }

    inner class ShowPageLoadingProgressCommand : ViewCommand<SelectedObjectsView>("showPageLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<SelectedObjectsView>("hidePageLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowRefreshErrorCommand(
            val error: Throwable
    ) : ViewCommand<SelectedObjectsView>("showRefreshError", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showRefreshError(error)
        }
    }

    inner class ShowPageLoadingErrorCommand(
            val error: Throwable
    ) : ViewCommand<SelectedObjectsView>("showPageLoadingError", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<SelectedObjectsView>("hidePageLoadingError", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.hidePageLoadingError()
        }
    }

    inner class HideSelectedObjectsCommand : ViewCommand<SelectedObjectsView>("hideSelectedObjects", AddToEndStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.hideSelectedObjects()
        }
    }

    /**
     * Carries the one-shot strategy, so the entry leaves the queue once applied.
     */
    inner class ShowChangeDisplayObjectsTipCommand : ViewCommand<SelectedObjectsView>("showChangeDisplayObjectsTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showChangeDisplayObjectsTip()
        }
    }

    inner class ShowFeedbackSheetCompareCommand : ViewCommand<SelectedObjectsView>("showFeedbackSheetCompare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectedObjectsView) {
            view.showFeedbackSheetCompare()
        }
    }

}
