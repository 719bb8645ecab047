/*
 * Gson mapping of the estate url reply. The ids arrive as strings and the JSON keys differ from
 * the property names.
 */
package com.quararo.objects.estate

import com.google.gson.annotations.SerializedName

data class EstateUrlResponse(
    @SerializedName("domen")
    val domain: String?,
    @SerializedName("class")
    val type: String?,
    @SerializedName("objectId")
    val estateId: String?,
    @SerializedName("managerId")
    val specialistId: String?,
    @SerializedName("isEco")
    val isEcosystem: Boolean?,
)
