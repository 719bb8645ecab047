/*
 * Gathers one evaluation ticket's input fields into a single immutable value in which every
 * property has a default, so calling the constructor with no arguments gives a starting state.
 */
package com.quararo.ticketsries.data.internal.evaluation

import com.core.models.data.bank.Bank
import com.core.models.data.specialist.ShortContact
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.models.mnemonics.ticket.Replanning

/**
 * The enum fields start at EVALUATION, FLAT, NO and NO, and every other field starts as null; a
 * change is made with copy(field = value), which returns a new state and leaves the old one as it
 * was.
 */
data class EvaluationTicketState(
    val ticketType: EvaluationTicketType = EvaluationTicketType.EVALUATION,

    val realtor: ShortContact? = null,
    val anthroponym: String? = null,

    val objectCode: Long? = null,
    val propertyType: PropertyType = PropertyType.FLAT,
    val replanning: Replanning = Replanning.NO,
    val desiredCost: Long? = null,
    val mortgageAmount: Long? = null,
    val contractAmount: Long? = null,
    val overstatement: Overstatement = Overstatement.NO,
    val bank: Bank? = null,

    val mainPhone: String? = null,
    val photoPhone: String? = null,
    val additionalPhone: String? = null,
    val comment: String? = null
)
