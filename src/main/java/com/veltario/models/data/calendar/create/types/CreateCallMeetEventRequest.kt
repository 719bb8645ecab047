package com.veltario.models.data.calendar.create.types

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса на создание события звонка или встречи
 *
 * @property header заголовок события
 * @property content контент события
 * @property dateStart начало события
 * @property dateEnd конец события
 * @property entity id сущности, с которой должно ассоциироваться событие
 * @property ticketId id заявки, к которой должно относиться событие
 * @property location адрес места проведения события
 */
class CreateCallMeetEventRequest(
    @SerializedName("header") private val header: String,
    @SerializedName("content") private val content: String?,
    @SerializedName("dateStart") private val dateStart: String,
    @SerializedName("dateEnd") private val dateEnd: String,
    @SerializedName("entity") private val entity: Long,
    @SerializedName("ticketId") private val ticketId: Long?,
    @SerializedName("location") private val location: String? = null
) : CreateEventRequest()
