/*
 * Declares the six operations for this screen. The interface-level AddToEndSingleStrategy covers
 * all of them, so the view state keeps only the latest call of each for replay when a view
 * reattaches.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.placeholder.PlaceholderUiData

@StateStrategyType(AddToEndSingleStrategy::class)
interface GeneralSearchView : MvpView {

    fun setData(data: List<Any>, textBanner: String?)

    fun fillPlaceholder(ui: PlaceholderUiData)

    fun showEnterText(text: String)

    fun showEmpty()

    fun showLoader()

    fun clearFocus()

}
