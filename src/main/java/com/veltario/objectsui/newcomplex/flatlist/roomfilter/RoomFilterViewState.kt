/*
 * Sits between the presenter and the attached RoomFilterView instances. Each method wraps its call
 * in a command, records it in the command queue, forwards it to every attached view, and leaves it
 * stored for replay to views that attach later. All four commands use AddToEndSingleStrategy, so
 * the queue keeps only the latest command of each kind. A reattached view therefore gets the last
 * list, the last button visibility and the last focus request.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

open class `RoomFilterView$$State` : MvpViewState<RoomFilterView>(), RoomFilterView {

    override fun setData(list: List<ScreenElement>) {
        val command = SetDataCommand(list)
        // Recording happens before the view check, so a call made while no view is attached is
        // still kept for replay.
        mViewCommands.beforeApply(command)

        // With no views attached, afterApply is skipped and the method returns after only
        // recording the command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(list)
        }

        // Called only once the command has reached every attached view.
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

    /**
     * The list reference is held for replay. SetDataCommand and SetDataWithBindCommand are
     * distinct classes, so the queue can hold one of each and replays them in the order they were
     * added.
     */
    open inner class SetDataCommand(@JvmField val list: List<ScreenElement>) :
            ViewCommand<RoomFilterView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RoomFilterView) {
            view.setData(list)
        }
    }

    open inner class SetDataWithBindCommand(@JvmField val list: List<ScreenElement>) :
            ViewCommand<RoomFilterView>("setDataWithBind", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RoomFilterView) {
            view.setDataWithBind(list)
        }
    }

    open inner class ClearFocusCommand :
            ViewCommand<RoomFilterView>("clearFocus", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RoomFilterView) {
            view.clearFocus()
        }
    }

    open inner class ChangeButtonVisibilityCommand(@JvmField val visible: Boolean) :
            ViewCommand<RoomFilterView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RoomFilterView) {
            view.changeButtonVisibility(visible)
        }
    }
}
