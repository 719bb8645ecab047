/*
 * Describes a JSON request body that carries an objects filter, two photo options, a paging limit
 * and offset, and sort orders. It extends SpaceRequestBody.
 */
package com.veltario.models.data.newcomplex

import com.core.models.data.feedbackspecialist.search.OrdersItem
import com.core.models.data.network.space.SpaceRequestBody
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.google.gson.annotations.SerializedName

/**
 * Both photo flags default to true, and limit and offset default to null. filter and orders have
 * no default, so every caller must supply them.
 */
class HousingComplexesRequest(

    @SerializedName("filter")
    private val filter: TicketObjectsFilterRequest,

    @SerializedName("onlyPhotoPaths")
    private val onlyPhotoPaths: Boolean? = true,

    @SerializedName("withConstructionProgressPhotos")
    private val withConstructionProgressPhotos: Boolean? = true,

    @SerializedName("limit")
    private val limit: Int? = null,

    @SerializedName("offset")
    private val offset: Int? = null,

    @SerializedName("orders")
    private val orders: List<OrdersItem>
) : SpaceRequestBody()
