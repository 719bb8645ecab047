/*
 * Three states a comments screen can show: loading, a failure carrying its Throwable, or loaded
 * CommentUi items.
 */
package com.quararo.ticketsries.comments.state

import com.veltario.models.data.comment.CommentUi

sealed class CommentsState {

    object Progress: CommentsState()

    class Error(
        val error: Throwable
    ): CommentsState()

    class Content(
        val data: List<CommentUi>
    ): CommentsState()
}
