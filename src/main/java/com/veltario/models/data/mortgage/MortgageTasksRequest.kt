/*
 * Request body for mortgage task queries that extends SpaceRequestBody; each argument goes out
 * under its matching JSON key, and the paging and status filters default to null.
 */
package com.veltario.models.data.mortgage

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class MortgageTasksRequest(
    @SerializedName(value = "fastFilter")
    private val fastFilter: String?,
    @SerializedName(value = "statusesIds")
    private val statusesIds: List<Long>? = null,
    @SerializedName(value = "limit")
    private val limit: Int? = null,
    @SerializedName(value = "offset")
    private val offset: Int? = null
) : SpaceRequestBody()
