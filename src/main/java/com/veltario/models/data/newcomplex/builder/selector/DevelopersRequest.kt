/*
 * Gson request body that asks for one page of developers, filtered by city, object class, an
 * optional name and the new-building flag.
 */
package com.veltario.models.data.newcomplex.builder.selector

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * limit and offset select the page, and with Gson's default settings a null name is left out of
 * the JSON.
 */
data class DevelopersRequest(
        @SerializedName("cityId")
        private val cityId: Long,

        @SerializedName("objectClass")
        private val objectClass: Long,

        @SerializedName("name")
        private val name: String?,

        @SerializedName("isNewBuilding")
        private val isNewBuilding: Boolean,

        @SerializedName("limit")
        private val limit: Int,

        @SerializedName("offset")
        private val offset: Int
) : SpaceRequestBody()
