/*
 * Declares the one view command; AddToEndSingleStrategy keeps only the latest showSubtitle call
 * for replay.
 */
package com.mirarel.featuresold.shows.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
internal interface ShowDetailHomeView : MvpView {
    fun showSubtitle(text: String)
}
