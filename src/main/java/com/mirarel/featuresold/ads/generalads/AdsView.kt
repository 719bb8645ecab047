/*
 * Declares the three view calls the presenter makes, each tagged with the strategy the view state
 * uses to keep or drop it.
 */
package com.mirarel.featuresold.ads.generalads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AdsView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSettingsSheet(withSelection: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun configureActionType(isSelect: Boolean)

    /**
     * withSelection defaults to true, and the presenter relies on that default for tab 1.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun configureMenu(isVisible: Boolean, withSelection:Boolean = true)
}
