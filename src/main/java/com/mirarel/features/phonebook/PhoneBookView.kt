/*
 * render uses AddToEndSingle, so only the latest state is replayed to a view that reattaches. call
 * is one-execution, so the call action is not repeated.
 */
package com.mirarel.features.phonebook

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhoneBookView : MvpView {
    fun render(model: PhoneBookState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun call()
}
