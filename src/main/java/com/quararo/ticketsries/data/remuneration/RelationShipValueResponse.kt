/*
 * Gson maps the JSON keys id and value onto these two strings.
 */
package com.quararo.ticketsries.data.remuneration

import com.google.gson.annotations.SerializedName

data class RelationShipValueResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
)
