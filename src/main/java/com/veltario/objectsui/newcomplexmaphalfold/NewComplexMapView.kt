/*
 * Declares the commands for the complex map screen whose selected house is a
 * NewComplexGeneralPlans. They cover the title, the camera start, the markers, fitting the camera,
 * and opening or hiding a house card.
 */
package com.veltario.objectsui.newcomplexmaphalfold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point

/**
 * Map of the houses of one new complex. The location commands come from the location view of
 * BaseLocationFragment.
 */
interface NewComplexMapView : MvpView {
    /**
     * Every method keeps only its latest call under AddToEndSingleStrategy and is replayed when a
     * view attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initializeMap(config: MapConfiguration)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMarkers(markers: List<YandexMapPoint>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fitBounds()

    /**
     * The card comes with a point; from a cluster tap this is the cluster's center.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNewHouse(newHouse: NewComplexGeneralPlans, centerPoint: Point)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSelection()
}
