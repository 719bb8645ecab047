/*
 * Sits between a presenter and its attached TicketDemandView instances. Each view method is
 * recorded as a command and forwarded to every attached view. Each call builds a command, hands it
 * to mViewCommands.beforeApply to be queued by its strategy, calls the same method on each
 * attached view, and then calls afterApply. Every command uses AddToEndSingleStrategy, so the
 * queue keeps only the latest call of each kind, ready to replay onto a view that attaches later.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.common.Count
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

/**
 * Implements TicketDemandView itself so a presenter can call it as if it were the view; mViews and
 * mViewCommands come from MvpViewState.
 */
class `TicketDemandView$$State` : MvpViewState<TicketDemandView>(), TicketDemandView {

    override fun setSwitcherChecked(isChecked: Boolean) {
        val command = SetSwitcherCheckedCommand(isChecked)
        // Queuing happens before the view check, so a call made while no view is attached is still
        // kept and replayed once one attaches.
        mViewCommands.beforeApply(command)
        // With no views attached the method returns here and afterApply is skipped for this call.
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { view ->
            view.setSwitcherChecked(isChecked)
        }
        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun showData(parameters: List<ScreenElement>, isChecked: Boolean) {
        val command = ShowDataCommand(parameters, isChecked)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { view ->
            view.showData(parameters, isChecked)
        }
        mViewCommands.afterApply(command)
    }

    override fun setBottomButtonText(count: Count) {
        val command = SetBottomButtonTextCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { view ->
            view.setBottomButtonText(count)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { view ->
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { view ->
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { view ->
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a newer loader command replaces the queued one rather than
     * stacking, while queued commands of other kinds stay.
     */
    inner class ShowLoaderCommand : ViewCommand<TicketDemandView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDemandView) {
            view.showLoader()
        }
    }

    /**
     * Holds the error so it can be shown again on replay. Loader and error are queued separately,
     * so after showLoader then showError the queue is [loader, error]. A further showLoader moves
     * it to the end, giving [error, loader], and an attaching view receives them in that order.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<TicketDemandView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDemandView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<TicketDemandView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDemandView) {
            view.fillAlert(ui)
        }
    }

    inner class SetBottomButtonTextCommand(val count: Count) :
        ViewCommand<TicketDemandView>("setBottomButtonText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDemandView) {
            view.setBottomButtonText(count)
        }
    }

    /**
     * Stores the element list and switch state together, so a replay restores both in one showData
     * call.
     */
    inner class ShowDataCommand(val parameters: List<ScreenElement>, val isChecked: Boolean) : ViewCommand<TicketDemandView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: TicketDemandView) {
            view.showData(parameters, isChecked)
        }
    }

    inner class SetSwitcherCheckedCommand(val isChecked: Boolean) :
        ViewCommand<TicketDemandView>("setSwitcherChecked", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDemandView) {
            view.setSwitcherChecked(isChecked)
        }
    }
}
