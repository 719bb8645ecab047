/*
 * Declares the four screen commands the map presenter sends: map setup, zoomed behaviour, markers
 * and title.
 */
package com.veltario.objectsui.cottagevillage.map

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint

interface CottageVillageMapView : MvpView {
    /**
     * Under AddToEndSingleStrategy, a newer call of the same method replaces the stored one and
     * moves to the end of the replay queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initializeMap(configuration: MapConfiguration)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableZoomedBehaviour()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMarkers(markers: List<YandexMapPoint>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)
}
