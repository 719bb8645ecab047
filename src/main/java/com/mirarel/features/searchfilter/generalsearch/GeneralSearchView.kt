/*
 * Declares the calls made to the search screen: list contents with an optional banner text, a
 * placeholder, a prompt text, empty and loading states, and clearing focus. Every method uses
 * AddToEndSingleStrategy, so the view state keeps only the latest call of each for replay.
 */
package com.mirarel.features.searchfilter.generalsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.placeholder.PlaceholderUiData

interface GeneralSearchView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(data: List<Any>, textBanner: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillPlaceholder(ui: PlaceholderUiData)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEnterText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()
}
