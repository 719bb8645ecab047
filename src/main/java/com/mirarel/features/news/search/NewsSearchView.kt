/*
 * Declares the screen's two commands; AddToEndSingleStrategy keeps only the latest call of each
 * for replay to an attached view.
 */
package com.mirarel.features.news.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.mirarel.features.news.list.NewsListState

interface NewsSearchView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: NewsListState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeTopBar(isQueryEmpty: Boolean)
}
