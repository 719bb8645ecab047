package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * Staff data nested in SideResponse, with the numeric id sent as a string.
 */
data class SideStaffResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("fio")
    val fio: String?,
    @SerializedName("position")
    val position: StaffPosition?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("photo")
    val photo: String?
)
