/*
 * Sits between the presenter and every attached CreateEvaluationTicketView so that the
 * create-evaluation-ticket screen can be rebuilt after a view detaches and reattaches. Each
 * interface method wraps its arguments in an inner ViewCommand and passes it to the inherited
 * mViewCommands queue through beforeApply. It then calls the same method on every view in mViews
 * and calls afterApply. The strategy class named in each command decides what stays queued.
 * OneExecutionStateStrategy commands are dropped once delivered. AddToEndSingleStrategy commands
 * replace any earlier command of the same class and stay queued, so they are replayed to a view
 * that attaches later.
 */
package com.quararo.ticketsries.internaltickets.create.evaluation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.uikit.alert.AlertUi
import java.util.ArrayList

// Each call is recorded as a command and forwarded to the attached views;
// the command is only finished (afterApply) when at least one view received it.
class `CreateEvaluationTicketView$$State` : MvpViewState<CreateEvaluationTicketView>(),
    CreateEvaluationTicketView {
    /**
     * Under OneExecutionStateStrategy, a call made while no view is attached stays queued. The
     * scroll then runs once when the next view attaches and is removed. With a view attached, it
     * runs at once and afterApply drops it.
     */
    override fun scrollToPosition(
        errorPosition: CreateEvaluationErrorPositions
    ) {
        val command = ScrollToPositionCommand(errorPosition)
        // beforeApply must run before any view is touched, because it is where the strategy adds
        // this command and, for single strategies, removes the older one. The value it returns is
        // not used; the also block only scopes the delivery.
        mViewCommands.beforeApply(command).also {
            // mViews comes from the Java base class, so it is checked for null as well as for
            // emptiness. With no view, afterApply is skipped and the command waits in the queue
            // for the next attach.
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.scrollToPosition(errorPosition)
                }
                // afterApply runs once after the loop, not once per view. A one-shot command is
                // therefore removed only after every attached view has received it.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Holds the argument so the base class can replay the call through apply on a view that
     * attaches while this command is still queued. The string passed to the superclass is the
     * method name, used as the command's tag.
     */
    inner class ScrollToPositionCommand(
        val errorPosition: CreateEvaluationErrorPositions
    ) : ViewCommand<CreateEvaluationTicketView>(
        "scrollToPosition", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.scrollToPosition(errorPosition)
        }
    }

    /**
     * This is a one-shot command. It does not take commands out of the queue. Error commands
     * queued under AddToEndSingleStrategy, such as showBankError and showRealtorError, are
     * therefore still replayed to a view that attaches later.
     */
    override fun clearFieldsErrors() {
        val command = ClearFieldsErrorsCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.clearFieldsErrors()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearFieldsErrorsCommand : ViewCommand<CreateEvaluationTicketView>(
        "clearFieldsErrors", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.clearFieldsErrors()
        }
    }

    /**
     * Repeated calls are not merged. If this is called twice while no view is attached, two
     * commands are queued. The error is then applied twice on the next attach, and both commands
     * are removed afterwards.
     */
    override fun showInvalidAdditionalPhoneError() {
        val command = ShowInvalidAdditionalPhoneErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showInvalidAdditionalPhoneError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowInvalidAdditionalPhoneErrorCommand :
        ViewCommand<CreateEvaluationTicketView>(
            "showInvalidAdditionalPhoneError", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showInvalidAdditionalPhoneError()
        }
    }

    /**
     * One-shot, like the other invalid-phone errors: the error is shown once per call and is not
     * re-shown when a view reattaches after delivery.
     */
    override fun showInvalidPhotoPhoneError() {
        val command = ShowInvalidPhotoPhoneErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showInvalidPhotoPhoneError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowInvalidPhotoPhoneErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showInvalidPhotoPhoneError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showInvalidPhotoPhoneError()
        }
    }

    /**
     * Same one-shot rule as the photo phone error: it is queued only until some view has received
     * it.
     */
    override fun showInvalidMainPhoneError() {
        val command = ShowInvalidMainPhoneErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showInvalidMainPhoneError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowInvalidMainPhoneErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showInvalidMainPhoneError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showInvalidMainPhoneError()
        }
    }

    /**
     * Example: calling this with false and then true while detached leaves only the true command,
     * because AddToEndSingleStrategy removes the earlier command of this class. That last
     * visibility is then restored on every reattach.
     */
    override fun changeCreateButtonVisibility(visible: Boolean) {
        val command = ChangeCreateButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.changeCreateButtonVisibility(visible)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ChangeCreateButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<CreateEvaluationTicketView>(
            "changeCreateButtonVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.changeCreateButtonVisibility(visible)
        }
    }

    /**
     * Only the most recent AlertUi is kept. It is applied again to each view that attaches, until
     * another fillAlert call replaces it.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.fillAlert(ui)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateEvaluationTicketView>(
        "fillAlert", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.fillAlert(ui)
        }
    }

    /**
     * One-shot: it stays in the queue only until the first delivery to an attached view.
     */
    override fun showInvalidObjectCodeError() {
        val command = ShowInvalidObjectCodeErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showInvalidObjectCodeError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowInvalidObjectCodeErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showInvalidObjectCodeError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showInvalidObjectCodeError()
        }
    }

    /**
     * Unlike the type and name setters that use AddToEndSingleStrategy, this one is one-shot. The
     * object code is delivered once and is not restored to a view that reattaches after delivery.
     */
    override fun setObjectCode(objectCode: String) {
        val command = SetObjectCodeCommand(objectCode)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setObjectCode(objectCode)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetObjectCodeCommand(val objectCode: String) :
        ViewCommand<CreateEvaluationTicketView>(
            "setObjectCode", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setObjectCode(objectCode)
        }
    }

    /**
     * Example: setOverstatement("A") and then setOverstatement("B") while no view is attached
     * leaves only the "B" command. An attaching view receives "B" once, and receives it again on
     * each later reattach.
     */
    override fun setOverstatement(overstatement: String) {
        val command = SetOverstatementCommand(overstatement)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setOverstatement(overstatement)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetOverstatementCommand(val overstatement: String) :
        ViewCommand<CreateEvaluationTicketView>(
            "setOverstatement", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setOverstatement(overstatement)
        }
    }

    /**
     * Kept and replayed like setOverstatement; only the latest property type name survives in the
     * queue.
     */
    override fun setPropertyTypeName(propertyTypeName: String) {
        val command = SetPropertyTypeNameCommand(propertyTypeName)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setPropertyTypeName(propertyTypeName)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetPropertyTypeNameCommand(val propertyTypeName: String) :
        ViewCommand<CreateEvaluationTicketView>(
            "setPropertyTypeName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setPropertyTypeName(propertyTypeName)
        }
    }

    /**
     * The latest ticket type name replaces any earlier one in the queue and is re-applied on
     * reattach.
     */
    override fun setTicketTypeName(ticketTypeName: String) {
        val command = SetTicketTypeNameCommand(ticketTypeName)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setTicketTypeName(ticketTypeName)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetTicketTypeNameCommand(val ticketTypeName: String) :
        ViewCommand<CreateEvaluationTicketView>(
            "setTicketTypeName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setTicketTypeName(ticketTypeName)
        }
    }

    /**
     * The selector is one-shot, so an open dialog is not requested again on every reattach. The
     * command stores the same list reference it was given, so a delayed replay sees the list's
     * contents as they are at replay time.
     */
    override fun showOverstatementDialogSelector(
        overstatementValues: ArrayList<Overstatement>, currentOverstatement: Overstatement
    ) {
        val command = ShowOverstatementDialogSelectorCommand(
            overstatementValues,
            currentOverstatement
        )
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showOverstatementDialogSelector(overstatementValues, currentOverstatement)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowOverstatementDialogSelectorCommand(
        val overstatementValues: ArrayList<Overstatement>,
        val currentOverstatement: Overstatement
    ) : ViewCommand<CreateEvaluationTicketView>(
        "showOverstatementDialogSelector", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showOverstatementDialogSelector(overstatementValues, currentOverstatement)
        }
    }

    /**
     * One-shot like the overstatement selector: if it is queued while detached, it opens once on
     * the next attach with the stored types and current type.
     */
    override fun showPropertyTypeDialogSelector(
        types: ArrayList<PropertyType>, currentType: PropertyType
    ) {
        val command = ShowPropertyTypeDialogSelectorCommand(
            types, currentType
        )
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showPropertyTypeDialogSelector(types, currentType)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowPropertyTypeDialogSelectorCommand(
        val types: ArrayList<PropertyType>, val currentType: PropertyType
    ) : ViewCommand<CreateEvaluationTicketView>(
        "showPropertyTypeDialogSelector", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showPropertyTypeDialogSelector(types, currentType)
        }
    }

    /**
     * Follows the same one-shot queueing as the other two selectors, holding the
     * EvaluationTicketType list and the current selection.
     */
    override fun showTicketTypeDialogSelector(
        types: ArrayList<EvaluationTicketType>, currentType: EvaluationTicketType
    ) {
        val command = ShowTicketTypeDialogSelectorCommand(
            types, currentType
        )
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showTicketTypeDialogSelector(types, currentType)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowTicketTypeDialogSelectorCommand(
        val types: ArrayList<EvaluationTicketType>, val currentType: EvaluationTicketType
    ) : ViewCommand<CreateEvaluationTicketView>(
        "showTicketTypeDialogSelector", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showTicketTypeDialogSelector(types, currentType)
        }
    }

    /**
     * bankName may be null. A null call is recorded and replayed like any other value, and it
     * replaces an earlier bank name command.
     */
    override fun setBankName(bankName: String?) {
        val command = SetBankNameCommand(bankName)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setBankName(bankName)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetBankNameCommand(val bankName: String?) : ViewCommand<CreateEvaluationTicketView>(
        "setBankName", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setBankName(bankName)
        }
    }

    /**
     * The latest realtor name is kept in the queue and re-applied to views that attach later.
     */
    override fun setRealtorName(realtorName: String) {
        val command = SetRealtorNameCommand(realtorName)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setRealtorName(realtorName)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetRealtorNameCommand(val realtorName: String) :
        ViewCommand<CreateEvaluationTicketView>(
            "setRealtorName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setRealtorName(realtorName)
        }
    }

    /**
     * One-shot, unlike the realtor and bank names. The client name reaches a reattaching view only
     * if no view had received it before.
     */
    override fun setClientName(clientName: String) {
        val command = SetClientNameCommand(clientName)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setClientName(clientName)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetClientNameCommand(val clientName: String) :
        ViewCommand<CreateEvaluationTicketView>(
            "setClientName", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setClientName(clientName)
        }
    }

    /**
     * One-shot error: each call queues its own command, which is removed after the first delivery
     * to attached views.
     */
    override fun showPhotoPhoneError() {
        val command = ShowPhotoPhoneErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showPhotoPhoneError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowPhotoPhoneErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showPhotoPhoneError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showPhotoPhoneError()
        }
    }

    /**
     * One-shot, with the same delivery rules as showPhotoPhoneError.
     */
    override fun showMainPhoneError() {
        val command = ShowMainPhoneErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showMainPhoneError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowMainPhoneErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showMainPhoneError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showMainPhoneError()
        }
    }

    /**
     * One-shot: delivered once per call and not replayed after it has reached a view.
     */
    override fun showContactAmountError() {
        val command = ShowContactAmountErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showContactAmountError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowContactAmountErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showContactAmountError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showContactAmountError()
        }
    }

    /**
     * One-shot error, queued while detached and removed after delivery.
     */
    override fun showDesireCostError() {
        val command = ShowDesireCostErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showDesireCostError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowDesireCostErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showDesireCostError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showDesireCostError()
        }
    }

    /**
     * One-shot, like showInvalidObjectCodeError. Both are queued independently, so calling both
     * delivers both.
     */
    override fun showObjectCodeError() {
        val command = ShowObjectCodeErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showObjectCodeError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowObjectCodeErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showObjectCodeError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showObjectCodeError()
        }
    }

    /**
     * One-shot: each call reaches attached views once and is not restored on reattach.
     */
    override fun showAnthroponymError() {
        val command = ShowAnthroponymErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showAnthroponymError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowAnthroponymErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showAnthroponymError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showAnthroponymError()
        }
    }

    /**
     * Unlike most error calls, this one uses AddToEndSingleStrategy. It stays queued and is shown
     * again on each reattach, and a later showBankError call replaces it rather than adding a
     * second command.
     */
    override fun showBankError() {
        val command = ShowBankErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showBankError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowBankErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showBankError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showBankError()
        }
    }

    /**
     * Queued under the same keep-and-replay rule as showBankError, so the realtor error is
     * re-shown on every reattach.
     */
    override fun showRealtorError() {
        val command = ShowRealtorErrorCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.showRealtorError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowRealtorErrorCommand : ViewCommand<CreateEvaluationTicketView>(
        "showRealtorError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.showRealtorError()
        }
    }

    /**
     * Stays queued, so focus is cleared again each time a view attaches, even long after the call.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.clearFocus()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearFocusCommand : ViewCommand<CreateEvaluationTicketView>(
        "clearFocus", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.clearFocus()
        }
    }

    /**
     * Only the latest Currency is kept and re-applied to each view that attaches.
     */
    override fun setCurrency(currency: Currency) {
        val command = SetCurrencyCommand(currency)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.setCurrency(currency)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetCurrencyCommand(val currency: Currency) :
        ViewCommand<CreateEvaluationTicketView>(
            "setCurrency", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.setCurrency(currency)
        }
    }

    /**
     * The queued command keeps the formatter object itself. The same instance is passed again to
     * every view that attaches later, until another call replaces it.
     */
    override fun formatPhoneNumbersBy(phoneNumberFormatter: PhoneNumberFormatter) {
        val command = FormatPhoneNumbersByCommand(phoneNumberFormatter)
        mViewCommands.beforeApply(command).also {
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { view ->
                    view.formatPhoneNumbersBy(phoneNumberFormatter)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class FormatPhoneNumbersByCommand(
        val phoneNumberFormatter: PhoneNumberFormatter
    ) : ViewCommand<CreateEvaluationTicketView>(
        "formatPhoneNumbersBy", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateEvaluationTicketView) {
            view.formatPhoneNumbersBy(phoneNumberFormatter)
        }
    }

}
