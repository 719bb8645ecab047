/*
 * Lists three stage positions, BEFORE, AFTER and CURRENT, with no data attached.
 */
package com.veltario.models.data.ticket.stagechecklist

enum class TicketStagePosition {
    BEFORE,
    AFTER,
    CURRENT
}
