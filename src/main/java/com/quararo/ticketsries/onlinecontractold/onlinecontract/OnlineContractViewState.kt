/*
 * Records each OnlineContractView call as a Moxy ViewCommand before passing it to the attached
 * views, so a view that attaches later can be brought up to date. Each override builds its
 * command, hands it to mViewCommands.beforeApply, forwards the call to every view in mViews and
 * then calls afterApply. The five display calls use AddToEndSingleStrategy, which keeps only the
 * newest command of each kind in the queue. fillAlert uses OneExecutionStateStrategy, so an alert
 * is shown once rather than replayed.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `OnlineContractView$$State` : MvpViewState<OnlineContractView>(), OnlineContractView {

    /**
     * A later showContent replaces this command in the queue, so a reattached view receives only
     * the latest list.
     */
    inner class ShowContentCommand(val content: List<Any>) : ViewCommand<OnlineContractView>("showContent",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showContent(content)
        }

    }

    override fun showContent(content: List<Any>) {
        ShowContentCommand(content).run {
            mViewCommands.beforeApply(this)
            // With no view attached the method returns here and afterApply is not reached, but
            // beforeApply has already queued the command for replay when a view attaches.
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showContent(content)
            }
            // For AddToEndSingleStrategy, afterApply leaves the queue unchanged, so the command
            // stays available for later replay.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Loader, content and error commands are different kinds, so a queued loader is not dropped
     * when content arrives, and replay follows queue order.
     */
    inner class ShowLoaderCommand : ViewCommand<OnlineContractView>("showLoader",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showLoader()
        }

    }

    override fun showLoader() {
        ShowLoaderCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showLoader()
            }
            mViewCommands.afterApply(this)
        }
    }


    inner class SetTitleCommand(val title: String): ViewCommand<OnlineContractView>("setTitle",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: OnlineContractView) {
            view.setTitle(title)
        }

    }

    override fun setTitle(title: String) {
        SetTitleCommand(title).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.setTitle(title)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowSnackBarCommand(val title: Int): ViewCommand<OnlineContractView>("showSnackBar",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: OnlineContractView) {
            view.showSnackBar(title)
        }

    }

    override fun showSnackBar(title: Int) {
        ShowSnackBarCommand(title).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showSnackBar(title)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<OnlineContractView>("showError",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showError(error)
        }

    }

    override fun showError(error: Throwable) {
        ShowErrorCommand(error).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once it has been applied, so a reattached
     * view does not show the same alert again.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<OnlineContractView>("fillAlert",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.fillAlert(ui)
        }

    }

    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).run {
            mViewCommands.beforeApply(this)
            // When no view is attached, the alert command stays queued and fills the alert once
            // the next view attaches.
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.fillAlert(ui)
            }
            // This removes the alert command from the queue after every attached view has handled
            // it.
            mViewCommands.afterApply(this)
        }
    }
}
