/*
 * Stands between the presenter and any attached IntentHandlerView. Each call is turned into a
 * command that is recorded first and then forwarded to every attached view. Because the command is
 * recorded before the check for attached views, a state set while no view is attached is still
 * kept. It can then be replayed when a view attaches. With AddToEndSingleStrategy, recording a
 * command drops earlier commands of the same kind, so each state appears at most once in the
 * replay queue.
 */
package com.mirarel.features.intenthandler

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `IntentHandlerView$$State` : MvpViewState<IntentHandlerView>(), IntentHandlerView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        // With no attached views the method returns after recording, so afterApply is skipped and
        // only the stored command remains.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showNetworkError() }
        mViewCommands.afterApply(command)
    }

    override fun showServiceError() {
        val command = ShowServiceErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showServiceError() }
        mViewCommands.afterApply(command)
    }

    override fun showError(title: String, message: String, header: String?, imageRes: Int?) {
        val command = ShowErrorCommand(title, message, header, imageRes)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showError(title, message, header, imageRes) }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand : ViewCommand<IntentHandlerView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntentHandlerView) {
            view.showLoader()
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<IntentHandlerView>("showNetworkError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntentHandlerView) {
            view.showNetworkError()
        }
    }

    inner class ShowServiceErrorCommand : ViewCommand<IntentHandlerView>("showServiceError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntentHandlerView) {
            view.showServiceError()
        }
    }

    /**
     * The arguments are kept as fields so a replay passes the same title, message, header and
     * image to a newly attached view.
     */
    inner class ShowErrorCommand(@JvmField val title: String,
        @JvmField val message: String,
        @JvmField val header: String?,
        @JvmField val imageRes: Int?)
        : ViewCommand<IntentHandlerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IntentHandlerView) {
            view.showError(title, message, header, imageRes)
        }
    }
}
