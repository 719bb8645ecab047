package com.quararo.ticketsries.data.remuneration.remunerationfields

import com.quararo.ticketsries.data.remuneration.RelationShipValueResponse
import com.google.gson.annotations.SerializedName
import com.core.models.mnemonics.remuneration.ContractType
import com.core.models.mnemonics.remuneration.RentingPeriod
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.date.convertBySDFOrNullToString
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.string.checkBoolean
import com.quararo.ticketsries.data.remuneration.remunerationfields.enum_.RemunerationFieldsResponseId
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields

class RemunerationFieldsResponse {
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("relationShipValue")
    var relationshipValue: RelationShipValueResponse? = null
        private set

    @SerializedName("required")
    var required: Boolean = false
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    /**
     * All five properties take part, and because id and name are lateinit, comparing an instance
     * whose JSON lacked either key throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemunerationFieldsResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (relationshipValue != other.relationshipValue) return false
        if (required != other.required) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Hashes the same properties as equals, counting a null relationship or value as 0 and
     * required as 1 or 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (relationshipValue?.hashCode() ?: 0)
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemunerationFieldsResponse(id=$id, name=$name, relationshipValue=$relationshipValue, required=$required, value=$value)"
    }

}

/**
 * Entries are read in list order and each one overwrites what an earlier entry with the same
 * target set; ids matching no branch are ignored, and a null receiver returns the defaults with an
 * empty RentLeaseFields.
 */
fun List<RemunerationFieldsResponse>?.toDomain(): RemunerationFields {
    var domainRemunerationFields = RemunerationFields()
    // Rent/lease fields are collected separately and attached at the end
    var stepRentLeaseDynamic = RentLeaseFields()

    this?.map { response ->
        when (response.id) {
            RemunerationFieldsResponseId.DEPOSIT_DATE.id -> {
                // The all-zero date string becomes null before parsing, so it gives the same null
                // depositDate as a missing value.
                val depositDate = response.value
                    .takeIf { it != "0000-00-00" }
                    .convertBySDFOrNull("yyyy-MM-dd")
                domainRemunerationFields = domainRemunerationFields.copy(depositDate = depositDate)
            }
            // The relationship id arrives as a string: "15" gives 15L, while a non-numeric id
            // gives null.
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
            // Two ids feed each of these rent/lease properties, so whichever appears later in the
            // list wins.
            RemunerationFieldsResponseId.COMMISSION.id, RemunerationFieldsResponseId.RENT_COMMISSION.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(commission = response.value.takeIf { it.isNotZero() })
            }
            // Percentages stay raw strings; values failing isNotNullOrBlank are stored as null.
            RemunerationFieldsResponseId.TENANT_REALTOR_PERCENTAGE.id, RemunerationFieldsResponseId.RENT_TENANT_REALTOR_PERCENT.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(tenantRealtorPercent = response.value.takeIf { it.isNotNullOrBlank() })
            }
            RemunerationFieldsResponseId.LANDLORD_REALTOR_PERCENTAGE.id, RemunerationFieldsResponseId.RENT_LANDLORD_REALTOR_PERCENT.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(landlordRealtorPercent = response.value.takeIf { it.isNotNullOrBlank() })
            }
            RemunerationFieldsResponseId.SPECIAL_CONDITIONS.id, RemunerationFieldsResponseId.RENT_CONDITIONS.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(specialConditions = response.value)
            }
            RemunerationFieldsResponseId.CLEANING.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(cleaning = response.value?.checkBoolean() ?: false)
            }
            // Amounts keep their string form, but values failing isNotZero are stored as null.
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
            // The RentingPeriod.get lookup runs only when a value is present; a null value leaves
            // rentingPeriod null.
            RemunerationFieldsResponseId.RENTING_PERIOD.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(rentingPeriod = response.value?.let { RentingPeriod.get(it) })
            }
            RemunerationFieldsResponseId.RENTING_END_DATE.id -> {
                // Unlike depositDate, the end date stays a string: the all-zero value becomes null
                // and other values are reformatted from yyyy-MM-dd to dd.MM.yyyy.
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
            // Unlike cleaning, insurance and accepted, this flag has no false default, so a
            // missing value stays null.
            RemunerationFieldsResponseId.WITH_SALES_DEPARTMENT.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(withSalesDepartment = response.value?.checkBoolean())
            }
            RemunerationFieldsResponseId.ACCEPTED.id -> {
                stepRentLeaseDynamic = stepRentLeaseDynamic
                    .copy(isAccepted = response.value?.checkBoolean() ?: false)
            }
        }
    }

    // rentLeaseFields is attached last and is never null here, even when the list held no
    // rent/lease ids.
    return domainRemunerationFields.copy(rentLeaseFields = stepRentLeaseDynamic)
}
