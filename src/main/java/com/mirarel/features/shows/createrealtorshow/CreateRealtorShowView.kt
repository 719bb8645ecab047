/*
 * Declares the screen calls a presenter can make. The interface-level add-to-end-single default
 * makes every setter replay its latest value to a recreated view, while the error and picker calls
 * override it so they run only once.
 */
package com.mirarel.features.shows.createrealtorshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import java.util.Date

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateRealtorShowView : MvpView {

    fun setTopBarInfo(ticketType: String, ticketId: Long)

    fun setDate(date: String)

    fun setTime(time: String)

    fun setRealtor(realtor: String)

    fun setTicket(ticket: String?)

    fun fillAlert(ui: AlertUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedRealtorError()

    /**
     * Repeats the interface default, so this method behaves the same as the setters that have no
     * annotation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeEnableCreateButton(isEnabled: Boolean)

    fun changeCreateButtonVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)


}
