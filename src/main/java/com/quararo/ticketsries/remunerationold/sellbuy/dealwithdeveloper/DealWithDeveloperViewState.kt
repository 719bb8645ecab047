/*
 * Moxy view state for the deal-with-developer screen, sitting between the presenter and any
 * attached views and recording each call as a command before forwarding it. Every interface method
 * builds its command and hands it to mViewCommands.beforeApply, so the command's strategy can
 * update the replay queue. It then calls the same method on every attached view and lets
 * afterApply finish the strategy's bookkeeping. When a view attaches later, MvpViewState replays
 * the queued commands in order, so a recreated screen regains its markers and values. Each inner
 * command class carries a tag, a strategy and the arguments needed for that replay.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.developer.DeveloperUi
import java.util.Date

/**
 * Extends MvpViewState, which owns mViewCommands (the replay queue) and mViews (the attached
 * views). It implements the view interface so a presenter can call it as if it were the screen
 * itself.
 */
class `DealWithDeveloperView$$State` :
    MvpViewState<DealWithDeveloperView>(), DealWithDeveloperView {


    /**
     * Sets the pattern every override below repeats. beforeApply runs first, even when no view is
     * attached, so the command is always queued. Under AddToEndSingle an earlier ClearFocusCommand
     * is removed and this one is appended at the end.
     */
    override fun clearFocus() {

        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        // mViews may be null or empty, for example between one view detaching and the next
        // attaching. Then nothing is forwarded and afterApply is skipped, leaving the command in
        // the queue for the next attach.
        mViews?.let {
            if (it.isNotEmpty()) {
                // The inner it is each view and shadows the outer it, which is the collection.
                // Every attached view receives the same call.
                it.forEach { it.clearFocus() }
                // Runs only after delivery. For AddToEndSingle it changes nothing, and for
                // OneExecution it removes the command so it is not replayed.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * ShowErrorCommand holds the Throwable, and under AddToEndSingle it stays queued until another
     * showError replaces it. A view that attaches later therefore sees the latest error again.
     */
    override fun showError(error: Throwable) {

        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showError(error) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * AddToEndSingle keeps a single ShowLoaderCommand, which is replayed on every attach until a
     * newer showLoader call replaces it.
     */
    override fun showLoader() {

        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showLoader() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * fillAlert uses OneExecution: beforeApply queues the command and afterApply removes it once
     * views have received it. Example: called with no view attached, the alert waits; the next
     * attaching view shows it and the queue drops it, so a second attach does not show it again.
     */
    override fun fillAlert(ui: AlertUi) {

        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.fillAlert(ui) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorEstateType() {

        val command = ShowErrorEstateTypeCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorEstateType() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorDeveloper() {

        val command = ShowErrorDeveloperCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorDeveloper() }
                mViewCommands.afterApply(command)
            }
        }
    }


    override fun showErrorSettlementDateWithDeveloper() {

        val command = ShowErrorSettlementDateWithDeveloperCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorSettlementDateWithDeveloper() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorMainContractNumber() {

        val command = ShowErrorMainContractNumberCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorMainContractNumber() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorCostUnderContract() {

        val command = ShowErrorCostUnderContractCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorCostUnderContract() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Like the other showError methods without arguments, every call produces an equivalent
     * command, so the queue holds at most one of this kind.
     */
    override fun showErrorActualCostValue() {

        val command = ShowErrorActualCostValueCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorActualCostValue() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorPurposePurchase() {

        val command = ShowErrorPurposePurchaseCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorPurposePurchase() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The DeveloperUi passed here is stored in the command and replayed to each newly attached
     * view. The restored screen therefore shows the last developer set through this method.
     */
    override fun setDeveloperValue(developerUi: DeveloperUi) {

        val command = SetDeveloperValueCommand(developerUi)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.setDeveloperValue(developerUi) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * estateTypeName may be null and is forwarded as is. As a OneExecution command, the dialog
     * opens on the views attached now, or once on the next attach if none are. It does not open
     * again after a later reattach.
     */
    override fun showEstateTypeDialogSelector(estateTypeName: String?) {

        val command = ShowEstateTypeDialogSelectorCommand(estateTypeName)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showEstateTypeDialogSelector(estateTypeName) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPurposePurchaseDialogSelector(purposePurchaseName: String?) {

        val command = ShowPurposePurchaseDialogSelectorCommand(purposePurchaseName)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showPurposePurchaseDialogSelector(purposePurchaseName) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * One-shot, unlike setDeveloperValue. After a reattach only the queued
     * SetDeveloperValueCommand is replayed, not this text update.
     */
    override fun setDeveloperTextValue(developerUi: DeveloperUi) {
        val command = SetDeveloperTextValueCommand(developerUi)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.setDeveloperTextValue(developerUi) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The clear-icon methods take no arguments and use AddToEndSingle, so each keeps one queued
     * entry. That entry is replayed on attach alongside any error command for the same field.
     */
    override fun clearPurposePurchaseIcon() {

        val command = ClearPurposePurchaseIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearPurposePurchaseIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearDeveloperIcon() {

        val command = ClearDeveloperIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearDeveloperIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearCottageVillageIcon() {

        val command = ClearCottageVillageIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearCottageVillageIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearSettlementDateWithDeveloperIcon() {

        val command = ClearSettlementDateWithDeveloperIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearSettlementDateWithDeveloperIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearRegistrationEndDateIcon() {
        val command = ClearRegistrationEndDateIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearRegistrationEndDateIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Pairs in the queue with clearCottageVillageIcon. Whichever of the two was called last sits
     * later in the queue and decides what a replay ends on.
     */
    override fun showErrorCottageVillage() {

        val command = ShowErrorCottageVillageCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorCottageVillage() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorDateMainContract() {

        val command = ShowErrorDateMainContractCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorDateMainContract() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showErrorRegistrationEndDate() {

        val command = ShowErrorRegistrationEndDateCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showErrorRegistrationEndDate() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearEstateTypeIcon() {

        val command = ClearEstateTypeIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearEstateTypeIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Example: calling showErrorMainContractNumber, then clearErrorMainContractNumber, queues show
     * followed by clear, so a replay leaves the field without the error. Calling show again
     * removes the old show entry and appends a new one, giving clear then show, so the replay ends
     * with the error visible.
     */
    override fun clearErrorMainContractNumber() {

        val command = ClearErrorMainContractNumberCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearErrorMainContractNumber() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearErrorCostUnderContract() {

        val command = ClearErrorCostUnderContractCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearErrorCostUnderContract() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearErrorActualCostValue() {

        val command = ClearErrorActualCostValueCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearErrorActualCostValue() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun clearDateMainContractIcon() {

        val command = ClearDateMainContractIconCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearDateMainContractIcon() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * One-shot clearing. It does not remove any queued SetDeveloperValueCommand, which is still
     * replayed on the next attach.
     */
    override fun clearDeveloperTextValue() {

        val command = ClearDeveloperTextValueCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.clearDeveloperTextValue() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * selectedDate, null included, is captured in the command. A view that attaches before
     * delivery opens the picker with the date given at call time.
     */
    override fun showDatePicker(selectedDate: Date?) {

        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showDatePicker(selectedDate) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Each command below pairs a tag equal to its method name with the strategy from the
     * interface's annotation. apply is what the view state calls when forwarding live or replaying
     * the queue to a newly attached view.
     */
    inner class ClearFocusCommand :
        ViewCommand<DealWithDeveloperView>("clearFocus", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearFocus()
        }
    }

    /**
     * Holds the Throwable so a replay passes the same error object to later views.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<DealWithDeveloperView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DealWithDeveloperView) {

            view.showError(error)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<DealWithDeveloperView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DealWithDeveloperView) {

            view.showLoader()
        }
    }

    /**
     * OneExecution means this command leaves the queue after its first delivery.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<DealWithDeveloperView>("fillAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DealWithDeveloperView) {

            view.fillAlert(ui)
        }
    }

    inner class ShowErrorEstateTypeCommand :
        ViewCommand<DealWithDeveloperView>("showErrorEstateType", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorEstateType()
        }
    }

    inner class ShowErrorDeveloperCommand :
        ViewCommand<DealWithDeveloperView>("showErrorDeveloper", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorDeveloper()
        }
    }

    inner class ShowErrorSettlementDateWithDeveloperCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorSettlementDateWithDeveloper",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorSettlementDateWithDeveloper()
        }
    }

    inner class ShowErrorMainContractNumberCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorMainContractNumber",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorMainContractNumber()
        }
    }

    inner class ShowErrorCostUnderContractCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorCostUnderContract",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorCostUnderContract()
        }
    }

    inner class ShowErrorActualCostValueCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorActualCostValue",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorActualCostValue()
        }
    }

    inner class ShowErrorPurposePurchaseCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorPurposePurchase",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorPurposePurchase()
        }
    }

    /**
     * developerUi is kept for replay, and apply forwards it unchanged.
     */
    inner class SetDeveloperValueCommand(val developerUi: DeveloperUi) :
        ViewCommand<DealWithDeveloperView>(
            "setDeveloperValue",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.setDeveloperValue(developerUi)
        }
    }

    /**
     * estateTypeName may be null. apply forwards it as is, on one delivery only.
     */
    inner class ShowEstateTypeDialogSelectorCommand(val estateTypeName: String?) :
        ViewCommand<DealWithDeveloperView>(
            "showEstateTypeDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showEstateTypeDialogSelector(estateTypeName)
        }
    }

    inner class ShowPurposePurchaseDialogSelectorCommand(val purposePurchaseName: String?) :
        ViewCommand<DealWithDeveloperView>(
            "showPurposePurchaseDialogSelector",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showPurposePurchaseDialogSelector(purposePurchaseName)
        }
    }

    inner class SetDeveloperTextValueCommand(val developerUi: DeveloperUi) :
        ViewCommand<DealWithDeveloperView>(
            "setDeveloperTextValue",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.setDeveloperTextValue(developerUi)
        }
    }

    inner class ClearPurposePurchaseIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearPurposePurchaseIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearPurposePurchaseIcon()
        }
    }

    inner class ClearDeveloperIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearDeveloperIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearDeveloperIcon()
        }
    }

    inner class ClearCottageVillageIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearCottageVillageIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearCottageVillageIcon()
        }
    }

    inner class ClearSettlementDateWithDeveloperIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearSettlementDateWithDeveloperIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearSettlementDateWithDeveloperIcon()
        }
    }

    inner class ClearRegistrationEndDateIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearRegistrationEndDateIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearRegistrationEndDateIcon()
        }
    }

    inner class ShowErrorCottageVillageCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorCottageVillage",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorCottageVillage()
        }
    }

    inner class ShowErrorDateMainContractCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorDateMainContract",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorDateMainContract()
        }
    }

    inner class ShowErrorRegistrationEndDateCommand :
        ViewCommand<DealWithDeveloperView>(
            "showErrorRegistrationEndDate",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showErrorRegistrationEndDate()
        }
    }

    inner class ClearEstateTypeIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearEstateTypeIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearEstateTypeIcon()
        }
    }

    /**
     * Clear-error commands are classes distinct from the show-error ones, so AddToEndSingle never
     * lets a clear replace a show. Only queue order decides the replayed result.
     */
    inner class ClearErrorMainContractNumberCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearErrorMainContractNumber",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearErrorMainContractNumber()
        }
    }

    inner class ClearErrorCostUnderContractCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearErrorCostUnderContract",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearErrorCostUnderContract()
        }
    }

    inner class ClearErrorActualCostValueCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearErrorActualCostValue",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearErrorActualCostValue()
        }
    }

    inner class ClearDateMainContractIconCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearDateMainContractIcon",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearDateMainContractIcon()
        }
    }

    /**
     * Uses OneExecution like the interface method. It is dropped after its first delivery and does
     * not repeat the clearing on later attaches.
     */
    inner class ClearDeveloperTextValueCommand :
        ViewCommand<DealWithDeveloperView>(
            "clearDeveloperTextValue",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.clearDeveloperTextValue()
        }
    }

    /**
     * selectedDate is stored as given, null included, and apply forwards it to the view.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date?) :
        ViewCommand<DealWithDeveloperView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DealWithDeveloperView) {

            view.showDatePicker(selectedDate)
        }
    }
}
