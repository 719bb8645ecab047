/*
 * Builds the JSON body for creating a cottage from CreateObjectState. Each state value goes into a
 * private field whose SerializedName is a "cottages." key. Only toCottagesRequest in the companion
 * creates instances, and Gson reads them. elaborated is a non-null Boolean, so it is always
 * present in the output, while the other fields may be null.
 */
package com.veltario.models.data.`object`.create.createrequest

import com.veltario.models.data.`object`.create.CreateObjectState
import com.google.gson.annotations.SerializedName

class CreateObjectCottagesRequest(
    @SerializedName("cottages.cadastrLand")
    private val cadastrLand: String?,
    @SerializedName("cottages.areaLand")
    private val areaLand: Float?,
    @SerializedName("cottages.elaborated")
    private val elaborated: Boolean,
    @SerializedName("cottages.survey")
    private val survey: Long?,
    @SerializedName("cottages.wall")
    private val wall: Long?,
    @SerializedName("cottages.keep")
    private val keep: Long?,
    @SerializedName("cottages.areaHouse")
    private val areaHouse: Float?,
    @SerializedName("cottages.numRooms")
    private val numRooms: Int?,
    @SerializedName("cottages.numFloors")
    private val numFloors: Int?,
    @SerializedName("cottages.gas")
    private val gas: Long?,
    @SerializedName("cottages.electricity")
    private val electricity: Long?,
    @SerializedName("cottages.heating")
    private val heating: Long?,
    @SerializedName("cottages.sewerType")
    private val sewerType: Long?,
) {

    companion object {
        /**
         * Arguments are positional, so changing the order silently swaps values between fields of
         * the same type. For example, numRooms and numFloors are both Int? and the compiler would
         * not catch a swap. wall?.id sends null when no wall is chosen. repairsKey is sent as keep
         * and powerSupplyKey as electricity.
         */
        fun CreateObjectState.toCottagesRequest() = CreateObjectCottagesRequest(
            cadastralNumber,
            areaLand,
            isElaborated,
            surveyKey,
            wall?.id,
            repairsKey,
            houseArea,
            numRooms,
            numFloors,
            gasKey,
            powerSupplyKey,
            heatingKey,
            sewerTypeKey
        )
    }
}
