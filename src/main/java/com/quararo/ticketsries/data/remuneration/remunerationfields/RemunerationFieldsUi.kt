/*
 * Holds immutable, mostly nullable display values and boolean flags for remuneration fields,
 * including a MortgageRemunerationEnum mortgage choice.
 */
package com.quararo.ticketsries.data.remuneration.remunerationfields

import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_.MortgageRemunerationEnum

/**
 * The private sensei and deposit-user ids cannot be read from outside, yet as constructor
 * properties they still count in equals, hashCode, toString and copy.
 */
data class RemunerationFieldsUi(
    val depositDate: String?,
    private val idSensei: Long?,
    val nameSensei: String?,
    val requiredSensei: Boolean,
    private val idDepUser: Long?,
    val nameDepUser: String?,
    val buyout: Boolean,
    val mortgage: MortgageRemunerationEnum?,
    val nameAgency: String?,
    val withDeveloper: String?,
    val tradeDataStatus: String?,
    val ticketIsOpen: Boolean,
    val jointWithAnotherANIsRequired: Boolean,
)
