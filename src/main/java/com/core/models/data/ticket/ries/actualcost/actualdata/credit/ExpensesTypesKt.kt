/*
 * Maps a position index to its expense type.
 */
@file:JvmName("ExpensesTypesKt")

package com.core.models.data.ticket.ries.actualcost.actualdata.credit

fun Int.getExpenseByPos(): ExpensesTypes {
    // BothPay is returned for any unmatched value, for example 5 or -1.
    var result: ExpensesTypes = ExpensesTypes.BothPay
    when (this) {
        ExpensesTypes.BothPay.pos -> result = ExpensesTypes.BothPay
        ExpensesTypes.SellerPay.pos -> result = ExpensesTypes.SellerPay
        ExpensesTypes.BuyerPay.pos -> result = ExpensesTypes.BuyerPay
    }
    return result
}
