/*
 * Offers a closed set of three funding options, each mapping to a fixed request string; two of
 * them also carry an optional bank id.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.own

sealed class OwnFundsState {

    abstract val requestValue: String

    object DefermentPayment : OwnFundsState() {
        override val requestValue: String
            get() = "payDelay"
    }

    /**
     * The bank id stays null until one is chosen, and getBankId then reads it as 0.
     */
    data class SafeDepositBox(
        val bankId: Long? = null
    ) : OwnFundsState() {
        override val requestValue: String
            get() = "bankCell"
    }

    data class LetterCredit(
        val bankId: Long? = null
    ) : OwnFundsState() {
        override val requestValue: String
            get() = "creditLetter"
    }

    companion object
}
