/*
 * Buffers and forwards calls to the insurance ticket creation view through Moxy's view state. Each
 * method wraps its arguments in a matching inner command, registers it in the shared command
 * queue, and then calls the same method on every attached view. Every command uses
 * AddToEndSingleStrategy, so the queue keeps only the latest call of each kind. A view that
 * attaches later gets those latest values replayed through each command's apply.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.currency.Currency
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketType

/**
 * All six methods follow the same three steps. A new view method needs a method here and a command
 * class below, or its value will not be replayed.
 */
class `CreateInsuranceTicketView$$State` : MvpViewState<CreateInsuranceTicketView>(), CreateInsuranceTicketView {
    override fun setType(type: InsuranceTicketType) {
        val command = SetTypeCommand(type)
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached; the strategy drops any earlier SetTypeCommand and appends this one.
        mViewCommands.beforeApply(command)

        // With no attached views the method returns early, but the queued command is replayed when
        // a view attaches, so the value is not lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setType(type)
        }

        // AddToEndSingleStrategy leaves the command in the queue after delivery, so views
        // attaching later still receive it.
        mViewCommands.afterApply(command)
    }

    override fun setCurrency(currency: Currency?) {
        // A null currency is queued and replayed like any other value, so a later null replaces an
        // earlier currency for new views.
        val command = SetCurrencyCommand(currency)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setCurrency(currency)
        }

        mViewCommands.afterApply(command)
    }

    override fun setBankSubtitle(subtitle: String?) {
        val command = SetBankSubtitleCommand(subtitle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setBankSubtitle(subtitle)
        }

        mViewCommands.afterApply(command)
    }

    override fun setBeneficiarySubtitle(subtitle: String?) {
        val command = SetBeneficiarySubtitleCommand(subtitle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setBeneficiarySubtitle(subtitle)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // Only the latest alert stays in the queue, so a reattached view is shown one alert, not
        // every past one.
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

    override fun changeCreateButtonVisibility(visible: Boolean) {
        // Example: calls with true then false leave only the false command queued, so a view
        // attaching afterwards hides the button.
        val command = ChangeCreateButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeCreateButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply is what replay calls on a newly attached view. The strategy class given here decides
     * which earlier commands this one removes from the queue.
     */
    inner class SetTypeCommand(val type: InsuranceTicketType) : ViewCommand<CreateInsuranceTicketView>("setType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateInsuranceTicketView) {
            view.setType(type)
        }
    }

    inner class SetCurrencyCommand(val currency: Currency?) : ViewCommand<CreateInsuranceTicketView>("setCurrency", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateInsuranceTicketView) {
            view.setCurrency(currency)
        }
    }

    inner class SetBankSubtitleCommand(val subtitle: String?) : ViewCommand<CreateInsuranceTicketView>("setBankSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateInsuranceTicketView) {
            view.setBankSubtitle(subtitle)
        }
    }

    inner class SetBeneficiarySubtitleCommand(val subtitle: String?) : ViewCommand<CreateInsuranceTicketView>("setBeneficiarySubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateInsuranceTicketView) {
            view.setBeneficiarySubtitle(subtitle)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateInsuranceTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateInsuranceTicketView) {
            view.fillAlert(ui)
        }
    }

    inner class ChangeCreateButtonVisibilityCommand(val visible: Boolean) : ViewCommand<CreateInsuranceTicketView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateInsuranceTicketView) {
            view.changeCreateButtonVisibility(visible)
        }
    }
}
