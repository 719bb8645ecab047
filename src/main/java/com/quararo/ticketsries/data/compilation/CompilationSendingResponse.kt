/*
 * Reply model for sending a compilation, read from JSON through Gson names, where each field has a
 * default of false, 0 or String.empty().
 */
package com.quararo.ticketsries.data.compilation

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class CompilationSendingResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("client_messenger_message")
    val clientMessengerMessage: String = String.empty()
)
