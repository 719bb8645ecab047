/*
 * Holds an optional feedback title and description, both null by default.
 */
package com.mirarel.business.specialist

data class FeedbackDraft(
    val title: String? = null,
    val description: String? = null
)
