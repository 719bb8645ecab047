/*
 * Request body for one attachment, serialized by Gson; the Kotlin field link is written under the
 * JSON key path.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.attachments

import com.google.gson.annotations.SerializedName

data class AttachmentRequest(
    @SerializedName("path")
    val link: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("dir")
    val directory: String,
    @SerializedName("ext")
    val extension: String
)
