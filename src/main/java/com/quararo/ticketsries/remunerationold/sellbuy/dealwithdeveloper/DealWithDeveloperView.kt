/*
 * Declares the calls a presenter makes on the deal-with-developer screen: per-field error markers,
 * icon and error clearing, selector dialogs, a date picker, a loader and an alert. Each method's
 * Moxy strategy annotation decides how the view state keeps the call. AddToEndSingle calls stay
 * queued and are replayed to a view that attaches later. OneExecution calls are delivered once and
 * then dropped.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.developer.DeveloperUi
import java.util.Date

/**
 * Every method returns nothing. The view state in the next file implements this interface, so the
 * compiler makes it override each method here, each backed by its own command class.
 */
interface DealWithDeveloperView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * OneExecution suits a transient alert. Once the strategy removes the command after delivery,
     * a recreated view does not show the alert again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorEstateType()


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDeveloper()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorSettlementDateWithDeveloper()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorMainContractNumber()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorCostUnderContract()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorActualCostValue()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorPurposePurchase()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeveloperValue(developerUi: DeveloperUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEstateTypeDialogSelector(estateTypeName: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurposePurchaseDialogSelector(purposePurchaseName: String?)

    /**
     * Takes the same DeveloperUi type as setDeveloperValue but is one-shot. A reattached view gets
     * setDeveloperValue replayed, but not this text update.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDeveloperTextValue(developerUi: DeveloperUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearPurposePurchaseIcon()


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearDeveloperIcon()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearCottageVillageIcon()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearSettlementDateWithDeveloperIcon()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearRegistrationEndDateIcon()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorCottageVillage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDateMainContract()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorRegistrationEndDate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearEstateTypeIcon()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearErrorMainContractNumber()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearErrorCostUnderContract()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearErrorActualCostValue()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearDateMainContractIcon()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearDeveloperTextValue()

    /**
     * selectedDate may be null. The command stores it as given, and the view implementation
     * decides what a null selection shows.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date?)
}
