/*
 * ObjectBox entity for a channel's error message, converted back to the domain form on read.
 */
package com.core.models.data.chat.omni.errormessage

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
class OmniErrorMessageEntity(
    @Id
    var id: Long = 0,
    val channelId: Long,
    val message: String?,
    val addDate: Date
) {
    /**
     * Drops the stored id, since the domain type has no id field.
     */
    fun toDomain(): OmniErrorMessage {
        return OmniErrorMessage(
            channelId = channelId,
            message = message,
            addDate = addDate
        )
    }
}
