/*
 * Sits between the ticket list presenter and its views. Each call becomes a command object, goes
 * into the command queue, is delivered to every attached view, and stays available for replay to
 * views that attach later. Every method runs the same steps in the same order: build the command,
 * let the queue's strategy place it with beforeApply, return early if no view is attached, call
 * each view, then let the strategy act again with afterApply. The strategy class passed to each
 * command's constructor decides how much history a new view receives.
 */
package com.quararo.ticketsries.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner

class `BaseTicketsListView$$State`: MvpViewState<BaseTicketsListView>(), BaseTicketsListView {

    /**
     * The banner is appended on every call, so a view that attaches later receives every banner
     * ever set, oldest first, not just the last one.
     */
    override fun setApplicationBanner(banner: ApplicationBanner) {
        val setApplicationBannerCommand =
            SetApplicationBannerCommand(banner)

        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached.
        mViewCommands.beforeApply(setApplicationBannerCommand)

        // Returning here skips afterApply. The command stays queued and is applied when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setApplicationBanner(banner)
        }

        // afterApply lets the strategy finish with the command once every attached view has
        // received it.
        mViewCommands.afterApply(setApplicationBannerCommand)
    }

    inner class SetApplicationBannerCommand(val banner: ApplicationBanner) :
        ViewCommand<BaseTicketsListView>("setApplicationBanner", AddToEndStrategy::class.java) {

        /**
         * apply is what replay calls on a newly attached view, repeating the same call the method
         * made on the live views.
         */
        override fun apply(view: BaseTicketsListView) {
            view.setApplicationBanner(banner)
        }
    }

    /**
     * Both arguments are stored in the command, so a replay rebuilds the same list and button
     * state.
     */
    override fun showData(data: List<Any>, needShowFilterCreateButton: Boolean) {
        val showDataCommand = ShowDataCommand(data, needShowFilterCreateButton)
        mViewCommands.beforeApply(showDataCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(data, needShowFilterCreateButton)
        }

        mViewCommands.afterApply(showDataCommand)
    }

    /**
     * Tagged with TICKETS_TAG rather than its method name, like the error stub and loader
     * commands, under the by-tag strategy.
     */
    inner class ShowDataCommand(val data: List<Any>, val needShowFilterCreateButton: Boolean) :
        ViewCommand<BaseTicketsListView>(BaseTicketsListView.TICKETS_TAG, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.showData(data, needShowFilterCreateButton)
        }
    }

    /**
     * Appended each time, so turning the notification on and then off replays both calls in that
     * order.
     */
    override fun setVisibleNotification(isVisible: Boolean) {
        val setVisibleNotificationCommand = SetVisibleNotificationCommand(isVisible)
        mViewCommands.beforeApply(setVisibleNotificationCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVisibleNotification(isVisible)
        }

        mViewCommands.afterApply(setVisibleNotificationCommand)
    }

    inner class SetVisibleNotificationCommand(val isVisible: Boolean) :
        ViewCommand<BaseTicketsListView>("setVisibleNotification", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.setVisibleNotification(isVisible)
        }
    }

    /**
     * The error is kept in the command, so a view that attaches later still receives the same
     * Throwable.
     */
    override fun showErrorStub(error: Throwable) {
        val showErrorStubCommand = ShowErrorStubCommand(error)
        mViewCommands.beforeApply(showErrorStubCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorStub(error)
        }

        mViewCommands.afterApply(showErrorStubCommand)
    }

    /**
     * Shares its tag and strategy with ShowDataCommand and ShowLoaderCommand.
     */
    inner class ShowErrorStubCommand(val error: Throwable) :
        ViewCommand<BaseTicketsListView>(BaseTicketsListView.TICKETS_TAG, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.showErrorStub(error)
        }
    }

    /**
     * Carries no arguments; the only thing replayed is that loading was requested.
     */
    override fun showLoader() {
        val showLoaderCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(showLoaderCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(showLoaderCommand)
    }

    inner class ShowLoaderCommand :
        ViewCommand<BaseTicketsListView>(BaseTicketsListView.TICKETS_TAG, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.showLoader()
        }
    }

    /**
     * Unlike the interregional screen, alerts here are appended rather than replacing the previous
     * one, so every alert is replayed.
     */
    override fun fillAlert(ui: AlertUi) {
        val fillAlertCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(fillAlertCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(fillAlertCommand)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<BaseTicketsListView>("fillAlert", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Uses the plain append strategy and its own method name as tag, so it is not grouped with the
     * TICKETS_TAG commands.
     */
    override fun showNoTicketsStub(needShowFilterCreateButton: Boolean) {
        val showNoTicketCommand = ShowNoTicketsStubCommand(needShowFilterCreateButton)
        mViewCommands.beforeApply(showNoTicketCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNoTicketsStub(needShowFilterCreateButton)
        }

        mViewCommands.afterApply(showNoTicketCommand)
    }

    inner class ShowNoTicketsStubCommand(val needShowFilterCreateButton: Boolean) :
        ViewCommand<BaseTicketsListView>("showNoTicketsStub", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.showNoTicketsStub(needShowFilterCreateButton)
        }
    }

    /**
     * Page errors are appended, so several failures replay one after another.
     */
    override fun showPageError(error: Throwable) {
        val showPageErrorCommand = ShowPageErrorCommand(error)
        mViewCommands.beforeApply(showPageErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageError(error)
        }

        mViewCommands.afterApply(showPageErrorCommand)
    }

    inner class ShowPageErrorCommand(val error: Throwable) :
        ViewCommand<BaseTicketsListView>("showPageError", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.showPageError(error)
        }
    }

    /**
     * Show and hide are both appended. For example, the calls show, hide, show replay in that
     * order to a new view, which leaves progress visible.
     */
    override fun showPageProgress() {
        val showPageProgressCommand =
            ShowPageProgressCommand()
        mViewCommands.beforeApply(showPageProgressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageProgress()
        }

        mViewCommands.afterApply(showPageProgressCommand)
    }

    inner class ShowPageProgressCommand :
        ViewCommand<BaseTicketsListView>("showPageProgress", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.showPageProgress()
        }
    }

    /**
     * Pairs with showPageProgress; neither call removes the other's queued commands.
     */
    override fun hidePageProgress() {
        val hidePageProgressCommand =
            HidePageProgressCommand()
        mViewCommands.beforeApply(hidePageProgressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageProgress()
        }

        mViewCommands.afterApply(hidePageProgressCommand)
    }

    inner class HidePageProgressCommand :
        ViewCommand<BaseTicketsListView>("hidePageProgress", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.hidePageProgress()
        }
    }

    /**
     * One-shot: afterApply drops the command once it is delivered, so a view that attaches later
     * does not scroll again. If no view was attached, the command waits in the queue.
     */
    override fun scrollToTop() {
        val scrollToTopCommand =
            ScrollToTopCommand()
        mViewCommands.beforeApply(scrollToTopCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToTop()
        }

        mViewCommands.afterApply(scrollToTopCommand)
    }

    inner class ScrollToTopCommand :
        ViewCommand<BaseTicketsListView>("scrollToTop", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.scrollToTop()
        }
    }

    /**
     * The counts and the selected statuses are stored together, so a replay restores them as one
     * call.
     */
    override fun setStatusSelector(ticketsCount: TicketsCount.TicketTypeCount, selectedItems: List<TicketListStatus>) {
        val setStatusSelectorCommand =
            SetStatusSelectorCommand(ticketsCount, selectedItems)
        mViewCommands.beforeApply(setStatusSelectorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStatusSelector(ticketsCount, selectedItems)
        }

        mViewCommands.afterApply(setStatusSelectorCommand)
    }

    inner class SetStatusSelectorCommand(val ticketsCount: TicketsCount.TicketTypeCount, val selectedItems: List<TicketListStatus>) :
        ViewCommand<BaseTicketsListView>("setStatusSelector", AddToEndStrategy::class.java) {

        override fun apply(view: BaseTicketsListView) {
            view.setStatusSelector(ticketsCount, selectedItems)
        }
    }
}
