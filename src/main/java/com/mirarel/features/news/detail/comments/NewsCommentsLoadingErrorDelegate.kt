/*
 * Delegate that shows an error row with a retry button wherever the NewsCommentsLoadingError
 * marker appears in the comments list. A tap on the button is reported to the Listener given at
 * construction.
 */
package com.mirarel.features.news.detail.comments

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.buttons.ButtonView
import com.mirarel.R

class NewsCommentsLoadingErrorDelegate(private val listener: NewsCommentsLoadingErrorDelegate.Listener) :
    EasyDelegate<Any, NewsCommentsLoadingErrorDelegate.NewsCommentsLoadingError, NewsCommentsLoadingErrorDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item == NewsCommentsLoadingError
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            parent.inflate(R.layout.item_news_comments_loading_error, false)
        )
    }

    override fun onBindViewHolder(item: NewsCommentsLoadingError, holder: ViewHolder, payloads: List<Any>) {
        // The click listener is set on every bind and replaces the one from the row's previous
        // use, so a recycled holder still reports to this delegate's listener.
        holder.retryButton.setOnClickListener {
            listener.onCommentsLoadingRetry()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val retryButton : ButtonView = view.findViewById(R.id.newCommentsLoadingErrorButton)
    }

    object NewsCommentsLoadingError

    interface Listener {
        fun onCommentsLoadingRetry()
    }
}
