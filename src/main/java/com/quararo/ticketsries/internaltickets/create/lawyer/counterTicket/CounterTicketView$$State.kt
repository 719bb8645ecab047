/*
 * Stands between a presenter and its CounterTicketView: each of the ten view methods wraps its
 * arguments in a command object, gives it to mViewCommands, and then forwards the same call to
 * every attached view. The command is queued before the attached views are checked, so a view that
 * attaches later, for example after a rotation, can have the queued commands applied to it. Each
 * command uses AddToEndSingleStrategy, which keeps only the newest command of each class, at the
 * end of the queue. Replay therefore shows the latest data, placeholder or progress state rather
 * than the whole history.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.ticket.BaseTicketPreviewUi

class `CounterTicketView$$State` : MvpViewState<CounterTicketView>(), CounterTicketView {
    /**
     * The command is queued first, so the data is kept even when no view is attached. If mViews is
     * null or empty, the method ends before afterApply and the command stays in the queue for
     * later replay.
     */
    override fun showData(data: List<BaseTicketPreviewUi>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showData(data) }
            // afterApply is reached only when at least one attached view has received the call.
            mViewCommands.afterApply(command)
        }
    }

    override fun showPlaceholder(error: Throwable) {
        val command = ShowPlaceholderCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showPlaceholder(error) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showLoader() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showNotFoundView() {
        val command = ShowNotFoundViewCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showNotFoundView() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showStartView() {
        val command = ShowStartViewCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showStartView() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The parameter named isEmpty shadows the list's isEmpty, so the check below is written as
     * this.isEmpty() to make clear that it asks about the attached views, not about the Boolean
     * passed in.
     */
    override fun changeTopBar(isEmpty: Boolean) {
        val command = ChangeTopBarCommand(isEmpty)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (this.isEmpty()) return
            forEach { it.changeTopBar(isEmpty) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showPageLoadingProgress() }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.hidePageLoadingProgress() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is stored in the command, so a view that attaches later receives the same
     * error object.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.showPageLoadingError(error) }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (isEmpty()) return
            forEach { it.hidePageLoadingError() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores the arguments of one call and, in apply, repeats that call on the
     * given view; its tag string matches the view method's name.
     */
    inner class ShowDataCommand(val data: List<BaseTicketPreviewUi>) : ViewCommand<CounterTicketView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showData(data)
        }
    }

    inner class ShowPlaceholderCommand(val error: Throwable) : ViewCommand<CounterTicketView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showPlaceholder(error)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<CounterTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showLoader()
        }
    }

    inner class ShowNotFoundViewCommand : ViewCommand<CounterTicketView>("showNotFoundView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showNotFoundView()
        }
    }

    inner class ShowStartViewCommand : ViewCommand<CounterTicketView>("showStartView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showStartView()
        }
    }

    /**
     * Keeps the Boolean exactly as passed. After changeTopBar(true) and then changeTopBar(false),
     * only the false command remains, because the strategy drops the earlier instance of this
     * class.
     */
    inner class ChangeTopBarCommand(val isEmpty: Boolean) : ViewCommand<CounterTicketView>("changeTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.changeTopBar(isEmpty)
        }
    }

    /**
     * Show and hide are separate command classes, so the queue can hold both the show and the hide
     * progress commands, ordered by when each was last issued.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<CounterTicketView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<CounterTicketView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) : ViewCommand<CounterTicketView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<CounterTicketView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CounterTicketView) {
            view.hidePageLoadingError()
        }
    }
}
