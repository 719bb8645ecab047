/*
 * Adapter delegate that turns each NewsCommentPreviewUi in a mixed list into a CardCommentView
 * row. The row is built with CardCommentStyle and filled from the item's author, body, date and
 * optional image.
 */
package com.mirarel.features.news.detail.comments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.cards.comment.CardCommentView
import com.veltario.uikit.cards.comment.CommentType
import com.mirarel.R
import com.mirarel.features.news.comments.NewsCommentPreviewUi

class NewsCommentsDelegate : EasyDelegate<Any, NewsCommentPreviewUi, NewsCommentsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is NewsCommentPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            CardCommentView.make(parent.context, R.style.CardCommentStyle)
        )
    }

    override fun onBindViewHolder(item: NewsCommentPreviewUi, holder: ViewHolder, payloads: List<Any>) {
        holder.view.run {
            // The image is requested at the W240H320 size. When the item has no image, null is
            // passed, and the author name is also given to setAvatar.
            setAvatar(item.image?.forSize(VeltarioImage.Size.W240H320), item.author)
            setName(item.author)
            // Every row uses the normal comment type.
            setType(CommentType.NORMAL)
            setText(item.body)
            setTime(item.date)
        }
    }

    class ViewHolder(val view: CardCommentView) : RecyclerView.ViewHolder(view)
}
