/*
 * Gson request body for one page of the new-complex catalog, filtered by office ids, a name and
 * the new-building flag.
 */
package com.veltario.models.data.newcomplex.catalog

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Unlike DevelopersRequest, name cannot be null here, and as a plain class this has no generated
 * equals or copy.
 */
class NewComplexCatalogRequest(
        @SerializedName("officeIds")
        private val officeIds: List<Long>,

        @SerializedName("name")
        private val name: String,

        @SerializedName("isNewBuilding")
        private val isNewBuilding: Boolean,

        @SerializedName("limit")
        private val limit: Int,

        @SerializedName("offset")
        private val offset: Int
) : SpaceRequestBody()
