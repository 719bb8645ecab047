package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/**
 * The client of an object's ticket; any part of the name may be missing.
 */
class ObjectTicketClient {
    @SerializedName("first_name")
    val firstName: String? = null

    @SerializedName("middle_name")
    val middleName: String? = null

    @SerializedName("last_name")
    val lastName: String? = null
}
