/*
 * Shows the device location on a Yandex MapKit map and moves the camera there when the first
 * position arrives. A user-location layer is created from the map window at construction, and this
 * object registers itself as that layer's listener. When MapKit adds the location object, the pin
 * and arrow get a circular icon drawn by UserLocationImageProvider. Callers feed positions through
 * setCurrentLocation, and moveToCurrentLocation sends the camera back to the stored point.
 */
package com.quararo.map.delegate.location

import android.graphics.PointF
import com.core.stuffs.resources.ColorDesc
import com.quararo.map.delegate.camera.CameraPositionDelegate
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView

class UserLocationDelegate(
    mapView: MapView,
    private val cameraPositionDelegate: CameraPositionDelegate
) : UserLocationObjectListener {

    /**
     * Set on the first setCurrentLocation call, so the automatic camera move happens once per
     * instance.
     */
    private var isInitLocation = false

    private val context = mapView.context
    private val displayMetrics = context.resources.displayMetrics
    private val userLocationLayer = MapKitFactory.getInstance()
        .createUserLocationLayer(mapView.mapWindow)

    /**
     * Holds a default-constructed Point until the first setCurrentLocation call, and
     * moveToCurrentLocation targets that value if called earlier.
     */
    var currentLocation: Point = Point()
        private set

    private val userLocationIcon = UserLocationImageProvider(
        displayMetrics = displayMetrics,
        borderColor = ColorDesc.uiCounterWhite.create(context),
        primaryColor = ColorDesc.uiNear.create(context),
    )

    init {
        userLocationLayer.setObjectListener(this)
    }

    fun setCurrentLocation(point: Point) {
        // Visibility and heading are set again on every call, not only the first.
        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true

        currentLocation = point

        if (isInitLocation.not()) {
            isInitLocation = true
            moveToCurrentLocation()
        }
    }

    fun moveToCurrentLocation() {
        cameraPositionDelegate.move(
            point = currentLocation,
            durationAnimation = cameraPositionDelegate.getSmoothAnimation()
        )
    }

    override fun onObjectAdded(userLocationView: UserLocationView) {
        // The same provider instance serves as the arrow icon and as the pin's composite layer
        // named "icon". The 0.5/0.5 anchor centers the image on the location, and ROTATE turns it
        // with the map.
        userLocationView.pin.useCompositeIcon().apply {
            userLocationView.arrow.setIcon(userLocationIcon)

            setIcon(
                "icon",
                userLocationIcon,
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
            )
        }
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
        // no-op
    }

    override fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent) {
        // no-op
    }
}
