/*
 * Defines the view calls for phone book search. Both use AddToEndSingleStrategy, so only the
 * latest render and the latest setQuery are replayed to a reattached view.
 */
package com.mirarel.featuresold.phonebook.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface PhoneBookSearchView : MvpView {

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun render(state: PhoneBookSearchState)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setQuery(query: String)

}
