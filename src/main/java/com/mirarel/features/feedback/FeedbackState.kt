/*
 * Holds a feedback draft: an optional title and description plus the attached document upload
 * items.
 */
package com.mirarel.features.feedback

import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem

data class FeedbackState(
        val title: String? = null,
        val description: String? = null,
        val documents: List<DocumentUploadItem> = emptyList()
)
