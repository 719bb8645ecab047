/*
 * Gson model of one wall group, where each field is null when its JSON key is absent.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

data class WallCottagesGroupInfo(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("walls")
    val walls: List<Long>? = null
)
