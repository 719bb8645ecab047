/*
 * Smallest media size variant; fields and defaults match the other sizes, and equality still
 * depends on the class.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

data class MediaSmallElement(
    override val messageId: Long,
    override val state: AttachmentState = AttachmentState.Usual,
    override val type: AttachedType? = null,
    override val fileUri: Uri? = null,
    override val isUploadedToTicket: Boolean = false,
) : MediaElement
