/*
 * Stands between a presenter and the attached SelectedObjectsView instances, recording each view
 * call as a command before forwarding it. Every override wraps its arguments in a matching inner
 * command, passes it to mViewCommands.beforeApply, calls the same method on each view in mViews,
 * then calls afterApply. The strategy class given to each command matches the annotation on the
 * interface method. As a result, AddToEnd commands stay in the history for replay to later views,
 * while OneExecution commands are dropped once delivered. When no view is attached, a method
 * returns before afterApply, so the command stays queued until a view attaches.
 */
package com.mirarel.featuresold.selectedobjects

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * Implements SelectedObjectsView itself, so a presenter calls it exactly as it would call a view.
 * The state shared by all overrides is the inherited mViewCommands queue and mViews set; the class
 * adds no fields of its own.
 */
class `SelectedObjectsView$$State` : MvpViewState<SelectedObjectsView>(), SelectedObjectsView {

    override fun setItemsPopupMenu(estateClass: EstateClass, isCottageVillage: Boolean) {
        // A new command is built on every call and captures the arguments, so the same call can be
        // applied again to a view that attaches later.
        val command: ViewCommand<SelectedObjectsView>
                = SetItemsPopupMenuCommand(estateClass, isCottageVillage)
        // Must run before the empty-views check: under AddToEndStrategy it appends the command to
        // the history, so a call made while no view is attached is still remembered.
        mViewCommands.beforeApply(command)
        val views = mViews
        // With a null or empty view set the method stops here and skips afterApply. For an
        // AddToEnd command that changes nothing; a OneExecution command instead stays queued for
        // the next view.
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        // Each attached view gets the call directly with the original arguments; the command's
        // apply is used only when replaying.
        for (attachedView in views) {
            view = attachedView
            view.setItemsPopupMenu(estateClass, isCottageVillage)
        }
        // Runs only after every attached view got the call; under AddToEndStrategy it leaves the
        // history as it is.
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution path: once attached views have the call, afterApply removes the command, so a
     * recreated view does not copy the text again. Example: two calls while no view is attached
     * both stay queued, and both copies run when a view attaches.
     */
    override fun copyToClipboard(text: String) {
        val command: ViewCommand<SelectedObjectsView>
                = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)
        val views = mViews
        // Returning here keeps the copy command queued, so the clipboard is written when a view
        // attaches.
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.copyToClipboard(text)
        }
        // Under OneExecutionStateStrategy this removes the delivered command from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot path as copyToClipboard: the sheet opens once per delivery and is not reopened
     * when a view is recreated.
     */
    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command: ViewCommand<SelectedObjectsView>
                = ShowSelectedObjectsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showSelectedObjectsBottomSheet(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEnd keeps every call, so a view attaching later replays each text in call order and
     * ends on the last one.
     */
    override fun setSelectedObjectsText(text: String) {
        val command: ViewCommand<SelectedObjectsView>
                = SetSelectedObjectsTextCommand(text)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.setSelectedObjectsText(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The resource id passes through unchanged. On replay a new view receives every recorded title
     * in order, with the latest applied last.
     */
    override fun setTitle(titleRes: Int) {
        val command: ViewCommand<SelectedObjectsView>
                = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each call is appended, so a later view replays all data lists in order, interleaved with the
     * progress, empty and error calls recorded between them. Example: showEmptyProgress,
     * showData(a), showPageLoadingProgress, showData(b) are replayed as those four calls in that
     * order.
     */
    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command: ViewCommand<SelectedObjectsView>
                = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showData(data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, but each call still adds its own command to the history.
     */
    override fun showEmptyProgress() {
        val command: ViewCommand<SelectedObjectsView>
                = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showEmptyProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Appended like the others; the view shows it after any earlier recorded state when replayed.
     */
    override fun showEmptyView() {
        val command: ViewCommand<SelectedObjectsView>
                = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showEmptyView()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept inside the command, so the same error object is shown again when the
     * history is replayed.
     */
    override fun showEmptyError(error: Throwable) {
        val command: ViewCommand<SelectedObjectsView>
                = ShowEmptyErrorCommand(error)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showEmptyError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate AddToEnd commands. A view attaching after both replays the show
     * followed by the hide, ending with no progress visible.
     */
    override fun showPageLoadingProgress() {
        val command: ViewCommand<SelectedObjectsView>
                = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showPageLoadingProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Pairs with showPageLoadingProgress; only the order of the two in the history decides the
     * state a replayed view ends in.
     */
    override fun hidePageLoadingProgress() {
        val command: ViewCommand<SelectedObjectsView>
                = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.hidePageLoadingProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded in the history like the other errors, so a refresh error is shown again on replay
     * with its original Throwable.
     */
    override fun showRefreshError(error: Throwable) {
        val command: ViewCommand<SelectedObjectsView>
                = ShowRefreshErrorCommand(error)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showRefreshError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replay order against hidePageLoadingError decides whether a new view ends with the page
     * error shown or hidden.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command: ViewCommand<SelectedObjectsView>
                = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showPageLoadingError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Appended after any earlier showPageLoadingError, so replaying both clears the error on the
     * new view.
     */
    override fun hidePageLoadingError() {
        val command: ViewCommand<SelectedObjectsView>
                = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.hidePageLoadingError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded like the other AddToEnd calls; a later view replays it in sequence with the
     * showData calls around it.
     */
    override fun hideSelectedObjects() {
        val command: ViewCommand<SelectedObjectsView>
                = HideSelectedObjectsCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.hideSelectedObjects()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like copyToClipboard: the tip goes to the views attached now, or to the next view
     * if none is attached, and is not replayed after that.
     */
    override fun showChangeDisplayObjectsTip() {
        val command: ViewCommand<SelectedObjectsView>
                = ShowChangeDisplayObjectsTipCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showChangeDisplayObjectsTip()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot path: the feedback sheet is requested once per call and removed from the queue
     * after delivery.
     */
    override fun showFeedbackSheetCompare() {
        val command: ViewCommand<SelectedObjectsView>
                = ShowFeedbackSheetCompareCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }
        var view: SelectedObjectsView
        for (attachedView in views) {
            view = attachedView
            view.showFeedbackSheetCompare()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores the call's arguments and, in apply, repeats that single call on the
     * given view. The tag string is the method name, and the strategy class matches the method's
     * annotation in SelectedObjectsView; a mismatch would change whether the call is replayed or
     * dropped.
     */
    inner class SetItemsPopupMenuCommand(
            val estateClass: EstateClass, val isCottageVillage: Boolean
    ) : ViewCommand<SelectedObjectsView>("setItemsPopupMenu", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.setItemsPopupMenu(estateClass, isCottageVillage)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, as annotated on copyToClipboard, so afterApply removes it
     * from the queue.
     */
    inner class CopyToClipboardCommand(
            val text: String
    ) : ViewCommand<SelectedObjectsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.copyToClipboard(text)
        }
    }

    /**
     * Uses OneExecutionStateStrategy to match the interface, so the sheet command leaves the queue
     * once delivered.
     */
    inner class ShowSelectedObjectsBottomSheetCommand(
            val items: List<SheetSelectorParamsItem>
    ) : ViewCommand<SelectedObjectsView>("showSelectedObjectsBottomSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showSelectedObjectsBottomSheet(items)
        }
    }

    inner class SetSelectedObjectsTextCommand(
            val text: String
    ) : ViewCommand<SelectedObjectsView>("setSelectedObjectsText", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.setSelectedObjectsText(text)
        }
    }

    inner class SetTitleCommand(
            val titleRes: Int
    ) : ViewCommand<SelectedObjectsView>("setTitle", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.setTitle(titleRes)
        }
    }

    /**
     * Holds the list passed to showData and hands the same list to the view on replay.
     */
    inner class ShowDataCommand(
            val data: List<EstateObjectPreviewRies>
    ) : ViewCommand<SelectedObjectsView>("showData", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showData(data)
        }
    }

    /**
     * Commands for methods without parameters carry no fields, so instances differ only in their
     * position in the queue.
     */
    inner class ShowEmptyProgressCommand
        : ViewCommand<SelectedObjectsView>("showEmptyProgress", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showEmptyProgress()
        }
    }

    inner class ShowEmptyViewCommand
        : ViewCommand<SelectedObjectsView>("showEmptyView", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showEmptyView()
        }
    }

    /**
     * Stores the error so a replay shows the same Throwable instance that was originally passed.
     */
    inner class ShowEmptyErrorCommand(
            val error: Throwable
    ) : ViewCommand<SelectedObjectsView>("showEmptyError", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showEmptyError(error)
        }
    }

    inner class ShowPageLoadingProgressCommand
        : ViewCommand<SelectedObjectsView>("showPageLoadingProgress", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand
        : ViewCommand<SelectedObjectsView>("hidePageLoadingProgress", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.hidePageLoadingProgress()
        }
    }

    inner class ShowRefreshErrorCommand(
            val error: Throwable
    ) : ViewCommand<SelectedObjectsView>("showRefreshError", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showRefreshError(error)
        }
    }

    inner class ShowPageLoadingErrorCommand(
            val error: Throwable
    ) : ViewCommand<SelectedObjectsView>("showPageLoadingError", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand
        : ViewCommand<SelectedObjectsView>("hidePageLoadingError", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.hidePageLoadingError()
        }
    }

    inner class HideSelectedObjectsCommand
        : ViewCommand<SelectedObjectsView>("hideSelectedObjects", AddToEndStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.hideSelectedObjects()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, matching the interface annotation, so the tip is not shown
     * again after it is delivered.
     */
    inner class ShowChangeDisplayObjectsTipCommand
        : ViewCommand<SelectedObjectsView>("showChangeDisplayObjectsTip", OneExecutionStateStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showChangeDisplayObjectsTip()
        }
    }

    /**
     * Uses OneExecutionStateStrategy like the tip command; once applied, it leaves the queue.
     */
    inner class ShowFeedbackSheetCompareCommand
        : ViewCommand<SelectedObjectsView>("showFeedbackSheetCompare", OneExecutionStateStrategy::class.java) {

        override fun apply(selectedObjectsView: SelectedObjectsView) {
            selectedObjectsView.showFeedbackSheetCompare()
        }
    }
}
