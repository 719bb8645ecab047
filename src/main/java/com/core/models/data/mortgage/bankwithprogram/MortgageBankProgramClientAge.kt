/*
 * Gson-mapped optional age bounds, read from the minAge and maxAge JSON keys.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankProgramClientAge(
    @SerializedName("minAge")
    val minAge: Long?,
    @SerializedName("maxAge")
    val maxAge: Long?
)
