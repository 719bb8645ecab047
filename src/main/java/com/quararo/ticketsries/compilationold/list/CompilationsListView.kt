/*
 * A screen contract with one render call; AddToEndSingleStrategy keeps only the latest state for
 * views that reattach.
 */
package com.quararo.ticketsries.compilationold.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CompilationsListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(data: CompilationsListState)
}
