/*
 * Commands for the map screen. Each uses Moxy's AddToEndSingleStrategy, so only the latest call of
 * each command is kept and replayed when a view reattaches; for example, the last showAddress list
 * reappears.
 */
package com.quararo.chatriesui.chat.geolocationMap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.yandex.mapkit.geometry.Point

interface BaseGeolocationMapView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLocation(point: Point)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDefaultLocation(point: Point)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddress(items: List<ScreenElement>)

    /**
     * Asks the view to retry with its own current map position.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun retryWithLocationPosition()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError()
}
