package com.quararo.ticketsries.data.remuneration

import com.quararo.ticketsries.data.remuneration.agency.OtherAgencyResponse
import com.quararo.ticketsries.data.remuneration.agency.toDomain
import com.quararo.ticketsries.data.remuneration.developer.DeveloperResponse
import com.quararo.ticketsries.data.remuneration.developer.toDomain
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageResponse
import com.quararo.ticketsries.data.remuneration.mortgage.toDomain
import com.quararo.ticketsries.data.remuneration.remunerationfields.RemunerationFieldsResponse
import com.quararo.ticketsries.data.remuneration.remunerationfields.toDomain
import com.quararo.ticketsries.data.remuneration.tradedata.TradeDataResponse
import com.quararo.ticketsries.data.remuneration.tradedata.toDomain
import com.google.gson.annotations.SerializedName

class RemunerationResponse {
    @SerializedName(value = "additional_fields")
    private var additionalFieldsResponse: List<RemunerationFieldsResponse>? = null

    @SerializedName(value = "developer")
    private var developerResponse: List<DeveloperResponse>? = null

    @SerializedName(value = "fields")
    private lateinit var fieldResponses: List<RemunerationFieldsResponse>

    @SerializedName(value = "mortgage")
    private var mortgageDataResponse: List<MortgageResponse>? = null

    @SerializedName(value = "other_agency")
    private lateinit var otherAgencyResponse: List<OtherAgencyResponse>

    @SerializedName(value = "deals")
    private var tradeDataResponse: List<TradeDataResponse>? = null


    /**
     * The nullable developer, deals and mortgage lists are passed as they are, so those extensions
     * take nullable receivers. Example: three fields and two additional fields flatten into five
     * converted in that order, fields first; with additional_fields absent only the three remain.
     */
    fun toDomain(): Remuneration {
        return Remuneration(
            remunerationFields = (listOf(
                fieldResponses,
                additionalFieldsResponse ?: emptyList()
            ).flatten()
                ).toDomain(),
            agency = otherAgencyResponse.toDomain(),
            tradeData = tradeDataResponse.toDomain(),
            developer = developerResponse.toDomain(),
            mortgage = mortgageDataResponse.toDomain()
        )
    }


    /**
     * Checks all six lists with List equality, element by element; the order differs from the
     * declaration but matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemunerationResponse) return false

        if (developerResponse != other.developerResponse) return false
        if (fieldResponses != other.fieldResponses) return false
        if (otherAgencyResponse != other.otherAgencyResponse) return false
        if (tradeDataResponse != other.tradeDataResponse) return false
        if (mortgageDataResponse != other.mortgageDataResponse) return false
        if (additionalFieldsResponse != other.additionalFieldsResponse) return false

        return true
    }

    /**
     * Starts from developerResponse, 0 when null, and folds the other five with the 31 step in the
     * same order as equals.
     */
    override fun hashCode(): Int {
        var result = developerResponse?.hashCode() ?: 0
        result = 31 * result + fieldResponses.hashCode()
        result = 31 * result + otherAgencyResponse.hashCode()
        result = 31 * result + (tradeDataResponse?.hashCode() ?: 0)
        result = 31 * result + (mortgageDataResponse?.hashCode() ?: 0)
        result = 31 * result + (additionalFieldsResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemunerationResponse(developerResponse=$developerResponse, fieldResponses=$fieldResponses, " +
            "otherAgencyResponse=$otherAgencyResponse, tradeDataResponse=$tradeDataResponse, " +
            "mortgageDataResponse=$mortgageDataResponse, additionalFieldsResponse=$additionalFieldsResponse)"
    }
}
