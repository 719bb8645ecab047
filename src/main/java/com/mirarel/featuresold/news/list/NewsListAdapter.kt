package com.mirarel.featuresold.news.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The paged old news list: news cards plus the adapter's loader, placeholder, page loader and page
 * error items.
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
