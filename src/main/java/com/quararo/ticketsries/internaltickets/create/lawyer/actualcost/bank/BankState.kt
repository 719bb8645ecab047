/*
 * A closed set of exactly two singleton states: own funds or credit funds.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.bank

sealed class BankState {
    object BankOwnFunds: BankState()

    object BankCreditFunds: BankState()
}
