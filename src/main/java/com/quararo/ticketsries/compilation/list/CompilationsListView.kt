/*
 * Declares the single render call the screen implements, and keeps only the latest state for
 * replay when the screen reattaches.
 */
package com.quararo.ticketsries.compilation.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CompilationsListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(data: CompilationsListState)
}
