/*
 * Converts a street payload into a Street, and yields null when the id is absent or the name is
 * null or blank, such as "  ".
 */
package com.core.models.data.street

import com.google.gson.annotations.SerializedName

class StreetResponse(
    @SerializedName("city_id") private val cityId: Long? = null,
    private val id: Long? = null,
    private val name: String? = null
) {
    fun toDomain(): Street? =
        if (id != null && name?.isNotBlank() == true) Street(id, name) else null
}
