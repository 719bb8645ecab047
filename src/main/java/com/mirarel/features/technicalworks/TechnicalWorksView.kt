/*
 * Declares the single command the presenter can send; with the one-execution strategy, closeApp is
 * not replayed when a view reattaches.
 */
package com.mirarel.features.technicalworks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface TechnicalWorksView : MvpView {

    fun closeApp()
}
