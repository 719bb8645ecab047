/*
 * Draws the selected marker shown at close zoom on its own layer, labelled with a price and a
 * title from the map data. Each select clears the layer first, so at most one such marker is
 * visible. Unselect clears it too.
 */
package com.quararo.map.delegate.objects.layer

import com.core.stuffs.string.empty
import com.quararo.map.providers.PlacemarkConfigurationV2
import com.quararo.map.providers.ZoomedClusterProvider
import com.quararo.map.view.MapData
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView

internal class ZoomedSelectedPlaceMark(
    private val mapView: MapView,
    private val placeMarkConfiguration: PlacemarkConfigurationV2
) : PlaceMark {
    /**
     * Returning true marks taps on this marker as handled.
     */
    private val selectedPlaceMarkTapListener = MapObjectTapListener { _, _ -> true }
    private val layerSelectedObject = mapView.map.addMapObjectLayer("zoomed-select")

    init {
        layerSelectedObject.addTapListener(selectedPlaceMarkTapListener)
    }

    override fun select(point: Point, count: Int, data: MapData?) {
        with(placeMarkConfiguration) {
            layerSelectedObject.clear()
            // Clusters of more than one object show the "multiple" price form
            val cost = data?.price?.getFormattedAsMultiple()?.takeIf { count > 1 } ?: data?.price?.formatted.orEmpty()
            val zoomedTitle = data?.zoomedTitle ?: String.empty()
            // For example, count 3 uses the multiple price form if there is one. Count 1, or a
            // null multiple form, falls back to the plain formatted price. Null data gives an
            // empty cost and title.
            val provider = ZoomedClusterProvider(placeMarkConfiguration, count, cost, true, zoomedTitle)
            layerSelectedObject.addPlacemark(point, provider)
        }
    }

    fun unselect() {
        layerSelectedObject.clear()
    }
}
