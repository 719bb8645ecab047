/*
 * Error message text for a channel, stamped with the creation time unless a date is passed.
 */
package com.core.models.data.chat.omni.errormessage

import java.util.Date

class OmniErrorMessage(
    private val channelId: Long,
    val message: String?,
    val addDate: Date = Date()
) {
    /**
     * Passes no id, so the entity keeps its default id of 0 and is stored as new.
     */
    fun toDb(): OmniErrorMessageEntity {
        return OmniErrorMessageEntity(
            channelId = channelId,
            message = message,
            addDate = addDate
        )
    }
}
