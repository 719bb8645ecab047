/*
 * Records each call on the actual-cost contract as a command, passes it to every attached view,
 * and keeps it so the call can be replayed later. Each method builds a command and registers it
 * with the queue through beforeApply. It then calls the same method on each attached view and
 * reports completion through afterApply. The inner command classes hold the arguments and repeat
 * the call in apply during replay. All five commands use the add-to-end-single strategy, with
 * their method name as the tag, so the queue holds at most one command per method.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

internal class `ActualCostView$$State` : MvpViewState<ActualCostView>(), ActualCostView {

    override fun showActualCostValue(value: String) {
        val command = ShowActualCostValueCommand(value)
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. The early return then leaves it for replay when a view attaches.
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        // The !! is backed by the isNullOrEmpty check on the line above.
        mViews!!.forEach { it.showActualCostValue(value) }
        // afterApply is reached only when at least one view received the call.
        mViewCommands.afterApply(command)
    }

    override fun setDataWithoutBind(list: List<ScreenElement>, keyForScroll: ScreenElementKey?) {
        val command = SetDataWithoutBindCommand(list, keyForScroll)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews!!.forEach { it.setDataWithoutBind(list, keyForScroll) }
        mViewCommands.afterApply(command)
    }

    override fun setDataWithBind(list: List<ScreenElement>, keyForScroll: ScreenElementKey?) {
        val command = SetDataWithBindCommand(list, keyForScroll)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews!!.forEach { it.setDataWithBind(list, keyForScroll) }
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews!!.forEach { it.changeButtonVisibility(visible) }
        mViewCommands.afterApply(command)
    }

    override fun showExpensesDialog(title: Int, selected: String, options: List<String>, block: (Int) -> Unit) {
        // The command stores the block lambda, so a dialog replayed on a reattached view still
        // calls back into the presenter's original callback.
        val command = ShowExpensesDialogCommand(title, selected, options, block)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews!!.forEach { it.showExpensesDialog(title, selected, options, block) }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string matches the method name. The strategy uses it to replace any older queued
     * command of the same method, so only the newest value is shown again.
     */
    inner class ShowActualCostValueCommand(val value: String) : ViewCommand<ActualCostView>(
            "showActualCostValue",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ActualCostView) {
            view.showActualCostValue(value)
        }
    }

    inner class SetDataWithoutBindCommand(val list: List<ScreenElement>, val keyForScroll: ScreenElementKey?) :
            ViewCommand<ActualCostView>("setDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.setDataWithoutBind(list, keyForScroll)
        }
    }

    inner class SetDataWithBindCommand(val list: List<ScreenElement>, val keyForScroll: ScreenElementKey?) :
            ViewCommand<ActualCostView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.setDataWithBind(list, keyForScroll)
        }
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
            ViewCommand<ActualCostView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.changeButtonVisibility(visible)
        }
    }

    inner class ShowExpensesDialogCommand(val title: Int,
                                          val selected: String,
                                          val options: List<String>,
                                          val block: (Int) -> Unit) :
            ViewCommand<ActualCostView>("showExpensesDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.showExpensesDialog(title, selected, options, block)
        }
    }
}
