/*
 * Gson-mapped comment author from the server; only the photo may be null.
 */
package com.veltario.models.data.ticket.comment

import com.google.gson.annotations.SerializedName

data class AuthorResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("photo")
    val photo: String?
)
