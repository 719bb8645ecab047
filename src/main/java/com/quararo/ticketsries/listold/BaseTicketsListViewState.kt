/*
 * Queues each view call as a Moxy command, so the presenter can call the view even when no view is
 * attached. Each method records its command in mViewCommands, forwards the call to every attached
 * view, and then lets the command's strategy decide whether it stays for replay. Each command
 * pairs a tag with a strategy class. AddToEndStrategy keeps every call in order, and
 * OneExecutionStateStrategy drops the command once it has run. The list-content commands share one
 * tag under a tag-based strategy.
 */
package com.quararo.ticketsries.listold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.ticket.Status
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.count.TicketsCount

// Class name follows the Moxy convention for generated view states
class `BaseTicketsListView$$State` : MvpViewState<BaseTicketsListView>(), BaseTicketsListView {
    /**
     * Every method below follows this order. beforeApply stores the command first, so that if no
     * view is attached, the early return leaves it queued for Moxy to replay when a view attaches.
     */
    override fun showData(data: List<BaseTicketPreviewUi>) {
        val command = ShowDataCommand(data)
        this.mViewCommands.beforeApply(command)
        // No attached view means afterApply is skipped, so the strategy's post-apply step, such as
        // removing a one-shot command, waits until the command is replayed.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showData(data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the exact list passed to showData so a view that attaches later receives it. It shares
     * TICKETS_TAG with the error stub and loader commands, so AddToEndSingleStrategyByTag handles
     * all three under one tag.
     */
    inner class ShowDataCommand internal constructor(val data: List<BaseTicketPreviewUi>) :
        ViewCommand<BaseTicketsListView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.showData(data)
        }
    }

    override fun showErrorStub(error: Throwable) {
        val command = ShowErrorStubCommand(error)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showErrorStub(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same tag and strategy as ShowDataCommand, so the error stub is grouped with the
     * list data and the loader.
     */
    inner class ShowErrorStubCommand internal constructor(val error: Throwable) :
        ViewCommand<BaseTicketsListView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.showErrorStub(error)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, and is the third command grouped under TICKETS_TAG.
     */
    inner class ShowLoaderCommand internal constructor() :
        ViewCommand<BaseTicketsListView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.showLoader()
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so each alert is replayed in call order when a view
     * reattaches, and an earlier alert is not dropped.
     */
    inner class FillAlertCommand internal constructor(val ui: AlertUi) :
        ViewCommand<BaseTicketsListView>("fillAlert", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.fillAlert(ui)
        }
    }

    override fun showNoTicketsStub() {
        val command = ShowNoTicketsStubCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showNoTicketsStub()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This stub is not under TICKETS_TAG, so it is queued separately with AddToEndStrategy rather
     * than grouped with the data, error and loader commands.
     */
    inner class ShowNoTicketsStubCommand internal constructor() :
        ViewCommand<BaseTicketsListView>("showNoTicketsStub", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.showNoTicketsStub()
        }
    }

    override fun showPageError(error: Throwable) {
        val command = ShowPageErrorCommand(error)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPageError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each page error is appended, so repeated failures all stay queued and all replay in order.
     */
    inner class ShowPageErrorCommand internal constructor(val error: Throwable) :
        ViewCommand<BaseTicketsListView>("showPageError", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.showPageError(error)
        }
    }

    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPageProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide page progress are separate appended commands. On replay both run in call
     * order, and the final state is set by whichever came last.
     */
    inner class ShowPageProgressCommand internal constructor() :
        ViewCommand<BaseTicketsListView>("showPageProgress", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.showPageProgress()
        }
    }

    override fun hidePageProgress() {
        val command = HidePageProgressCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hidePageProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Counterpart of ShowPageProgressCommand, queued the same way so replay ends in the latest
     * progress state.
     */
    inner class HidePageProgressCommand internal constructor() :
        ViewCommand<BaseTicketsListView>("hidePageProgress", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.hidePageProgress()
        }
    }

    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.scrollToTop()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy the scroll runs once on the attached views and is then
     * removed, so a view recreated later does not scroll again. If no view is attached, the scroll
     * waits and runs on the next attach.
     */
    inner class ScrollToTopCommand internal constructor() :
        ViewCommand<BaseTicketsListView>("scrollToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.scrollToTop()
        }
    }

    override fun setStatusSelector(ticketsCount: TicketsCount.TicketTypeCount, selectedItem: Status) {
        val command = SetStatusSelectorCommand(ticketsCount, selectedItem)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setStatusSelector(ticketsCount, selectedItem)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores both the counts and the selected status, so a replay restores the selector exactly as
     * the presenter set it. Every call is appended.
     */
    inner class SetStatusSelectorCommand internal constructor(val ticketsCount: TicketsCount.TicketTypeCount, val selectedItem: Status) :
        ViewCommand<BaseTicketsListView>("setStatusSelector", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.setStatusSelector(ticketsCount, selectedItem)
        }
    }

    override fun setApplicationBanner(banner: ApplicationBanner) {
        val command = SetApplicationBannerCommand(banner)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setApplicationBanner(banner)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Every banner call is appended and replayed in order.
     */
    inner class SetApplicationBannerCommand internal constructor(val banner: ApplicationBanner) :
        ViewCommand<BaseTicketsListView>("setApplicationBanner", AddToEndStrategy::class.java) {
        override fun apply(view: BaseTicketsListView) {
            view.setApplicationBanner(banner)
        }
    }
}
