/*
 * Declares the news detail screen's commands, each tagged with a Moxy strategy that tells
 * NewsViewState how to keep it for replay on a reattached view.
 */
package com.mirarel.features.news.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import com.mirarel.dataspace.news.NewsUi
import com.mirarel.features.news.detail.comments.NewsCommentsState

interface NewsView : MvpView {
    /**
     * AddToEndSingleStrategy keeps only the latest call of this command in the queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorStub(error: Throwable)

    /**
     * AddToEndStrategy keeps every call and replays them in order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndStrategy::class)
    fun render(newsUi: NewsUi)

    @StateStrategyType(AddToEndStrategy::class)
    fun renderComments(newsUi: NewsCommentsState)

    /**
     * Runs once on the view and is not replayed after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearCommentInput()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToCommentsStart()
}
