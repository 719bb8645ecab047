/*
 * Declares the two calls the presenter makes on the search screen; AddToEndSingleStrategy keeps
 * only the latest call of each for replay.
 */
package com.mirarel.featuresold.news.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.mirarel.featuresold.news.list.NewsListState

@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsSearchView : MvpView {

    fun changeTopBar(isQueryEmpty: Boolean)

    fun render(state: NewsListState)
}
