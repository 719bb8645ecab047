/*
 * Comment author with name, optional photo URL and position; toDb copies these four fields into a
 * NewsAuthorSpaceEntity.
 */
package com.veltario.models.data.comment

import com.veltario.models.data.news.NewsAuthorSpaceEntity

data class CommentAuthor(
    val id: Long,
    val fullName: String,
    val photoUrl: String?,
    val position: String
) {
    fun toDb() = NewsAuthorSpaceEntity(
        id = id,
        fullName = fullName,
        photoUrl = photoUrl,
        position = position
    )
}
