/*
 * ObjectBox-stored news author that converts back into CommentAuthor.
 */
package com.veltario.models.data.news

import com.veltario.models.data.comment.CommentAuthor
import io.objectbox.annotation.Entity

@Entity
class NewsAuthorSpaceEntity(
    var id: Long = 0,
    val fullName: String? = null,
    val photoUrl: String? = null,
    val position: String? = null,
) {
    /**
     * Uses the same mapping as the response: a null name or position becomes an empty string.
     */
    fun toDomain(): CommentAuthor = CommentAuthor(id, fullName ?: "", photoUrl, position ?: "")
}
