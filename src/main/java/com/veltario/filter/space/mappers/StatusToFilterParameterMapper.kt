/*
 * Turns the ticket statuses chosen in the space search filter into one summary row. The value is
 * each status's string resource, joined by commas in list order, and an empty list gives no row at
 * all.
 */
package com.veltario.filter.space.mappers

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

/**
 * Each status's own res gives its text, and the fixed object status string gives the row name.
 */
class StatusToFilterParameterMapper(private val resourceManager: ResourceManager) {

    /**
     * The chosen ticket statuses joined by commas; no statuses give null.
     */
    fun transform(from: List<TicketStatus>): FilterParameter? =
        from.takeIf { it.isNotEmpty() }?.let { statuses ->
            FilterParameter(
                name = resourceManager.getString(R.string.filter_by_object_status),
                value = statuses.joinToString(", ") { resourceManager.getString(it.res) }
            )
        }
}
