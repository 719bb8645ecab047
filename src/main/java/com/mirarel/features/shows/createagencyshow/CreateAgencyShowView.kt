/*
 * Declares the calls the screen accepts, each with a queue strategy for the view-state class to
 * follow when replaying them. Most methods use AddToEndSingleStrategy, so the latest call of each
 * survives a view being recreated. showInvalidPhoneError, hideKeyboard and the two picker methods
 * use OneExecutionStateStrategy and are delivered once.
 */
package com.mirarel.features.shows.createagencyshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface CreateAgencyShowView : MvpView {


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTopBarInfo(ticketType: String, ticketId: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAgencyNotSelectedError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearAgencyNotSelectedError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFioError()

    /**
     * The view-state class passes its own strategy class to each command, and the queue uses that
     * one. It matches each annotation here, so changing an annotation needs the same change in the
     * matching command.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidPhoneError()

    /**
     * The default true applies when a caller omits isEditable. Overriding implementations inherit
     * it and may not restate it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAgencyName(name: String, isEditable: Boolean = true)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDate(date: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTime(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRealtorFio(fio: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimeError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun restoreAlienRealtorInputFields()

    /**
     * Закрываем клавиатуру
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)

}
