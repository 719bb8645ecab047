/*
 * Declares what a contract-section screen can be told to do: set a title, show a loader or an
 * alert, show its list of screen elements, open selector dialogs or a date picker, and hide or
 * show a button. Each command names a Moxy state strategy, and the view state uses that strategy
 * to decide which commands are replayed to a view that attaches later.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

import java.util.Date

interface OnlineContractSectionView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * Runs only once, so an alert is not shown again when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * keyForScroll is optional, and only this variant takes one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithoutBind(content: List<ScreenElement>, keyForScroll: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithBind(content: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBooleanDialogSelector(
        key: String,
        title: String,
        selected: SmartDocBooleanMnemonic
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRadioDialogSelector(
        key: String,
        title: String,
        selected: String?,
        values: List<String>
    )

    /**
     * Runs only once, so the picker does not reopen by itself when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(gone: Boolean)
}
