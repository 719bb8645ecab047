/*
 * Gson wrapper for the wall-group list under wall_group_flats.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

data class WallGroupValue(
    @SerializedName("wall_group_flats")
    val wallGroups: List<WallGroupInfo>?
)
