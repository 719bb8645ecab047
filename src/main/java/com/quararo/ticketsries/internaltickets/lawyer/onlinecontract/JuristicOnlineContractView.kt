/*
 * Declares the calls the presenter can make on the screen, and how each call is kept for views
 * that attach later.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface JuristicOnlineContractView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call of each of these five methods and replays it when
     * a view attaches, so a recreated screen gets back its list, loader, error, alert and button
     * text.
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
    fun changeButtonText(isSentForSigning: Boolean)

    /**
     * OneExecution delivers the snackbar once and does not replay it after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackBar(@StringRes messageRes: Int)
}
