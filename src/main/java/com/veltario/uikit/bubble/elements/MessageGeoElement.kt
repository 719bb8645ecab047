/*
 * Location attachment carrying an address name; only messageId and addressName are required, and
 * isSentMessage defaults to true.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

data class MessageGeoElement(
    override val messageId: Long,
    override val fileUri: Uri? = null,
    override val state: AttachmentState = AttachmentState.Usual,
    override val isUploadedToTicket: Boolean = false,
    private val isSentMessage: Boolean = true,
    val addressName: String,
) : FileElement
