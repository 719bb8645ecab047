/*
 * Gson model of a success flag with optional lists of error codes and messages.
 */
package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("errorCodes") val errorCodes: List<Int>?,
    @SerializedName("errors") val errors: List<String>?
)
