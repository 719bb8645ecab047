/*
 * Records each display call as a command in the view-state queue and forwards it to every attached
 * view, so a view that attaches later gets the saved screen state replayed. Each method builds a
 * command, lets its strategy update the queue through beforeApply, calls all attached views, then
 * finishes with afterApply. Commands for data, loader, error, empty view and alert replace any
 * earlier command of the same class, so only the latest of each kind is kept, while the snackbar
 * command runs once and is then dropped.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

// Moxy looks this class up by the "$$State" name.
class `SendOnlineContractView$$State` : MvpViewState<SendOnlineContractView>(), SendOnlineContractView {

    override fun showData(items: List<Any>, isEnabledButton: Boolean, isVisibleBanner: Boolean) {
        val command = ShowDataCommand(items, isEnabledButton, isVisibleBanner)
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued
        // and is applied when a view attaches; for the snackbar this delays its single run instead
        // of losing the message.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showData(items, isEnabledButton, isVisibleBanner)

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showLoader()

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showError(error)

        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showEmptyView()

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.fillAlert(ui)

        mViewCommands.afterApply(command)
    }

    /**
     * The snackbar uses a one-execution strategy so that a message already shown is not replayed
     * when a view attaches again.
     */
    override fun showSnackBar(messageRes: Int) {
        val command = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showSnackBar(messageRes)

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one showData call so that apply can replay them unchanged on a view
     * that attaches later; the string passed to ViewCommand is the command's tag.
     */
    inner class ShowDataCommand(
        val items: List<Any>,
        val isEnabledButton: Boolean,
        val isVisibleBanner: Boolean
    ) : ViewCommand<SendOnlineContractView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendOnlineContractView) {
            view.showData(items, isEnabledButton, isVisibleBanner)
        }

    }

    inner class ShowLoaderCommand :
        ViewCommand<SendOnlineContractView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendOnlineContractView) {
            view.showLoader()
        }

    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<SendOnlineContractView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendOnlineContractView) {
            view.showError(error)
        }

    }

    inner class ShowEmptyViewCommand :
        ViewCommand<SendOnlineContractView>("showEmptyView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendOnlineContractView) {
            view.showEmptyView()
        }

    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<SendOnlineContractView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendOnlineContractView) {
            view.fillAlert(ui)
        }

    }

    /**
     * Under this strategy afterApply removes the command once it has run on the attached views.
     */
    inner class ShowSnackBarCommand(val messageRes: Int) :
        ViewCommand<SendOnlineContractView>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SendOnlineContractView) {
            view.showSnackBar(messageRes)
        }

    }

}
