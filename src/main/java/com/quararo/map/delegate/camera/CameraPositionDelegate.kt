/*
 * Controls the map camera, and every movement passes through move. move rebuilds a CameraPosition
 * from the current one and animates to it smoothly. The zoom helpers take their targets from the
 * live camera zoom. Min and max limits are written into the shared MapConfiguration. Padded
 * centering is handed to CameraPositionHelper, which calls back into move and moveToMaxZoom.
 */
package com.quararo.map.delegate.camera

import com.quararo.map.view.MapConfiguration
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

class CameraPositionDelegate(
    private val mapView: MapView,
    private val mapConfiguration: MapConfiguration
) {
    /**
     * The helper gets this delegate and calls back into its move and moveToMaxZoom, so both
     * classes drive the same MapView.
     */
    private val cameraPositionHelper = CameraPositionHelper(mapView, this)

    fun move(
        point: Point? = null,
        zoom: Float? = null,
        durationAnimation: Float,
    ) {
        with(mapView.map) {
            // A null argument keeps the current target or zoom, and azimuth and tilt are always
            // carried over, so a move never rotates or tilts the map.
            val position = CameraPosition(
                point ?: cameraPosition.target,
                zoom ?: cameraPosition.zoom,
                cameraPosition.azimuth,
                cameraPosition.tilt
            )
            // No completion callback is passed, so callers cannot learn when the animation ends.
            move(position, Animation(Animation.Type.SMOOTH, durationAnimation), null)
        }
    }


    fun getZoom(): Float {
        return mapView.map.cameraPosition.zoom
    }

    // Moves the camera so that the point is centered in the area left between the vertical paddings
    fun moveToCenterScreenWithVerticalPadding(
        centerPoint: Point,
        paddingTop: Float = 0f,
        paddingBottom: Float = 0f,
        withZoom: Boolean = true
    ) {
        // The helper takes bottom before top, which is why the order is swapped here.
        cameraPositionHelper.moveToCenterScreenWithVerticalPadding(centerPoint, paddingBottom, paddingTop, withZoom)
    }

    fun moveToMaxZoom(
        centerPoint: Point,
        durationAnimation: Float = getSmoothAnimation(),
    ) {
        move(centerPoint, DEFAULT_MAX_ZOOM, durationAnimation)
    }

    fun moveToMaxZoomWithSmoothAnimation(
        centerPoint: Point,
        durationAnimation: Float = getSmoothAnimation()
    ) {
        // This is an exact float comparison. When the zoom is already 19, the zoom-based default
        // is replaced by a short fixed duration of 0.3.
        if (mapView.map.cameraPosition.zoom != DEFAULT_MAX_ZOOM) {
            moveToMaxZoom(centerPoint, durationAnimation)
        } else {
            moveToMaxZoom(centerPoint, durationAnimation = 0.3f)
        }
    }

    fun setZoom(
        zoom: Float,
        durationAnimation: Float,
    ) {
        move(mapView.map.cameraPosition.target, zoom, durationAnimation)
    }

    fun zoomIn() {
        // Steps one zoom level from the current value, with no clamping at this point.
        setZoom(mapView.map.cameraPosition.zoom + 1, 0.3f)
    }

    fun zoomOut() {
        setZoom(mapView.map.cameraPosition.zoom - 1, 0.3f)
    }

    fun setMinZoom(zoom: Float) {
        mapConfiguration.minZoom = zoom
    }

    fun setMaxZoom(zoom: Float) {
        mapConfiguration.maxZoom = zoom
    }

    fun getSmoothAnimation(): Float {
        // The duration scales with the zoom levels left to the configured maximum: maxZoom 19 at
        // zoom 15 gives 4 × 0.3 = 1.2.
        val zoomChange = mapConfiguration.maxZoom - mapView.map.cameraPosition.zoom
        // At or past maxZoom the product is not positive, so 0.3 is used instead.
        return (zoomChange * 0.3f).takeIf { it > 0 } ?: 0.3f
    }

    fun getSmoothAnimation(zoomChange: Float): Float {
        // Unlike the overload above, there is no fallback, so a zero or negative change gives a
        // non-positive duration.
        return zoomChange * 0.3f
    }

    companion object {
        /**
         * The fixed target of the max-zoom moves, which does not depend on
         * mapConfiguration.maxZoom.
         */
        private const val DEFAULT_MAX_ZOOM = 19f
    }

}
