/*
 * Gson model reading "host" and "is_blocked", mapped to IpIsBlocked.
 */
package com.veltario.ipaddress.isblocked

import com.google.gson.annotations.SerializedName

class IpIsBlockedResponse {
    @SerializedName("host")
    private lateinit var ip: String

    @SerializedName("is_blocked")
    private var isBlocked: Boolean = false

    /**
     * Throws if "host" was never set, since ip is lateinit.
     */
    fun toDomain() = IpIsBlocked(ip, isBlocked)
}
