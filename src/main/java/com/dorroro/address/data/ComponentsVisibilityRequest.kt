/*
 * Gson request body for a components-visibility query, extending SpaceRequestBody. It carries
 * nullable id lists for offices, cities, directions, districts, microdistricts, landmarks,
 * quarters and complexes. Each field is private, so values are set only through the constructor,
 * and officeIds goes out under the key "objectOffice".
 */
package com.dorroro.address.data

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class ComponentsVisibilityRequest(
    @SerializedName("objectOffice")
    private val officeIds: List<Long>?,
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
