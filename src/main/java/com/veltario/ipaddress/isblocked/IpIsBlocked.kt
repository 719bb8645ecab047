/*
 * Domain result pairing an address with whether it is blocked.
 */
package com.veltario.ipaddress.isblocked

class IpIsBlocked(
    val ip: String,
    val isBlocked: Boolean
)
