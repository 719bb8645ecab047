package com.quararo.ticketsries.data.remuneration.rentobject

import com.google.gson.annotations.SerializedName

data class ObjectParamsResponse(

    @SerializedName("object_id")
    private val id: Long,

    @SerializedName("client_name")
    private val clientName: String,

    @SerializedName("address_full")
    private val address: String,

    @SerializedName("price")
    val rental: Long
) {
    /**
     * Copies all four fields one to one, with no checks or conversion.
     */
    fun toDomain() = RentObject(
        id = id,
        clientName = clientName,
        address = address,
        rental = rental
    )
}
