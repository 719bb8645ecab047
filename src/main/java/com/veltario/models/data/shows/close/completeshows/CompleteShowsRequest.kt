/*
 * Gson request body carrying many show ids in one list, with a single type and isCompleted flag
 * applying to the whole batch.
 */
package com.veltario.models.data.shows.close.completeshows

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CompleteShowsRequest(
        @SerializedName("ids")
        private val ids: List<Long>,
        @SerializedName("type")
        private val type: Long,
        @SerializedName("isCompleted")
        private val isCompleted: Boolean
) : SpaceRequestBody()
