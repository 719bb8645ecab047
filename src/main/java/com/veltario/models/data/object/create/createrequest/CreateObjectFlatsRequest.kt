/*
 * Builds the JSON body for creating a flat from CreateObjectState. It is filled only by
 * toFlatRequest and read by Gson. Most fields use "flats." keys, but the entrance number is sent
 * under "entrances.number". The multi-select fields (furniture, appliances, bathroom) are sent as
 * lists of ids.
 */
package com.veltario.models.data.`object`.create.createrequest

import com.veltario.models.data.`object`.create.CreateObjectState
import com.google.gson.annotations.SerializedName

class CreateObjectFlatsRequest(
    @SerializedName("flats.area")
    private val area: Float?,
    @SerializedName("flats.numRooms")
    private val numRooms: Int?,
    @SerializedName("flats.floor")
    private val floor: Int?,
    @SerializedName("flats.keep")
    private val keep: Long?,
    @SerializedName("entrances.number")
    private val entranceNumber: Int?,
    @SerializedName("flats.staffingFurniture")
    private val staffing: List<Long>,
    @SerializedName("flats.appliances")
    private val appliances: List<Long>,
    @SerializedName("flats.balcon")
    private val balcon: Long?,
    @SerializedName("flats.bathroom")
    private val bathroom: List<Long>,
    @SerializedName("flats.areaLive")
    private val areaLive: Float?,
    @SerializedName("flats.areaKitchen")
    private val areaKitchen: Float?,
    @SerializedName("flats.studioType")
    private val studioType: Long?,
) {
    companion object {
        /**
         * Arguments are positional and follow the constructor order. roomsCount becomes numRooms,
         * repairsKey becomes keep, and flatLayoutKey becomes studioType. The staffing, appliances
         * and bathroom key lists are passed on as they are.
         */
        fun CreateObjectState.toFlatRequest() = CreateObjectFlatsRequest(
            area,
            roomsCount,
            floor,
            repairsKey,
            entranceNumber,
            staffingKeys,
            appliancesKeys,
            balconyKey,
            bathroomTypeKeys,
            livingArea,
            kitchenArea,
            flatLayoutKey
        )
    }
}
