/*
 * Holds a staff position's id and name, nested inside SideStaffResponse.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

data class StaffPosition(
    @SerializedName("id")
    val id:String?,
    @SerializedName("name")
    val name:String?
)
