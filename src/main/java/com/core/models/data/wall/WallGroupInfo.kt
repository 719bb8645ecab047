/*
 * Gson shape of one wall group; every field may be null.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

data class WallGroupInfo(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("walls")
    val walls: List<Long>?
)
