/*
 * Turns each CommentUi in a list into a comment card row. Views are built with the
 * CardCommentStyle style, and every bind resets the card to a normal comment with author name,
 * text, time, avatar and selectable text.
 */
package com.quararo.ticketsries.comments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.AdapterDelegate
import com.veltario.models.data.comment.CommentUi
import com.veltario.uikit.cards.comment.CardCommentView
import com.veltario.uikit.cards.comment.CommentType
import com.quararo.ticketsries.R

class TicketCommentsDelegate : AdapterDelegate<List<CommentUi>>() {

    /**
     * Returns true for every position, so this delegate takes all rows of any list it is given.
     */
    override fun isForViewType(items: List<CommentUi>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): TicketCommentViewHolder {
        val context = parent.context
        return TicketCommentViewHolder(CardCommentView.make(context, R.style.CardCommentStyle))
    }

    override fun onBindViewHolder(
        items: List<CommentUi>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast throws ClassCastException if a holder of another type reaches here. Payloads
        // are ignored, so partial updates redo the full bind.
        with((holder as TicketCommentViewHolder).view) {
            val item = items[position]
            setType(CommentType.NORMAL)
            setName(item.stuffFio)
            setText(item.text)
            setTime(item.date)
            setAvatar(item.stuffAvatar, item.stuffFio)
            setTextSelectable(true)
        }
    }
}
