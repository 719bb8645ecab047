/*
 * Commands the presenter sends to the agency screen. The one-shot actions use
 * OneExecutionStateStrategy, so each runs once and is not replayed when a view reattaches. The
 * agency, error and loader commands use AddToEndSingleStrategy, which keeps the latest of each for
 * replay.
 */
package com.mirarel.features.phonebook.contact.agency

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AgencyView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun call(phone: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipBoard(clip: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEmail(email: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(url: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAgency(agency: AgencyUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()
}
