/*
 * Gson body for subscribing to notifications on a search history entry. The optional single
 * ticketId is sent under the key "ticketIds".
 */
package com.veltario.models.data.subscribes

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SubscribeNotificationsRequest(

    @SerializedName("searchHistoryId")
    private val searchHistoryId: Long,

    @SerializedName("subscribeCreatedAt")
    private val subscribeCreatedAt: String,

    @SerializedName("ticketIds")
    private val ticketId: Long?
) : SpaceRequestBody()
