/*
 * Defines the screen's view contract. The four display states use AddToEndSingleStrategy, so a
 * reattached view gets the latest call of each state replayed.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

interface StickerAndBannerTasksView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTasks(tasks: List<InternalTaskPreviewUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPlaceholder(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyPlaceholder()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * OneExecutionStateStrategy runs the clipboard copy once and does not replay it when the view
     * is re-created.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipBoard(text: String)
}
