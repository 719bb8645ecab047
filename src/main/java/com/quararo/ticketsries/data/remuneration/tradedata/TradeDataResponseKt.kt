/*
 * Folds a nullable list of id/value response entries into one TradeData, where each entry's id
 * picks which fields to replace through copy. Order matters only when an id repeats, because the
 * later entry overwrites the earlier one. A null or empty list yields the default TradeData().
 */
package com.quararo.ticketsries.data.remuneration.tradedata

import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.quararo.ticketsries.data.remuneration.tradedata.enum_.TradeDataResponseId
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase

/**
 * copy returns a new instance, so tradeData is reassigned after each copy; fields whose id never
 * appears keep their defaults.
 */
fun List<TradeDataResponse>?.toDomain(): TradeData {
    var tradeData = TradeData()

    this?.forEach { response ->
        val id = TradeDataResponseId[response.id]
        when (id) {
            TradeDataResponseId.NAMES_FOR_PSA -> {
                // Names arrive as one comma-separated string, e.g. "A , B,C" becomes [A, B, C]
                // after split and trim; a null or empty value sets an empty list rather than
                // leaving the field as it was.
                val regExp = ","
                tradeData = tradeData.copy(
                    contractMembers = response.value?.run {
                        if (this.isNotNullOrEmpty()) this
                        else null
                    }?.split(regExp)?.map { it.trim() }
                        ?: emptyList()
                )
            }

            TradeDataResponseId.BUILDER_ID -> {
                // The relationship id is parsed with toLongOrNull, so a non-numeric id gives a
                // null builderId while builderName is still set.
                val relationShipValue = response.relationShipValue
                tradeData = tradeData.copy(
                    builderId = relationShipValue?.id?.toLongOrNull(),
                    builderName = relationShipValue?.value
                )
            }

            TradeDataResponseId.BUILDER_COMPANY_ID -> {
                val relationShipValue = response.relationShipValue
                tradeData = tradeData.copy(
                    builderCompanyId = relationShipValue?.id?.toLongOrNull(),
                    builderCompanyName = relationShipValue?.value
                )
            }

            TradeDataResponseId.GP -> {
                val relationShipValue = response.relationShipValue
                tradeData = tradeData.copy(
                    gpId = relationShipValue?.id?.toLongOrNull(),
                    gpName = relationShipValue?.value
                )
            }

            // Text fields are copied with no trimming or checks, and a null value clears the
            // field.
            TradeDataResponseId.HOUSE_FLOOR -> {
                tradeData = tradeData.copy(floor = response.value)
            }

            TradeDataResponseId.NUMBER_ON_SITE -> {
                tradeData = tradeData.copy(numberOnSite = response.value)
            }

            TradeDataResponseId.HOUSE_NUMBER -> {
                tradeData = tradeData.copy(houseNumber = response.value)
            }

            TradeDataResponseId.COUNT_ROOMS -> {
                tradeData = tradeData.copy(roomsCount = response.value)
            }

            TradeDataResponseId.HOUSE_AREA -> {
                tradeData = tradeData.copy(area = response.value)
            }

            TradeDataResponseId.MAIN_CONTRACT_DATE -> {
                // The value is parsed with the yyyy-MM-dd pattern; ?.run skips parsing when it is
                // null, leaving the date null.
                val date = response.value?.run {
                    this.convertBySDFOrNull("yyyy-MM-dd")
                }
                tradeData = tradeData.copy(mainContractDate = date)
            }

            TradeDataResponseId.MAIN_CONTRACT_NUM -> {
                tradeData = tradeData.copy(mainContractNum = response.value)
            }

            TradeDataResponseId.MAIN_CONTRACT_REAL_PRICE -> {
                tradeData = tradeData.copy(
                    costUnderContract = response.value
                )
            }

            TradeDataResponseId.MAIN_CONTRACT_PRICE -> {
                tradeData = tradeData.copy(
                    actualCostValue = response.value
                )
            }

            TradeDataResponseId.PURCHASED_FOR -> {
                // run is called without ?. because the block handles null itself: a null or blank
                // value returns null, and any other text goes to PurposeOfThePurchase.get.
                val name = response.value.run {
                    if (this.isNullOrBlank()) {
                        return@run null
                    }
                    PurposeOfThePurchase.get(this)
                }
                tradeData = tradeData.copy(purposePurchaseName = name)
            }

            TradeDataResponseId.MAIN_CONTRACT_PAY_DATE -> {
                val date = response.value?.run {
                    this.convertBySDFOrNull("yyyy-MM-dd")
                }
                tradeData = tradeData.copy(settlementDateWithDeveloper = date)
            }

            TradeDataResponseId.MAIN_CONTRACT_REG_DATE -> {
                val date = response.value?.run {
                    this.convertBySDFOrNull("yyyy-MM-dd")
                }
                tradeData = tradeData.copy(registrationEndDate = date)
            }

            else -> Unit
        }
    }
    // With a null receiver forEach does nothing, so the default TradeData() is returned.
    return tradeData
}
