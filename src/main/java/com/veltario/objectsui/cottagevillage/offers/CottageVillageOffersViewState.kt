/*
 * Stands between the presenter and any attached CottageVillageOffersView. Each method wraps its
 * call in a command object, hands it to the command queue, forwards the call to every attached
 * view and marks it applied. Commands keep their arguments so the queue can replay them to views
 * that attach later. All commands use AddToEndStrategy except clearFocus, which uses
 * OneExecutionStateStrategy.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

internal class `CottageVillageOffersView$$State` : MvpViewState<CottageVillageOffersView>(), CottageVillageOffersView {

    override fun clearFocus() {
        val command = ClearFocusCommand()
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and reaches the next view to attach.
        mViewCommands.beforeApply(command)
        // afterApply runs only when at least one view received the call. For clearFocus's
        // one-execution strategy, this is the step that drops the command from the queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.clearFocus()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the same list instance it forwards, so a replay to a later view shows that
     * list as it is at replay time.
     */
    override fun showDataWithBind(elements: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(elements)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDataWithBind(elements)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(elements)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDataWithoutBind(elements)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores the throwable, so a view that attaches after a failure is shown the error
     * again.
     */
    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEmpty()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command's first argument names it, and the second repeats the strategy declared for
     * that method on the interface.
     */
    inner class ShowEmptyCommand : ViewCommand<CottageVillageOffersView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CottageVillageOffersView) {
            mvpView.showEmpty()
        }
    }

    inner class ShowErrorCommand constructor(val error: Throwable) : ViewCommand<CottageVillageOffersView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CottageVillageOffersView) {
            mvpView.showError(error)
        }
    }

    inner class ShowProgressCommand : ViewCommand<CottageVillageOffersView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CottageVillageOffersView) {
            mvpView.showProgress()
        }
    }

    inner class ShowDataWithoutBindCommand constructor(val elements: List<ScreenElement>) : ViewCommand<CottageVillageOffersView>("showDataWithoutBind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CottageVillageOffersView) {
            mvpView.showDataWithoutBind(elements)
        }
    }

    inner class ShowDataWithBindCommand constructor(val elements: List<ScreenElement>) : ViewCommand<CottageVillageOffersView>("showDataWithBind", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CottageVillageOffersView) {
            mvpView.showDataWithBind(elements)
        }
    }

    /**
     * This is the only command that is not kept for replay after it has run on a view.
     */
    inner class ClearFocusCommand : ViewCommand<CottageVillageOffersView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CottageVillageOffersView) {
            mvpView.clearFocus()
        }
    }
}
