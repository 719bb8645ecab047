package com.veltario.models.data.calendar.delete

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Тело запроса на удаление события по uuid
 *
 * @property uuid uuid события, которое нужно удалить
 * @property calendar id календаря
 */
data class DeleteEventByUuidRequest(
    @SerializedName("uuid") private val uuid: String,
    @SerializedName("calendar") private val calendar: Int,
) : SpaceRequestParams()
