/*
 * Records every call made on the flat-list screen's view and replays it, so a view that attaches
 * later still receives the current screen state. Each interface method builds a matching command
 * object and passes it to the shared command queue. It then calls the same method on every
 * attached view and finally tells the queue the command has been applied. The strategy class given
 * to each command decides whether it stays in the queue: most keep only their latest call for
 * replay, while the sort dialog, the bottom sheet and scrolling run once.
 */
package com.veltario.objectsui.newcomplex.flatlist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objectssearch.SearchSubtitle
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.veltario.objectsui.selectedobjects.SelectPopupItem

/**
 * The attached-view set and the command queue both come from the Moxy base class. This class only
 * adds one command type and one forwarding method per view method, and every forwarding method
 * follows the same four steps.
 */
class `BaseFlatListView$$State` : BaseFlatListView,
    MvpViewState<BaseFlatListView>() {
    /**
     * Holds the flat list so that replaying the command hands a newly attached view the same list
     * reference that the attached views received.
     */
    inner class ShowFlatsCommand(val flats: List<FlatsPreviewUi>) :
        ViewCommand<BaseFlatListView>(
            "showFlats",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Called by the queue when it replays stored commands onto a view that attaches after this
         * call was made.
         */
        override fun apply(view: BaseFlatListView) {
            view.showFlats(flats)
        }
    }

    override fun showFlats(flats: List<FlatsPreviewUi>) {
        val command = ShowFlatsCommand(flats)
        // beforeApply runs the command's strategy first. With AddToEndSingleStrategy any earlier
        // showFlats command is dropped and this one is appended, so the queue holds only the
        // newest list.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, which leaves the command
        // queued so it is delivered when a view attaches. For the one-shot commands further down,
        // this is what keeps them from being lost.
        if (mViews.isNullOrEmpty()) return

        // Delivers directly rather than through command.apply, passing every attached view the
        // same arguments the command stores.
        for (view in mViews) {
            view.showFlats(flats)
        }

        // afterApply lets the strategy react to a finished delivery; under AddToEndSingleStrategy
        // the command stays queued for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest command of each class survives, so a second showError replaces the first in
     * the replay queue. It does not remove an earlier showFlats or showProgress, because each
     * command class is kept independently.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<BaseFlatListView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<BaseFlatListView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showProgress()
        }
    }

    /**
     * showProgress and showFlats use separate command classes, so after both are called a
     * reattached view gets both replayed in queue order, with the more recent one last.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowNotificationCommand(val isFilledFields: Boolean) :
        ViewCommand<BaseFlatListView>(
            "showNotification",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showNotification(isFilledFields)
        }
    }

    override fun showNotification(isFilledFields: Boolean) {
        // The boolean is captured in the command, so a replay restores whichever value was passed
        // last.
        val command = ShowNotificationCommand(isFilledFields)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showNotification(isFilledFields)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorEmptyCommand :
        ViewCommand<BaseFlatListView>(
            "showErrorEmpty",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showErrorEmpty()
        }
    }

    override fun showErrorEmpty() {
        val command = ShowErrorEmptyCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showErrorEmpty()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPageProgressCommand :
        ViewCommand<BaseFlatListView>(
            "showPageProgress",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showPageProgress()
        }
    }

    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showPageProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePageProgressCommand :
        ViewCommand<BaseFlatListView>(
            "hidePageProgress",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.hidePageProgress()
        }
    }

    /**
     * showPageProgress and hidePageProgress are different classes, so both can sit in the queue at
     * once. A replay runs them in the order they were last called, which leaves the view in the
     * later state; the page-loading-error pair below behaves the same way.
     */
    override fun hidePageProgress() {
        val command = HidePageProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.hidePageProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) :
        ViewCommand<BaseFlatListView>(
            "showPageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showPageLoadingError(error)
        }
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<BaseFlatListView>(
            "hidePageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.hidePageLoadingError()
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    inner class UpdateSubtitleCommand(val searchSubtitle: SearchSubtitle) :
        ViewCommand<BaseFlatListView>(
            "updateSubtitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        val command = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.updateSubtitle(searchSubtitle)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores both arguments together, so a newer changeSelectorColor call replaces the pair as a
     * whole rather than one value.
     */
    inner class ChangeSelectorColorCommand(val roomsCount: RoomsCount, val isStudio: Boolean) :
        ViewCommand<BaseFlatListView>(
            "changeSelectorColor",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.changeSelectorColor(roomsCount, isStudio)
        }
    }

    override fun changeSelectorColor(roomsCount: RoomsCount, isStudio: Boolean) {
        val command = ChangeSelectorColorCommand(roomsCount, isStudio)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.changeSelectorColor(roomsCount, isStudio)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: beforeApply queues the command and afterApply removes it
     * once delivered, so a recreated view does not reopen the dialog.
     */
    inner class ShowSortOptionsDialogCommand(val selected: NewHouseSortingOptions, val options: List<NewHouseSortingOptions>) :
        ViewCommand<BaseFlatListView>(
            "showSortOptionsDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showSortOptionsDialog(selected, options)
        }
    }

    override fun showSortOptionsDialog(
        selected: NewHouseSortingOptions,
        options: List<NewHouseSortingOptions>
    ) {
        val command = ShowSortOptionsDialogCommand(selected, options)
        mViewCommands.beforeApply(command)

        // If no view is attached, afterApply is skipped, so the dialog command stays queued and is
        // shown once when the next view attaches.
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showSortOptionsDialog(selected, options)
        }

        mViewCommands.afterApply(command)
    }

    inner class ScrollToTopCommand : ViewCommand<BaseFlatListView>(
        "scrollToTop",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: BaseFlatListView) {
            view.scrollToTop()
        }
    }

    /**
     * Scrolling is one-shot as well, so after it has been delivered a replay never scrolls a
     * reattached view to the top again.
     */
    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.scrollToTop()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedFlatsCommand(val isVisible: Boolean, val title: String) :
        ViewCommand<BaseFlatListView>(
            "setSelectedFlats",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.setSelectedFlats(isVisible, title)
        }
    }

    /**
     * Replayable: the latest visibility and title pair is restored on a reattached view.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        val command = SetSelectedFlatsCommand(isVisible, title)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.setSelectedFlats(isVisible, title)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSelectedFlatsBottomSheetCommand(val items: List<SelectPopupItem>) :
        ViewCommand<BaseFlatListView>(
            "showSelectedFlatsBottomSheet",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: BaseFlatListView) {
            view.showSelectedFlatsBottomSheet(items)
        }
    }

    /**
     * One-shot like the sort dialog: it is delivered once and then removed, so a view that
     * attaches afterwards does not reopen the bottom sheet.
     */
    override fun showSelectedFlatsBottomSheet(items: List<SelectPopupItem>) {
        val command = ShowSelectedFlatsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showSelectedFlatsBottomSheet(items)
        }

        mViewCommands.afterApply(command)
    }
}
