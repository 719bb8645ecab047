/*
 * Records each EstateListView call so it reaches the views attached now and can be replayed to
 * views that attach later. Every interface method builds a command holding its arguments, passes
 * it to mViewCommands.beforeApply, calls the same method on each view in mViews, then calls
 * mViewCommands.afterApply. The commands differ only in strategy. AddToEndSingleStrategy keeps the
 * newest command of each kind in the queue, so the screen state can be rebuilt.
 * OneExecutionStateStrategy is used for dialogs, menus, the bottom sheet and clipboard copy, which
 * should not repeat. mViews and mViewCommands come from MvpViewState and are shared by all
 * methods.
 */
package com.mirarel.featureshalfold.estatelist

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
 * Must override every EstateListView method to compile. A method that skipped its command would
 * still reach attached views, but views that attach later would never see it.
 */
class `EstateListView$$State` : MvpViewState<EstateListView>(), EstateListView {

    /**
     * The itemId argument of showNewComplexLongClickActions is stored here as newComplexId and
     * handed back unchanged in apply.
     */
    inner class ShowNewComplexLongClickActionsCommand(
        val actions: List<NewComplexLongClickActions>?,
        val newComplexId: Long
    ): ViewCommand<EstateListView>("showNewComplexLongClickActions"
        , OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showNewComplexLongClickActions(actions, newComplexId)
        }

    }

    /**
     * One-execution: once a view has shown this menu, the command leaves the queue, so recreating
     * the view does not open the menu again.
     */
    inner class ShowEstateLongClickActionsCommand(
        val actions: List<EstateLongClickActions>?,
        val estateId : Long

    ): ViewCommand<EstateListView>("showEstateLongClickActions"
        , OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showEstateLongClickActions(actions, estateId)
        }

    }

    /**
     * AddToEndSingle replaces by command kind, not by position. After updateIconIsVisible(true, 2)
     * followed by (false, 5), the queue holds only (false, 5), so a reattached view never receives
     * the call for position 2.
     */
    inner class UpdateIconIsVisibleCommand(
        val isVisible: Boolean,
        val position: Int
    ): ViewCommand<EstateListView>("updateIconIsVisible"
        , AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.updateIconIsVisible(isVisible, position)
        }

    }

    /**
     * Keeps only the latest subtitle for replay; a null subtitle is stored and replayed like any
     * other value.
     */
    inner class UpdateSubtitleCommand(
        val searchSubtitle: SearchSubtitle?
    ):  ViewCommand<EstateListView>("updateSubtitle"
        , AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    /**
     * Takes no arguments, so the command object carries nothing but its tag and strategy.
     */
    inner class ShowCallDialogCommand() : ViewCommand<EstateListView>("showCallDialog"
        , OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showCallDialog()
        }

    }

    /**
     * One-execution, so a sheet that was already shown is not reopened when the view is recreated.
     */
    inner class ShowSelectedObjectsBottomSheetCommand(
        val items: List<SheetSelectorParamsItem>?
    ): ViewCommand<EstateListView>("showSelectedObjectsBottomSheet"
        , OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showSelectedObjectsBottomSheet(items)
        }

    }

    /**
     * The count, class and cottage-village flag are kept together, so a replay restores them as
     * one set rather than mixing values from different calls.
     */
    inner class SetSelectedViewListenerCommand(
        val count: Int,
        val estateClass: ObjectClass?,
        val isCottageVillage: Boolean
    ): ViewCommand<EstateListView>("setSelectedViewListener"
        , AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.setSelectedViewListener(count, estateClass, isCottageVillage)
        }

    }

    inner class SetSelectedObjectsTextCommand(
        val text: String?
    ): ViewCommand<EstateListView>("setSelectedObjectsText"
        , AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.setSelectedObjectsText(text)
        }
    }

    /**
     * Show and hide are separate command kinds, so both can sit in the queue and their order
     * decides the final state. Show, hide, show leaves [hide, show] in the queue, and a replay
     * ends visible.
     */
    inner class ShowSelectObjectsCommand: ViewCommand<EstateListView>("showSelectObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showSelectObjects()
        }
    }

    inner class HideSelectObjectsCommand: ViewCommand<EstateListView>("hideSelectObjects", AddToEndSingleStrategy::class.java){
        override fun apply(view: EstateListView) {
            view.hideSelectObjects()
        }
    }

    /**
     * One-execution: if no view is attached, the text waits in the queue and is copied once a view
     * attaches.
     */
    inner class CopyToClipBoardCommand(
        val text: String?
    ): ViewCommand<EstateListView>("copyToClipBoard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.copyToClipBoard(text)
        }

    }

    /**
     * Replayed with the last banner passed, including null.
     */
    inner class SetApplicationBannerCommand(
        val banner: ApplicationBannerItemData?
    ): ViewCommand<EstateListView>("setApplicationBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.setApplicationBanner(banner)
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<EstateListView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Page-loading error and its hide call are separate kinds, so replay runs both in the order
     * they were last issued.
     */
    inner class ShowPageLoadingErrorCommand (
        val error: Throwable?
    ): ViewCommand<EstateListView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showPageLoadingError(error)
        }
    }

    inner class ShowRefreshErrorCommand (
        val error: Throwable?
    ): ViewCommand<EstateListView>("showRefreshError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showRefreshError(error)
        }
    }

    /**
     * Paired with ShowPageLoadingProgressCommand; the later of the two in the queue wins on
     * replay.
     */
    inner class HidePageLoadingProgressCommand : ViewCommand<EstateListView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.hidePageLoadingProgress()
        }

    }

    inner class ShowPageLoadingProgressCommand : ViewCommand<EstateListView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HideRefreshProgressCommand : ViewCommand<EstateListView>("hideRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.hideRefreshProgress()
        }
    }

    inner class ShowRefreshProgressCommand : ViewCommand<EstateListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showRefreshProgress()
        }
    }

    /**
     * Replayed to a new view until a later call of this kind replaces it.
     */
    inner class ShowEmptyErrorCommand (
        val error: Throwable?
    ): ViewCommand<EstateListView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showEmptyError(error)
        }

    }

    inner class ShowEmptyViewCommand : ViewCommand<EstateListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showEmptyView()
        }
    }

    inner class ShowEmptyProgressCommand : ViewCommand<EstateListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showEmptyProgress()
        }
    }

    /**
     * Only the most recent list is kept. A reattached view receives just the last list passed, so
     * that list alone must be enough to rebuild the content.
     */
    inner class ShowDataCommand(
        val data: List<EstateObjectPreviewRies>?
    ) : ViewCommand<EstateListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showData(data)
        }
    }

    inner class ChangeCountFilledFieldsCommand(
        val count: Int
    ) : ViewCommand<EstateListView>("changeCountFilledFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.changeCountFilledFields(count)
        }
    }

    /**
     * One-execution, so the sort dialog does not reappear on recreation once a view has shown it.
     */
    inner class ShowSortOptionsDialogCommand(
        val selected: SearchSortingOptions?,
        val options: List<SearchSortingOptions>?
    ) : ViewCommand<EstateListView>("showSortOptionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateListView) {
            view.showSortOptionsDialog(selected, options)
        }
    }

    /**
     * Builds the command before checking for views. The call is queued even when nothing is
     * attached and reaches the first view that attaches.
     */
    override fun showSortOptionsDialog(savedValue: SearchSortingOptions?, filters: List<SearchSortingOptions>?) {
        val command = ShowSortOptionsDialogCommand(savedValue, filters)
        mViewCommands.beforeApply(command)

        // With no attached view, this returns before afterApply. A one-execution command such as
        // this dialog stays queued until a view attaches and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Calls the view method directly with the original arguments rather than through
        // command.apply. Both routes end in the same call.
        for (view in mViews) {
            view.showSortOptionsDialog(savedValue, filters)
        }
        // For OneExecutionStateStrategy this removes the command once the views have run it. For
        // AddToEndSingleStrategy the command stays queued for replay.
        mViewCommands.afterApply(command)
    }

    override fun changeCountFilledFields(count: Int) {
        val command = ChangeCountFilledFieldsCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeCountFilledFields(count)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The same list reference goes into the command and to every view, so the queued command and
     * the views share one object.
     */
    override fun showData(data: List<EstateObjectPreviewRies>?) {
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
     * Empty progress, empty view, empty error and showData are each separate kinds. A replay runs
     * the latest of each in queue order, so the last one issued decides what is finally shown.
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

    override fun showEmptyError(throwable: Throwable?) {
        val command = ShowEmptyErrorCommand(throwable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyError(throwable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * After showRefreshProgress, hideRefreshProgress, showRefreshProgress, the first show is
     * dropped when the second is added. The queue becomes [hide, show], so a reattached view ends
     * with the progress visible.
     */
    override fun showRefreshProgress() {
        val command = ShowRefreshProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRefreshProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideRefreshProgress() {
        val command = HideRefreshProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideRefreshProgress()
        }
        mViewCommands.afterApply(command)
    }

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

    override fun showRefreshError(throwable: Throwable?) {
        val command = ShowRefreshErrorCommand(throwable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRefreshError(throwable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The error is stored even with no attached view, so a view that attaches later still shows it
     * unless hidePageLoadingError comes after it in the queue.
     */
    override fun showPageLoadingError(throwable: Throwable?) {
        val command = ShowPageLoadingErrorCommand(throwable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError(throwable)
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
     * Replaces any earlier banner command, so only the latest banner (possibly null) is replayed.
     */
    override fun setApplicationBanner(data: ApplicationBannerItemData?) {
        val command = SetApplicationBannerCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setApplicationBanner(data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Not replayed after delivery: the clipboard is written once per attached view, and the
     * command is then removed from the queue.
     */
    override fun copyToClipBoard(text: String?) {
        val command = CopyToClipBoardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipBoard(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideSelectObjects() {
        val command = HideSelectObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideSelectObjects()
        }
        mViewCommands.afterApply(command)
    }

    override fun showSelectObjects() {
        val command = ShowSelectObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectObjects()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null text is queued and forwarded as is.
     */
    override fun setSelectedObjectsText(str: String?) {
        val command = SetSelectedObjectsTextCommand(str)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedObjectsText(str)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three arguments go into one command, so a later call replaces the earlier set as a
     * whole.
     */
    override fun setSelectedViewListener(
        counter: Int, objClass: ObjectClass?,
        isCottageVillage: Boolean
    ) {
        val command = SetSelectedViewListenerCommand(counter, objClass, isCottageVillage)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedViewListener(counter, objClass, isCottageVillage)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The item list is delivered once; if no view is attached, it waits until one attaches.
     */
    override fun showSelectedObjectsBottomSheet(data: List<SheetSelectorParamsItem>?) {
        val command = ShowSelectedObjectsBottomSheetCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectedObjectsBottomSheet(data)
        }
        mViewCommands.afterApply(command)
    }

    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCallDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the latest subtitle in the queue so a recreated screen shows it again without the
     * presenter calling again.
     */
    override fun updateSubtitle(searchSubtitle: SearchSubtitle?) {
        val command = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateSubtitle(searchSubtitle)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only one icon-visibility command is ever queued, whatever the position, so replay restores
     * just the last position changed.
     */
    override fun updateIconIsVisible(isVisible: Boolean, position: Int) {
        val command = UpdateIconIsVisibleCommand(isVisible, position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateIconIsVisible(isVisible, position)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * objectId is stored in the command as estateId and forwarded unchanged, together with the
     * action list.
     */
    override fun showEstateLongClickActions(
        estateActions: List<EstateLongClickActions>?,
        objectId: Long
    ) {
        val command = ShowEstateLongClickActionsCommand(estateActions, objectId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstateLongClickActions(estateActions, objectId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showNewComplexLongClickActions(
        actions: List<NewComplexLongClickActions>?,
        itemId: Long
    ) {
        // itemId becomes the command's newComplexId, and the views receive the same value.
        val command = ShowNewComplexLongClickActionsCommand(actions, itemId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNewComplexLongClickActions(actions, itemId)
        }
        // Removes this one-execution command after the attached views have shown the menu. It runs
        // only when at least one view was attached.
        mViewCommands.afterApply(command)
    }

}
