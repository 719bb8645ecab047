/*
 * Request parameters that send a single id under the "ticketId" key.
 */
package com.core.models.space.data.objects.`object`

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class GetObjectCardRequest(
    @SerializedName("ticketId") private val ticketId: Long
) : SpaceRequestParams()
