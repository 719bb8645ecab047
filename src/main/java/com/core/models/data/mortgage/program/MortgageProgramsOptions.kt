/*
 * Gson body that pairs a list of city ids with the MortgageFilterRequest sent under "search".
 */
package com.core.models.data.mortgage.program

import com.core.models.data.mortgage.filter.MortgageFilterRequest
import com.google.gson.annotations.SerializedName

class MortgageProgramsOptions(
    @SerializedName("cities") private val cities: List<Long>,
    @SerializedName("search") private val search: MortgageFilterRequest
)
