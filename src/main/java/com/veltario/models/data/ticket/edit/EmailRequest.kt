/*
 * Gson body for one email contact, with contactId sent as "id" and type defaulting to 2.
 */
package com.veltario.models.data.ticket.edit

import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @SerializedName("id") val contactId: Long,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: Long = 2
) {
    companion object
}
