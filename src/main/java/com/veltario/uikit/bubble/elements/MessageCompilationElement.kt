/*
 * Attachment grouping objects by their ids with a comment; both are required, while file fields
 * default to no Uri, Usual state, not uploaded.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

data class MessageCompilationElement(
    override val messageId: Long,
    override val fileUri: Uri? = null,
    override val state: AttachmentState = AttachmentState.Usual,
    override val isUploadedToTicket: Boolean = false,
    val objectIds: List<Long>,
    val comment: String,
) : FileElement
