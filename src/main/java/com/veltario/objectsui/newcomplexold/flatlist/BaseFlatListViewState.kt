/*
 * Records each presenter call on the flat-list screen as a command and forwards it to every
 * attached view. Every override follows the same steps: build a command, pass it to the queue's
 * beforeApply, return if no view is attached, otherwise call each view and then afterApply. The
 * strategy named in each inner command class decides what the queue keeps, so a view that attaches
 * later receives the kept commands. The method-name string passed to each command is its tag, and
 * AddToEndSingleStrategy uses the tag to replace an older command of the same method.
 */
package com.veltario.objectsui.newcomplexold.flatlist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objectssearch.SearchSubtitle
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.business.NewHouseSortingOptions

class `BaseFlatListView$$State` : MvpViewState<BaseFlatListView>(),
    BaseFlatListView {

    /**
     * This is a one-shot command. With no view attached, the early return skips afterApply, so the
     * command stays queued and runs once a view attaches. With views attached, afterApply removes
     * it after it is delivered.
     */
    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedFlatsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        // With no views the call is only recorded. The queue replays it when a view attaches.
        if (this.mViews.isNullOrEmpty()) {
            return
        }

        // The non-null assertion rests on the empty check above.
        for (view in this.mViews!!) {
            view.showSelectedFlatsBottomSheet(items)
        }

        // For OneExecutionStateStrategy this removes the command that was just delivered. For
        // AddToEndSingleStrategy it leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        // beforeApply drops any earlier setSelectedFlats command. For example, calls with (true,
        // "A") and then (false, "B") leave only (false, "B") to replay.
        val command = SetSelectedFlatsCommand(isVisible, title)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.setSelectedFlats(isVisible, title)
        }

        mViewCommands.afterApply(command)
    }

    override fun scrollToTop() {
        // The command has no arguments, and it is queued only until one delivery.
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.scrollToTop()
        }

        mViewCommands.afterApply(command)
    }

    override fun showSortOptionsDialog(selected: NewHouseSortingOptions, options: List<NewHouseSortingOptions>) {
        // The dialog arguments are captured in the command, so a view that attaches after the call
        // still gets the same selected option and list once.
        val command = ShowSortOptionsDialogCommand(selected, options)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showSortOptionsDialog(selected, options)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeSelectorColor(roomsCount: RoomsCount, isStudio: Boolean) {
        // Only the most recent room-count and studio pair is kept for replay.
        val command = ChangeSelectorColorCommand(roomsCount, isStudio)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.changeSelectorColor(roomsCount, isStudio)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        // A newer subtitle replaces the queued one, so a reattached view shows only the latest
        // subtitle.
        val command = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.updateSubtitle(searchSubtitle)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        // This has its own tag, separate from showPageLoadingError, so both can stay queued. They
        // replay in the order they were last called: show then hide replays as show, hide, and the
        // view ends up without the error.
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        // The Throwable is held by the command and passed again to each view on replay.
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageProgress() {
        // The hide and show page-progress commands are queued side by side like the page-error
        // pair. Their last-call order decides whether a reattached view ends with the footer
        // spinner visible.
        val command = HidePageProgressCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.hidePageProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showPageProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorEmpty() {
        // The tag differs from showError and showFlats, so an empty-result state is kept next to
        // them rather than replacing them.
        val command = ShowErrorEmptyCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showErrorEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNotification(isFilledFields: Boolean) {
        val command = ShowNotificationCommand(isFilledFields)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showNotification(isFilledFields)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Full-screen progress, flats and error each have their own tag, so a replay can run
        // several of them. They run in the order they were last issued, and the final one decides
        // what the view shows.
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The error is kept until the next showError call replaces it.
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFlats(flats: List<FlatsPreviewUi>) {
        // The command holds the list it was given, and replay passes that same list object to the
        // view.
        val command = ShowFlatsCommand(flats)
        mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) {
            return
        }

        for (view in this.mViews!!) {
            view.showFlats(flats)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command class replays one view method with the arguments captured when it was
     * issued. The strategy class passed here must match the annotation on the interface method so
     * that queue behaviour agrees.
     */
    inner class ShowFlatsCommand(val flats: List<FlatsPreviewUi>) :
        ViewCommand<BaseFlatListView>("showFlats", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseFlatListView) {
            view.showFlats(flats)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<BaseFlatListView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseFlatListView) {
            view.showError(error)
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<BaseFlatListView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseFlatListView) {
            view.showProgress()
        }
    }

    inner class ShowNotificationCommand(val isFilledFields: Boolean) :
        ViewCommand<BaseFlatListView>("showNotification", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseFlatListView) {
            view.showNotification(isFilledFields)
        }
    }

    inner class ShowErrorEmptyCommand :
        ViewCommand<BaseFlatListView>("showErrorEmpty", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseFlatListView) {
            view.showErrorEmpty()
        }
    }

    inner class ShowPageProgressCommand : ViewCommand<BaseFlatListView>(
        "showPageProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseFlatListView) {
            view.showPageProgress()
        }
    }

    inner class HidePageProgressCommand : ViewCommand<BaseFlatListView>(
        "hidePageProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseFlatListView) {
            view.hidePageProgress()
        }
    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) : ViewCommand<BaseFlatListView>(
        "showPageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseFlatListView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<BaseFlatListView>(
        "hidePageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseFlatListView) {
            view.hidePageLoadingError()
        }
    }

    inner class UpdateSubtitleCommand(val searchSubtitle: SearchSubtitle) :
        ViewCommand<BaseFlatListView>("updateSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFlatListView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    inner class ChangeSelectorColorCommand(val roomsCount: RoomsCount, val isStudio: Boolean) :
        ViewCommand<BaseFlatListView>("changeSelectorColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFlatListView) {
            view.changeSelectorColor(roomsCount, isStudio)
        }
    }

    inner class ShowSortOptionsDialogCommand(val selected: NewHouseSortingOptions, val options: List<NewHouseSortingOptions>) :
        ViewCommand<BaseFlatListView>("showSortOptionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFlatListView) {
            view.showSortOptionsDialog(selected, options)
        }
    }

    inner class ScrollToTopCommand :
        ViewCommand<BaseFlatListView>("scrollToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFlatListView) {
            view.scrollToTop()
        }
    }

    inner class SetSelectedFlatsCommand(val isVisible: Boolean, val title: String) :
        ViewCommand<BaseFlatListView>("setSelectedFlats", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseFlatListView) {
            view.setSelectedFlats(isVisible, title)
        }
    }

    inner class ShowSelectedFlatsBottomSheetCommand(val items: List<SheetSelectorParamsItem>) :
        ViewCommand<BaseFlatListView>("showSelectedFlatsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseFlatListView) {
            view.showSelectedFlatsBottomSheet(items)
        }
    }
}
