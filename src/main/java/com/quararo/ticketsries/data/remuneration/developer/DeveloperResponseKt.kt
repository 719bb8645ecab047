/*
 * Folds a list of id-tagged response entries into one Developer. Each entry's id is matched
 * against DeveloperResponseId, and the entry is copied into the matching field of an immutable
 * accumulator. Because later entries overwrite earlier ones, list order decides which value wins
 * when an id repeats. The JvmName annotation fixes the Java class name for these top-level
 * functions.
 */
@file:JvmName("DeveloperResponseKt")

package com.quararo.ticketsries.data.remuneration.developer

import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.string.fromAPItoBoolean
import com.quararo.ticketsries.data.remuneration.developer.enum_.DeveloperResponseId
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.enum_.DealWithDeveloper
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase

internal fun List<DeveloperResponse>?.toDomain(): Developer {
    // Starts from all defaults, so a null or empty list yields Developer() with withDeveloper
    // false and every other field null.
    var data = Developer()

    // An entry whose id matches no case falls through the when and has no effect.
    this?.forEach { response ->
        when (response.id) {
            // A missing value counts as false.
            DeveloperResponseId.WITH_DEVELOPER.id -> {
                data = data.copy(
                    withDeveloper = response.value?.fromAPItoBoolean() ?: false
                )
            }

            // Blank or null values map to null without calling DealWithDeveloper.get.
            DeveloperResponseId.PROPERTY_TYPE.id -> {
                data = data.copy(
                    estateTypeName = response.value?.takeIf { it.isNotBlank() }
                        ?.let { DealWithDeveloper.get(it) }
                )
            }

            DeveloperResponseId.PURCHASED_FOR.id -> {
                data = data.copy(
                    purposePurchaseName = response.value?.takeIf { it.isNotBlank() }
                        ?.let { PurposeOfThePurchase.get(it) }
                )
            }

            // Relation entries carry both an id and a label in relationShipValue. An id such as
            // "12" becomes 12L, while non-numeric text becomes null; the name is still kept in
            // that case.
            DeveloperResponseId.BUILDER_ID.id -> {
                data = data.copy(
                    idDeveloper = response.relationShipValue?.id?.toLongOrNull(),
                    nameDeveloper = response.relationShipValue?.value
                )
            }

            DeveloperResponseId.NEWCOTTAGE_ID.id -> {
                data = data.copy(
                    idCottageVillage = response.relationShipValue?.id?.toLongOrNull(),
                    nameCottageVillage = response.relationShipValue?.value
                )
            }

            // The contract number and both prices are stored as the raw strings received.
            DeveloperResponseId.MAIN_CONTRACT_NUM.id -> {
                data = data.copy(
                    mainContractNumber = response.value
                )
            }

            DeveloperResponseId.MAIN_CONTRACT_REAL_PRICE.id -> {
                data = data.copy(
                    costUnderContract = response.value
                )
            }

            DeveloperResponseId.MAIN_CONTRACT_PRICE.id -> {
                data = data.copy(
                    actualCostValue = response.value
                )
            }

            // Dates are parsed with the same yyyy-MM-dd pattern that Developer.toRequest writes
            // back.
            DeveloperResponseId.MAIN_CONTRACT_DATE.id -> {
                data = data.copy(
                    dateMainContract = response.value.convertBySDFOrNull("yyyy-MM-dd")
                )
            }

            DeveloperResponseId.MAIN_CONTRACT_PAY_DATE.id -> {
                data = data.copy(
                    settlementDateWithDeveloper = response.value.convertBySDFOrNull("yyyy-MM-dd")
                )
            }

            DeveloperResponseId.MAIN_CONTRACT_REG_DATE.id -> {
                data = data.copy(
                    registrationEndDate = response.value.convertBySDFOrNull("yyyy-MM-dd")
                )
            }
        }
    }

    // Returns the accumulator after the last entry has been applied.
    return data
}
