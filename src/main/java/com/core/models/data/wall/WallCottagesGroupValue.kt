/*
 * Gson wrapper for the wall_group_cottages array, which is null when the key is absent.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

data class WallCottagesGroupValue(
    @SerializedName("wall_group_cottages")
    val wallGroups: List<WallCottagesGroupInfo>? = null
)
