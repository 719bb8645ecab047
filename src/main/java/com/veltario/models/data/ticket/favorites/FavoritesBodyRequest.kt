package com.veltario.models.data.ticket.favorites

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Request body for the favorites of a ticket
 * */

data class FavoritesBodyRequest(@SerializedName("entityId") val ticketId:Long,
                                @SerializedName("entity") val entity:Long = 3L) :
   SpaceRequestBody()
