/*
 * Declares the three states the presenter can show: content, error and loader. Each uses
 * AddToEndSingleStrategy, so a reattached view receives only the latest call of each kind.
 */
package com.quararo.ticketsries.internaltickets.insurance

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketUi

interface InsuranceTicketView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(data: InsuranceTicketUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()
}
