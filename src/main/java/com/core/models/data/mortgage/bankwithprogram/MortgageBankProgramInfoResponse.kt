/*
 * Gson-mapped bank summary: the JSON keys value and label fill id and title, while the three logo
 * fields keep their JSON names.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankProgramInfoResponse(
    @SerializedName("value")
    val id: Long?,
    @SerializedName("label")
    val title: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("logoRound")
    val logoRound: String?,
    @SerializedName("logoColor")
    val logoColor: String?
)
