/*
 * A SpaceRequestBody of optional filters: cities, a free-text filter, positions, departments,
 * managers, fired and favorites. Every field defaults to null, so a caller sets only the filters
 * it needs. Gson leaves null fields out of the JSON unless it is configured to serialize nulls.
 */
package com.veltario.models.data.phonebook.user

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class UserCountRequest(
    @SerializedName("cityIds") val cityIds: List<Long>? = null,
    @SerializedName("fastFilter") val fastFilter: String? = null,
    @SerializedName("positionIds") val positionIds: List<Long>? = null,
    @SerializedName("departmentIds") val departmentIds: List<Long>? = null,
    @SerializedName("managerIds") val managerIds: List<Long>? = null,
    @SerializedName("withFired") val withFired: Boolean? = null,
    @SerializedName("isFavorite") val isFavorite: Boolean? = null
) : SpaceRequestBody()
