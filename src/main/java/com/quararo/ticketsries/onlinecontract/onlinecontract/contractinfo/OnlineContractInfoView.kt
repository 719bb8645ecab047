/*
 * Declares the commands a presenter can send to the online contract info screen: render a list of
 * screen elements, toggle a button, open single or multiple choice selectors or a date picker, and
 * clear focus. Each annotation tells the view state how to keep the call for views that attach
 * later.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import java.util.Date

interface OnlineContractInfoView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithoutBind(content: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithBind(content: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSingleSelectorByType(title: String, values: List<String>, key: StringScreenElementKey, selectedItem: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMultiSelectorByType(title: String, values: List<String>, key: StringScreenElementKey, selectedItems: List<String>)

    /**
     * Runs once and is not replayed, so a recreated screen does not reopen the picker.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

}
