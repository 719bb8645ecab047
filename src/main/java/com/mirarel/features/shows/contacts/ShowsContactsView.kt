/*
 * Contract of the show contacts screen. Each annotation chooses how Moxy's generated view state
 * keeps the call for views that attach later.
 */
package com.mirarel.features.shows.contacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ShowsContactsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: ShowsContactsData)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * This runs once, so a reattached view does not dial again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToCall(phone: String)

}
