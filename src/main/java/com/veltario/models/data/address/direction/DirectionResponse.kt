/*
 * Holds one direction parsed by Gson and maps it to a Direction.
 */
package com.veltario.models.data.address.direction

import com.google.gson.annotations.SerializedName

class DirectionResponse {

    @SerializedName("id")
    private var id = 0L

    @SerializedName("name")
    private lateinit var title: String

    /**
     * Reading the lateinit title throws if the JSON had no name.
     */
    fun toDomain() = Direction(
        id,
        title
    )

}
