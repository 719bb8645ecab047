/*
 * Implements FinishShowByObjectView as a Moxy view state. Each presenter call becomes a command,
 * passes through AddToEndSingleStrategy in the queue, and is then forwarded to each attached view.
 * The strategy drops any queued command with the same tag before appending the new one. The queue
 * therefore holds at most one command per method, and a reattached view is restored to each
 * method's last value.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

class FinishShowByObjectViewState : MvpViewState<FinishShowByObjectView>(), FinishShowByObjectView {
    override fun showDataWithBind(elements: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(elements)
        // Runs before delivery so the element list is queued even with no view attached. If mViews
        // is null or empty, nothing else happens and the command is replayed on the next attach.
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.showDataWithBind(elements) }
                // Reached only after at least one view has received the elements.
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

    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.changeButtonEnabled(isEnabled) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * showDataWithBind and showDataWithoutBind use different tags, so neither replaces the other
     * in the queue. After a call to each, both are replayed in queue order, and calling one again
     * moves it to the end.
     */
    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(elements)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isNotEmpty()) {
                forEach { it.showDataWithoutBind(elements) }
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
     * "fillAlert" is the tag the strategy matches on, so a newer alert replaces the queued one
     * instead of stacking behind it.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<FinishShowByObjectView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Calling changeButtonEnabled(false) and then changeButtonEnabled(true) leaves only the true
     * command queued, so a reattached view gets an enabled button.
     */
    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<FinishShowByObjectView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.changeButtonEnabled(isEnabled)
        }
    }

    /**
     * The queue stores this object and later applies it to a newly attached view to rebuild the
     * bound element list.
     */
    inner class ShowDataWithBindCommand(val elements: List<ScreenElement>) :
        ViewCommand<FinishShowByObjectView>("showDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showDataWithBind(elements)
        }
    }

    inner class ShowDataWithoutBindCommand(val elements: List<ScreenElement>) :
        ViewCommand<FinishShowByObjectView>("showDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showDataWithoutBind(elements)
        }
    }

    /**
     * Its tag differs from changeButtonEnabled's, so visibility and the enabled flag are each kept
     * once in the queue and restored independently.
     */
    inner class ChangeButtonVisibilityCommand(val gone: Boolean) :
        ViewCommand<FinishShowByObjectView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.changeButtonVisibility(gone)
        }
    }

}
