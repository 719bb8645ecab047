/*
 * Declares a fixed set of data-free singleton keys, each implementing ScreenElementKey and nested
 * in one holder so code refers to them as ActualCostKeys.Name; there is no logic or state.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * The holder is not a key itself, and a new key means one more nested object.
 */
object ActualCostKeys {

    /**
     * Each key is its own object type with one instance, so ApplyForPropertyAppraisal equals only
     * itself and never equals BudgetCheck.
     */
    object ApplyForPropertyAppraisal : ScreenElementKey

    object BudgetCheck : ScreenElementKey

    object BudgetLoan : ScreenElementKey

    object BudgetPayment : ScreenElementKey

    object CreditAccreditiedExpenseType : ScreenElementKey

    object CreditAccreditiveToggle : ScreenElementKey

    /*CreditBank Additional Costs*/
    object CreditBankDepositAdditional : ScreenElementKey

    /*CreditBank*/
    object CreditBankFunds : ScreenElementKey

    object CreditBankLetterAdditional : ScreenElementKey

    object CreditCheck : ScreenElementKey

    object CreditRevert : ScreenElementKey

    object CreditSafeboxExpenseType : ScreenElementKey

    object CreditSafeboxToggle : ScreenElementKey

    object CreditText : ScreenElementKey

    object CreditType : ScreenElementKey

    object DepositCheck : ScreenElementKey

    object DepositText : ScreenElementKey

    //маткапитал
    object Maternal : ScreenElementKey

    /**
     * MaternalCheck is a separate key from Maternal; a shared prefix creates no link.
     */
    object MaternalCheck : ScreenElementKey

    object MaternalDirectly : ScreenElementKey

    object MaternalLoan : ScreenElementKey

    object MaternalType : ScreenElementKey

    //Военная ипотека
    object Military : ScreenElementKey

    object MilitaryCheck : ScreenElementKey

    /*Overpricing*/
    object Overpricing : ScreenElementKey

    object OwnAfterRegistrationText : ScreenElementKey

    object OwnBankAdditionCell : ScreenElementKey

    object OwnBeforeSigningText : ScreenElementKey

    object OwnCheck : ScreenElementKey

    object OwnDaySigningText : ScreenElementKey

    object OwnDefermentToggle : ScreenElementKey

    object OwnLetterCreditToggle : ScreenElementKey

    object OwnSafeDepositToggle : ScreenElementKey

    object OwnText : ScreenElementKey

    /*Own*/
    object OwnType : ScreenElementKey

    object PrepaidCheck : ScreenElementKey

    object PrepaidText : ScreenElementKey

    object RequiredCost : ScreenElementKey

    //Ветераны ВОВ
    object WWII : ScreenElementKey

    object WWIICheck : ScreenElementKey

    //Молодая семья
    object Young : ScreenElementKey

    /**
     * Renaming or removing a key breaks every reference at compile time, since keys are named
     * objects rather than strings.
     */
    object YoungCheck : ScreenElementKey
}
