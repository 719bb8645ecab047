/*
 * Display states of the intent handler screen. With AddToEndSingleStrategy, each command keeps
 * only its latest call in the view state.
 */
package com.mirarel.featuresold.intenthandler

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IntentHandlerView : MvpView {

    fun showLoader()

    fun showNetworkError()

    fun showServiceError()

    fun showError(title: String, message: String, header: String?)

}
