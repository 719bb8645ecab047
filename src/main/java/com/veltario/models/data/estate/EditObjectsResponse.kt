package com.veltario.models.data.estate

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.google.gson.annotations.SerializedName

/**
 * Ответ на запрос редактирования объектов недвижимости
 *
 * @property ticketId идентификатор заявки
 * @property statusAfterPredlisting идентификатор статуса заявки после редактирования объекта
 *
 * @see toDomain
 */
class EditObjectsResponse {
  @SerializedName("ticketId") private val ticketId: Long = 0
  @SerializedName("statusAfterPredlisting") private val statusAfterPredlisting: Long? = null

  /**
   * Преобразует экземпляр в доменную сущность [EditedObject]
   *
   * @return созданный экземпляр доменной сущности
   */
  fun toDomain(): EditedObject {
    // A null statusAfterPredlisting gives a null status without calling TicketStatus.get. Calling
    // toLong() on a value that is already a Long changes nothing.
    return EditedObject(ticketId, statusAfterPredlisting?.let { TicketStatus.get(it.toLong()) })
  }
}
