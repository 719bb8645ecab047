package com.quararo.ticketsries.data.remuneration.remunerationfields

import com.core.models.mnemonics.remuneration.ContractType
import com.core.models.mnemonics.remuneration.RentingPeriod
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.date.convertBySDFOrNullToString
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.string.checkBoolean
import com.quararo.ticketsries.data.remuneration.remunerationfields.enum_.RemunerationFieldsResponseId
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields

/**
 * A null list gives default RemunerationFields with an empty RentLeaseFields. Ids with no branch
 * are skipped. If an id repeats, the entry later in the list wins.
 */
fun List<RemunerationFieldsResponse>?.toDomain(): RemunerationFields {
    var domainRemunerationFields = RemunerationFields()
    // Rent/lease fields are collected separately and attached at the end
    var stepRentLeaseDynamic = RentLeaseFields()

    // The mapped result is thrown away; the loop runs only to update the two accumulators.
    this?.map { response ->
        when (response.id) {
            RemunerationFieldsResponseId.DEPOSIT_DATE.id -> {
                // The "0000-00-00" placeholder is turned into null so it is never parsed as a
                // date.
                val depositDate = response.value
                    .takeIf { it != "0000-00-00" }
                    .convertBySDFOrNull("yyyy-MM-dd")
                domainRemunerationFields = domainRemunerationFields.copy(depositDate = depositDate)
            }
            RemunerationFieldsResponseId.SENSEI_ID.id -> {
                domainRemunerationFields = domainRemunerationFields
                    .copy(
                        idSensei = response.relationshipValue?.id?.toLongOrNull(),
                        nameSensei = response.relationshipValue?.value,
                        requiredSensei = response.required
                    )
            }
            RemunerationFieldsResponseId.DEP_USER_ID.id -> {
                domainRemunerationFields = domainRemunerationFields
                    .copy(
                        idDepUser = response.relationshipValue?.id?.toLongOrNull(),
                        nameDepUser = response.relationshipValue?.value,
                    )
            }
            RemunerationFieldsResponseId.BUYOUT.id -> {
                domainRemunerationFields = domainRemunerationFields
                    .copy(
                        buyout = response.value?.checkBoolean() ?: false
                    )
            }
            RemunerationFieldsResponseId.CONTRACT_TYPE.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(contractType = response.value?.let { ContractType.get(it) })
            }
            // The plain and rent-prefixed ids write the same field, so whichever comes later in
            // the list overwrites the other.
            RemunerationFieldsResponseId.COMMISSION.id, RemunerationFieldsResponseId.RENT_COMMISSION.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(contractCommission = response.value.takeIf { it.isNotZero() })
            }
            RemunerationFieldsResponseId.TENANT_REALTOR_PERCENTAGE.id, RemunerationFieldsResponseId.RENT_TENANT_REALTOR_PERCENT.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(tenantRealtorPercentage = response.value.takeIf { it.isNotNullOrBlank() })
            }
            RemunerationFieldsResponseId.LANDLORD_REALTOR_PERCENTAGE.id, RemunerationFieldsResponseId.RENT_LANDLORD_REALTOR_PERCENT.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(landlordRealtorPercentage = response.value.takeIf { it.isNotNullOrBlank() })
            }
            RemunerationFieldsResponseId.SPECIAL_CONDITIONS.id, RemunerationFieldsResponseId.RENT_CONDITIONS.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(specialConditions = response.value)
            }
            RemunerationFieldsResponseId.CLEANING.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(cleaning = response.value?.checkBoolean() ?: false)
            }
            RemunerationFieldsResponseId.CLEANING_SUM.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(cleaningSum = response.value.takeIf { it.isNotZero() })
            }
            RemunerationFieldsResponseId.INSURANCE.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(insurance = response.value?.checkBoolean() ?: false)
            }
            RemunerationFieldsResponseId.INSURANCE_SUM.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(insuranceSum = response.value.takeIf { it.isNotZero() })
            }
            RemunerationFieldsResponseId.OBJECT_ID.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(objectId = response.value.takeIf { it.isNotZero() })
            }
            RemunerationFieldsResponseId.RENTING_PERIOD.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(rentingPeriod = response.value?.let { RentingPeriod.get(it) })
            }
            RemunerationFieldsResponseId.RENTING_END_DATE.id -> {
                // The "0000-00-00" placeholder becomes null. Real dates are kept as a string,
                // reformatted from yyyy-MM-dd to dd.MM.yyyy, while the deposit date is parsed into
                // a date value.
                val rentingEndDate = response.value
                    .takeIf { it != "0000-00-00" }
                    ?.convertBySDFOrNullToString("yyyy-MM-dd", "dd.MM.yyyy")
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(rentingEndDate = rentingEndDate)
            }
            RemunerationFieldsResponseId.RENTAL.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(rental = response.value.takeIf { it.isNotZero() })
            }
            RemunerationFieldsResponseId.WITH_SALES_DEPARTMENT.id -> {
                // Unlike the other flags, this one stays null when the value is missing instead of
                // falling back to false.
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(withSalesDepartment = response.value?.checkBoolean())
            }
            RemunerationFieldsResponseId.ACCEPTED.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(accepted = response.value?.checkBoolean() ?: false)
            }
        }
    }

    // This overwrites any stepRentLeaseDynamic already on domainRemunerationFields with the
    // collected values.
    return domainRemunerationFields.copy(stepRentLeaseDynamic = stepRentLeaseDynamic)
}
