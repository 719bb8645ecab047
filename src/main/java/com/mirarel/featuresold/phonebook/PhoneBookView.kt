/*
 * The view contract. render uses AddToEndSingle, so only the latest state is kept and replayed.
 * call runs once and is never replayed.
 */
package com.mirarel.featuresold.phonebook

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface PhoneBookView : MvpView {
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun render(model: PhoneBookState)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun call()
}
