/*
 * Request body for finding objects similar to a shown one. The address and object type are always
 * sent, while ticket type, area, floor and room count are optional criteria.
 */
package com.veltario.models.data.shows.searchobjects

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SearchObjectsForShowRequest(
    @SerializedName("addressId")
    private val addressId: Long,
    @SerializedName("ticketType")
    private val ticketType: Long?,
    @SerializedName("objectType")
    private val objectType: Long,
    @SerializedName("area")
    private val area: Int?,
    @SerializedName("floor")
    private val floor: Int?,
    @SerializedName("numRooms")
    private val roomsCount: Int?,
) : SpaceRequestBody()
