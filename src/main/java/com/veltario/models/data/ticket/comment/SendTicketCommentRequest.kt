/*
 * Gson body for posting comment text to a ticket; Gson serializes the private fields under their
 * annotated names.
 */
package com.veltario.models.data.ticket.comment

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SendTicketCommentRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("commentText")
    private val commentText: String
): SpaceRequestBody()
