/*
 * Declares the commands a presenter sends to the survey answers screen: loading, element list,
 * alert content, error and a retry button. Each uses AddToEndSingleStrategy, so only the latest
 * call of each command is kept and replayed when a view attaches.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface SurveyAnswersView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(elements: List<Any>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showButtonAgain()
}
