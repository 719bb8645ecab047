/*
 * Declares the calls a presenter can make on the survey screen: loader, element list, back
 * navigation, the button given whether the last element is reached, its enabled flag, scrolling,
 * an alert and errors. Each method uses AddToEndSingleStrategy, so only the newest call of each
 * method is kept for replay to views that attach.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface SurveyView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(elements: List<Any>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTopBarNavigation(canGoBack: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateButton(isLastElement: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)
}
