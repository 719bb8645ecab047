/*
 * Declares what a presenter can ask the view to show: content, a loader or an error. The strategy
 * keeps only each command's latest call for replay.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface StickerTaskView : MvpView {

    fun showData(data: List<Any>)
    fun showLoader()
    fun showError(error: Throwable)
}
