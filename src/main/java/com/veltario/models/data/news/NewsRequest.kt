/*
 * Gson body for a paged news list query: tab, limit and offset are required, while the fast
 * filter, the author, office, department and tag id lists, and the orders default to null.
 */
package com.veltario.models.data.news

import com.core.models.data.network.space.SpaceOrderRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so values are set only through the constructor and reach the request
 * through Gson's field serialization.
 */
data class NewsRequest(
    @SerializedName("fastFilter")
    private val fastFilter: String? = null,
    @SerializedName("tab")
    private val tab: Long,
    @SerializedName("authors")
    private val authors: List<Long>? = null,
    @SerializedName("offices")
    private val offices: List<Long>? = null,
    @SerializedName("departments")
    private val departments: List<Long>? = null,
    @SerializedName("tags")
    private val tags: List<Long>? = null,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<SpaceOrderRequest>? = null,
) : SpaceRequestBody()
