/*
 * Adapter delegate that claims NewsPreviewUi entries from a mixed item list and builds a
 * full-width, news-styled NewsCardView for each. It then binds the card's date, title, author and
 * read state, and sends the item's id to the listener on click.
 */
package com.mirarel.featuresold.news.list

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.news.NewsCardView
import com.mirarel.R
import com.mirarel.data.news.NewsPreviewUi

/**
 * Part of [NewsListAdapter] for display news item
 */
class NewsDelegate(
    private val listener: NewsListAdapter.NewsListListener
) : EasyDelegate<Any, NewsPreviewUi, NewsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        // Any other item type returns false, so this delegate never binds it.
        return item is NewsPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        NewsCardView(parent.context, null, 0, R.style.NewsCardView)
            .apply {
                // The card fills the row's width and wraps its height.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
    )

    /**
     * Payloads are ignored; each bind sets every field again.
     */
    override fun onBindViewHolder(item: NewsPreviewUi, holder: ViewHolder, payloads: List<Any>) {
        with(holder.view) {
            setDate(item.date)
            setTitle(item.title)
            setAuthor(item.author)
            isRead(item.isRead)
            // Set again on each bind so a recycled card reports its current item's id, not a
            // previous one.
            setOnClickListener { listener.onNewsClick(item.id) }
        }
    }

    class ViewHolder(val view: NewsCardView) : RecyclerView.ViewHolder(view)
}
