package com.veltario.ipaddress.address

/**
 * The device's public IP address, as a public IP service sees it.
 */
data class IpAddress(val ip: String)
