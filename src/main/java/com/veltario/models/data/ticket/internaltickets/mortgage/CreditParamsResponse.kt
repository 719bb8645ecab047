package com.veltario.models.data.ticket.internaltickets.mortgage

import com.google.gson.annotations.SerializedName

class CreditParamsResponse {
    @SerializedName("creditSum")
    private var creditSum: Long? = null
    @SerializedName("initialFee")
    private var initialFee: Long? = null
    @SerializedName("creditPeriod")
    private var creditPeriod: Int? = null
    @SerializedName("selectedPrograms")
    private var bankProgramsList: List<BankProgramResponse>? = null

    fun toDomain(): CreditParams {
        // A missing or null selectedPrograms array becomes an empty list, so CreditParams always
        // receives a non-null list.
        val bankProgramsList = bankProgramsList?.map { it.toDomain() }?: listOf()
        return CreditParams(
                creditSum,
                initialFee,
                creditPeriod,
                bankProgramsList
        )
    }
}
