/*
 * Declares what a presenter can ask of the detailed search history screen. Each method carries a
 * Moxy state strategy that decides whether the call is remembered and replayed to a view that
 * attaches later. Every method except showSnackBar uses AddToEndSingleStrategy, so only the latest
 * call of each is kept. showSnackBar uses OneExecutionStateStrategy, so a message is delivered
 * once and not repeated.
 */
package com.mirarel.features.searchhistory.detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

interface DetailedSearchHistoryView : MvpView {

    /**
     * Both flags default to true, so a bare showSubscribe() means subscribing is possible and
     * switched on; overriding implementations always receive explicit values.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showSubscribe(isCanSubscribe: Boolean = true, isSubscribeOn: Boolean = true)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showExistingSubscriptionInfo()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSwitcherChecked(isChecked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showSubscribeTicketInfo(ticketInfo: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showData(parameters: List<ScreenElement>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setBottomButtonText(buttonText: String)

    /**
     * The command stays queued only until an attached view has run it, so a snackbar requested
     * while no view is attached appears on the next attach and is then dropped.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSnackBar(messageRes: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showImpossibleCreateDemand()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTicketDemand(ticketInfo: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTicketDemandsNotSelectedError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearTicketDemandsNotSelectedError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideSubscribe()
}
