/*
 * Gson request body for editing a ticket: ticketId is required and every other field defaults to
 * null.
 */
package com.veltario.models.data.ticket.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Four properties are sent under different keys: id as ticketId, ticketName as title, type as
 * typeId and patronymic as middleName. Existing contacts go as PhoneRequest objects and emails as
 * a single EmailRequest. Added phones and emails go as plain strings in newPhones and newEmails.
 */
data class EditTicketRequest(
    @SerializedName("ticketId") val id: Long,
    @SerializedName("title") val ticketName: String? = null,
    @SerializedName("typeId") val type: Long? = null,
    @SerializedName("sourceId") val sourceId: Long? = null,
    @SerializedName("tempObjectClassId") val tempObjectClassId: Long? = null,
    @SerializedName("tempObjectTypeId") val tempObjectTypeId: Long? = null,
    @SerializedName("contacts") val contacts: List<PhoneRequest>? = null,
    @SerializedName("newPhones") val newPhones: List<String>? = null,
    @SerializedName("emails") val emails: EmailRequest? = null,
    @SerializedName("newEmails") val newEmails: List<String>? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("middleName") val patronymic: String? = null,
    @SerializedName("isNewBuilding") val isNewBuilding: Boolean? = null,
    @SerializedName("dealMember") val dealMember: Long? = null
): SpaceRequestBody()
