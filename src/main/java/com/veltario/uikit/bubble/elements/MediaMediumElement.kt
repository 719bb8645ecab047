/*
 * Same fields and defaults as the large variant, but a data class never equals an instance of
 * another size class.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

data class MediaMediumElement(
    override val messageId: Long,
    override val state: AttachmentState = AttachmentState.Usual,
    override val type: AttachedType? = null,
    override val fileUri: Uri? = null,
    override val isUploadedToTicket: Boolean = false,
) : MediaElement
