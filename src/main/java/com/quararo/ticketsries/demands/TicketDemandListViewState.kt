/*
 * Stands between the presenter and its attached views, implementing TicketDemandListView by
 * turning every call into a command object. Each method records the command in the command queue
 * under its strategy, forwards the call to every attached view, and then notifies the queue again.
 * When no view is attached, the call is only recorded, so the queue can replay it when a view
 * attaches. The inner command classes carry the call's arguments and reapply them to a view.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

internal class `TicketDemandListView$$State` :
    MvpViewState<TicketDemandListView>(), TicketDemandListView {

    /**
     * beforeApply must run before the empty check, so that a call made while no view is attached
     * is still recorded. The early return then skips afterApply, which runs only once the views
     * have received the call.
     */
    override fun showDemands(demands: List<Any>) {
        val command = ShowDemandsCommand(demands)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showDemands(demands) }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    override fun showPageLoading() {
        val command = ShowPageLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPageLoading() }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoading() {
        val command = HidePageLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.hidePageLoading() }
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPageLoadingError() }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.hidePageLoadingError() }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showEmptyView() }
        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, an earlier command of the same kind is dropped and the new one
     * goes to the end of the queue. For example, calling showError, then showDemands, then
     * showError again leaves the queue as showDemands then showError, so a newly attached view
     * ends on the error. Commands of different kinds are not removed, so a view attached after
     * showLoader and showDemands receives both, in that order.
     */
    inner class ShowDemandsCommand constructor(
        val demands: List<Any>
    ) : ViewCommand<TicketDemandListView>(
        "showDemands",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.showDemands(demands)
        }
    }

    inner class ShowLoaderCommand constructor(
    ) : ViewCommand<TicketDemandListView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.showLoader()
        }
    }

    /**
     * Keeps the Throwable itself, so the error is held for as long as this command stays queued.
     */
    inner class ShowErrorCommand constructor(
        val error: Throwable
    ) : ViewCommand<TicketDemandListView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.showError(error)
        }
    }

    inner class ShowPageLoadingCommand constructor(
    ) : ViewCommand<TicketDemandListView>(
        "showPageLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.showPageLoading()
        }
    }

    inner class HidePageLoadingCommand constructor(
    ) : ViewCommand<TicketDemandListView>(
        "hidePageLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.hidePageLoading()
        }
    }

    inner class ShowPageLoadingErrorCommand constructor(
    ) : ViewCommand<TicketDemandListView>(
        "showPageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoadingErrorCommand constructor(
    ) : ViewCommand<TicketDemandListView>(
        "hidePageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Carries no arguments, like the other parameterless commands. The tag string passed to
     * ViewCommand matches the view method name.
     */
    inner class ShowEmptyViewCommand constructor(
    ) : ViewCommand<TicketDemandListView>(
        "showEmptyView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketDemandListView) {
            view.showEmptyView()
        }
    }
}
