/*
 * Carries loan sum, initial payment, term and bank offers for display.
 */
package com.quararo.mortgageui.views

class CreditParams(
    val setId:String?,
    val creditSum:String?,
    val creditInitSum:String?,
    val creditTerm:String?,
    val banksParams: List<TicketBankParams>
)
