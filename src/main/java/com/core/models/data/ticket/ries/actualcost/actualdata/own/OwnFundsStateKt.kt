/*
 * Resolves a bank id from any option, returning 0 for a null state, a missing id or deferment.
 */
@file:JvmName("OwnFundsStateKt")

package com.core.models.data.ticket.ries.actualcost.actualdata.own

fun OwnFundsState?.getBankId(): Long = when(this) {
    null -> 0
    is OwnFundsState.SafeDepositBox -> bankId ?: 0
    is OwnFundsState.LetterCredit -> bankId ?: 0
    is OwnFundsState.DefermentPayment -> 0
}
