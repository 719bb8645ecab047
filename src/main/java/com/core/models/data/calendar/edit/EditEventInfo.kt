/*
 * Sealed base for editable event models: each carries optional start and end Times and builds its
 * own EditEventRequest.
 */
package com.core.models.data.calendar.edit

import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.stuffs.time.Time

sealed class EditEventInfo {

        abstract val timeEnd: Time?
        abstract val timeStart: Time?

        abstract fun toRequest(): EditEventRequest
}
