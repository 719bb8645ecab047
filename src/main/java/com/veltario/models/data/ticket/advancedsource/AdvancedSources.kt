/*
 * Holds a ticket's chosen source, or null when there is none, and the full list of options.
 */
package com.veltario.models.data.ticket.advancedsource

data class AdvancedSources(
    val selected: AdvancedSource?,
    val all: List<AdvancedSource>
)
