/*
 * Builds the JSON body for creating a garage from CreateObjectState. Size, wall and year go
 * through directly. The state's single servicesKeys collection is split into six Boolean flags,
 * one for each TerritoryStuffing service the request supports. Only toGarageRequest creates
 * instances, and Gson serializes them under "garages." keys. The six flags are never null, so they
 * are always present in the JSON.
 */
package com.veltario.models.data.`object`.create.createrequest

import com.core.models.space.mnemonics.objects.TerritoryStuffing
import com.veltario.models.data.`object`.create.CreateObjectState
import com.google.gson.annotations.SerializedName

class CreateObjectGaragesRequest(
    @SerializedName("garages.location")
    private val location: Long?,
    @SerializedName("garages.area")
    private val area: Float?,
    @SerializedName("garages.wall")
    private val wall: Long?,
    @SerializedName("garages.height")
    private val height: Float?,
    @SerializedName("garages.width")
    private val width: Float?,
    @SerializedName("garages.length")
    private val length: Float?,
    @SerializedName("garages.yearConstruct")
    private val deadlineYear: Int?,
    @SerializedName("garages.electricity")
    private val electricity: Boolean,
    @SerializedName("garages.hourSecurity")
    private val hourSecurity: Boolean,
    @SerializedName("garages.video")
    private val video: Boolean,
    @SerializedName("garages.automaticGates")
    private val automaticGates: Boolean,
    @SerializedName("garages.firefighting")
    private val firefighting: Boolean,
    @SerializedName("garages.barrier")
    private val barrier: Boolean
) {

    companion object {
        /**
         * Positional arguments must keep the constructor order. placementGarageKey becomes
         * location and buildYear becomes yearConstruct. Each flag is true only if its
         * TerritoryStuffing id is in servicesKeys. For example, holding just the ELECTRICITY and
         * BARRIER ids gives electricity = true and barrier = true, with the other four false. Ids
         * for any other services are dropped, and an empty servicesKeys makes all six flags false.
         */
        fun CreateObjectState.toGarageRequest() = CreateObjectGaragesRequest(
            placementGarageKey,
            area,
            wall?.id,
            height,
            width,
            length,
            buildYear,
            servicesKeys.contains(TerritoryStuffing.ELECTRICITY.id),
            servicesKeys.contains(TerritoryStuffing.ALL_DAY_SECURITY.id),
            servicesKeys.contains(TerritoryStuffing.VIDEO_MONITORING.id),
            servicesKeys.contains(TerritoryStuffing.AUTOMATIC_GATES.id),
            servicesKeys.contains(TerritoryStuffing.FIRE_EXTINGUISHING_SYSTEM.id),
            servicesKeys.contains(TerritoryStuffing.BARRIER.id)
        )
    }
}
