package com.veltario.models.data.calendar.create.types

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса на создание массового события
 *
 * @property header заголовок события
 * @property content контент события
 * @property dateStart начало события
 * @property dateEnd конец события
 * @property location адрес места проведения события
 * @property userIds список из id назначенных участников
 */
class CreateMassEventRequest(
    @SerializedName("header") private val header: String,
    @SerializedName("content") private val content: String?,
    @SerializedName("dateStart") private val dateStart: String,
    @SerializedName("dateEnd") private val dateEnd: String,
    @SerializedName("location") private val location: String? = null,
    @SerializedName("userIds") private val userIds: List<Long>? = null
) : CreateEventRequest()
