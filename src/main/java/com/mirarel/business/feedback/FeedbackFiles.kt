/*
 * Holds an attached file's extension and path and converts them into the data-layer request model.
 */
package com.mirarel.business.feedback

import com.mirarel.data.feedback.FeedbackFilesRequest

data class FeedbackFiles(
    val ext: String,
    val path: String
) {
    fun toRequest(): FeedbackFilesRequest = FeedbackFilesRequest(ext, path)
}
