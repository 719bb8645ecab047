/*
 * One filter clause written as field, op and value, with op held in operation and value in ids.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankProgramsSpaceFilter(
    @SerializedName("field")
    private val field: String?,
    @SerializedName("op")
    private val operation: String?,
    @SerializedName("value")
    private val ids: List<String>?
)
