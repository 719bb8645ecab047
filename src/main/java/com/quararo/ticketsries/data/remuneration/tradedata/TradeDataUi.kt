/*
 * A data class of nullable display fields, in which the purpose, ids and two dates are private and
 * only names and text values are readable.
 */
package com.quararo.ticketsries.data.remuneration.tradedata

import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase

/**
 * Private constructor properties still count in the generated equals, hashCode and copy.
 */
data class TradeDataUi(
    private val purposePurchaseName: PurposeOfThePurchase?,
    private val builderId: Long?,
    val builderName: String?,
    private val gpId: Long?,
    val gpName: String?,
    val floor: String?,
    val area: String?,
    val costUnderContract: String?,
    val actualCostValue: String?,
    private val settlementDateWithDeveloper: String?,
    private val registrationEndDate: String?,
    private val builderCompanyId: Long?,
    val builderCompanyName: String?,
    val numberOnSite: String?,
    val houseNumber: String?,
    val roomsCount: String?,
    val mainContractDate: String?,
    val mainContractNum: String?
)
