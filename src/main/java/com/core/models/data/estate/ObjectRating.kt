/*
 * Gson model: JSON "result" lands in value, alongside a block id.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectRating {
    @SerializedName("result")
    val value: String? = null

    @SerializedName("block_id")
    val blockId: String? = null
}
