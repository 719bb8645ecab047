/*
 * Draws a selected cluster marker on its own map object layer and removes it on unselect. Each
 * select adds a placemark built by ClusterProvider with the selected flag. Earlier placemarks stay
 * until unselect clears the layer.
 */
package com.quararo.map.delegate.objects.layer

import com.quararo.map.providers.ClusterProvider
import com.quararo.map.providers.PlacemarkConfigurationV2
import com.quararo.map.view.MapData
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView

internal class SelectedPlaceMark(
    mapView: MapView,
    private val placeMarkConfiguration: PlacemarkConfigurationV2
) : PlaceMark {

    /**
     * Returning true marks taps on selection markers as handled.
     */
    private val selectedPlaceMarkTapListener = MapObjectTapListener { _, _ -> true }
    private val layerSelectedObject = mapView.map.addMapObjectLayer("select")

    init {
        layerSelectedObject.addTapListener(selectedPlaceMarkTapListener)
    }

    override fun select(point: Point, count: Int, data: MapData?) {
        with(placeMarkConfiguration) {
            val provider = ClusterProvider(this, count, isSelected = true)
            layerSelectedObject.addPlacemark(point, provider)
        }
    }

    fun unselect() {
        layerSelectedObject.clear()
    }
}
