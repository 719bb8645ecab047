/*
 * Holds the object cost text, its error flag and whether the object banner shows.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

data class ObjectValue(
    val value: String? = null,
    val isError: Boolean = false,
    val isObjectBannerVisible: Boolean = false
)
