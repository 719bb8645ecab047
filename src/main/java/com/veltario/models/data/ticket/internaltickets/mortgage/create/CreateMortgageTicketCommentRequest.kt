/*
 * Request body for commenting on a mortgage task: Gson writes internalTicketId under
 * mortgageTaskId and comment under commentText.
 */
package com.veltario.models.data.ticket.internaltickets.mortgage.create

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CreateMortgageTicketCommentRequest(
	@SerializedName("mortgageTaskId") private val internalTicketId: Long,
	@SerializedName("commentText") private val comment: String
) : SpaceRequestBody()
