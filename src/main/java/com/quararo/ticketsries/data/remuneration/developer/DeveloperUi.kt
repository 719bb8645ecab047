/*
 * Holds the developer-deal fields of a remuneration in a form ready for display, with costs and
 * dates kept as strings.
 */
package com.quararo.ticketsries.data.remuneration.developer

import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.enum_.DealWithDeveloper
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase

/**
 * The id fields and the withDeveloper flag are private, so callers cannot read them, but they
 * still count in equals, hashCode and copy.
 */
data class DeveloperUi(
    private val withDeveloper: Boolean,
    val estateTypeName: DealWithDeveloper?,
    val purposePurchaseName: PurposeOfThePurchase?,
    private val idDeveloper: Long?,
    val nameDeveloper: String?,
    private val idCottageVillage: Long?,
    val nameCottageVillage: String?,
    val mainContractNumber: String?,
    val costUnderContract: String?,
    val actualCostValue: String?,
    val dateMainContract: String?,
    val settlementDateWithDeveloper: String?,
    val registrationEndDate: String?
)
