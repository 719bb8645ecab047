/*
 * Maps a story as received from the network into the domain Story. String ids become Long, and
 * start and end dates are parsed as UTC timestamps with milliseconds. Each slide becomes a
 * SubStory tied to the parent id. Missing pictures, titles and texts become empty strings, and
 * blank read-more links become null. A non-numeric id makes toLong throw, and a date in any other
 * shape makes parse throw.
 */
package com.veltario.models.data.stories

import com.veltario.models.data.ticket.documents.AttachmentResponse
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class StoryResponse(
    @SerializedName("id") private val id: String,
    @SerializedName("title") private val previewText: String,
    @SerializedName("categoryPicture") private val attachment : AttachmentResponse?,
    @SerializedName("startedAt") private val startDate: String? = null,
    @SerializedName("finishedAt") private val endDate: String? = null,
    @SerializedName("slides") private val subStories: List<SubStoryResponse>?,
    @SerializedName("isViwed") private val isViewed: Boolean,
) {
    fun toDomain(): Story {
        // The Z in the pattern is a quoted literal, so the time zone comes only from the
        // formatter's UTC setting below.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        // Parsed once and reused as the storyId of every sub-story.
        val parsedId = id.toLong()

        val parsedStartDate: Date? = if (startDate != null) {
            formatter.parse(startDate)
        } else {
            null
        }

        val parsedEndDate: Date? = endDate?.let {
            // A zeroed date stands for a missing end date
            val parsedEndDateRaw: String? = if (it == "0000-00-00 00:00:00") null else it

            if (parsedEndDateRaw != null) {
                formatter.parse(parsedEndDateRaw)
            } else {
                null
            }
        }

        val parsedSubStories = mutableListOf<SubStory>()

        // A null slide list gives an empty list of sub-stories, not null.
        subStories?.forEach {
            parsedSubStories.add(
                SubStory(
                    id = it.id.toLong(),
                    eventName = it.eventName,
                    storyId = parsedId,
                    priority = it.priority.toInt(),
                    imageUrl = it.attachment?.path ?: "",
                    readMoreUrl = it.readMoreUrl?.ifBlank { null },
                    title = it.title ?: "",
                    hasReadMoreButton = it.hasReadMoreButton,
                    text = it.text ?: "",
                    templateNumber = it.templateNumber.toInt(),
                )
            )
        }

        // isShowingOnRelease is always true for stories built here.
        return Story(
            id = parsedId,
            isViewed = isViewed,
            previewImageUrl = attachment?.path ?: "",
            previewText = previewText,
            isShowingOnRelease = true,
            startDate = parsedStartDate,
            endDate = parsedEndDate,
            subStories = parsedSubStories,
        )
    }

    companion object
}
