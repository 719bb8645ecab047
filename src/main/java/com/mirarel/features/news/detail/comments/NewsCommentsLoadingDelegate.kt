/*
 * Delegate that shows a fixed loading row in the comments list wherever the NewsCommentsLoading
 * marker object appears among the items.
 */
package com.mirarel.features.news.detail.comments

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.mirarel.R

class NewsCommentsLoadingDelegate : EasyDelegate<Any, NewsCommentsLoadingDelegate.NewsCommentsLoading, NewsCommentsLoadingDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        // Matched by equality with the singleton, so only that object selects this row.
        return item == NewsCommentsLoading
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            parent.inflate(R.layout.item_news_comments_loading, false)
        )
    }

    /**
     * Nothing to bind, because the inflated layout is static.
     */
    override fun onBindViewHolder(item: NewsCommentsLoading, holder: ViewHolder, payloads: List<Any>) {

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    object NewsCommentsLoading
}
