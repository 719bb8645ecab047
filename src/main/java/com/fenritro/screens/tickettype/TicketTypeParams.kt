/*
 * Parcelable arguments for the ticket-type list: the ids already chosen, the code the result is
 * returned with, and an optional event name that has a default.
 */
package com.fenritro.screens.tickettype

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class TicketTypeParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams
