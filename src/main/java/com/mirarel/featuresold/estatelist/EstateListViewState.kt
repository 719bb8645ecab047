/*
 * Implements EstateListView as a recording layer over Moxy's MvpViewState. Each call wraps its
 * arguments in a ViewCommand and lets the queue in mViewCommands apply that command's strategy. It
 * then forwards the call to every attached view and reports the run back with afterApply. Commands
 * built on AddToEndSingleStrategy stay queued and are replayed to any view that attaches later, so
 * a recreated screen gets back its last data, progress and error state. Commands built on
 * OneExecutionStateStrategy are dropped after one run, so dialogs, sheets and clipboard copies
 * fire once; if no view is attached, they wait in the queue for the next one.
 */
package com.mirarel.featuresold.estatelist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions

/**
 * Every override follows one fixed order: build the command, call beforeApply, loop over mViews,
 * then call afterApply. beforeApply must come first because that is where the strategy edits the
 * queue; without it, the call would not be recorded for replay.
 */
class `EstateListView$$State` : MvpViewState<EstateListView>(), EstateListView {
    /**
     * Example: showData(a) then showData(b) with the screen detached leaves only the
     * ShowDataCommand for b in the queue. AddToEndSingleStrategy removes a queued command of the
     * same class before appending the new one, so on attach the view receives b only.
     */
    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command = ShowDataCommand(data)
        mViewCommands!!.beforeApply(command)
        // When no view is attached, the call is only queued. afterApply is skipped here and runs
        // later, when MvpViewState replays the queue to a newly attached view.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showData(data)
            }
            // Runs once after all views have been called, not once per view. For one-shot
            // commands, this is where the command leaves the queue, so it is never replayed.
            mViewCommands!!.afterApply(command)
        }
    }

    override fun showBanner() {
        val command = ShowBannerCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBanner()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * showEmptyProgress, showEmptyView and showEmptyError use separate command classes, so
     * AddToEndSingleStrategy keeps one of each, and replay runs them in the order of their latest
     * calls. Example: progress, then view, then progress leaves [ShowEmptyView,
     * ShowEmptyProgress], so a reattached view ends on the progress state.
     */
    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEmptyProgress()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEmptyView()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun showEmptyError(error: Throwable) {
        val command = ShowEmptyErrorCommand(error)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEmptyError(error)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Show and hide use different command classes, so neither removes the other. After
     * showRefreshProgress then hideRefreshProgress, both stay queued, and a reattached view
     * replays show followed by hide, ending hidden. The order of the two calls decides the
     * replayed result.
     */
    override fun showRefreshProgress() {
        val command = ShowRefreshProgressCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRefreshProgress()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun hideRefreshProgress() {
        val command = HideRefreshProgressCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideRefreshProgress()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Page-loading progress uses the same show/hide pairing as refresh progress, with its own two
     * command classes.
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPageLoadingProgress()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hidePageLoadingProgress()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * The queued command holds the Throwable and passes it again on every replay, until a newer
     * ShowRefreshErrorCommand replaces it.
     */
    override fun showRefreshError(error: Throwable) {
        val command = ShowRefreshErrorCommand(error)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRefreshError(error)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPageLoadingError(error)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * hidePageLoadingError does not remove a queued ShowPageLoadingErrorCommand; both are kept and
     * replayed in call order.
     */
    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hidePageLoadingError()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * A null banner is recorded and replayed like any other value, so the last call wins even when
     * it passes null.
     */
    override fun setApplicationBanner(banner: ApplicationBannerItemData?) {
        val command = SetApplicationBannerCommand(banner)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setApplicationBanner(banner)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * The command uses OneExecutionStateStrategy. If no view is attached, the copy waits in the
     * queue and happens once when a view attaches; after it has run, a reattached view does not
     * copy again.
     */
    override fun copyToClipBoard(text: String?) {
        val command = CopyToClipBoardCommand(text)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipBoard(text)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * hideSelectObjects and showSelectObjects are two command classes, so both can sit in the
     * queue. Whichever was called last is replayed last and decides whether the selection UI is
     * visible.
     */
    override fun hideSelectObjects() {
        val command = HideSelectObjectsCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideSelectObjects()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun showSelectObjects() {
        val command = ShowSelectObjectsCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSelectObjects()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun setSelectedObjectsText(text: String) {
        val command = SetSelectedObjectsTextCommand(text)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSelectedObjectsText(text)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * All three arguments are stored on the command, so the replayed call gets the same count,
     * estate class and cottage-village flag. A newer call replaces the stored set as a whole.
     */
    override fun setSelectedViewListener(
        count: Int,
        estateClass: EstateClass,
        isCottageVillage: Boolean
    ) {
        val command = SetSelectedViewListenerCommand(count, estateClass, isCottageVillage)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSelectedViewListener(count, estateClass, isCottageVillage)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * One-shot: the bottom sheet is shown once and is not reopened when the view is recreated.
     */
    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedObjectsBottomSheetCommand(items)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSelectedObjectsBottomSheet(items)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Queued with OneExecutionStateStrategy, so reattaching the view does not reopen the call
     * dialog.
     */
    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCallDialog()
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * A null subtitle is stored and replayed as well.
     */
    override fun updateSubtitle(searchSubtitle: SearchSubtitle?) {
        val command = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateSubtitle(searchSubtitle)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Only the latest call is kept, whatever its position. updateIconIsVisible(true, 2) followed
     * by updateIconIsVisible(false, 5) replays just (false, 5) to a reattached view, since both
     * calls use the same command class.
     */
    override fun updateIconIsVisible(isVisible: Boolean, position: Int) {
        val command = UpdateIconIsVisibleCommand(isVisible, position)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateIconIsVisible(isVisible, position)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Long-click menus are one-shot. The command carries the actions list and the id, so a view
     * attached later still gets the menu for that item, once.
     */
    override fun showEstateLongClickActions(actions: List<EstateLongClickActions>, estateId: Long) {
        val command = ShowEstateLongClickActionsCommand(actions, estateId)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEstateLongClickActions(actions, estateId)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    override fun showNewComplexLongClickActions(
        actions: List<NewComplexLongClickActions>,
        newComplexId: Long
    ) {
        val command = ShowNewComplexLongClickActionsCommand(actions, newComplexId)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNewComplexLongClickActions(actions, newComplexId)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Only the last count stays in the queue and is replayed.
     */
    override fun changeCountFilledFields(count : Int){
        val command = ChangeCountFilledFieldsCommand(count)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.changeCountFilledFields(count)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * selected and options travel together, so the dialog opens with the value that was chosen at
     * call time.
     */
    override fun showSortOptionsDialog(selected: SearchSortingOptions, options: List<SearchSortingOptions>) {
        val command = ShowSortOptionsDialogCommand(selected, options)
        mViewCommands!!.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSortOptionsDialog(selected, options)
            }
            mViewCommands!!.afterApply(command)
        }
    }

    /**
     * Each inner command keeps the arguments of one call and, in apply, repeats that call on a
     * given view; the queue uses it for replay. The string passed to ViewCommand is the command
     * tag, and the class token picks the strategy.
     */
    inner class ShowDataCommand internal constructor(val data: List<EstateObjectPreviewRies>) : ViewCommand<EstateListView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showData(data)
        }
    }

    inner class ShowBannerCommand internal constructor() : ViewCommand<EstateListView>(
        "showBanner", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showBanner()
        }
    }

    inner class ShowEmptyProgressCommand internal constructor() : ViewCommand<EstateListView>(
        "showEmptyProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showEmptyProgress()
        }
    }

    inner class ShowEmptyViewCommand internal constructor() : ViewCommand<EstateListView>(
        "showEmptyView", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showEmptyView()
        }
    }

    /**
     * The command keeps the error by reference, so the same Throwable instance is shown again
     * after reattach.
     */
    inner class ShowEmptyErrorCommand internal constructor(val error: Throwable) : ViewCommand<EstateListView>(
        "showEmptyError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showEmptyError(error)
        }
    }

    inner class ShowRefreshProgressCommand internal constructor() : ViewCommand<EstateListView>(
        "showRefreshProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showRefreshProgress()
        }
    }

    inner class HideRefreshProgressCommand internal constructor() : ViewCommand<EstateListView>(
        "hideRefreshProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.hideRefreshProgress()
        }
    }

    inner class ShowPageLoadingProgressCommand internal constructor() : ViewCommand<EstateListView>(
        "showPageLoadingProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand internal constructor() : ViewCommand<EstateListView>(
        "hidePageLoadingProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowRefreshErrorCommand internal constructor(val error: Throwable) : ViewCommand<EstateListView>(
        "showRefreshError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showRefreshError(error)
        }
    }

    inner class ShowPageLoadingErrorCommand internal constructor(val error: Throwable) : ViewCommand<EstateListView>(
        "showPageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand internal constructor() : ViewCommand<EstateListView>(
        "hidePageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.hidePageLoadingError()
        }
    }

    inner class SetApplicationBannerCommand internal constructor(val banner: ApplicationBannerItemData?) : ViewCommand<EstateListView>(
        "setApplicationBanner", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.setApplicationBanner(banner)
        }
    }

    /**
     * OneExecutionStateStrategy here makes the copy a one-time action rather than part of the
     * restored screen state.
     */
    inner class CopyToClipBoardCommand internal constructor(val text: String?) : ViewCommand<EstateListView>(
        "copyToClipBoard", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.copyToClipBoard(text)
        }
    }

    inner class HideSelectObjectsCommand internal constructor() : ViewCommand<EstateListView>(
        "hideSelectObjects", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.hideSelectObjects()
        }
    }

    inner class ShowSelectObjectsCommand internal constructor() : ViewCommand<EstateListView>(
        "showSelectObjects", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showSelectObjects()
        }
    }

    inner class SetSelectedObjectsTextCommand internal constructor(val text : String) : ViewCommand<EstateListView>(
        "setSelectedObjectsText", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.setSelectedObjectsText(text)
        }
    }

    inner class SetSelectedViewListenerCommand internal constructor(
        val count: Int,
        val estateClass: EstateClass,
        val isCottageVillage: Boolean
    ) : ViewCommand<EstateListView>(
        "setSelectedViewListener", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.setSelectedViewListener(count, estateClass, isCottageVillage)
        }
    }

    /**
     * One-shot, like the clipboard copy: the items list is held only until the sheet has been
     * shown once.
     */
    inner class ShowSelectedObjectsBottomSheetCommand internal constructor(val items: List<SheetSelectorParamsItem>) : ViewCommand<EstateListView>(
        "showSelectedObjectsBottomSheet", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showSelectedObjectsBottomSheet(items)
        }
    }

    /**
     * With AddToEndSingleStrategy instead, the sort dialog would reopen on every reattach.
     */
    inner class ShowSortOptionsDialogCommand internal constructor(val selected: SearchSortingOptions, val options: List<SearchSortingOptions>) : ViewCommand<EstateListView>(
        "showSortOptionsDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showSortOptionsDialog(selected, options)
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so a new count replaces any older
     * ChangeCountFilledFieldsCommand.
     */
    inner class ChangeCountFilledFieldsCommand internal constructor(val count: Int) : ViewCommand<EstateListView>(
        "changeCountFilledFields", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.changeCountFilledFields(count)
        }
    }


    /**
     * Takes no arguments; the dialog opens once for each showCallDialog call.
     */
    inner class ShowCallDialogCommand internal constructor() : ViewCommand<EstateListView>(
        "showCallDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showCallDialog()
        }
    }

    inner class UpdateSubtitleCommand internal constructor(val searchSubtitle: SearchSubtitle?) : ViewCommand<EstateListView>(
        "updateSubtitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    /**
     * isVisible and position are replaced together; the queue never holds one entry per position.
     */
    inner class UpdateIconIsVisibleCommand internal constructor(
        val isVisible: Boolean,
        val position: Int
    ) : ViewCommand<EstateListView>(
        "updateIconIsVisible", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.updateIconIsVisible(isVisible, position)
        }
    }

    /**
     * Carries the estate id alongside the actions, so the menu applies to the long-pressed item
     * even if it runs after reattach.
     */
    inner class ShowEstateLongClickActionsCommand internal constructor(
        val actions: List<EstateLongClickActions>,
        val estateId: Long
    ) : ViewCommand<EstateListView>(
        "showEstateLongClickActions", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showEstateLongClickActions(actions, estateId)
        }
    }

    /**
     * Same one-shot handling as the estate menu, keyed by the new complex id instead.
     */
    inner class ShowNewComplexLongClickActionsCommand internal constructor(
        val actions: List<NewComplexLongClickActions>,
        val newComplexId: Long
    ) : ViewCommand<EstateListView>(
        "showNewComplexLongClickActions", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EstateListView) {
            view.showNewComplexLongClickActions(actions, newComplexId)
        }
    }
}
