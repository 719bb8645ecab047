/*
 * Reports user interaction with the map to the shared ObjectMapDelegate. A camera move caused by
 * gestures, a tap or a long tap each calls dispatchSelected. start registers both listeners on the
 * delegate's MapView, and stop removes the same instances, so start should come first.
 */
package com.quararo.map.delegate.camera

import com.quararo.map.delegate.objects.ObjectMapDelegate
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map

class UserGestureHandler(
    private val objectMapDelegate: ObjectMapDelegate
) {

    fun start() {
        objectMapDelegate.mapView.map.addCameraListener(cameraListener)
        objectMapDelegate.mapView.map.addInputListener(inputListener)
    }

    fun stop() {
        objectMapDelegate.mapView.map.removeCameraListener(cameraListener)
        objectMapDelegate.mapView.map.removeInputListener(inputListener)
    }

    private val cameraListener = CameraListener { _, _, cameraUpdateSource, _ ->
        if (cameraUpdateSource == CameraUpdateReason.GESTURES) {
            objectMapDelegate.dispatchSelected()
        }
    }

    /**
     * The tap position is not used, so any tap or long tap dispatches in the same way.
     */
    private val inputListener = object : InputListener {
        override fun onMapTap(map: Map, point: Point) {
            objectMapDelegate.dispatchSelected()
        }

        override fun onMapLongTap(map: Map, point: Point) {
            objectMapDelegate.dispatchSelected()
        }
    }
}
