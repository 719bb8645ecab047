/*
 * Draws NewsCommentPreviewUi items in a mixed RecyclerView list as comment cards. isForViewType
 * claims those items, onCreateViewHolder builds a styled CardCommentView, and onBindViewHolder
 * fills that card from the item.
 */
package com.mirarel.featuresold.news.detail.comments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.cards.comment.CardCommentView
import com.veltario.uikit.cards.comment.CommentType
import com.mirarel.R
import com.mirarel.featuresold.news.comments.NewsCommentPreviewUi

class NewsCommentsDelegate: EasyDelegate<Any, NewsCommentPreviewUi, NewsCommentsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is NewsCommentPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            CardCommentView.make(parent.context, R.style.CardCommentStyle)
        )
    }

    /**
     * Every field is set on each bind, so a recycled card never shows another comment's data;
     * payloads are not used.
     */
    override fun onBindViewHolder(item: NewsCommentPreviewUi, holder: ViewHolder, payloads: List<Any>) {
        holder.view.apply {
            // A null image gives setAvatar a null URL together with the author name; otherwise the
            // W240H320 size variant is requested.
            setAvatar(item.image?.forSize(VeltarioImage.Size.W240H320), item.author)
            setName(item.author)
            setType(CommentType.NORMAL)
            setText(item.body)
            setTime(item.date)
        }
    }

    class ViewHolder(val view: CardCommentView) : RecyclerView.ViewHolder(view)
}
