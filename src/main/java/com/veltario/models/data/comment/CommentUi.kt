/*
 * Comment row for display, with stuffFio, an optional avatar, text and a string date.
 */
package com.veltario.models.data.comment

data class CommentUi(
    val id: Long,
    val stuffFio: String,
    val stuffAvatar: String?,
    val text: String,
    val date: String
)
