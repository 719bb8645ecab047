/*
 * JSON form of catalog filter fields: Gson writes each dotted name as one literal key, and
 * officeIds is the only list typed non-null.
 */
package com.veltario.models.data.catalog

import com.google.gson.annotations.SerializedName

data class FilterFieldsRequest(
    @SerializedName("objects.class")
    private val objectsClass: List<Long>?,
    @SerializedName("objects.type")
    private val objectTypes: List<Long>?,
    @SerializedName("tickets.officeId")
    private val officeIds: List<Long>,
    @SerializedName("flats.isNewBuilding")
    private val isNewBuilding: Boolean?
)
