/*
 * Gives the MVP framework a new FeedbackByShowsView$$State on each getViewState call, which
 * becomes the presenter's viewState.
 */
package com.mirarel.features.estate.feedbackshows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FeedbackByShowsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedbackByShowsView$$State`()
    }
}
