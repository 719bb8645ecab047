/*
 * Parses street_id and street_name into a Street, and returns null when the id is missing or the
 * name is null or blank.
 */
package com.core.models.data.street

import com.google.gson.annotations.SerializedName

data class StreetLocationViewResponse(
    @SerializedName("street_id") private val id: Long? = null,
    @SerializedName("street_name") private val name: String? = null
) {
    fun toDomain(): Street? =
        if (id != null && name?.isNotBlank() == true) Street(id, name) else null
}
