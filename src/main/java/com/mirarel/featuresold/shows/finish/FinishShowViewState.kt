/*
 * Implements FinishShowView as a Moxy view state between the presenter and the real views. Each
 * call is wrapped in a command and passed through the command queue's strategy. It is then
 * forwarded to every attached view. All commands use AddToEndStrategy, so the queue keeps every
 * call, and a view attaching later receives the whole history in call order.
 */
package com.mirarel.featuresold.shows.finish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi

class FinishShowViewState : MvpViewState<FinishShowView>(), FinishShowView {

    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketType, ticketId)
        // beforeApply records the command first. If mViews is null or empty, the call ends here
        // and the command waits in the queue to be replayed on the next attach.
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.setTopBarInfo(ticketType, ticketId) }
                // Reached only after at least one attached view received the call, so the strategy
                // is told about real deliveries only.
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showCriteria(criteria: List<CheckCellElement>) {
        val command = ShowCriteriaCommand(criteria)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.showCriteria(criteria) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.changeButtonVisibility(gone) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.fillAlert(ui) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Replays a top bar update onto a view during restore. The string tag names the method, and
     * the strategy class decides how the queue treats repeated calls.
     */
    inner class SetTopBarInfoCommand(val ticketType: String, val ticketId: Long) :
        ViewCommand<FinishShowView>("setTopBarInfo", AddToEndStrategy::class.java) {
        override fun apply(view: FinishShowView) {
            view.setTopBarInfo(ticketType, ticketId)
        }
    }

    /**
     * The command object is what the queue stores and later applies to a newly attached view.
     */
    inner class ShowCriteriaCommand(val criteria: List<CheckCellElement>) :
        ViewCommand<FinishShowView>("showCriteria", AddToEndStrategy::class.java) {
        override fun apply(view: FinishShowView) {
            view.showCriteria(criteria)
        }
    }

    /**
     * Repeated visibility changes all stay queued. Calling with true and then false replays both,
     * so the view ends visible.
     */
    inner class ChangeButtonVisibilityCommand(val gone: Boolean) :
        ViewCommand<FinishShowView>("changeButtonVisibility", AddToEndStrategy::class.java) {
        override fun apply(view: FinishShowView) {
            view.changeButtonVisibility(gone)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<FinishShowView>("fillAlert", AddToEndStrategy::class.java) {
        override fun apply(view: FinishShowView) {
            view.fillAlert(ui)
        }
    }
}
