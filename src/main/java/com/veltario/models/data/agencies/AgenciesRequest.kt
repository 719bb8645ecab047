/*
 * Holds an optional city id, optional name text and limit/offset paging for an agencies query,
 * sent as a request body under Gson names.
 */
package com.veltario.models.data.agencies

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class AgenciesRequest(

        @SerializedName("cityId")
        private val cityId: Long?,
        @SerializedName("name")
        private val name: String?,
        @SerializedName("limit")
        private val limit: Int,
        @SerializedName("offset")
        private val offset: Int

) : SpaceRequestBody()
