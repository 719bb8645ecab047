/*
 * Gson-mapped photo entry holding a path and a creation timestamp string.
 */
package com.veltario.models.data.newcomplex.mediacontent

import com.google.gson.annotations.SerializedName

data class MediaContentPhotoResponse(
    @SerializedName("path")
    val path: String = "",
    @SerializedName("createdAt")
    val createdAt: String = ""
)
