/*
 * Request body that sends a ticket id, an optional comment and a list of field strings; only
 * comment may be null.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.senddocuments

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SendDocumentsRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("fields") private val fields: List<String>
) : SpaceRequestBody()
