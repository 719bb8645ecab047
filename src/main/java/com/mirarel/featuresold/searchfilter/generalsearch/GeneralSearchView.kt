/*
 * Lists the commands a general-search presenter sends to its screen. The class-level
 * AddToEndSingleStrategy makes each newer call replace the earlier queued call of the same method.
 */
package com.mirarel.featuresold.searchfilter.generalsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.placeholder.PlaceholderUiData

@StateStrategyType(AddToEndSingleStrategy::class)
interface GeneralSearchView : MvpView {

    fun showLoader()

    fun setData(data: List<Any?>, textBanner: String?)

    fun fillPlaceholder(ui: PlaceholderUiData)

    fun showEmpty()

    fun showEnterText(text: String)

    fun clearFocus()
}
