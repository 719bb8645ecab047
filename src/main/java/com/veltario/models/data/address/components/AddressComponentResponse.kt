/*
 * Holds one id and name pair read by Gson and maps it to the AddressComponent domain model.
 */
package com.veltario.models.data.address.components

import com.google.gson.annotations.SerializedName

data class AddressComponentResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("name")
    private var name: String
) {
    fun toDomain() = AddressComponent(id, name)
}
