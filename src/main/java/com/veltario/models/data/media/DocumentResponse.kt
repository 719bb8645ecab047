/*
 * Gson-mapped reply holding a document's private path and its public link.
 */
package com.veltario.models.data.media

import com.google.gson.annotations.SerializedName

data class DocumentResponse(
    @SerializedName("path") private val path: String,
    @SerializedName("link") val link: String,
)
