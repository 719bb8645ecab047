/*
 * Binds feedback-on-show items to comment cards in a RecyclerView. It claims only FeedbackShowUi
 * items, builds one styled card per holder and fills every card field on each bind. Taps on the
 * comment text go to an optional listener.
 */
package com.mirarel.features.estate.adapter

import android.view.ViewGroup
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.cards.comment.CardCommentView
import com.veltario.uikit.cards.comment.CommentType
import com.mirarel.R

class FeedbackByShowsDelegate(
    val listener: Listener?,
) : EasyDelegate<Any, FeedbackShowUi, FeedbackByShowsViewHolder>() {

    override fun isForViewType(item: Any) = item is FeedbackShowUi

    override fun onCreateViewHolder(parent: ViewGroup): FeedbackByShowsViewHolder {
        val view = CardCommentView.make(parent.context, R.style.CardCommentStyle)
        return FeedbackByShowsViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FeedbackShowUi,
        holder: FeedbackByShowsViewHolder,
        payloads: List<Any>,
    ) {
        // Every field, including the collapsed state and the click listener, is reset on each
        // bind, so a recycled card never keeps a previous item's data. Payloads are ignored, and a
        // null listener turns the tap into a no-op.
        holder.view.apply {
            setType(CommentType.NORMAL)
            setName(item.name)
            setText(item.content)
            setTime(item.date)
            setAvatar(item.avatar?.forSize(VeltarioImage.Size.W240H320), item.name)
            setCollapsingEnabled(item.collapsingIsEnabled)
            setCommentTextCollapsed(item.isCollapsed)
            setOnCommentTextClickListener {
                listener?.onCommentTextClick(item)
            }
        }
    }

    interface Listener {
        fun onCommentTextClick(item: FeedbackShowUi)
    }
}
