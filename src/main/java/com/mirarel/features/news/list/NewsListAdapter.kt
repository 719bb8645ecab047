package com.mirarel.features.news.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The paged news list (the news tab and the news search): news rows plus the adapter's loader,
 * placeholder, page loader and page error items.
 */
class NewsListAdapter(
    listener: NewsListListener
) : PaginationAdapter(
    NewsDelegate(listener)
) {

    interface NewsListListener {
        fun onNewsClick(id: Long)
    }
}
