/*
 * Holds one district parsed by Gson and maps it to a District.
 */
package com.veltario.models.data.address.district

import com.google.gson.annotations.SerializedName

class DistrictResponse {

    @SerializedName("id")
    private var id = 0L

    @SerializedName("name")
    private lateinit var title: String

    /**
     * Reading the lateinit title throws if the JSON had no name.
     */
    fun toDomain() = District(
        id,
        title
    )

}
