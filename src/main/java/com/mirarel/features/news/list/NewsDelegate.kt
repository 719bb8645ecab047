/*
 * Renders each NewsPreviewUi item of a mixed list as a NewsCardView: the delegate claims items by
 * type, builds a full-width styled card per holder and, on bind, copies the preview's date, title,
 * author and read flag into the card and routes clicks to the list listener with the item's id.
 */
package com.mirarel.features.news.list

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.news.NewsCardView
import com.mirarel.R
import com.mirarel.dataspace.news.NewsPreviewUi

class NewsDelegate(
    private val listener: NewsListAdapter.NewsListListener,
) : EasyDelegate<Any, NewsPreviewUi, NewsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is NewsPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val newsView = NewsCardView(parent.context, null, 0, R.style.NewsCardView).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(newsView)
    }

    override fun onBindViewHolder(item: NewsPreviewUi, holder: ViewHolder, payloads: List<Any>) {
        holder.view.apply {
            setDate(item.date)
            setTitle(item.title)
            setAuthor(item.author)
            isRead(item.isRead)
            // The click listener is reset on each bind, so a recycled card reports the id of its
            // current item.
            setOnClickListener { listener.onNewsClick(item.id) }
        }
    }

    class ViewHolder(val view: NewsCardView) : RecyclerView.ViewHolder(view)
}
