/*
 * Lists what the presenter can tell the screen. Each command uses AddToEndSingleStrategy, so the
 * view state keeps only the latest call of each method and replays it to a newly attached view.
 */
package com.mirarel.features.trafficlight.dynamic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * Contract between [TrafficDynamicPresenter] and UI screen.
 */
interface TrafficDynamicView : MvpView{

    /**
     * data holds a PeriodRewardPreviewUi first and then MonthlyReward items. The three statistics
     * are nullable and are passed on unchanged.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRewards(
        data: List<Any>,
        total: Float?,
        average: Float?,
        monthCount: Int?
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)
}
