/*
 * Screen operations the presenter drives: full-screen loader, error and data, plus progress and
 * error for loading a further page.
 */
package com.mirarel.features.estate.feedbackshows

import com.arellomobile.mvp.MvpView
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi

interface FeedbackByShowsView : MvpView {

    fun showError(error: Throwable)

    fun showLoader()

    fun showData(list: List<FeedbackShowUi>)

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()

    fun showPageProgress()

    fun hidePageProgress()
}
