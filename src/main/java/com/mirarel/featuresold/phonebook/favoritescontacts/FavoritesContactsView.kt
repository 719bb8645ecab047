/*
 * Both commands use AddToEndSingleStrategy, so the view state keeps only the latest render and the
 * latest count, and replays them to a reattached view.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface FavoritesContactsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: FavoritesContactsState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCount(count: Int)
}
