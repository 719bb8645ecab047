/*
 * Declares the commands a presenter can send to a traffic-light screen: a period string, a list of
 * preview items, and loader, empty, error and not-counted states. Each method uses
 * AddToEndSingleStrategy, so the view state keeps only the latest call of each method.
 */
package com.mirarel.features.trafficlight.my

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.mirarel.features.trafficlight.TrafficLightPreviewUI

/**
 * A view reattached to the view state gets the latest call of every method, in call order, not
 * just the last call overall.
 */
interface MyTrafficLightView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPeriod(date:String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTrafficLight(data: List<TrafficLightPreviewUI>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotCounted()
}
