/*
 * Stands in front of every attached PickTicketView and records each call as a command, so a view
 * that attaches later is brought up to date by replay. Every method follows one pattern: build a
 * command holding the arguments, pass it to mViewCommands.beforeApply, then, only if a view is
 * attached, call the same method on each view and report afterApply. Each command class calls its
 * matching view method when replayed. All commands use AddToEndSingleStrategy, so the queue keeps
 * only the latest call of each kind.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.ticket.TicketPreviewUi

class `PickTicketView$$State` : MvpViewState<PickTicketView>(), PickTicketView {

    override fun showData(data: List<TicketPreviewUi>) {
        val command = ShowDataCommand(data)
        // This runs before the attached-view check, so the call is kept even when no view is
        // attached and is delivered when one attaches.
        mViewCommands.beforeApply(command)
        // A null or empty view set skips both delivery and afterApply.
        mViews?.run {
            if(!isEmpty()) {
                forEach {
                    // Passes the list held by the command, the same list stored for replay.
                    it.showData(command.data)
                }
                // Reported only after every attached view has received the call.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Replays showData on a view that attaches later; its tag and strategy decide how it replaces
     * earlier commands in the queue.
     */
    inner class ShowDataCommand(val data: List<TicketPreviewUi>) : ViewCommand<PickTicketView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PickTicketView) {
            view.showData(data)
        }
    }


    override fun showPlaceholder(error: Throwable) {
        val command = ShowPlaceholderCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (!isEmpty()) {
                forEach {
                    it.showPlaceholder(error)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Keeps the Throwable so a late-attaching view still shows the error placeholder.
     */
    inner class ShowPlaceholderCommand(val error: Throwable) :
        ViewCommand<PickTicketView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickTicketView) {
            view.showPlaceholder(error)
        }
    }


    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (!isEmpty()) {
                forEach {
                    it.showLoader()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Carries no arguments; replay needs only the kind of command.
     */
    inner class ShowLoaderCommand : ViewCommand<PickTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickTicketView) {
            view.showLoader()
        }
    }

    override fun showNotFoundView() {
        val command = ShowNotFoundViewCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (!isEmpty()) {
                forEach {
                    it.showNotFoundView()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowNotFoundViewCommand :
        ViewCommand<PickTicketView>("showNotFoundView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickTicketView) {
            view.showNotFoundView()
        }
    }

    override fun showStartView() {
        val command = ShowStartViewCommand()
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (!isEmpty()) {
                forEach {
                    it.showStartView()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowStartViewCommand : ViewCommand<PickTicketView>("showStartView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickTicketView) {
            view.showStartView()
        }
    }

    /**
     * With no view attached, the flag is only queued and reaches the next view on attach.
     */
    override fun changeHint(isBuyOrRent: Boolean) {
        val command = ChangeHintCommand(isBuyOrRent)
        mViewCommands.beforeApply(command)
        mViews?.run {
            if (!isEmpty()) {
                forEach {
                    it.changeHint(isBuyOrRent)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ChangeHintCommand(val isBuyOrRent: Boolean) :
        ViewCommand<PickTicketView>("changeHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickTicketView) {
            view.changeHint(isBuyOrRent)
        }
    }

    override fun changeTopBar(isEmpty: Boolean) {
        val command = ChangeTopBarCommand(isEmpty)
        mViewCommands.beforeApply(command)
        mViews?.run {
            // Here isEmpty() is the view set's method, because the Boolean parameter cannot be
            // invoked; the parameter is what is passed on below.
            if (!isEmpty()) {
                forEach {
                    it.changeTopBar(isEmpty)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The isEmpty field is the top-bar flag, unrelated to the view-set check in changeTopBar.
     */
    inner class ChangeTopBarCommand(val isEmpty: Boolean) :
        ViewCommand<PickTicketView>("changeTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickTicketView) {
            view.changeTopBar(isEmpty)
        }
    }
}
