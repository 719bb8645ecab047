/*
 * Gson-filled client item, mapped to the Client domain model.
 */
package com.veltario.models.data.ticket.filter.client

import com.google.gson.annotations.SerializedName

class ClientsResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("fullName")
    private var fullName: String? = null

    /**
     * Throws NullPointerException when fullName is absent or null in the JSON.
     */
    fun toDomain() = Client(id, fullName!!)
}
