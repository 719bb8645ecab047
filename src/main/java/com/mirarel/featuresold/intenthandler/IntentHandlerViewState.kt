/*
 * View state that sits between the presenter and its attached views. Each interface method wraps
 * its call in a command object, records it in mViewCommands, forwards the call to every attached
 * view, and then marks the command applied. Recorded commands are replayed through their apply
 * methods to views that attach later. Under AddToEndSingleStrategy, a repeated call of one method
 * replaces its earlier entry.
 */
package com.mirarel.featuresold.intenthandler

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `IntentHandlerView$$State`
    : MvpViewState<IntentHandlerView>(),
    IntentHandlerView {

    inner class ShowLoaderCommand :
        ViewCommand<IntentHandlerView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IntentHandlerView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // The command is recorded before any view is touched. This order is what lets a call made
        // while no view is attached still be replayed later.
        mViewCommands.beforeApply(command)
        // With no attached views, the call is not forwarded and afterApply is skipped; the command
        // stays recorded from beforeApply.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowNetworkErrorCommand :
        ViewCommand<IntentHandlerView>(
            "showNetworkError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IntentHandlerView) {
            view.showNetworkError()
        }
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNetworkError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowServiceErrorCommand :
        ViewCommand<IntentHandlerView>(
            "showServiceError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IntentHandlerView) {
            view.showServiceError()
        }
    }

    override fun showServiceError() {
        val command = ShowServiceErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showServiceError()
            }
            mViewCommands.afterApply(command)
        }
    }

    // Keeps the call's arguments, so a replay shows the same title, message and header, including
    // a null header.
    inner class ShowErrorCommand
            (
            val title: String,
            val message: String,
            val header: String?
        ) :
        ViewCommand<IntentHandlerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntentHandlerView) {
            view.showError(title, message, header)
        }
    }

    override fun showError(
        title: String,
        message: String,
        header: String?
    ) {
        val command = ShowErrorCommand(title, message, header)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(title, message, header)
            }
            mViewCommands.afterApply(command)
        }
    }

}
