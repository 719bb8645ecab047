/*
 * Turns every call to the estate-city screen into a command, passes it to each attached view, and
 * keeps the command queue that is replayed to views attaching later. Each method runs the same
 * steps in the same order. It builds the command, lets the queue's strategy place it, delivers it
 * to the views, then lets the strategy act on it again after delivery. Commands with the
 * single-add strategy replace any earlier command of the same kind, so only the latest city name,
 * alert and button state survive.
 */
package com.quararo.ticketsries.interregionalold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `TransferToInterregionalView$$State` : MvpViewState<TransferToInterregionalView>(), TransferToInterregionalView {

    override fun showEstateCity(name: String) {
        val showEstateCityCommand = ShowEstateCityCommand(name)
        // The command is queued before the view check, so the call is kept even while no view is
        // attached.
        mViewCommands.beforeApply(showEstateCityCommand)

        // With no view attached, the method stops here and skips afterApply. The queued command is
        // then delivered when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstateCity(name)
        }

        mViewCommands.afterApply(showEstateCityCommand)
    }

    inner class ShowEstateCityCommand(val name: String) :
        ViewCommand<TransferToInterregionalView>("showEstateCity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TransferToInterregionalView) {
            view.showEstateCity(name)
        }
    }

    override fun showEstateCityError() {
        val showEstateCityErrorCommand = ShowEstateCityErrorCommand()
        // After delivery, afterApply removes this one-shot command. If no view is attached, the
        // command stays queued and is shown once on the next attach.
        mViewCommands.beforeApply(showEstateCityErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstateCityError()
        }

        mViewCommands.afterApply(showEstateCityErrorCommand)
    }

    inner class ShowEstateCityErrorCommand :
        ViewCommand<TransferToInterregionalView>("showEstateCityError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TransferToInterregionalView) {
            view.showEstateCityError()
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val fillAlertCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(fillAlertCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(fillAlertCommand)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<TransferToInterregionalView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TransferToInterregionalView) {
            view.fillAlert(ui)
        }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val changeButtonVisibilityCommand = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(changeButtonVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(changeButtonVisibilityCommand)
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<TransferToInterregionalView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TransferToInterregionalView) {
            view.changeButtonVisibility(visible)
        }
    }

}
