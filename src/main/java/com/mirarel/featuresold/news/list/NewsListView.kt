/*
 * View contract for news lists; Moxy's AddToEndSingle strategy keeps only the latest render call
 * for replay.
 */
package com.mirarel.featuresold.news.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface NewsListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: NewsListState)
}
