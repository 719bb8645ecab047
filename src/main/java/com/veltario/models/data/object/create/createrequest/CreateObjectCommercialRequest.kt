/*
 * Builds the JSON body for creating a commercial object from the shared CreateObjectState. The
 * fields are private and named with dotted "offices." keys, so the class is only filled through
 * toCommercialRequest and only read by Gson. Callers reach that extension through the companion,
 * for example by importing CreateObjectCommercialRequest.Companion.toCommercialRequest. Null
 * fields are left out of the JSON under Gson's default settings.
 */
package com.veltario.models.data.`object`.create.createrequest

import com.veltario.models.data.`object`.create.CreateObjectState
import com.google.gson.annotations.SerializedName

class CreateObjectCommercialRequest(
    @SerializedName("offices.businessKind")
    private val businessKind: Long?,
    @SerializedName("offices.areaLand")
    private val areaLand: Float?,
    @SerializedName("offices.area")
    private val area: Float?,
    @SerializedName("offices.cadastrLand")
    private val cadastrLand: String?,
    @SerializedName("offices.line")
    private val line: Long?,
    @SerializedName("offices.location")
    private val location: Long?,
    @SerializedName("offices.privateEntrance")
    private val privateEntrance: Boolean,
    @SerializedName("offices.numFloors")
    private val numFloors: Int?,
    @SerializedName("offices.floor")
    private val floor: Int?,
    @SerializedName("offices.flooring")
    private val flooring: List<Long>,
    @SerializedName("offices.ceiling")
    private val ceiling: List<Long>,
    @SerializedName("offices.ceilingHeight")
    private val ceilingHeight: Float?
) {

    companion object {
        /**
         * Arguments are positional, so their order must follow the constructor. Single-choice
         * flooringKey and ceilingKey become lists of zero or one items: 3 gives [3], and null
         * gives []. placementKey is sent as location, and separateEntrance as privateEntrance.
         */
        fun CreateObjectState.toCommercialRequest() = CreateObjectCommercialRequest(
            businessTypeKey,
            areaLand,
            area,
            cadastralNumber,
            lineKey,
            placementKey,
            separateEntrance,
            numFloors,
            floor,
            listOfNotNull(flooringKey),
            listOfNotNull(ceilingKey),
            ceilingHeight
        )
    }
}
