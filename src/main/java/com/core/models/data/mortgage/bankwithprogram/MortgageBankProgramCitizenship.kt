/*
 * Gson-mapped label and value pair; value is private, so only label is readable outside.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankProgramCitizenship(
    @SerializedName("label")
    var label: String?,
    @SerializedName("value")
    private var value: Int?
)
