package com.veltario.models.data.ads

import com.google.gson.annotations.SerializedName

/**
 * OtherAdvertsResponse copies only id and fullName into RealtorAdverts.
 */
data class UserResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("fullName")
    val fullName: String,
)
