/*
 * Shared contract for message attachments: owning message id, optional file Uri, state and upload
 * flag.
 */
package com.veltario.uikit.bubble.elements

import android.net.Uri

interface FileElement {
    val messageId: Long

    val fileUri: Uri?

    val state: AttachmentState

    val isUploadedToTicket: Boolean
}
