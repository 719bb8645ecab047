/*
 * Declares the screen contract that the presenter drives through its paginator callbacks.
 */
package com.quararo.ticketsries.onlinecontracthistory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * Every method uses AddToEndSingleStrategy, so a reattached view has only the latest call of each
 * method replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OnlineContractHistoryView : MvpView {
    fun showLoader()
    fun showError(error: Throwable)
    fun showData(list: List<Any>)
    fun showPageLoader()
    fun hidePageLoader()
    fun showPageLoadingError(error: Throwable)
    fun hidePageLoadingError()
}
