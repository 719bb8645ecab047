/*
 * Two alternative shapes for the client part of a ticket request: full details for a new client,
 * or an existing client's id with phone data.
 */
package com.veltario.models.data.ticket.create

import com.google.gson.annotations.SerializedName

sealed class ClientTicketRequest {
    /**
     * Full client details. The patronymic property is written under the JSON key middleName, and
     * gender defaults to 1 when not given.
     */
    data class ClientInfoRequest(
        @SerializedName("gender")
        val gender: Long = 1,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("middleName")
        val patronymic: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("countryCode")
        val countryCode: String
    ): ClientTicketRequest()

    data class DuplicateClientRequest(
        @SerializedName("id")
        val id: Long,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("countryCode")
        val countryCode: String
    ): ClientTicketRequest()
}
