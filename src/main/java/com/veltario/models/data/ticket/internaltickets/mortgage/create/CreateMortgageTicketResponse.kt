/*
 * Gson fills taskId from the reply; a missing key leaves 0L.
 */
package com.veltario.models.data.ticket.internaltickets.mortgage.create

import com.google.gson.annotations.SerializedName

class CreateMortgageTicketResponse {
	@SerializedName("taskId") var taskId: Long = 0L
		private set
}
