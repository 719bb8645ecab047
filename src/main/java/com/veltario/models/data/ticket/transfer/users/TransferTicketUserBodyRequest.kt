/*
 * Gson-serialized request body with optional fast-filter text, plus limit and offset for paging
 * through the user list.
 */
package com.veltario.models.data.ticket.transfer.users

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class TransferTicketUserBodyRequest(
    @SerializedName("fastFilter") private val fastFilter: String?,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int,
) : SpaceRequestBody()
