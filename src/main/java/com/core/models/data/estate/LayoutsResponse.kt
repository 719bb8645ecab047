/*
 * Gson model pairing an object id with a file name, both optional.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class LayoutsResponse(
        @SerializedName("object_id") val objectId: String? = null,
        @SerializedName("file_name") val fileName: String? = null
)
