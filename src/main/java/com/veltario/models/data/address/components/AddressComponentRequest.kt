/*
 * Holds the body of a paged address-component search, which Gson writes under the JSON names in
 * its annotations; it extends SpaceRequestBody.
 */
package com.veltario.models.data.address.components

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings null fields are left out of the JSON, so an id list that is null
 * sends no filter, while offices is always sent.
 */
data class AddressComponentRequest(
    @SerializedName("requiredComponents")
    private val requiredComponents: String,
    @SerializedName("name")
    private val query: String,
    @SerializedName("objectOffice")
    private val offices: List<Long>,
    @SerializedName("cityIds")
    private val cities: List<Long>?,
    @SerializedName("directionIds")
    private val directions: List<Long>?,
    @SerializedName("districtIds")
    private val districts: List<Long>?,
    @SerializedName("microdistrictIds")
    private val microdistricts: List<Long>?,
    @SerializedName("landmarkIds")
    private val landmarks: List<Long>?,
    @SerializedName("quarterIds")
    private val quarters: List<Long>?,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
) : SpaceRequestBody()
