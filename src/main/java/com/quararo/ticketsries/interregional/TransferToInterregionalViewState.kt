/*
 * Stands between a presenter and its views by turning each view call into a command object. Every
 * method builds the command and passes it to the command queue through beforeApply. It then calls
 * each attached view directly, and confirms with afterApply only when at least one view received
 * the call. When no view is attached, the queued command waits and is replayed by its apply method
 * once a view attaches.
 */
package com.quararo.ticketsries.interregional

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `TransferToInterregionalView$$State` : MvpViewState<TransferToInterregionalView>(),
    TransferToInterregionalView {

    /**
     * Holds the arguments of one showEstateCity call so that apply can repeat it on a view that
     * attaches later.
     */
    inner class ShowEstateCityCommand(
        val name: String
    ) : ViewCommand<TransferToInterregionalView>("showEstateCity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferToInterregionalView) {
            view.showEstateCity(name)
        }
    }

    override fun showEstateCity(name: String) {
        val command = ShowEstateCityCommand(name)
        // Queued before delivery, so the call is not lost if no view is attached at this moment.
        mViewCommands.beforeApply(command)

        // With no views the method stops here, and the command stays queued for replay rather than
        // being marked as applied.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstateCity(name)
        }

        // Reached only after every attached view has been called.
        mViewCommands.afterApply(command)
    }

    inner class ShowRealtorCommand(
        val name: String,
        val isEnabledState: Boolean
    ) : ViewCommand<TransferToInterregionalView>("showRealtor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferToInterregionalView) {
            view.showRealtor(name, isEnabledState)
        }
    }

    /**
     * An override cannot redeclare the default, so isEnabledState arrives already resolved from
     * the interface default of true.
     */
    override fun showRealtor(name: String, isEnabledState: Boolean) {
        val command =
            ShowRealtorCommand(name, isEnabledState)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRealtor(name, isEnabledState)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments because showEstateCityError takes none, and it is queued under the
     * one-execution strategy.
     */
    inner class ShowEstateCityErrorCommand :
        ViewCommand<TransferToInterregionalView>("showEstateCityError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TransferToInterregionalView) {
            view.showEstateCityError()
        }
    }

    override fun showEstateCityError() {
        val command = ShowEstateCityErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstateCityError()
        }

        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<TransferToInterregionalView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferToInterregionalView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps only the visibility flag, so a replay restores the button state from the last queued
     * call.
     */
    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<TransferToInterregionalView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferToInterregionalView) {
            view.changeButtonVisibility(visible)
        }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }
}
