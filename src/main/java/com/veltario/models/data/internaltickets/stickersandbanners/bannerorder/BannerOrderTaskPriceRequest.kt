/*
 * Carries the parameters for a banner order price query. officeId is the only non-nullable value,
 * so the request can be built before the ticket, type, material, size or quantity are known.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class BannerOrderTaskPriceRequest(

    @SerializedName("ticketId")
    private val ticketId: Long?,

    @SerializedName("type")
    private val type: Long?,

    @SerializedName("material")
    private val material: Long ?,

    @SerializedName("officeId")
    private val officeId: Long,

    @SerializedName("width")
    private val width: Long?,

    @SerializedName("height")
    private val height: Long?,

    @SerializedName("quantity")
    private val quantity: Long?

) : SpaceRequestBody()
