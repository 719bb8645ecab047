/*
 * Request body for filtering new-building flats, serialized by Gson. Each property is written
 * under the dotted backend field named in its SerializedName, such as flats.area for square.
 */
package com.quararo.objects.space.flat

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.RangeRequest
import com.core.models.space.data.objects.filter.PriceRequest
import com.veltario.models.data.newcomplex.flat.DeadlineResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a filter sets only the criteria it needs. Ranges use RangeRequest
 * and price uses PriceRequest. roomsFilter is List<Any>, so its elements have no fixed type here.
 */
data class NewHouseFlatFilter(
    @SerializedName("generalPlans.housingComplexId")
    val complexId: List<Long>?,
    @SerializedName("generalPlans.id")
    val houseId: List<Long>?,
    @SerializedName("flats.numRooms")
    val roomsFilter: List<Any>?,
    @SerializedName("objects.id")
    val objectsIds: List<Long>?,
    @SerializedName("prices.price")
    val price: PriceRequest?,
    @SerializedName("flats.area")
    val square: RangeRequest<Float>?,
    @SerializedName("flats.floor")
    val floor: RangeRequest<Long>?,
    @SerializedName("flats.notFirstFloor")
    val flatsNotFirstFloor: Boolean?,
    @SerializedName("flats.notLastFloor")
    val flatsNotLastFloor: Boolean?,
    @SerializedName("generalPlans.genPlanLeased")
    val ready: Boolean?,
    @SerializedName("flats.keep")
    val flatsKeep: List<Long>?,
    @SerializedName("generalPlans.deadline")
    val deadline: List<DeadlineResponse>?,
    @SerializedName(value = "getAllFlats")
    val getAllFlats: Boolean?
) : SpaceRequestBody()
