/*
 * Gson request body carrying one phone value under the "phone-uuid" key.
 */
package com.quararo.ticketsries.data.ticket.call

import com.google.gson.annotations.SerializedName

internal class CallClientTicketRequest(
    @SerializedName("phone-uuid") private val phone: String,
)
