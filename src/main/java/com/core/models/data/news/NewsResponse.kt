package com.core.models.data.news

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

/**
 * Этот класс используется для парсинга json сущности [News]
 */


data class NewsResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("header")
    private var header: String?,
    @SerializedName("text")
    private var text: String?,
    @SerializedName("user_id")
    private var authorId: Long?,
    @SerializedName("comments")
    private var comments: String?,
    @SerializedName("users")
    private var author: UserResponse?,
    @SerializedName("limit_comment")
    private var commentsLimit: String?,
    @SerializedName("date_create")
    private var date: String?,
    @SerializedName("newsUsers")
    private var newsUsers: List<NewsUsersResponse>?,
    @SerializedName("attachments")
    private var attachments: List<NewsAttachmentResponse>?
) {
    fun toDomain(): News {
        // commentingAllowed is true only for the exact string "1". newsReadId is the first
        // newsUsers entry's id, so a null or empty list, or a null id, gives -1. A limit that is
        // not a number, such as "abc", becomes null before orZero.
        return News(
            id = id,
            header = header.orEmpty(),
            text = text.orEmpty(),
            date = date.convertBySDF("yyyy-MM-dd HH:mm:ss"),
            authorFio = author?.fio.orEmpty(),
            authorAvatar = author?.photo,
            isRead = newsUsers?.isEmpty() == true,
            commentingAllowed = comments == "1",
            newsReadId = newsUsers?.firstOrNull()?.id ?: -1L,
            commentsLimit = commentsLimit?.toIntOrNull().orZero(),
            attachments = attachments?.map {
                // An attachment with no id gets -1. The stored file name becomes fileUrl, and the
                // original name becomes fileName.
                NewsAttachment(
                    id = it.getId() ?: -1L,
                    fileUrl = it.getFileName().orEmpty(),
                    fileName = it.getOriginName().orEmpty()
                )
            }.orEmpty()
        )
    }
}
