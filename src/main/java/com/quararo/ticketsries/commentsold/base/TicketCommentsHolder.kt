/*
 * Defines how a ticket's comments are loaded as a Single list, through a first load and a refresh.
 */
package com.quararo.ticketsries.commentsold.base

import com.veltario.models.data.comment.CommentUi

import io.reactivex.Single

interface TicketCommentsHolder {
    fun get(ticketId: Long): Single<List<CommentUi>>

    fun refresh(ticketId: Long): Single<List<CommentUi>>
}
