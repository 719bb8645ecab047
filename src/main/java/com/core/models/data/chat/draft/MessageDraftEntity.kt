package com.core.models.data.chat.draft

import io.objectbox.annotation.Entity

/**
 * An unsent chat message, one per user id. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor.
 */
@Entity
class MessageDraftEntity(
    var userId: Long = 0,
    val message: String? = null
)
