/*
 * Gson request body with an agency client's first, last and middle name, each nullable under its
 * own key.
 */
package com.veltario.models.data.ticket.remuneration

import com.google.gson.annotations.SerializedName

data class AgencyClientNameRequest(

    @SerializedName("firstName")
    private val firstName: String?,

    @SerializedName("lastName")
    private val lastName: String?,

    @SerializedName("middleName")
    private val middleName: String?,
)
