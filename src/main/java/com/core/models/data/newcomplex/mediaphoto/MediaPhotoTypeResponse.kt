/*
 * Gson-mapped description of one photo type; photoTypeId is the key that photos are matched
 * against.
 */
package com.core.models.data.newcomplex.mediaphoto

import com.google.gson.annotations.SerializedName

data class MediaPhotoTypeResponse(
    @SerializedName("photo_type_id") val photoTypeId: Int,
    @SerializedName("photo_type_name") val photoTypeName: String,
    @SerializedName("photo_type_count") private val photoTypeCount: Int
)
