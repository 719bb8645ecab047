/*
 * Stands between the presenter and the attached views. Each view method wraps its arguments in a
 * command, lets the shared command queue apply that command's strategy, forwards the call to every
 * attached view, and then reports the command as applied. What the queue holds decides what a
 * newly attached view receives and in what order. Commands keep their arguments, so a replay uses
 * the values from the original call.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `JuristicOnlineContractView$$State` : MvpViewState<JuristicOnlineContractView>(),
    JuristicOnlineContractView {

    /**
     * When no view is attached, the call is not forwarded and afterApply is skipped, so the
     * command stays in the queue as beforeApply left it until a view attaches.
     */
    override fun showData(items: List<Any>) {
        val command = ShowDataCommand(items)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { view ->
                view.showData(items)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queue order example: showLoader, showData(items), showLoader leaves showData then
     * showLoader, because the newer loader command replaces the older one at the end. A view
     * attaching then shows the list and ends on the loader.
     */
    inner class ShowDataCommand(
        val items: List<Any>
    ) : ViewCommand<JuristicOnlineContractView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicOnlineContractView) {
            view.showData(items)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { view ->
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<JuristicOnlineContractView>(
            "showLoader", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: JuristicOnlineContractView) = view.showLoader()
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { view ->
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the Throwable itself, so a replay after reattachment picks the same placeholder branch
     * in the fragment.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<JuristicOnlineContractView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicOnlineContractView) = view.showError(error)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { view ->
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<JuristicOnlineContractView>(
        "fillAlert", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicOnlineContractView) = view.fillAlert(ui)
    }

    /**
     * Only the latest button state survives in the queue, so true followed by false replays as
     * false.
     */
    override fun changeButtonText(isSentForSigning: Boolean) {
        val command = ChangeButtonTextCommand(isSentForSigning)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { view ->
                view.changeButtonText(isSentForSigning)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ChangeButtonTextCommand(
        val isSentForSigning: Boolean
    ) : ViewCommand<JuristicOnlineContractView>(
        "changeButtonText", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicOnlineContractView) =
            view.changeButtonText(isSentForSigning)
    }

    /**
     * Under OneExecutionStateStrategy, afterApply drops the command once views have received it. A
     * snackbar requested while no view is attached waits in the queue and is shown once to the
     * next view.
     */
    override fun showSnackBar(@StringRes messageRes: Int) {
        val command = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { view ->
                view.showSnackBar(messageRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowSnackBarCommand(
        val messageRes: Int
    ) : ViewCommand<JuristicOnlineContractView>(
        "showSnackBar", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: JuristicOnlineContractView) =
            view.showSnackBar(messageRes)
    }
}
