package com.veltario.models.data.estate

import com.core.models.space.mnemonics.ticket.TicketStatus

/**
 * Доменная сущность отредактированного объекта недвижимости для заявки
 *
 * @property ticketId идентификатор заявки
 * @property statusAfterPredlisting доменная сущность статуса заявки после редактирования объекта
 */
class EditedObject(
  private val ticketId: Long,
  val statusAfterPredlisting: TicketStatus?
)
