/*
 * Describes one phone entry for a client; id, number and delete flag are each optional.
 */
package com.core.models.data.ticket.create

import com.google.gson.annotations.SerializedName

class EditTicketPhoneRequest(
    @SerializedName("id") private val id: String?,
    @SerializedName("phone") private val phoneNumber: String?,
    @SerializedName("delete") private val delete: Int?
)
