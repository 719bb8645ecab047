/*
 * Domain record of a file on a channel, with its URL, size, loaded flag and add date.
 */
package com.core.models.data.chat.omni.errorfile

import java.util.Date

data class OmniErrorFile(
    val id: Long = 0,
    val channelId: Long,
    val name: String,
    val url: String,
    val size: Long,
    val isLoaded: Boolean,
    val addDate: Date
) {
    fun toDb(): OmniErrorFileEntity {
        return OmniErrorFileEntity(
            id = id,
            channelId = channelId,
            name = name,
            url = url,
            size = size,
            isLoaded = isLoaded,
            addDate = addDate
        )
    }
}
