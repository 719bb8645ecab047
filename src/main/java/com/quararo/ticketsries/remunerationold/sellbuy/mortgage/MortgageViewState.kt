/*
 * Records and forwards MortgageView calls for Moxy: each method wraps its arguments in a
 * ViewCommand, hands it to the inherited command queue through beforeApply, calls the same method
 * on every attached view, then calls afterApply. The strategy on each command decides what the
 * queue keeps: AddToEndSingleStrategy keeps only the latest command of each class and replays it
 * onto any view that attaches later, while OneExecutionStateStrategy drops the command after
 * afterApply. When no view is attached, a method returns before afterApply, so even one-execution
 * commands wait for the next view. Each command's tag is its method name.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.currency.Currency
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageUi
import java.util.Date

/**
 * Implements MortgageView itself, so a presenter can call it whether or not a screen is attached;
 * mViews and mViewCommands come from MvpViewState, and every override below follows the same
 * steps.
 */
class `MortgageView$$State` : MvpViewState<MortgageView>(), MortgageView {

    /**
     * Each command's apply is what the queue runs when replaying onto a newly attached view; the
     * view parameter is nullable, and the safe call skips a null view.
     */
    inner class ClearFocusCommand : ViewCommand<MortgageView>(
        "clearFocus", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearFocus()
        }
    }

    /**
     * AddToEndSingle keeps the last error in the queue, so it is applied again to each view that
     * attaches later; a second showError replaces the first rather than adding to it.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<MortgageView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showError(error)
        }
    }

    /**
     * Показать лоадер
     */
    inner class ShowLoaderCommand : ViewCommand<MortgageView>(
        "showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showLoader()
        }
    }

    /**
     * One-execution: the alert reaches the views attached at call time and is then removed, unless
     * none was attached, in which case the first view to attach receives it once.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<MortgageView>(
        "fillAlert", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.fillAlert(ui)
        }
    }

    inner class ShowErrorPresenceMortgageCommand : ViewCommand<MortgageView>(
        "showErrorPresenceMortgage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showErrorPresenceMortgage()
        }
    }

    inner class ShowErrorMortgagePersonalFundsCommand : ViewCommand<MortgageView>(
        "showErrorMortgagePersonalFunds", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showErrorMortgagePersonalFunds()
        }
    }

    inner class ShowErrorCreditSumCommand : ViewCommand<MortgageView>(
        "showErrorCreditSum", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showErrorCreditSum()
        }
    }

    /**
     * Holds one MortgageUi at a time: setMortgageValue with A and then B leaves only B's command
     * in the queue, and B is what a re-attached view receives.
     */
    inner class SetMortgageValueCommand(val mortgageUi: MortgageUi) : ViewCommand<MortgageView>(
        "setMortgageValue", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.setMortgageValue(mortgageUi)
        }
    }

    /**
     * One-execution, so the selector dialog is not reopened when a view re-attaches after it was
     * shown; a null estateTypeName reaches the view unchanged.
     */
    inner class ShowPresenceMortgageDialogSelectorCommand(
        val estateTypeName: String?,
    ) : ViewCommand<MortgageView>(
        "showPresenceMortgageDialogSelector", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showPresenceMortgageDialogSelector(estateTypeName)
        }
    }

    /**
     * Unlike SetMortgageValueCommand this one is one-execution, so the text value is delivered
     * once and not restored on re-attach, while the latest setMortgageValue call is.
     */
    inner class SetMortgageTextValueCommand(val mortgageUi: MortgageUi) : ViewCommand<MortgageView>(
        "setMortgageTextValue", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.setMortgageTextValue(mortgageUi)
        }
    }

    inner class ClearBankIconCommand : ViewCommand<MortgageView>(
        "clearBankIcon", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearBankIcon()
        }
    }

    /**
     * ShowErrorBankCommand and ClearBankIconCommand are different classes, so each keeps its own
     * latest entry and replay runs them in the order of their latest calls; showErrorBank,
     * clearBankIcon, showErrorBank leaves ClearBankIcon then ShowErrorBank, so replay applies
     * showErrorBank last.
     */
    inner class ShowErrorBankCommand : ViewCommand<MortgageView>(
        "showErrorBank", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showErrorBank()
        }
    }

    inner class ShowErrorDateLoanAgreementCommand : ViewCommand<MortgageView>(
        "showErrorDateLoanAgreement", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.showErrorDateLoanAgreement()
        }
    }

    inner class ClearPresenceMortgageIconCommand : ViewCommand<MortgageView>(
        "clearPresenceMortgageIcon", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearPresenceMortgageIcon()
        }
    }

    inner class ClearErrorMortgagePersonalFundsCommand : ViewCommand<MortgageView>(
        "clearErrorMortgagePersonalFunds", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearErrorMortgagePersonalFunds()
        }
    }

    inner class ClearErrorCreditSumCommand : ViewCommand<MortgageView>(
        "clearErrorCreditSum", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearErrorCreditSum()
        }
    }

    inner class ClearDateLoanAgreementIconCommand : ViewCommand<MortgageView>(
        "clearDateLoanAgreementIcon", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearDateLoanAgreementIcon()
        }
    }

    /**
     * One-execution like SetMortgageTextValueCommand, so clearing the text is not repeated when a
     * view re-attaches.
     */
    inner class ClearMortgageTextValueCommand : ViewCommand<MortgageView>(
        "clearMortgageTextValue", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.clearMortgageTextValue()
        }
    }

    /**
     * A null currency is stored and replayed like any other value, replacing the previously kept
     * currency.
     */
    inner class SetCurrencyCommand(val currency: Currency?) : ViewCommand<MortgageView>(
        "setCurrency", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageView?) {
            view?.setCurrency(currency)
        }
    }

    /**
     * One-execution, so the picker does not open again after a view re-attaches.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<MortgageView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MortgageView?) {
            view?.showDatePicker(selectedDate)
        }
    }

    /**
     * Only the latest flag is kept: changeButtonVisibility(true) then
     * changeButtonVisibility(false) leaves only the false command, which a re-attached view
     * receives.
     */
    inner class ChangeButtonVisibilityCommand(val gone: Boolean) :
        ViewCommand<MortgageView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageView?) {
            view?.changeButtonVisibility(gone)
        }
    }

    /**
     * Queue first, deliver second, finish third; calling beforeApply before checking for views is
     * what lets a call made with no screen attached still reach a later view.
     */
    override fun clearFocus() {
        val viewCommand = ClearFocusCommand()
        // For this AddToEndSingle command, beforeApply removes any earlier ClearFocusCommand and
        // appends this one, so the queue never holds two.
        mViewCommands.beforeApply(viewCommand)
        // With no attached view, returning here skips afterApply; that changes nothing for
        // AddToEndSingle commands but leaves one-execution commands queued until a view attaches
        // and receives them.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Each attached view gets the call directly; an exception from one view ends the loop, and
        // afterApply below is then not reached.
        for (view: MortgageView? in mViews) {
            view?.clearFocus()
        }
        // Runs only after every view got the call; for OneExecutionStateStrategy this is the step
        // that removes the command from the queue.
        mViewCommands.afterApply(viewCommand)
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showError(error)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The loader command stays queued under AddToEndSingle, and no method in this class removes
     * it, so showLoader is replayed onto each view that attaches.
     */
    override fun showLoader() {
        val viewCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showLoader()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * With a view attached, FillAlertCommand is added and then removed within this call; with
     * none, it stays queued and is delivered once when the next view attaches.
     */
    override fun fillAlert(ui: AlertUi) {
        val viewCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.fillAlert(ui)
        }
        mViewCommands.afterApply(viewCommand)
    }


    override fun showErrorPresenceMortgage() {
        val viewCommand = ShowErrorPresenceMortgageCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showErrorPresenceMortgage()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorMortgagePersonalFunds() {
        val viewCommand = ShowErrorMortgagePersonalFundsCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showErrorMortgagePersonalFunds()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorCreditSum() {
        val viewCommand = ShowErrorCreditSumCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showErrorCreditSum()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setMortgageValue(mortgageUi: MortgageUi) {
        val viewCommand = SetMortgageValueCommand(mortgageUi)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.setMortgageValue(mortgageUi)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showPresenceMortgageDialogSelector(estateTypeName: String?) {
        val viewCommand = ShowPresenceMortgageDialogSelectorCommand(estateTypeName)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showPresenceMortgageDialogSelector(estateTypeName)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * If no view is attached, this text value waits in the queue and is removed once an attaching
     * view receives it, while the setMortgageValue command stays.
     */
    override fun setMortgageTextValue(mortgageUi: MortgageUi) {
        val viewCommand = SetMortgageTextValueCommand(mortgageUi)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.setMortgageTextValue(mortgageUi)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun clearBankIcon() {
        val viewCommand = ClearBankIconCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.clearBankIcon()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorBank() {
        val viewCommand = ShowErrorBankCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showErrorBank()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorDateLoanAgreement() {
        val viewCommand = ShowErrorDateLoanAgreementCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showErrorDateLoanAgreement()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun clearPresenceMortgageIcon() {
        val viewCommand = ClearPresenceMortgageIconCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.clearPresenceMortgageIcon()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun clearErrorMortgagePersonalFunds() {
        val viewCommand = ClearErrorMortgagePersonalFundsCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.clearErrorMortgagePersonalFunds()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * ClearErrorCreditSumCommand and ShowErrorCreditSumCommand are both kept; calling this after
     * showErrorCreditSum puts the clear later in the queue, so replay applies it second.
     */
    override fun clearErrorCreditSum() {
        val viewCommand = ClearErrorCreditSumCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.clearErrorCreditSum()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun clearDateLoanAgreementIcon() {
        val viewCommand = ClearDateLoanAgreementIconCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.clearDateLoanAgreementIcon()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun clearMortgageTextValue() {
        val viewCommand = ClearMortgageTextValueCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.clearMortgageTextValue()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setCurrency(currency: Currency?) {
        val viewCommand = SetCurrencyCommand(currency)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.setCurrency(currency)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A picker requested while no view is attached opens on the first view to attach and is not
     * requested again.
     */
    override fun showDatePicker(selectedDate: Date) {
        val viewCommand = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.showDatePicker(selectedDate)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val viewCommand = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: MortgageView? in mViews) {
            view?.changeButtonVisibility(gone)
        }
        mViewCommands.afterApply(viewCommand)
    }

}
