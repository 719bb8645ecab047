/*
 * Generic file attachment with name, extension and size, where every field must be passed
 * explicitly.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

data class MessageFileElement(
    override val messageId: Long,
    override val fileUri: Uri?,
    override val state: AttachmentState,
    override val isUploadedToTicket: Boolean,
    val fileName: String,
    val fileExtension: String,
    val fileSize: Long,
    private val isSentMessage: Boolean,
) : FileElement
