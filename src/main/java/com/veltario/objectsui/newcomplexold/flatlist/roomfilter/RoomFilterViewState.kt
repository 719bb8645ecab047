/*
 * Keeps a queue of RoomFilterView commands and forwards each call to every attached view. Each
 * method wraps its arguments in a command, lets the queue's strategy place it, calls the views,
 * and then reports completion so the strategy can drop one-shot commands. Commands still in the
 * queue are replayed on views that attach later.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.estate.Repairs
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

class `RoomFilterView$$State` : MvpViewState<RoomFilterView>(), RoomFilterView{

    override fun setData(list: List<ScreenElement>) {
        val command = SetDataCommand(list)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept; under AddToEndSingleStrategy it replaces any earlier setData command.
        mViewCommands.beforeApply(command)
        // With no attached view the method stops here, and the queued command waits for the next
        // view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setData(list)
        }
        // afterApply runs only after every view has received the call; for AddToEndSingleStrategy
        // it leaves the command in the queue for later replay.
        mViewCommands.afterApply(command)
    }

    override fun setDataWithBind(list: List<ScreenElement>) {
        val command = SetDataWithBindCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDataWithBind(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.clearFocus()
        }
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeButtonVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showRepairsDialogSelector(repairs: List<Repairs>) {
        val command = ShowRepairsDialogSelectorCommand(repairs)
        // OneExecutionStateStrategy keeps this command only until afterApply below runs, so the
        // picker shows once on the current views, or once on the next view to attach if none is
        // present.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showRepairsDialogSelector(repairs)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments and carries the method name as its tag, which the
     * strategies use to find earlier commands of the same kind; apply replays the call on one
     * view.
     */
    inner class SetDataCommand internal constructor(val list: List<ScreenElement>) :
        ViewCommand<RoomFilterView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoomFilterView) {
            view.setData(list)
        }
    }

    inner class SetDataWithBindCommand internal constructor(val list: List<ScreenElement>) :
        ViewCommand<RoomFilterView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoomFilterView) {
            view.setDataWithBind(list)
        }
    }

    inner class ClearFocusCommand internal constructor() :
        ViewCommand<RoomFilterView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoomFilterView) {
            view.clearFocus()
        }
    }

    inner class ChangeButtonVisibilityCommand internal constructor(val visible: Boolean) :
        ViewCommand<RoomFilterView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoomFilterView) {
            view.changeButtonVisibility(visible)
        }
    }

    inner class ShowRepairsDialogSelectorCommand internal constructor(val repairs: List<Repairs>) :
        ViewCommand<RoomFilterView>("showRepairsDialogSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoomFilterView) {
            view.showRepairsDialogSelector(repairs)
        }
    }
}
