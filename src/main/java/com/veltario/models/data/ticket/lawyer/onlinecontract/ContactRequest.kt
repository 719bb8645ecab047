/*
 * Gson request body that pairs a participant id with a new phone number and its country code.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class ContactRequest(
    @SerializedName("id")
    private val id: Long,

    @SerializedName("newPhone")
    private val newPhone: String,

    @SerializedName("countryCode")
    private val countryCode: String
)
