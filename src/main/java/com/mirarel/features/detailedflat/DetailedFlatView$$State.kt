/*
 * Records each DetailedFlatView call as a command object, so a presenter can drive the screen
 * whether or not a view is attached. Every override wraps its arguments in the matching inner
 * command and lets the command queue apply that command's strategy in beforeApply. It then
 * forwards the call to each attached view and calls afterApply. The inner commands only keep the
 * arguments and repeat the call in apply. The strategy class given to each ViewCommand decides
 * whether a command stays queued for views that attach later or runs only once.
 */
package com.mirarel.features.detailedflat

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.data.newcomplex.NewComplex
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.newcomplex.flat.DetailedFlatsUi
import com.veltario.models.data.walls.Wall

class `DetailedFlatView$$State` : MvpViewState<DetailedFlatView>(), DetailedFlatView {

    /**
     * beforeApply runs before any view is touched, so the command is already placed in the queue
     * by its strategy. If no view is attached, a later attach replays it. With
     * AddToEndSingleStrategy a second showFlat call replaces the first in the queue, so a view
     * that attaches afterwards gets only the latest flat and walls.
     */
    override fun showFlat(flat: DetailedFlatsUi, walls: List<Wall>) {
        val viewCommand = ShowFlatCommand(flat, walls)
        mViewCommands.beforeApply(viewCommand)
        // A null or empty view set both mean no view is attached. The early return skips
        // afterApply, which is where a one-shot strategy drops its command, so the command stays
        // queued.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showFlat(flat, walls)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the last call survives for replay, whatever its objectId. Calling with (true, 5) and
     * then (false, 7) leaves just (false, 7) queued, so a view that attaches later never sees the
     * change for object 5.
     */
    override fun updateSelectState(isSelected: Boolean, objectId: Long) {
        val viewCommand = UpdateSelectStateCommand(isSelected, objectId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateSelectState(isSelected, objectId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showFlatNewComplexBlock(newComplex: NewComplex) {
        val viewCommand = ShowFlatNewComplexBlockCommand(newComplex)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showFlatNewComplexBlock(newComplex)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Progress and loading error are different command classes, so both stay queued and replay in
     * queue order. After showLoadingError and then showProgress, the queue holds the error
     * followed by the progress, and a reattached view ends on the progress state.
     */
    override fun showProgress() {
        val viewCommand = ShowProgressCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showLoadingError(error: Throwable) {
        val viewCommand = ShowLoadingErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoadingError(error)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Under OneExecutionStateStrategy the command is removed after it has run on the attached
     * views. A recreated view therefore does not reopen the menu. If no view is attached, the
     * command waits in the queue until one is.
     */
    override fun showMenuDialog(link: String) {
        val viewCommand = ShowMenuDialogCommand(link)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMenuDialog(link)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun goToShare(link: String) {
        val viewCommand = GoToShareCommand(link)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.goToShare(link)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun copyToClipboard(link: String) {
        val viewCommand = CopyToClipboardCommand(link)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(link)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The latest visibility and title replace any earlier pair, so replay restores only the
     * current state.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        val viewCommand = SetSelectedFlatsCommand(isVisible, title)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSelectedFlats(isVisible, title)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val viewCommand = ShowSelectedFlatsBottomSheetCommand(items)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSelectedFlatsBottomSheet(items)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command keeps its arguments as fields, and apply repeats exactly the original call on
     * whichever view it is given. As inner classes, they also hold a reference to this state
     * object.
     */
    inner class ShowFlatCommand(
        val flat: DetailedFlatsUi,
        val walls: List<Wall>
    ) : ViewCommand<DetailedFlatView>("showFlat", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.showFlat(flat, walls)
        }
    }

    inner class UpdateSelectStateCommand(
        val isSelected: Boolean,
        val objectId: Long
    ) : ViewCommand<DetailedFlatView>("updateSelectState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.updateSelectState(isSelected, objectId)
        }
    }

    inner class ShowFlatNewComplexBlockCommand(
        val newComplex: NewComplex
    ) : ViewCommand<DetailedFlatView>("showFlatNewComplexBlock", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.showFlatNewComplexBlock(newComplex)
        }
    }

    inner class ShowProgressCommand : ViewCommand<DetailedFlatView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.showProgress()
        }
    }

    inner class ShowLoadingErrorCommand(
        val error: Throwable
    ) : ViewCommand<DetailedFlatView>("showLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.showLoadingError(error)
        }
    }

    inner class ShowMenuDialogCommand(
        val link: String
    ) : ViewCommand<DetailedFlatView>("showMenuDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.showMenuDialog(link)
        }
    }

    inner class GoToShareCommand(
        val link: String
    ) : ViewCommand<DetailedFlatView>("goToShare", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.goToShare(link)
        }
    }

    inner class CopyToClipboardCommand(
        val link: String
    ) : ViewCommand<DetailedFlatView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.copyToClipboard(link)
        }
    }

    inner class SetSelectedFlatsCommand(
        val isVisible: Boolean,
        val title: String
    ) : ViewCommand<DetailedFlatView>("setSelectedFlats", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.setSelectedFlats(isVisible, title)
        }
    }

    /**
     * Like the link actions, the bottom sheet is one-shot, so it is shown once and not replayed to
     * views that attach later.
     */
    inner class ShowSelectedFlatsBottomSheetCommand(
        val items: List<SheetSelectorParamsItem>
    ) : ViewCommand<DetailedFlatView>("showSelectedFlatsBottomSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailedFlatView) {
            view.showSelectedFlatsBottomSheet(items)
        }
    }
}
