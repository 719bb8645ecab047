/*
 * Declares the commands a presenter sends to the bottom-tabs screen; by default only the latest
 * call of each kind is kept and replayed to views attached later.
 */
package com.mirarel.features.bottomtabs

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BottomTabsView : MvpView {
    fun changeMoreIcon(hasNotify: Boolean)
    fun changeTabsVisibility(show: Boolean)
    /**
     * Overrides the class default: delivered once and then dropped, so a view attached later does
     * not get it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun applyEcosystemApp(isEcosystem: Boolean)
}
