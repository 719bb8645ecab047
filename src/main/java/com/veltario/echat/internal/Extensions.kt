/*
 * Helpers for building outgoing chat messages. They merge the member ids of several chats, split
 * long text into chunks of at most 2000 characters, and split attachment lists into groups of ten.
 * createMessage then builds a new ChatMessage from text, files and optional geolocation or
 * compilation data, resolving each Uri through DocumentFileCompat to get its name, extension and
 * size.
 */
package com.veltario.echat.internal

import android.content.Context
import android.net.Uri
import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.baseName
import com.anggrayudi.storage.file.extension
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatMessage.CompilationData
import com.core.models.data.chat.echat.ChatMessage.MessageRelation
import com.core.models.data.chat.echat.ChatMessage.MessageState
import com.core.models.data.chat.echat.ChatMessage.MessageType
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import java.util.Date

/**
 * Unions every chat's member ids into one list, e.g. chats with [1, 2] and [2, 3] give [1, 2, 3];
 * an empty chat list gives an empty list.
 */
internal val List<Chat>.usersIds get() = this.map { it.usersIds.toMutableSet() }
    .reduceOrNull() { acc, ids ->
        val result = acc.toMutableSet()
        result.addAll(ids)
        result
    }?.distinct() ?: emptyList()

/**
 * A chat whose member ids are null counts as having no members.
 */
internal val Chat.usersIds get() = this.chatMembersInnerIds ?: emptyList()

/**
 * Cuts the list into consecutive groups of ten, e.g. 23 Uris give groups of 10, 10 and 3; an empty
 * list gives no groups.
 */
internal fun List<Uri>.splitMessage(): List<List<Uri>> {
    val limit = 10
    val split: MutableList<List<Uri>> = ArrayList()
    var idx = 0
    while (idx < this.size) {
        val last = (idx + limit).coerceAtMost(this.size)
        // subList returns a view backed by this list, so the groups reflect later changes to it.
        split.add(this.subList(idx, last))
        idx = last
    }
    return split
}

internal fun String.splitMessage(): List<String> {
    val split: MutableList<String> = ArrayList()
    // Text of 2000 characters or fewer, including an empty string, is returned as a single
    // element.
    if (this.length > 2000) {
        var rest = this
        while (rest.isNotEmpty()) {
            val taken = rest
                .take(2000)
            // Cut at the last space of the chunk when there is one, otherwise at the full chunk length
            val lastIndex = if (rest == taken || (taken.lastIndexOf(" ")
                    .let { if (it <= 0) 2000 else it }) < 0
            ) 2000
            else taken
                .lastIndexOf(" ")
                .let { if (it <= 0) 2000 else it }
            // The chunk ends before the chosen space, e.g. with the last space of the window at
            // index 1990 the chunk holds characters 0 to 1989.
            split.add(rest
                .take(lastIndex))
            // The space at the cut and any other leading or trailing whitespace are trimmed from
            // the remainder, so the next chunk does not start with a space.
            rest = rest
                .drop(lastIndex)
                .trim()
        }
    } else {
        split.add(this)
    }
    return split
}

/**
 * Builds an unsent message with id and iid of 0 and the current time as its date.
 */
internal fun Context.createMessage(
    chatId: Long,
    userId: Long,
    message: String = String.empty(),
    files: List<Uri> = emptyList(),
    linkedUsers: List<Long>?,
    messageRelation: MessageRelation?,
    geolocation: GeolocationData? = null,
    compilation: CompilationData? = null
): ChatMessage {
    // A Uri that DocumentFileCompat cannot resolve still gives an entry, with an empty name and
    // extension, a null local Uri and size 0.
    val filesData = files
        .map { uri ->
            DocumentFileCompat.fromUri(this@createMessage, uri)
        }
        .map { file ->
            FileData(
                name = file?.baseName.orEmpty(),
                localUri = file?.uri,
                extension = file?.extension.orEmpty(),
                size = file?.length().orZero(),
            )
        }
    return ChatMessage(
        id = 0L,
        iid = 0L,
        chatId = chatId,
        type = when {
            // Type is chosen by priority, so a message with both files and a geolocation becomes
            // GEO; files alone make it MEDIA.
            geolocation != null -> MessageType.GEO
            compilation != null -> MessageType.COMPILATION
            filesData
                .isEmpty() -> MessageType.TEXT
            else -> MessageType.MEDIA
        },
        ownerId = userId,
        date = Date(),
        state = MessageState.ACTIVE,
        text = message,
        files = filesData,
        linkedUsers = linkedUsers,
        messageRelation = messageRelation,
        geolocation = geolocation,
        compilation = compilation
    )
}
