package com.veltario.models.data.newcomplex

import com.core.models.space.data.newcomplex.FlatsRooms
import com.google.gson.annotations.SerializedName

data class FlatsByNumRoomsResponse(

    @SerializedName("numRooms")
    private val numRooms: Int,

    @SerializedName("minPrice")
    private val minPrice: Float?,

    @SerializedName("minArea")
    private val minArea: Float?,

    @SerializedName("flatsCount")
    private val flatsCount: Int,

    @SerializedName("apartments")
    val isApartments: Boolean
) {

    /**
     * Copies every field unchanged, so a null price or area stays null.
     */
    fun toDomain() = FlatsRooms(
        numRooms = this.numRooms,
        minPrice = this.minPrice,
        minArea = this.minArea,
        flatsCount = this.flatsCount,
        isApartments = this.isApartments
    )
}
