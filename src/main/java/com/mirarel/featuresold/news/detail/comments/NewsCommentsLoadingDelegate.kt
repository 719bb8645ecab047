/*
 * Adds a loading row to the comments list for the NewsCommentsLoading marker, inflated from its
 * own layout with nothing to bind.
 */
package com.mirarel.featuresold.news.detail.comments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.mirarel.R

class NewsCommentsLoadingDelegate : EasyDelegate<Any, NewsCommentsLoadingDelegate.NewsCommentsLoading, NewsCommentsLoadingDelegate.ViewHolder>() {

    /**
     * A single shared instance, so putting it in the adapter list marks that comments are loading,
     * and equality matching finds it.
     */
    object NewsCommentsLoading

    override fun isForViewType(item: Any) = item == NewsCommentsLoading

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_news_comments_loading, false))
    }

    /**
     * Empty because the row has no per-item data.
     */
    override fun onBindViewHolder(item: NewsCommentsLoading, holder: ViewHolder, payloads: List<Any>) {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
