/*
 * Gson fills one field condition from JSON: a key, a numeric operation and a list of string
 * values.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions

import com.google.gson.annotations.SerializedName

data class ConditionsResponse(
    @SerializedName("key")
    val key : String,
    @SerializedName("operation")
    val operation: Long,
    @SerializedName("value")
    val value: List<String>
)
