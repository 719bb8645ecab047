/*
 * Gson model of one photo, mapped by JSON field names, with order and visibility kept as raw
 * strings.
 */
package com.core.models.data.estate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Photo(
    @SerializedName("id")
    var photoId: String?,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("order")
    var order: String,
    @SerializedName("visible")
    var visible: String
)
