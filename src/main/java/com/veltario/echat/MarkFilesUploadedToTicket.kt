/*
 * Converts a message to its domain form, marks files whose remoteUrl is in loadedFiles as
 * uploaded, then converts back.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.db.ChatMessageEntity

internal class MarkFilesUploadedToTicket(private val loadedFiles: List<String>) : (ChatMessageEntity) -> ChatMessageEntity {
    override fun invoke(message: ChatMessageEntity): ChatMessageEntity = with(message.toDomain()) {
        this.copy(
            files = this.files.map {
                // A file already marked true stays true. A false one becomes true only on an exact
                // remoteUrl match.
                if (!it.isUploadedToTicket) it.copy(isUploadedToTicket = loadedFiles.contains(it.remoteUrl)) else it
            }
        ).toDb()
    }
}
