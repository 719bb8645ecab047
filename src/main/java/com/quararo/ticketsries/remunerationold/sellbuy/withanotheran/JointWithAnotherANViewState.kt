/*
 * Sits between a presenter and any attached JointWithAnotherANView instances, forwarding each call
 * and also recording it as a command, so a view that attaches later can be brought to the same
 * state. Every override follows one order: build a command holding the arguments, hand it to
 * mViewCommands.beforeApply so the strategy can queue it, call the method directly on each
 * attached view, then call afterApply so the strategy can drop commands meant to run once. The
 * inner command classes replay a stored call on a view through apply, and the strategy class each
 * one names decides how long it stays queued. Most use AddToEndSingleStrategy, which keeps only
 * the newest command of a given class; clearAgencyTextValue, setAgencyTextValue and fillAlert use
 * OneExecutionStateStrategy.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.currency.Currency
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.agency.AgencyUi

/**
 * MvpViewState supplies mViews, the views currently attached, and mViewCommands, the queue
 * replayed to a view when it attaches; the presenter sees this class only as a
 * JointWithAnotherANView.
 */
class `JointWithAnotherANView$$State`: MvpViewState<JointWithAnotherANView>(), JointWithAnotherANView {

    override fun showErrorFullName() {
        val command = ShowErrorFullNameCommand()
        // beforeApply comes before the empty-view check, so a call made while no view is attached
        // is still recorded and reaches the view when it attaches.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply; for AddToEndSingleStrategy
        // commands this changes nothing, because that strategy does no work after applying.
        if (mViews == null || mViews.isEmpty())
            return

        // Attached views get the call directly rather than through command.apply; the command
        // object exists only for later replay.
        for (view in mViews) {
            view.showErrorFullName()
        }

        // afterApply runs once, after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun showErrorBuyerPhone() {
        // Calling showErrorBuyerPhone twice leaves one ShowErrorBuyerPhoneCommand in the queue,
        // because the second one replaces the first of the same class.
        val command = ShowErrorBuyerPhoneCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showErrorBuyerPhone()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorAgency() {
        val command = ShowErrorAgencyCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showErrorAgency()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearFocus()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable is held inside the command, so a view attaching later is handed the same
        // error object; only the most recent showError survives in the queue.
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSellFields() {
        // The field-group commands are separate classes, so they do not replace each other:
        // showFlatFields, then showGarageFields, then showFlatFields leaves the queue as garage
        // then flat, and replay ends on the flat fields.
        val command = ShowSellFieldsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showSellFields()
        }

        mViewCommands.afterApply(command)
    }

    override fun showFlatFields() {
        val command = ShowFlatFieldsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showFlatFields()
        }

        mViewCommands.afterApply(command)
    }

    override fun showCottageFields() {
        val command = ShowCottageFieldsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showCottageFields()
        }

        mViewCommands.afterApply(command)
    }

    override fun showOfficesFields() {
        val command = ShowOfficesFieldsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showOfficesFields()
        }

        mViewCommands.afterApply(command)
    }

    override fun showGarageFields() {
        val command = ShowGarageFieldsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showGarageFields()
        }

        mViewCommands.afterApply(command)
    }

    override fun setAgencyValue(agencyValues: AgencyUi, defaultCity: Boolean) {
        // Both arguments are captured together, so a replay repeats the exact pair from the most
        // recent call.
        val command = SetAgencyValueCommand(agencyValues, defaultCity)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setAgencyValue(agencyValues, defaultCity)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        // ShowLoaderCommand stays queued under AddToEndSingleStrategy, so each newly attached view
        // receives showLoader again for as long as the command remains in the queue.
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorPrice() {
        val command = ShowErrorPriceCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showErrorPrice()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorStreet() {
        val command = ShowErrorStreetCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showErrorStreet()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // Under OneExecutionStateStrategy, afterApply removes this command once attached views
        // have run it, so a recreated view does not show the alert again. If no view is attached,
        // the early return leaves the command queued until the next attach delivers it.
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAgencyTextValue(agencyValues: AgencyUi) {
        // Same one-time rule as fillAlert: the agency text is pushed once and is not restored to a
        // view that attaches after delivery.
        val command = SetAgencyTextValueCommand(agencyValues)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setAgencyTextValue(agencyValues)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearSeriesIcon() {
        val command = ClearSeriesIconCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearSeriesIcon()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearStreetIcon() {
        val command = ClearStreetIconCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearStreetIcon()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearDistrictIcon() {
        val command = ClearDistrictIconCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearDistrictIcon()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearCityIcon() {
        val command = ClearCityIconCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearCityIcon()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearAgencyIcon() {
        val command = ClearAgencyIconCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearAgencyIcon()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearAgencyTextValue() {
        // If setAgencyTextValue and then clearAgencyTextValue are issued while detached, both stay
        // queued in that order, so the next attach runs set and then clear, ending with the text
        // cleared.
        val command = ClearAgencyTextValueCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearAgencyTextValue()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearErrorFullName() {
        // Show and clear are different command classes, so both can sit in the queue: show, clear,
        // show leaves clear then show, and replay ends with the error visible.
        val command = ClearErrorFullNameCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearErrorFullName()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearErrorBuyerPhone() {
        val command = ClearErrorBuyerPhoneCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.clearErrorBuyerPhone()
        }

        mViewCommands.afterApply(command)
    }

    override fun clearErrorPrice() {
        val command = ClearErrorPriceCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.clearErrorPrice()
        }

        mViewCommands.afterApply(command)
    }

    override fun formatPhoneNumbersBy(phoneNumberFormatter: PhoneNumberFormatter) {
        // The formatter object itself is stored in the command, so a replay applies that same
        // instance to the new view.
        val command = FormatPhoneNumbersByCommand(phoneNumberFormatter)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.formatPhoneNumbersBy(phoneNumberFormatter)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAreaImeOptions(showAreaImeOption: Boolean) {
        // Only the latest boolean is kept; calling with true and then false replays just false.
        val command = SetAreaImeOptionsCommand(showAreaImeOption)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setAreaImeOptions(showAreaImeOption)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCurrency(currency: Currency) {
        // Setting currency A and then B leaves one SetCurrencyCommand holding B, so a newly
        // attached view is given B only.
        val command = SetCurrencyCommand(currency)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setCurrency(currency)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply is what the queue invokes on replay. The tag string passed to ViewCommand is not what
     * AddToEndSingleStrategy matches on, since that strategy compares command classes.
     */
    inner class SetCurrencyCommand(val currency: Currency): ViewCommand<JointWithAnotherANView>("setCurrency", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JointWithAnotherANView) {
            view.setCurrency(currency)
        }
    }

    inner class SetAreaImeOptionsCommand(val showAreaImeOption: Boolean): ViewCommand<JointWithAnotherANView>("setAreaImeOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JointWithAnotherANView) {
            view.setAreaImeOptions(showAreaImeOption)
        }
    }

    inner class FormatPhoneNumbersByCommand(val phoneNumberFormatter: PhoneNumberFormatter): ViewCommand<JointWithAnotherANView>("formatPhoneNumbersBy", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JointWithAnotherANView) {
            view.formatPhoneNumbersBy(phoneNumberFormatter)
        }
    }


    /**
     * Holds no arguments, so every instance is equivalent and keeping the newest is the same as
     * keeping one.
     */
    inner class ClearErrorPriceCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearErrorPrice", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearErrorPrice()
        }
    }

    inner class ClearErrorBuyerPhoneCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearErrorBuyerPhone", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearErrorBuyerPhone()
        }
    }

    inner class ClearErrorFullNameCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearErrorFullName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearErrorFullName()
        }
    }

    /**
     * One of the three commands here that use OneExecutionStateStrategy, so its queued entry is
     * removed after a delivery that passes through afterApply.
     */
    inner class ClearAgencyTextValueCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearAgencyTextValue", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearAgencyTextValue()
        }
    }

    inner class ClearAgencyIconCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearAgencyIcon", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearAgencyIcon()
        }
    }

    inner class ClearCityIconCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearCityIcon", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearCityIcon()
        }
    }

    inner class ClearDistrictIconCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearDistrictIcon", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearDistrictIcon()
        }
    }

    inner class ClearStreetIconCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearStreetIcon", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearStreetIcon()
        }
    }

    inner class ClearSeriesIconCommand :
        ViewCommand<JointWithAnotherANView>(
            "clearSeriesIcon", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearSeriesIcon()
        }
    }

    /**
     * The AgencyUi is kept only until delivery; after afterApply removes the command, nothing
     * restores this text to a later view.
     */
    inner class SetAgencyTextValueCommand(val agencyValues: AgencyUi) :
        ViewCommand<JointWithAnotherANView>(
            "setAgencyTextValue", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.setAgencyTextValue(agencyValues)
        }
    }

    /**
     * Because the strategy drops this command after delivery, replay to a later view does not
     * include the alert.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<JointWithAnotherANView>(
            "fillAlert", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowErrorStreetCommand :
        ViewCommand<JointWithAnotherANView>(
            "showErrorStreet", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showErrorStreet()
        }
    }

    inner class ShowErrorPriceCommand :
        ViewCommand<JointWithAnotherANView>(
            "showErrorPrice", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showErrorPrice()
        }
    }

    /**
     * Replays on every attach while queued, since nothing in this class removes a
     * ShowLoaderCommand except another one of the same class.
     */
    inner class ShowLoaderCommand :
        ViewCommand<JointWithAnotherANView>(
            "showLoader", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showLoader()
        }
    }

    /**
     * Both fields are read only by apply, which forwards them in the order the interface declares.
     */
    inner class SetAgencyValueCommand(val agencyValues: AgencyUi, val defaultCity: Boolean) : ViewCommand<JointWithAnotherANView>(
        "setAgencyValue",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.setAgencyValue(agencyValues, defaultCity)
        }
    }

    /**
     * Each field-group command class is matched only against itself, so queued groups replay in
     * the order they were last requested.
     */
    inner class ShowGarageFieldsCommand : ViewCommand<JointWithAnotherANView>(
        "showGarageFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showGarageFields()
        }
    }

    inner class ShowOfficesFieldsCommand : ViewCommand<JointWithAnotherANView>(
        "showOfficesFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showOfficesFields()
        }
    }

    inner class ShowCottageFieldsCommand : ViewCommand<JointWithAnotherANView>(
        "showCottageFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showCottageFields()
        }
    }

    inner class ShowFlatFieldsCommand : ViewCommand<JointWithAnotherANView>(
        "showFlatFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showFlatFields()
        }
    }

    inner class ShowSellFieldsCommand : ViewCommand<JointWithAnotherANView>(
        "showSellFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showSellFields()
        }
    }

    /**
     * The stored Throwable is kept alive for as long as this command stays queued.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<JointWithAnotherANView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showError(error)
        }
    }

    /**
     * Queued like the other no-argument commands, so a newly attached view gets clearFocus during
     * replay.
     */
    inner class ClearFocusCommand : ViewCommand<JointWithAnotherANView>(
        "clearFocus",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.clearFocus()
        }
    }

    inner class ShowErrorAgencyCommand : ViewCommand<JointWithAnotherANView>(
        "showErrorAgency",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showErrorAgency()
        }
    }

    inner class ShowErrorBuyerPhoneCommand : ViewCommand<JointWithAnotherANView>(
        "showErrorBuyerPhone",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showErrorBuyerPhone()
        }
    }

    /**
     * Kept separate from ClearErrorFullNameCommand, so showing and clearing this error both
     * persist in queue order rather than one cancelling the other.
     */
    inner class ShowErrorFullNameCommand : ViewCommand<JointWithAnotherANView>(
        "showErrorFullName",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: JointWithAnotherANView) {
            view.showErrorFullName()
        }
    }
}
