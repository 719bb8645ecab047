/*
 * Commands the presenter sends to the map screen. Each command keeps only its latest call for
 * replay, except fitBounds.
 */
package com.veltario.objectsui.estatemap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.map.view.YandexMapPoint

@StateStrategyType(AddToEndSingleStrategy::class)
interface EstateMapView : MvpView {

    /**
     * Runs once and is then dropped, so it is not replayed when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fitBounds()

    fun showMarker(marker: YandexMapPoint)

    fun showTitle(title: String)

}
