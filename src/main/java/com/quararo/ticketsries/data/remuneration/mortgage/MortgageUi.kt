/*
 * Immutable display holder for mortgage data: payment type, the mortgageWithUs flag, sums and
 * credit date as strings, and bank.
 */
package com.quararo.ticketsries.data.remuneration.mortgage

import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_.MortgageRemunerationEnum

data class MortgageUi(
    val payType: MortgageRemunerationEnum?,
    val mortgageWithUs: Boolean,
    val ownSum: String?,
    val creditSum: String?,
    val creditDate: String?,
    private val idBank: Long?,
    val nameBank: String?
)
