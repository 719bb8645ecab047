package com.quararo.ticketsries.comments

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.comment.CommentUi

/**
 * The comments list of a ticket: every row is a comment card drawn by TicketCommentsDelegate.
 */
class TicketCommentAdapter : EasyAdapter<CommentUi>(TicketCommentsDelegate())
