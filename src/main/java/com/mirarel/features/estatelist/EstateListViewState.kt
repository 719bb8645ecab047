/*
 * Sits between the presenter and any attached EstateListView screens, recording each call as a
 * ViewCommand before forwarding it. Every override follows one pattern: build the command, queue
 * it with mViewCommands.beforeApply under its strategy, and stop if no view is attached; otherwise
 * call the same method on each view and then call afterApply. AddToEndSingleStrategy commands stay
 * queued, one per command class, so a view that attaches later gets the latest state replayed in
 * queue order. OneExecutionStateStrategy commands stay in the queue only until they are delivered
 * once, which suits dialogs, menus and clipboard copies.
 */
package com.mirarel.features.estatelist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions

/**
 * Implements EstateListView itself so the presenter can hold this object as its view. MvpViewState
 * supplies mViews, the attached views, and mViewCommands, the queue that is replayed to a view
 * when it attaches.
 */
class `EstateListView$$State` : MvpViewState<EstateListView>(), EstateListView {

    override fun showSortOptionsDialog(selected: SearchSortingOptions, options: List<SearchSortingOptions>) {
        val command = ShowSortOptionsDialogCommand(selected, options)
        // Queuing happens before the attached-view check, so the call is recorded even when no
        // screen is present. Under OneExecutionStateStrategy, the sort dialog then opens on the
        // next view that attaches.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-execution command stays in the queue and
        // the undelivered call is not lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly and the queue is not replayed here, so they do not
        // see earlier commands a second time.
        for (view in mViews) view.showSortOptionsDialog(selected, options)
        // After delivery, OneExecutionStateStrategy removes this command so a later reattach does
        // not reopen the dialog. For AddToEndSingleStrategy commands, this step leaves the queue
        // unchanged.
        mViewCommands.afterApply(command)
    }

    override fun showCreateDemandsTip() {
        // This is also a one-execution command: the tip is shown once, either now or on the next
        // view that attaches, and is not replayed after that.
        val command = ShowCreateDemandsTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showCreateDemandsTip()
        mViewCommands.afterApply(command)
    }

    override fun changeCountFilledFields(count: Int) {
        // AddToEndSingleStrategy drops any earlier ChangeCountFilledFieldsCommand and appends this
        // one. Calling with 2 and then 5 therefore leaves only the count 5 to replay.
        val command = ChangeCountFilledFieldsCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.changeCountFilledFields(count)
        mViewCommands.afterApply(command)
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        // Only the latest list is kept for replay: a second showData replaces the first command,
        // so a view that attaches later receives only the newest list.
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showData(data)
        mViewCommands.afterApply(command)
    }

    override fun showEmptyProgress() {
        // Each state setter is its own command class, so ShowEmptyProgressCommand,
        // ShowEmptyViewCommand and ShowEmptyErrorCommand can all sit in the queue together. Replay
        // runs them in the order of their latest calls, so the one called last is applied last.
        val command = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showEmptyProgress()
        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showEmptyView()
        mViewCommands.afterApply(command)
    }

    override fun showEmptyError(error: Throwable) {
        // The queued command holds the Throwable, so the same error object is passed again to each
        // view that attaches later.
        val command = ShowEmptyErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showEmptyError(error)
        mViewCommands.afterApply(command)
    }

    override fun showRefreshProgress() {
        // Show and hide use separate classes. Calling showRefreshProgress, then
        // hideRefreshProgress, then showRefreshProgress leaves the queue as hide followed by show,
        // so on replay the show call is applied last.
        val command = ShowRefreshProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showRefreshProgress()
        mViewCommands.afterApply(command)
    }

    override fun hideRefreshProgress() {
        // Hiding does not remove ShowRefreshProgressCommand from the queue; both commands stay,
        // and their relative order decides what a new view ends with.
        val command = HideRefreshProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.hideRefreshProgress()
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingProgress() {
        // Page-loading progress uses the same show/hide pairing as refresh progress, with
        // HidePageLoadingProgressCommand as its counterpart.
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showPageLoadingProgress()
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.hidePageLoadingProgress()
        mViewCommands.afterApply(command)
    }

    override fun showRefreshError(error: Throwable) {
        // Unlike the dialogs, a refresh error is kept for replay, so a view that attaches after
        // the failure still receives it until a newer ShowRefreshErrorCommand replaces it.
        val command = ShowRefreshErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showRefreshError(error)
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showPageLoadingError(error)
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        // Hiding the page-loading error adds its own command instead of deleting
        // ShowPageLoadingErrorCommand. If the hide was called later, replay sends the error first
        // and the hide after it.
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.hidePageLoadingError()
        mViewCommands.afterApply(command)
    }

    override fun setApplicationBanner(banner: ApplicationBannerItemData) {
        // Only the most recent banner is kept; any earlier SetApplicationBannerCommand is dropped
        // from the queue.
        val command = SetApplicationBannerCommand(banner)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.setApplicationBanner(banner)
        mViewCommands.afterApply(command)
    }

    override fun copyToClipBoard(text: String) {
        // This is a one-execution command, so the text is copied once, on the current views or on
        // the next view to attach, and is not copied again when a view reattaches.
        val command = CopyToClipBoardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.copyToClipBoard(text)
        mViewCommands.afterApply(command)
    }

    override fun hideSelectObjects() {
        // Hiding and showing the selection bar are separate classes, so both can be queued;
        // whichever was called last runs last on replay.
        val command = HideSelectObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.hideSelectObjects()
        mViewCommands.afterApply(command)
    }

    override fun showSelectObjects() {
        val command = ShowSelectObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showSelectObjects()
        mViewCommands.afterApply(command)
    }

    override fun setSelectedObjectsText(text: String) {
        // The caption text is queued apart from the show/hide commands, so a view can receive text
        // for a bar that a later HideSelectObjectsCommand hides.
        val command = SetSelectedObjectsTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.setSelectedObjectsText(text)
        mViewCommands.afterApply(command)
    }

    override fun setSelectedViewListener(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean) {
        // All three arguments are stored in one command, and a new call replaces the whole earlier
        // command. Replay therefore never mixes a count from one call with a class from another.
        val command = SetSelectedViewListenerCommand(count, estateClass, isCottageVillage)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.setSelectedViewListener(count, estateClass, isCottageVillage)
        mViewCommands.afterApply(command)
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        // This is a one-execution command: the bottom sheet with these items opens once and is not
        // reopened when a view reattaches.
        val command = ShowSelectedObjectsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showSelectedObjectsBottomSheet(items)
        mViewCommands.afterApply(command)
    }

    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showCallDialog()
        mViewCommands.afterApply(command)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        // The latest subtitle replaces any subtitle already queued.
        val command = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.updateSubtitle(searchSubtitle)
        mViewCommands.afterApply(command)
    }

    override fun updateIconIsVisible(isVisible: Boolean, position: Int) {
        // Commands are replaced per class, not per position. Calling for position 3 and then for
        // position 7 keeps only the position 7 call, so replay restores the icon state for
        // position 7 alone.
        val command = UpdateIconIsVisibleCommand(isVisible, position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.updateIconIsVisible(isVisible, position)
        mViewCommands.afterApply(command)
    }

    override fun showEstateLongClickActions(actions: List<EstateLongClickActions>, estateId: Long) {
        // The action list and estateId travel together in one command and are shown once.
        // OneExecutionStateStrategy does not drop earlier entries, so two long-clicks made before
        // any view attaches queue two menus, and both are delivered on attach.
        val command = ShowEstateLongClickActionsCommand(actions, estateId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showEstateLongClickActions(actions, estateId)
        mViewCommands.afterApply(command)
    }

    override fun showNewComplexLongClickActions(actions: List<NewComplexLongClickActions>, newComplexId: Long) {
        val command = ShowNewComplexLongClickActionsCommand(actions, newComplexId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.showNewComplexLongClickActions(actions, newComplexId)
        mViewCommands.afterApply(command)
    }

    override fun setTopbar(needShowDemand: Boolean) {
        // The top-bar mode is kept for replay, and only the latest needShowDemand value is
        // retained.
        val command= SetTopbarCommand(needShowDemand)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) view.setTopbar(needShowDemand)
        mViewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag, and the class argument selects the
     * strategy that beforeApply and afterApply use. The queue calls apply when it replays this
     * command to a newly attached view.
     */
    inner class ShowSortOptionsDialogCommand(
        val selected: SearchSortingOptions,
        val options: List<SearchSortingOptions>
    ) : ViewCommand<EstateListView>("showSortOptionsDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showSortOptionsDialog(selected, options)
        }

    }

    inner class ShowCreateDemandsTipCommand :
        ViewCommand<EstateListView>("showCreateDemandsTip", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showCreateDemandsTip()
        }

    }

    /**
     * The count is captured at call time, so replay sends the value the presenter passed then, not
     * a recomputed one.
     */
    inner class ChangeCountFilledFieldsCommand(val count: Int) :
        ViewCommand<EstateListView>("changeCountFilledFields", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.changeCountFilledFields(count)
        }

    }

    inner class ShowDataCommand(val data: List<EstateObjectPreviewRies>) :
        ViewCommand<EstateListView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showData(data)
        }

    }

    inner class ShowEmptyProgressCommand :
        ViewCommand<EstateListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showEmptyProgress()
        }

    }

    inner class ShowEmptyViewCommand :
        ViewCommand<EstateListView>("showEmptyView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showEmptyView()
        }

    }

    inner class ShowEmptyErrorCommand(val error: Throwable) :
        ViewCommand<EstateListView>("showEmptyError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showEmptyError(error)
        }

    }

    inner class ShowRefreshProgressCommand :
        ViewCommand<EstateListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showRefreshProgress()
        }

    }

    inner class HideRefreshProgressCommand :
        ViewCommand<EstateListView>("hideRefreshProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.hideRefreshProgress()
        }

    }

    inner class ShowPageLoadingProgressCommand :
        ViewCommand<EstateListView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showPageLoadingProgress()
        }

    }

    inner class HidePageLoadingProgressCommand :
        ViewCommand<EstateListView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.hidePageLoadingProgress()
        }

    }

    inner class ShowRefreshErrorCommand(val error: Throwable) :
        ViewCommand<EstateListView>("showRefreshError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showRefreshError(error)
        }

    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) :
        ViewCommand<EstateListView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showPageLoadingError(error)
        }

    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<EstateListView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.hidePageLoadingError()
        }

    }

    inner class SetApplicationBannerCommand(val banner: ApplicationBannerItemData) :
        ViewCommand<EstateListView>("setApplicationBanner", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.setApplicationBanner(banner)
        }

    }

    inner class CopyToClipBoardCommand(val text: String) :
        ViewCommand<EstateListView>("copyToClipBoard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.copyToClipBoard(text)
        }

    }

    inner class HideSelectObjectsCommand :
        ViewCommand<EstateListView>("hideSelectObjects", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.hideSelectObjects()
        }

    }

    inner class ShowSelectObjectsCommand :
        ViewCommand<EstateListView>("showSelectObjects", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showSelectObjects()
        }

    }

    inner class SetSelectedObjectsTextCommand(val text: String) :
        ViewCommand<EstateListView>("setSelectedObjectsText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.setSelectedObjectsText(text)
        }

    }

    inner class SetSelectedViewListenerCommand(
        val count: Int,
        val estateClass: ObjectClass,
        val isCottageVillage: Boolean
    ) : ViewCommand<EstateListView>("setSelectedViewListener", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.setSelectedViewListener(count, estateClass, isCottageVillage)
        }

    }

    inner class ShowSelectedObjectsBottomSheetCommand(val items: List<SheetSelectorParamsItem>) :
        ViewCommand<EstateListView>(
            "showSelectedObjectsBottomSheet", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EstateListView) {
            view.showSelectedObjectsBottomSheet(items)
        }

    }

    inner class ShowCallDialogCommand :
        ViewCommand<EstateListView>("showCallDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showCallDialog()
        }

    }

    inner class UpdateSubtitleCommand(val searchSubtitle: SearchSubtitle) :
        ViewCommand<EstateListView>("updateSubtitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.updateSubtitle(searchSubtitle)
        }

    }

    inner class UpdateIconIsVisibleCommand(val isVisible: Boolean, val position: Int) :
        ViewCommand<EstateListView>("updateIconIsVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.updateIconIsVisible(isVisible, position)
        }

    }

    /**
     * Long-click menu commands carry the pressed item's id alongside its actions, so replay
     * delivers both exactly as they were passed.
     */
    inner class ShowEstateLongClickActionsCommand(
        val actions: List<EstateLongClickActions>,
        val estateId: Long
    ) : ViewCommand<EstateListView>("showEstateLongClickActions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showEstateLongClickActions(actions, estateId)
        }
    }

    inner class ShowNewComplexLongClickActionsCommand(
        val actions: List<NewComplexLongClickActions>,
        val newComplexId: Long
    ) : ViewCommand<EstateListView>("showNewComplexLongClickActions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateListView) {
            view.showNewComplexLongClickActions(actions, newComplexId)
        }
    }

    /**
     * SetTopbarCommand uses AddToEndSingleStrategy, like the other state setters that are kept for
     * replay.
     */
    inner class SetTopbarCommand(val needShowDemand: Boolean) :
        ViewCommand<EstateListView>("setTopbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.setTopbar(needShowDemand)
        }
    }

}
