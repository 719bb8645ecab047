/*
 * Stands in for the view on the presenter side. It records each command according to its strategy
 * and forwards it to the attached views, so views attaching later get the commands their
 * strategies kept.
 */
package com.mirarel.features.phonebook

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `PhoneBookView$$State` : MvpViewState<PhoneBookView>(), PhoneBookView {

    override fun render(model: PhoneBookState) {
        val viewCommand = RenderCommand(model)
        // The command is queued before dispatch; for render, AddToEndSingle drops older render
        // commands from the queue.
        mViewCommands.beforeApply(viewCommand)
        mViews?.let { views ->
            if (views.isNotEmpty()) {
                for (view in views) {
                    view.render(model)
                }
                // Runs only when views received the command; with no views attached, a call
                // command stays queued until one attaches.
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    override fun call() {
        val viewCommand = CallCommand()
        mViewCommands.beforeApply(viewCommand)
        mViews?.let { views ->
            if (views.isNotEmpty()) {
                for (view in views) {
                    view.call()
                }
                mViewCommands.afterApply(viewCommand)
            }
        }
    }

    inner class CallCommand : ViewCommand<PhoneBookView>("call", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneBookView) {
            view.call()
        }
    }

    /**
     * Carries the state so a reattached view can be re-rendered with the last recorded model.
     */
    inner class RenderCommand(val model: PhoneBookState) : ViewCommand<PhoneBookView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneBookView) {
            view.render(model)
        }
    }
}
