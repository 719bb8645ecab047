/*
 * Commands the estate map presenter sends to its view. Title and marker keep their latest call for
 * a recreated view.
 */
package com.veltario.objectsui.estatemapold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.map.view.YandexMapPoint

/** MVP View-компонента карты объекта. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface EstateMapView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMarker(marker: YandexMapPoint, radius: Float?)

    /**
     * Overrides nothing new: runs once on delivery and is not replayed to views attaching later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fitBounds()
}
