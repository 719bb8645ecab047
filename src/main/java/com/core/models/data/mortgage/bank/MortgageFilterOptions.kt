/*
 * Describes one field, operator and value filter; by default it serializes as field showOnWebsite,
 * op "=", value "1".
 */
package com.core.models.data.mortgage.bank

import com.google.gson.annotations.SerializedName

data class MortgageFilterOptions(
    @SerializedName("field")
    private val field: String = "showOnWebsite",
    @SerializedName("op")
    private val condition: String = "=",
    @SerializedName("value")
    private val value: String = "1"
)
