/*
 * Holds what a preview shows for one attached document; its type id, name and type title may be
 * null.
 */
package com.core.models.space.data.tickets.documents

data class DocumentPreviewUi(
    val id: Long,
    val attachmentId: Long,
    val typeId: Long?,
    val url: String,
    val extension: String,
    val name: String?,
    val typeTitle: String?,
    val isDeleted: Boolean,
    val isImage: Boolean,
)
