/*
 * Stands in front of the real views. Each method records a command in the queue, forwards the call
 * to every attached view, and only then marks the command applied. If no view is attached, it
 * returns after recording and leaves the command queued for replay when one attaches. The three
 * display commands use AddToEndSingleStrategy and the call command uses OneExecutionStateStrategy,
 * which sets how long each stays in the queue.
 */
package com.quararo.ticketsries.internaltickets.photographing

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quararo.ticketsries.data.photographing.PhotographingTicketUi

open class `InternalPhotographingTicketView$$State` :
    com.arellomobile.mvp.viewstate.MvpViewState<com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView>(),
    com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView {

    override fun showContent(data: PhotographingTicketUi) {
        val showContentCommand =
            ShowContentCommand(
                data
            )
        // beforeApply runs the strategy first, so the command is queued even when there is no view
        // to receive it.
        this.mViewCommands.beforeApply(showContentCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (v in this.mViews) {
            v.showContent(data)
        }

        // afterApply is skipped on the early return, so a strategy that drops commands once
        // executed does not drop one that no view has seen yet.
        this.mViewCommands.afterApply(showContentCommand)
    }

    override fun showLoader() {
        val showLoaderCommand =
            ShowLoaderCommand()
        this.mViewCommands.beforeApply(showLoaderCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (v in this.mViews) {
            v.showLoader()
        }

        this.mViewCommands.afterApply(showLoaderCommand)
    }

    override fun showError(error: Throwable) {
        val showErrorCommand =
            ShowErrorCommand(
                error
            )
        this.mViewCommands.beforeApply(showErrorCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (v in this.mViews) {
            v.showError(error)
        }

        this.mViewCommands.afterApply(showErrorCommand)
    }

    override fun tryToCallOn(phoneNumber: String) {
        val tryToCallOnCommand =
            TryToCallOnCommand(
                phoneNumber
            )
        this.mViewCommands.beforeApply(tryToCallOnCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (v in this.mViews) {
            v.tryToCallOn(phoneNumber)
        }

        this.mViewCommands.afterApply(tryToCallOnCommand)
    }

    /**
     * With AddToEndSingleStrategy, a new command of this class replaces the old one at the end of
     * the queue, so a reattached view receives only the latest content. Loader and error commands
     * are separate classes and are replayed in the order they were last added.
     */
    inner class ShowContentCommand(val data: PhotographingTicketUi) :
        ViewCommand<com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView>(
            "showContent",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(v: com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView) {
            v.showContent(data)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(v: com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView) {
            v.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(v: com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView) {
            v.showError(error)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command after it has run on a view, so a call is started
     * once and is not repeated when the screen is recreated.
     */
    inner class TryToCallOnCommand(val phoneNumber: String) :
        ViewCommand<com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView>(
            "tryToCallOn",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(v: com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketView) {
            v.tryToCallOn(phoneNumber)
        }
    }
}
