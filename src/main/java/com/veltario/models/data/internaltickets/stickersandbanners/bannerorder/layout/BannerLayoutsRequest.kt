/*
 * Holds a ticket id plus a limit and offset paging window as request parameters, which Gson
 * serializes under the same JSON names.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.layout

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class BannerLayoutsRequest(@SerializedName("ticketId") private val ticketId: Long, @SerializedName("limit") private val limit: Int, @SerializedName("offset") private val offset: Int) : SpaceRequestParams()
