package com.mirarel.features.news.detail.comments

import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.mirarel.features.news.comments.NewsCommentPreviewUi

/**
 * The comments of a news item, or the single loading / loading error row in their place.
 */
class NewsCommentsAdapter(
    listener: Listener
) : PaginationAdapter(
    NewsCommentsDelegate(),
    NewsCommentsLoadingDelegate(),
    NewsCommentsLoadingErrorDelegate(listener)
) {

    interface Listener : NewsCommentsLoadingErrorDelegate.Listener

    private var recyclerView: RecyclerView? = null

    /**
     * isScrollDown brings the last comment into view once the list is updated; isMoreData tells
     * that further comments can still be loaded.
     */
    @JvmName("replaceComments")
    fun replaceItems(items: List<NewsCommentPreviewUi>, isMoreData: Boolean, isScrollDown: Boolean) {
        replaceItems(items as List<Any>, true)
        if (isScrollDown && items.isNotEmpty()) {
            recyclerView?.post { recyclerView?.scrollToPosition(itemCount - 1) }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
