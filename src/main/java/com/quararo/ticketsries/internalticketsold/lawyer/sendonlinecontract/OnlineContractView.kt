/*
 * Declares what the online-contract screen can show, and each annotation picks how a call is kept
 * for replay to a view that attaches later.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface OnlineContractView : MvpView {
    /**
     * These five methods keep only their latest call in the queue and replay it whenever a view
     * reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(items: List<Any>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()

    /**
     * A reattached view does not show the snackbar again; messageRes must be a string resource id.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackBar(@StringRes messageRes: Int)
}
