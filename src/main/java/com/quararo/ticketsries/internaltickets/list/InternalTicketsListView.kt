/*
 * Commands the internal tasks list presenter sends to its screen. Most keep only their latest call
 * and replay it when a view reattaches.
 */
package com.quararo.ticketsries.internaltickets.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

interface InternalTicketsListView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStub(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setApplicationBanner(banner: ApplicationBanner?)

    /**
     * Scrolling and copying run once on a view and then leave the queue, so a recreated view
     * doesn't repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTop()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipBoard(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyStub(isAdditionEnable: Boolean)

    /**
     * Carries the tasks together with isAdditionEnable, the same flag showEmptyStub takes.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<InternalTaskPreviewUi>, isAdditionEnable: Boolean)
}
