/*
 * Singleton keys that tag elements of the actual-cost screen, plus two companion checks that sort
 * a key into a fixed group by list membership.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

class ActualCostKeys {
    companion object {
        /**
         * True only for the six listed keys. Each call builds a fresh list and matches with
         * equals, which for these objects is identity, so OwnText and OwnBank return false here.
         */
        fun isOwnField(key: ScreenElementKey) = listOf(
                OwnDaySigningText,
                OwnBeforeSigningText,
                OwnAfterRegistrationText,
                OwnCreditLetter,
                OwnSafeDeposit,
                OwnSecurePayment
        ).contains(key)

        /**
         * True only for OwnText, CreditText, Deposit and Prepaid. None of the six keys checked by
         * isOwnField is in this list, and a key can belong to neither group.
         */
        fun isObjectField(key: ScreenElementKey) = listOf(
                OwnText,
                CreditText,
                Deposit,
                Prepaid
        ).contains(key)
    }

    object ObjectPrice : ScreenElementKey

    object ObjectBanner : ScreenElementKey

    object ExpandSum : ScreenElementKey

    object OwnText : ScreenElementKey

    object OwnBanner : ScreenElementKey

    object OwnBeforeSigningText : ScreenElementKey

    object OwnDaySigningText : ScreenElementKey

    object OwnAfterRegistrationText : ScreenElementKey

    object OwnCreditLetter : ScreenElementKey

    object OwnSafeDeposit : ScreenElementKey

    object OwnSecurePayment : ScreenElementKey

    object OwnBank : ScreenElementKey

    object CreditText : ScreenElementKey

    object CreditBank : ScreenElementKey

    object CreditExpenseType : ScreenElementKey

    object PaymentType : ScreenElementKey

    object SocialProgram : ScreenElementKey

    object Deposit : ScreenElementKey

    object Prepaid : ScreenElementKey

    object Overstatement : ScreenElementKey

    object Understatement : ScreenElementKey

    object BuyerDiscount : ScreenElementKey

    object SellerDiscount : ScreenElementKey
}
