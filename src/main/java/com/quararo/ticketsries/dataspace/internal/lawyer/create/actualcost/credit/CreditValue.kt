/*
 * Holds one credit entry of an actual cost: the typed amount as text, its payment and expense
 * types, an error flag and the chosen bank.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.credit

import com.veltario.models.data.bank.Bank
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostPaymentType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ExpensesType

/**
 * Every field has a default, so CreditValue() is a blank entry and changes are made through copy.
 */
data class CreditValue(
    val value: String? = null,
    val paymentType: ActualCostPaymentType? = null,
    val expensesType: ExpensesType? = null,
    val isError: Boolean = false,
    val bank: Bank? = null,
    private val bankAccreditied: String? = null,
    private val bankSafebox: String? = null
)
