/*
 * Declares the commands a presenter can send to the event-creation screen: field list updates,
 * button visibility, scrolling, date and time pickers, alerts and focus clearing. Each command's
 * Moxy strategy decides whether it is replayed to a view that reattaches or delivered only once.
 */
package com.quararo.calendar.createold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface BaseCreateEventView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(fields: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(fields: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(isGone: Boolean)

    /**
     * Scrolling and the pickers are one-shot actions, so a reattached view does not see them
     * again. Data, button visibility, alert and focus commands keep only their latest call and are
     * replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(keyForScroll: ScreenElementKey)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

}
