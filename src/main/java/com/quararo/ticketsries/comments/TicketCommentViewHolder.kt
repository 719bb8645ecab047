/*
 * Wraps a CardCommentView and keeps it typed as view for binding code.
 */
package com.quararo.ticketsries.comments

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.cards.comment.CardCommentView

class TicketCommentViewHolder(val view: CardCommentView) : RecyclerView.ViewHolder(view)
