/*
 * Sits between the presenter and any attached OnlineContractHistoryView, recording every call so
 * it can be replayed later. Each method wraps its arguments in a command and registers it with the
 * command queue. It then forwards the call to every attached view and reports the command as
 * applied. The inner command classes keep the arguments and repeat the call on a view when the
 * queue replays them.
 */
package com.quararo.ticketsries.onlinecontracthistory

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `OnlineContractHistoryView$$State` : MvpViewState<OnlineContractHistoryView>(), OnlineContractHistoryView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached and is replayed on attach. Under AddToEndSingleStrategy it replaces an earlier
        // command of the same type.
        mViewCommands.beforeApply(command)

        // With no views, the method returns before afterApply, so the command stays queued without
        // any view having received it.
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }
        // afterApply is reached only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showData(list: List<Any>) {
        // The command keeps the list it was given, so a replay shows the latest data that was
        // passed in.
        val command = ShowDataCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showData(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPageLoader() {
        val command = ShowPageLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showPageLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoader() {
        val command = HidePageLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.hidePageLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showPageLoadingError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class are passed to ViewCommand; the strategy decides how the
     * queue treats repeated calls of this command.
     */
    inner class ShowLoaderCommand: ViewCommand<OnlineContractHistoryView>(
        "showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.showLoader()
        }
    }

    /**
     * The error is stored so that a replay shows the same Throwable to a newly attached view.
     */
    inner class ShowErrorCommand(public val error: Throwable): ViewCommand<OnlineContractHistoryView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.showError(error)
        }
    }

    inner class ShowDataCommand(public val list: List<Any>): ViewCommand<OnlineContractHistoryView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.showData(list)
        }
    }

    inner class ShowPageLoaderCommand: ViewCommand<OnlineContractHistoryView>(
        "showPageLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.showPageLoader()
        }
    }

    inner class HidePageLoaderCommand: ViewCommand<OnlineContractHistoryView>(
        "hidePageLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.hidePageLoader()
        }
    }

    inner class ShowPageLoadingErrorCommand(public val error: Throwable): ViewCommand<OnlineContractHistoryView>(
        "showPageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand: ViewCommand<OnlineContractHistoryView>(
        "hidePageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractHistoryView) {
            view.hidePageLoadingError()
        }
    }

}
