/*
 * Holds the funding sources for a purchase's actual cost as an immutable value, with a default for
 * every property, so ActualCostData() builds an empty record and copy() makes changed ones.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata

import com.core.models.data.ticket.ries.actualcost.actualdata.budget.BudgetValue
import com.core.models.data.ticket.ries.actualcost.actualdata.credit.CreditValue
import com.core.models.data.ticket.ries.actualcost.actualdata.maternal.MaternalValue
import com.core.models.data.ticket.ries.actualcost.actualdata.own.OwnValue
import com.core.models.data.ticket.ries.actualcost.actualdata.price.PriceValue

/**
 * getTotalPrice reads only the selection flags and amounts of these source wrappers; totalPrice,
 * overpricing, applyForPropertyAppraisal and requiredCost are not read by it.
 */
data class ActualCostData(
    val totalPrice: Long = 0,

    val depositData: PriceValue = PriceValue(),
    val prepaidData: PriceValue = PriceValue(),

    val ownData: OwnValue = OwnValue(),
    val creditData: CreditValue = CreditValue(),

    val maternalCapital: MaternalValue = MaternalValue(),

    val youngFamily: PriceValue = PriceValue(),
    val budgetFunds: BudgetValue = BudgetValue(),
    val militaryMortgage: PriceValue = PriceValue(),
    val wwii: PriceValue = PriceValue(),

    val overpricing: Boolean = false,
    val applyForPropertyAppraisal: Boolean = false,

    val requiredCost: PriceValue = PriceValue()

)
