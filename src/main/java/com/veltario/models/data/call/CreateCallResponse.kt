/*
 * Holds the "callId" string the server returns after a call is created.
 */
package com.veltario.models.data.call

import com.google.gson.annotations.SerializedName

data class CreateCallResponse(
    @SerializedName("callId")
    private var callId: String
)
