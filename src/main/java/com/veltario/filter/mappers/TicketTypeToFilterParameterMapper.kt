/*
 * Maps a ticket type to a filter parameter labelled with the deal type string, with the localized
 * text of the type's resource as its value.
 */
package com.veltario.filter.mappers

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class TicketTypeToFilterParameterMapper(private val resourceManager: ResourceManager) {
    fun transform(from: TicketType): FilterParameter {
        val value = resourceManager.getString(from.res)
        val name = resourceManager.getString(R.string.shared_deal_type)
        return FilterParameter(name, value)

    }
}
