/*
 * Records each CreateMortgageTicketView call as a command object and forwards it to every attached
 * view, so views that attach later can be replayed what they missed. Each override builds its
 * command, passes it to mViewCommands.beforeApply, calls the same method on every attached view,
 * and then calls afterApply only if at least one view received it. The inner command classes
 * capture the call's arguments and name the Moxy strategy that decides how long the command stays
 * in the queue. Call order on the presenter side matters only through those strategies, which
 * decide what a reattached view sees.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.internaltickets.TicketUrgencyType
import com.veltario.uikit.alert.AlertUi

open class `CreateMortgageTicketView$$State` : MvpViewState<CreateMortgageTicketView>(), CreateMortgageTicketView {
    override fun render(state: CreateMortgageTicketPresenter.CreateMortgageTicketState) {
        RenderCommand(state).apply {
            // beforeApply runs before any view is touched, so the command is stored under its
            // strategy even when no view is attached.
            mViewCommands.beforeApply(this)
            val views = mViews
            // With no attached views the delivery is skipped and the command waits in the queue
            // until a view attaches.
            if (views != null && views.isNotEmpty()) {
                views.forEach { it.render(state) }
                // afterApply runs only after an actual delivery; for the one-shot strategy this is
                // where the command leaves the queue.
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).apply {
            mViewCommands.beforeApply(this)
            val views = mViews
            if (views != null && views.isNotEmpty()) {
                views.forEach { it.fillAlert(ui) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun changeCreateButtonVisibility(visible: Boolean) {
        ChangeCreateButtonVisibilityCommand(visible).apply {
            mViewCommands.beforeApply(this)
            val views = mViews
            if (views != null && views.isNotEmpty()) {
                views.forEach { it.changeCreateButtonVisibility(visible) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun setBrokerFio(fio: String?) {
        SetBrokerFioCommand(fio).apply {
            mViewCommands.beforeApply(this)
            val views = mViews
            if (views != null && views.isNotEmpty()) {
                views.forEach { it.setBrokerFio(fio) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showTicketUrgencyTypesBottomSheet(items: List<TicketUrgencyType>, currentItem: TicketUrgencyType) {
        ShowTicketUrgencyTypesBottomSheetCommand(items, currentItem).apply {
            mViewCommands.beforeApply(this)
            val views = mViews
            if (views != null && views.isNotEmpty()) {
                views.forEach { it.showTicketUrgencyTypesBottomSheet(items, currentItem) }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest render command, so a reattached view gets just
     * the most recent state rather than every earlier one.
     */
    inner class RenderCommand(val state: CreateMortgageTicketPresenter.CreateMortgageTicketState) :
        ViewCommand<CreateMortgageTicketView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.render(state)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<CreateMortgageTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.fillAlert(ui)
    }

    inner class ChangeCreateButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<CreateMortgageTicketView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.changeCreateButtonVisibility(visible)
    }

    inner class SetBrokerFioCommand(val fio: String?) :
        ViewCommand<CreateMortgageTicketView>("setBrokerFio", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.setBrokerFio(fio)
    }

    /**
     * OneExecutionStateStrategy keeps the bottom sheet from being shown again each time a view
     * reattaches after it was already delivered once.
     */
    inner class ShowTicketUrgencyTypesBottomSheetCommand(
        val items: List<TicketUrgencyType>,
        val currentItem: TicketUrgencyType
    ) : ViewCommand<CreateMortgageTicketView>("showTicketUrgencyTypesBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateMortgageTicketView) = view.showTicketUrgencyTypesBottomSheet(items, currentItem)
    }
}
