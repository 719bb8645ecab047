/*
 * Screen states the presenter can request; each call replaces the previous one under
 * AddToEndSingleStrategy, so only the latest state is replayed.
 */
package com.mirarel.features.intenthandler

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IntentHandlerView : MvpView {
    fun showLoader()
    fun showNetworkError()
    fun showServiceError()
    fun showError(title: String, message: String, header: String?, imageRes: Int?)
}
