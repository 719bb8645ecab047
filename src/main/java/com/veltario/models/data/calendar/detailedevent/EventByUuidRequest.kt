package com.veltario.models.data.calendar.detailedevent

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Тело запроса на получение данных (EventResponse) события
 *
 * @property uuid uuid события
 * @property calendar id календаря
 */
data class EventByUuidRequest(
    @SerializedName("uuid") private val uuid: String,
    @SerializedName("calendar") private val calendar: Int?
) : SpaceRequestParams()
