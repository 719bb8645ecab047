/*
 * Converts Gson-parsed tract data into a Tract, returning null when name is missing or blank, for
 * example "  ", and widening the Int id to Long.
 */
package com.core.models.data.tract

import com.google.gson.annotations.SerializedName

class TractResponse {

    @SerializedName("city_id")
    private var cityId: Long? = null

    private var id: Int = 0

    private var name: String? = null


    fun toDomain(): Tract? =
        name?.ifBlank { null }?.let { Tract(id.toLong(), name!!) }

}
