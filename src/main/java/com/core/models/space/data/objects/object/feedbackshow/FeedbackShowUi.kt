package com.core.models.space.data.objects.`object`.feedbackshow

import com.veltario.glide.VeltarioImage

/**
 * Ready-to-show form: date is preformatted text, avatar an VeltarioImage wrapper.
 */
data class FeedbackShowUi(
    val id: Int,
    val name: String,
    val avatar: VeltarioImage?,
    val date: String,
    val content: String,
    val isCollapsed: Boolean,
    val collapsingIsEnabled: Boolean
)
