/*
 * Moxy view contract for the builder map. Every method uses AddToEndSingleStrategy, so a
 * reattached view gets the latest call of each kind, in the order those calls were last made.
 */
package com.veltario.objectsui.buildermap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point

/**
 * Map of one builder's new complexes. The location commands come from the location view of
 * BaseLocationFragment.
 */
interface BuilderMapView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initializeMap(mapConfiguration: MapConfiguration)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMarkers(points: List<YandexMapPoint>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fitBounds()

    /**
     * The centre point is passed separately from the complex because, for a cluster tap, it is the
     * cluster's position.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNewComplex(newComplex: NewComplexesInBuilder, centerPoint: Point)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSelection()
}
