/*
 * Three singleton cases of a closed hierarchy naming bank funding kinds.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.bank

internal sealed class BankState {
    object BankOwnFunds: BankState()
    object BankCreditFunds: BankState()
    object BankAdditionalCreditFunds: BankState()
}
