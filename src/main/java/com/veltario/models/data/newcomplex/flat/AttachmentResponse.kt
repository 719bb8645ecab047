/*
 * Gson model for an attachment that holds only its path, which may be null.
 */
package com.veltario.models.data.newcomplex.flat

import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
        @SerializedName("path")
        var path: String?
)
