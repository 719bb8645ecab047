/*
 * Stands between the presenter and its views. Each interface call is wrapped in a command object,
 * which is first handed to the command queue, then sent to every attached view. When no view is
 * attached, the command stays queued so the next view can be brought up to date. The strategy
 * given to each command controls what the queue keeps: the latest call per method, or a single
 * execution.
 */
package com.mirarel.featuresold.detailedflat

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.newcomplex.NewComplex
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

// Records each call as a command and forwards it to the attached views, if any.
class `DetailedFlatView$$State` : MvpViewState<DetailedFlatView>(), DetailedFlatView {
    
    /**
     * The "showFlat" tag is what the queue matches on, so a later showFlat call replaces this one:
     * after showFlat(A) then showFlat(B), only B would be replayed.
     */
    inner class ShowFlatCommand(val flat: DetailedFlatsUi) : ViewCommand<DetailedFlatView>("showFlat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.showFlat(flat)
        }
    }
    
    /**
     * Every override below follows the same order: build the command, queue it, return early if no
     * view is present, otherwise call each view and then report the command as applied.
     */
    override fun showFlat(flat: DetailedFlatsUi) {
        val command = ShowFlatCommand(flat)
        // The command is queued before any view sees it, so a view attaching mid-loop or later
        // still receives it.
        mViewCommands.beforeApply(command)
        
        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        // The views are called directly here, not through command.apply, but the effect is the
        // same method call.
        for (view: DetailedFlatView in mViews) {
            view.showFlat(flat)
        }
        // For an add-to-end-single command the queue keeps it after this, so it can be replayed
        // later.
        mViewCommands.afterApply(command)
    }
    
    /**
     * The tag ignores the arguments, so updateSelectState(true, 5) followed by
     * updateSelectState(false, 7) leaves only the second in the queue, even though the ids differ.
     */
    inner class UpdateSelectStateCommand(val isSelected: Boolean, val objectId: Long) : ViewCommand<DetailedFlatView>("updateSelectState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.updateSelectState(isSelected, objectId)
        }
    }
    
    override fun updateSelectState(isSelected: Boolean, objectId: Long) {
        val command = UpdateSelectStateCommand(isSelected, objectId)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.updateSelectState(isSelected, objectId)
        }
        mViewCommands.afterApply(command)
    }
    
    inner class ShowFlatNewComplexBlockCommand(val newComplex: NewComplex) : ViewCommand<DetailedFlatView>("showFlatNewComplexBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.showFlatNewComplexBlock(newComplex)
        }
    }
    
    override fun showFlatNewComplexBlock(newComplex: NewComplex) {
        val command = ShowFlatNewComplexBlockCommand(newComplex)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.showFlatNewComplexBlock(newComplex)
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * This command has no arguments, so repeated calls collapse into one queued entry.
     */
    inner class ShowProgressCommand : ViewCommand<DetailedFlatView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.showProgress()
        }
    }
    
    /**
     * Progress and the loading error use different tags, so one does not remove the other from the
     * queue; both can be replayed in the order they were called.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * The Throwable is held in the queue until a newer showLoadingError replaces it.
     */
    inner class ShowLoadingErrorCommand(val error: Throwable) : ViewCommand<DetailedFlatView>("showLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.showLoadingError(error)
        }
    }
    
    override fun showLoadingError(error: Throwable) {
        val command = ShowLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.showLoadingError(error)
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * One-execution strategy: afterApply drops this command from the queue once views have run it.
     */
    inner class ShowMenuDialogCommand(val link: String) : ViewCommand<DetailedFlatView>("showMenuDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.showMenuDialog(link)
        }
    }
    
    /**
     * With no view attached, the menu request waits in the queue and runs once when a view
     * attaches, then is removed.
     */
    override fun showMenuDialog(link: String) {
        val command = ShowMenuDialogCommand(link)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.showMenuDialog(link)
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * Sharing is one-shot, so a view that attaches later does not start the share again.
     */
    inner class GoToShareCommand(val link: String) : ViewCommand<DetailedFlatView>("goToShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.goToShare(link)
        }
    }
    
    override fun goToShare(link: String) {
        val command = GoToShareCommand(link)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.goToShare(link)
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * The link is copied only once per call, even if views attach and detach afterwards.
     */
    inner class CopyToClipboardCommand(val link: String) : ViewCommand<DetailedFlatView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.copyToClipboard(link)
        }
    }
    
    override fun copyToClipboard(link: String) {
        val command = CopyToClipboardCommand(link)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.copyToClipboard(link)
        }
        // This removes the one-shot command, so a repeat copy needs a new call.
        mViewCommands.afterApply(command)
    }
    
    /**
     * Once hidden, the button stays hidden on any view that attaches later, because this command
     * stays in the queue.
     */
    inner class HideSelectButtonCommand : ViewCommand<DetailedFlatView>("hideSelectButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.hideSelectButton()
        }
    }
    
    override fun hideSelectButton() {
        val command = HideSelectButtonCommand()
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.hideSelectButton()
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * Visibility and title travel together, so the latest call fully sets this part of the screen
     * for any view attached later.
     */
    inner class SetSelectedFlatsCommand(val isVisible: Boolean, val title: String) : ViewCommand<DetailedFlatView>("setSelectedFlats", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.setSelectedFlats(isVisible, title)
        }
    }
    
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        val command = SetSelectedFlatsCommand(isVisible, title)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.setSelectedFlats(isVisible, title)
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * The list is held by the command as passed in and is shown once.
     */
    inner class ShowSelectedFlatsBottomSheetCommand(val items: List<SheetSelectorParamsItem>) : ViewCommand<DetailedFlatView>("showSelectedFlatsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedFlatView) {
            view.showSelectedFlatsBottomSheet(items)
        }
    }
    
    /**
     * If several views are attached, each one opens the bottom sheet before the command is removed
     * from the queue.
     */
    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedFlatsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view: DetailedFlatView in mViews) {
            view.showSelectedFlatsBottomSheet(items)
        }
        // Afterwards the sheet request is no longer queued, so a view that attaches later will not
        // show it.
        mViewCommands.afterApply(command)
    }
}
