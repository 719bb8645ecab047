/*
 * Display model of a photographed estate: id, address text, key and occupancy flags, info text,
 * optional coordinates and whether the address was specified.
 */
package com.quararo.ticketsries.data.photographing.estate

import com.core.models.data.coordinates.LatLng

data class PhotographingTicketEstateUi(
    val id: Long,
    val address: String,
    val keysInOffice: Boolean?,
    val isFreeForLiving: Boolean?,
    val info: String,
    private val hasCoordinates: Boolean,
    val coordinates: LatLng?,
    val isAddressSpecified: Boolean,
)
