/*
 * Sealed set of states for the comments block: disabled, first load, load failure, or loaded
 * content.
 */
package com.mirarel.features.news.detail.comments

import com.mirarel.features.news.comments.NewsCommentPreviewUi

sealed class NewsCommentsState {

    object Disabled: NewsCommentsState()

    object Loading: NewsCommentsState()

    class Error(private val error: Throwable): NewsCommentsState()

    /**
     * Only this variant is updated by acceptIfContent; the other states are left unchanged.
     */
    data class Content(
        val comments: List<NewsCommentPreviewUi>,
        val commentsSize: Long,
        private val isLoading: Boolean = false,
        private val errorLoadingPage: Boolean = false
        ) : NewsCommentsState()
}
