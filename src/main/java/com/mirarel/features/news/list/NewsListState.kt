/*
 * Lists every state the news list can render. NewsNotFound defaults to a string resource id, and
 * Content carries the items plus flags for page loading and page errors.
 */
package com.mirarel.features.news.list

import com.mirarel.R
import com.mirarel.dataspace.news.NewsPreviewUi

sealed class NewsListState {
    object Loading : NewsListState()
    class Error(val error: Throwable) : NewsListState()
    object NoNews : NewsListState()
    data class NewsNotFound(val reason: Int = R.string.new_no_recent) : NewsListState()
    data class Content(val news: List<NewsPreviewUi>, val isLoading: Boolean = false,
                       val errorLoadingPage: Boolean = false) : NewsListState()
}
