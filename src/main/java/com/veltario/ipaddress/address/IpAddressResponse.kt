package com.veltario.ipaddress.address

import com.google.gson.annotations.SerializedName

class IpAddressResponse {
    @SerializedName("ip")
    private lateinit var ip: String

    /**
     * Throws UninitializedPropertyAccessException if Gson left ip unset, e.g. when the JSON has no
     * "ip" field.
     */
    fun toDomain() = IpAddress(ip)
}
