/*
 * Declares what the news detail screen must show: the news body, the state of the comments section
 * (loading, error, list, hidden, cleared) and alert content.
 */
package com.mirarel.featuresold.news.detail

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.news.NewsUi
import com.mirarel.featuresold.news.comments.NewsCommentPreviewUi

interface NewsView : MvpView {
    fun render(newsUi: NewsUi)

    fun showCommentsLoading()
    fun showCommentsError()
    fun showComments(comments: List<NewsCommentPreviewUi>, scrollToBottom: Boolean)
    fun hideComments()
    fun clearComments()

    fun fillAlert(ui: AlertUi)
}
