/*
 * Request body for a street search. Gson writes each private field under its annotated name, so
 * query goes out as name and officesIds goes out as objectOffice.
 */
package com.veltario.models.data.address.street

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Only officesIds, query, limit and offset are required. The seven id lists from cityIds to
 * complexIds are nullable and may be passed as null.
 */
class StreetsWithObjectsRequest(
        @SerializedName("objectOffice")
        private val officesIds: List<Long>,
        @SerializedName("name")
        private val query: String,
        @SerializedName("limit")
        private val limit: Int,
        @SerializedName("offset")
        private val offset: Int,
        @SerializedName("cityIds")
        private val cityIds: List<Long>?,
        @SerializedName("directionIds")
        private val directionIds: List<Long>?,
        @SerializedName("districtIds")
        private val districtIds: List<Long>?,
        @SerializedName("microdistrictIds")
        private val microdistrictIds: List<Long>?,
        @SerializedName("landmarkIds")
        private val landmarkIds: List<Long>?,
        @SerializedName("quarterIds")
        private val quarterIds: List<Long>?,
        @SerializedName("complexIds")
        private val complexIds: List<Long>?
) : SpaceRequestBody()
