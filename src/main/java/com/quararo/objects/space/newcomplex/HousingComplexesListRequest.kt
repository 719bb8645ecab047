/*
 * Request body for listing housing complexes, serialized by Gson. The SerializedName keys fix the
 * JSON field names, so renaming a Kotlin property does not change the wire format.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.google.gson.annotations.SerializedName

/**
 * By default photos are requested as paths only and construction-progress photos are left out.
 * Limit and offset default to null.
 */
class HousingComplexesListRequest(
    @SerializedName("filter")
    private val filter: TicketObjectsFilterRequest,
    @SerializedName("onlyPhotoPaths")
    private val onlyPhotoPaths: Boolean? = true,
    @SerializedName("withConstructionProgressPhotos")
    private val withConstructionProgressPhotos: Boolean? = false,
    @SerializedName("limit")
    private val limit: Int? = null,
    @SerializedName("offset")
    private val offset: Int? = null,
    @SerializedName("orders")
    private val orders: List<OrderRequest.NewComplex>
) : SpaceRequestBody()
