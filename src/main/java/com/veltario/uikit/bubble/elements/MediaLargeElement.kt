/*
 * Immutable media attachment where only messageId is required; the rest default to Usual state, no
 * kind, no Uri, not uploaded.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

data class MediaLargeElement(
    override val messageId: Long,
    override val state: AttachmentState = AttachmentState.Usual,
    override val type: AttachedType? = null,
    override val fileUri: Uri? = null,
    override val isUploadedToTicket: Boolean = false,
) : MediaElement
