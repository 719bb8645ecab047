/*
 * Describes one bank offer row: name, logo, rate, optional status and two display flags.
 */
package com.quararo.mortgageui.views

import com.quararo.mortgageui.ticket.bankprogramold.CreditStatus

class TicketBankParams(
    val id:Long,
    val bankName:String?,
    val bankLogoUrl:String?,
    val bankRate:String?,
    val status: CreditStatus?,
    val isActive:Boolean,
    val isDifferentApprove:Boolean,
)
