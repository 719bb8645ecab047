/*
 * Stands between the presenter and any attached PickTicketView, recording every call as a command
 * so that a view attaching later can be brought to the same state. Each method wraps its arguments
 * in a command and registers it with mViewCommands through beforeApply. If views are attached, it
 * then calls each one directly and finishes with afterApply. All six commands use
 * AddToEndSingleStrategy, which keeps only the latest command per tag, so a replay shows the last
 * call of each method rather than the full history.
 */
package com.quararo.ticketsries.internaltickets.pickticket

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.ticket.BaseTicketPreviewUi

class `PickTicketView$$State` : MvpViewState<PickTicketView>(), PickTicketView {
    public override fun showData(data: List<BaseTicketPreviewUi>) {
        val command: ViewCommand<PickTicketView> = ShowDataCommand(data)
        // beforeApply runs even when no view is attached; that is what keeps the command for a
        // view that attaches later.
        this.mViewCommands.beforeApply(command)
        // With no views attached, the method returns after only queuing the command, and
        // afterApply is skipped.
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view: PickTicketView in this.mViews!!) {
            view.showData(data)
        }
        // Reached only after every attached view has received the call.
        this.mViewCommands.afterApply(command)
    }

    public override fun showPlaceholder(e: Throwable) {
        // Example: calling showLoader and then showPlaceholder while detached leaves both commands
        // queued, and a view attaching afterwards receives both in that order; a second
        // showPlaceholder would replace the first rather than add to it.
        val command: ViewCommand<PickTicketView> = ShowPlaceholderCommand(e)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view: PickTicketView in this.mViews!!) {
            view.showPlaceholder(e)
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun showLoader() {
        val command: ViewCommand<PickTicketView> = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view: PickTicketView in this.mViews!!) {
            view.showLoader()
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun showNotFoundView() {
        val command: ViewCommand<PickTicketView> = ShowNotFoundViewCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view: PickTicketView in this.mViews!!) {
            view.showNotFoundView()
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun showStartView() {
        val command: ViewCommand<PickTicketView> = ShowStartViewCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view: PickTicketView in this.mViews!!) {
            view.showStartView()
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun changeTopBar(isEmpty: Boolean) {
        // isEmpty is captured in the command so that a replayed top bar matches the last query
        // state.
        val command: ViewCommand<PickTicketView> = ChangeTopBarCommand(isEmpty)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view: PickTicketView in this.mViews!!) {
            view.changeTopBar(isEmpty)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps the arguments of its call and replays them through apply; the tag string
     * passed to ViewCommand is what AddToEndSingleStrategy matches on.
     */
    inner class ChangeTopBarCommand(
        val isEmpty: Boolean
    ) : ViewCommand<PickTicketView>("changeTopBar", AddToEndSingleStrategy::class.java ) {
        public override fun apply(view: PickTicketView) {
            view.changeTopBar(isEmpty)
        }
    }

    inner class ShowStartViewCommand : ViewCommand<PickTicketView>("showStartView", AddToEndSingleStrategy::class.java )
      {
        public override fun apply(view: PickTicketView) {
            view.showStartView()
        }
    }

    inner class ShowNotFoundViewCommand : ViewCommand<PickTicketView>("showNotFoundView", AddToEndSingleStrategy::class.java )
      {
        public override fun apply(view: PickTicketView) {
            view.showNotFoundView()
        }
    }

    inner class ShowLoaderCommand : ViewCommand<PickTicketView>("showLoader", AddToEndSingleStrategy::class.java )
      {
        public override fun apply(view: PickTicketView) {
            view.showLoader()
        }
    }

    /**
     * Keeps the Throwable itself, so a replayed placeholder receives the same error object.
     */
    inner class ShowPlaceholderCommand(
        val error: Throwable
    ) : ViewCommand<PickTicketView>("showPlaceholder", AddToEndSingleStrategy::class.java )
      {
        public override fun apply(view: PickTicketView) {
            view.showPlaceholder(error)
        }
    }

    /**
     * Keeps the list passed to showData, so a view attaching later receives the last list that was
     * shown.
     */
    inner class ShowDataCommand(
        val data: List<BaseTicketPreviewUi>
    ) : ViewCommand<PickTicketView>("showData", AddToEndSingleStrategy::class.java )
      {
        public override fun apply(view: PickTicketView) {
            view.showData(data)
        }
    }

}
