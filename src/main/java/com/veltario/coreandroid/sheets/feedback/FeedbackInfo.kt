/*
 * Immutable form state made of a title, an optional rating and an optional comment.
 */
package com.veltario.coreandroid.sheets.feedback

import com.core.stuffs.string.empty

internal data class FeedbackInfo(
    val title: String = String.empty(),
    val rating: Float? = null,
    val comment: String? = null
)
