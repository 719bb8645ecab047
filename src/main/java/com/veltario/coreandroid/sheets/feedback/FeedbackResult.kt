/*
 * Payload broadcast on Send, with a whole-number rating and an optional comment.
 */
package com.veltario.coreandroid.sheets.feedback

data class FeedbackResult(
    val rating: Int,
    val comment: String?,
)
