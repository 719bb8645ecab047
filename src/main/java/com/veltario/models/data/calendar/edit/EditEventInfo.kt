package com.veltario.models.data.calendar.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.edit.requests.EditEventRequestParams

/**
 * Edit-параметры события календаря.
 */
sealed class EditEventInfo {
    /** Время начала. */
    abstract val timeStart: Time?
    /** Время окончания. */
    abstract val timeEnd: Time?
    /** Тело запроса редактирования. */
    abstract fun toRequestBody(uuid: String): SpaceRequestBody
    /** Параметры запроса редактирования. */
    abstract fun toRequestParams(): EditEventRequestParams
}
