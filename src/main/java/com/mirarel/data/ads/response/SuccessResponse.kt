/*
 * Holds a success flag and an optional list of integer error codes.
 */
package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("errorCodes")
    val errorCodes: List<Int>?
)
