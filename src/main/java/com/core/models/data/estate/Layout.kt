/*
 * Maps one layout JSON object through Gson, where only id and uri may be absent and the file name,
 * order and load type are required strings.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

data class Layout(
        @SerializedName("id")
        val layoutId: String? = null,
        @SerializedName("file_name") val fileName: String,
        @SerializedName("order") val order: String,
        @SerializedName("layout_load_type") val layoutLoadType: String,
        @SerializedName("uri") val uri: String? = null
)
