package com.veltario.models.data.ticket.ticketstage

/**
 * Этап заявки из справочника. Несколько записей могут иметь одно имя этапа.
 */
data class TicketStageCatalog(
    val id: Long,
    val name: String,
    val title: String
)
