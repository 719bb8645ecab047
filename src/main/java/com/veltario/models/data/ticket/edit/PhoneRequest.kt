/*
 * Gson body for one phone contact, with contactId sent as "id" and type defaulting to 1.
 */
package com.veltario.models.data.ticket.edit

import com.google.gson.annotations.SerializedName

/**
 * contactId may be null here, unlike in EmailRequest. value and countryCode have no defaults and
 * must always be passed. The four flags stay null unless set.
 */
data class PhoneRequest(
    @SerializedName("id")  val contactId: Long? = null,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: Long = 1,
    @SerializedName("archive") val archive: Boolean? = null,
    @SerializedName("isConfirmed") val isConfirmed: Boolean? = null,
    @SerializedName("primary") val primary: Boolean? = null,
    @SerializedName("isCanEdit") val isCanEdit: Boolean? = null,
    @SerializedName("countryCode") val countryCode: String
) {
    companion object
}
