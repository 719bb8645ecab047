/*
 * Shows an error row with a retry button in the comments list, matched by the
 * NewsCommentsLoadingError marker object. Pressing retry only calls the Listener given to the
 * constructor, leaving the reload to its owner.
 */
package com.mirarel.featuresold.news.detail.comments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.buttons.ButtonView
import com.mirarel.R

class NewsCommentsLoadingErrorDelegate(
    private val listener: Listener
) : EasyDelegate<Any, NewsCommentsLoadingErrorDelegate.NewsCommentsLoadingError, NewsCommentsLoadingErrorDelegate.ViewHolder>() {

    object NewsCommentsLoadingError

    interface Listener {
        fun onCommentsLoadingRetry()
    }

    override fun isForViewType(item: Any) = item == NewsCommentsLoadingError

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_news_comments_loading_error, false))
    }

    override fun onBindViewHolder(item: NewsCommentsLoadingError, holder: ViewHolder, payloads: List<Any>) {
        // Set on every bind. On a recycled holder, setOnClickListener replaces the earlier
        // listener, so each click fires one retry callback.
        holder.retryButton.setOnClickListener { listener.onCommentsLoadingRetry() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder at creation rather than on each bind.
         */
        val retryButton: ButtonView = view.findViewById(R.id.newCommentsLoadingErrorButton)
    }

}
