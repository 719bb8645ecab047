/*
 * Holds one saved search demand: its ticket, creation time, subscription flag and filter.
 */
package com.veltario.filter.space.demands

import com.veltario.filter.space.SpaceSearchFilter

data class Demand(
    val ticketId: Long,
    val createdAt: String,
    val isSubscribe: Boolean,
    val filter: SpaceSearchFilter
)
