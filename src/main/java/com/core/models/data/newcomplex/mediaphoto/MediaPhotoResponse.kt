/*
 * Gson-mapped record of one photo. Its photoTypeId links it to a type, and its date stays a raw
 * nullable string.
 */
package com.core.models.data.newcomplex.mediaphoto

import com.google.gson.annotations.SerializedName

data class MediaPhotoResponse(
    @SerializedName("newcomplex_id") private val newcomplexId: Long,
    @SerializedName("file_name") val filename: String,
    @SerializedName("photo_type_id") val photoTypeId: Int,
    @SerializedName("date_photo") val date: String?
)
