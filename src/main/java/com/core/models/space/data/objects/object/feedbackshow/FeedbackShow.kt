/*
 * Holds one feedback entry with a raw Date and avatar string, and maps it to FeedbackShowUi for
 * display. The mapping formats the date to text and wraps the avatar, and it passes the collapse
 * flags through unchanged.
 */
package com.core.models.space.data.objects.`object`.feedbackshow

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage

import java.util.Date

data class FeedbackShow(
    private val id: Int,
    private val name: String,
    private val avatar: String?,
    private val date: Date,
    private val content: String
) {

    /**
     * Builds a new FastDateConverter on each call and formats with DateFormatVariables.DEFAULT;
     * both flags default to false.
     */
    fun toUi(
        resourceManager: ResourceManager,
        collapsingIsEnabled: Boolean = false,
        isCollapsed: Boolean = false
    ) = FeedbackShowUi(
        id = id,
        name = name,
        avatar = VeltarioImage.create(avatar),
        date = FastDateConverter(resourceManager).convert(date, DateFormatVariables.DEFAULT),
        content = content,
        isCollapsed = isCollapsed,
        collapsingIsEnabled = collapsingIsEnabled
    )
}
