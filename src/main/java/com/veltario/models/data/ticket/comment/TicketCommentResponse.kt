/*
 * Maps a ticket comment received through Gson into the shared Comment domain model. The ticket id
 * becomes the topic id, and the author's photo becomes the photo URL.
 */
package com.veltario.models.data.ticket.comment

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.string.empty
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.CommentAuthor
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class TicketCommentResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("ticketId")
    val ticketId: Long,
    @SerializedName("author")
    val author: AuthorResponse,
    @SerializedName("commentText")
    val commentText: String,
    @SerializedName("createdAt")
    val createdAt: String,
) {
    fun toDomain(): Comment {
        // The pattern's 'Z' is quoted, so it matches only a literal letter and carries no zone;
        // UTC is passed explicitly so the timestamp is read as UTC.
        val timeZone = TimeZone.getTimeZone("UTC")
        return Comment(
            id = id,
            topicId = ticketId,
            text = commentText,
            date = createdAt.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            author = CommentAuthor(
                id = author.id,
                fullName = author.fullName,
                photoUrl = author.photo,
                position = String.empty()
            )
        )
    }
}
