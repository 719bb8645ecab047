/*
 * Holds the entered parts of a deal's actual cost as raw text, each with an error flag, plus
 * optional buyer and seller discounts and a currency. Both sum methods parse that text through
 * toPriceLong, so entries that don't parse become null before orZero and never throw.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

import com.core.models.data.currency.CurrencySpace
import com.core.stuffs.numbers.orZero
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.credit.CreditValue
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.own.OwnValue

data class ActualCostData(
    val objectCost: ObjectValue = ObjectValue(),
    val ownData: OwnValue = OwnValue(),
    val creditData: CreditValue = CreditValue(),
    val socialProgram: PriceValue = PriceValue(),
    val depositData: PriceValue = PriceValue(),
    val prepaidData: PriceValue = PriceValue(),
    val overstatementData: PriceValue = PriceValue(),
    val understatementData: PriceValue = PriceValue(),
    val buyerDiscount: DiscountType? = null,
    val sellerDiscount: DiscountType? = null,
    val currency: CurrencySpace? = null,
) {
    /**
     * Adds the own, credit, deposit and prepaid amounts and leaves out socialProgram,
     * overstatement and understatement. For example, 300, 700, 100 and 0 give 1100.
     */
    fun sumAllFunds(): Long {
        var result: Long = 0

        listOf(
            ownData.value,
            creditData.value,
            depositData.value,
            prepaidData.value
        ).forEach {
            result += it?.toPriceLong().orZero()
        }

        return result
    }

    /**
     * Adds only the six payment-stage parts of ownData, not ownData.value itself.
     */
    fun sumOwnFunds(): Long {
        var result: Long = 0

        listOf(
            ownData.amountBeforeSigning,
            ownData.amountDaySigning,
            ownData.amountAfterRegistration,
            ownData.amountCreditLetter,
            ownData.amountSafeDeposit,
            ownData.amountSecurePayment,
        ).forEach {
            result += it?.toPriceLong().orZero()
        }

        return result
    }
}
