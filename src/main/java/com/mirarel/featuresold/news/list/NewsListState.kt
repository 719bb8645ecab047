/*
 * Defines the states the news list can be in, plus a relay helper that changes the state only
 * while it is Content.
 */
package com.mirarel.featuresold.news.list

import androidx.annotation.StringRes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.data.news.NewsPreviewUi

sealed class NewsListState {

    object Loading : NewsListState()

    class Error(val error: Throwable): NewsListState()

    object NoNews : NewsListState()

    /**
     * With no reason given, the state uses the "no recent news" string resource.
     */
    data class NewsNotFound(@StringRes val reason: Int = R.string.new_no_recent) : NewsListState()

    data class Content(
        val news: List<NewsPreviewUi>,
        val isLoading: Boolean = false,
        val errorLoadingPage: Boolean = false
    ): NewsListState()

}

/**
 * Reads the relay's current value and emits action's result only when that value is Content. With
 * any other state, or no value at all, nothing is emitted.
 */
fun BehaviorRelay<NewsListState>.acceptIfContent(action: (NewsListState.Content) -> NewsListState) {
    val contentState = value

    if (contentState is NewsListState.Content) accept(action(contentState))
}
