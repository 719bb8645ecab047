/*
 * Declares the two commands the presenter sends to the container screen. AddToEndSingleStrategy
 * keeps only the latest instance of each command for replay.
 */
package com.mirarel.featuresold.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface NewsContainerView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearch()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSearch()
}
