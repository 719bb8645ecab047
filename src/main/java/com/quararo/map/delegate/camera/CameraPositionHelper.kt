package com.quararo.map.delegate.camera

import android.content.Context
import android.util.DisplayMetrics
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView

class CameraPositionHelper(
    private val mapView: MapView,
    private val cameraPositionDelegate: CameraPositionDelegate
) {
    private val context: Context = mapView.context

    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    // Moves the camera so that the point is centered in the area left between the vertical paddings
    fun moveToCenterScreenWithVerticalPadding(
        centerPoint: Point,
        paddingBottom: Float,
        paddingTop: Float,
        withZoom: Boolean
    ) {
        val centerPointWithVerticalPadding = getCenterPointWithVerticalPadding(
            centerPoint,
            CameraPadding(
                paddingTop = paddingTop,
                paddingBottom = paddingBottom
            )
        )
        if (withZoom) {
            cameraPositionDelegate.moveToMaxZoom(centerPointWithVerticalPadding, durationAnimation = 0.3f)
        } else {
            cameraPositionDelegate.move(centerPointWithVerticalPadding, durationAnimation = 0.3f)
        }
    }

    // Returns the camera target that puts the given point at the center of the area left by the paddings
    private fun getCenterPointWithVerticalPadding(
        centerPoint: Point,
        cameraPadding: CameraPadding
    ): Point {
        // The projection uses the current camera, so the result is relative to the view as it is
        // now.
        val point = mapView.worldToScreen(centerPoint)
        val verticalPadding = calculateVerticalPadding(cameraPadding)
        // Subtracting a negative shift moves the target below the point, so the point shows above
        // the screen center.
        val screenPoint = ScreenPoint(point.x, point.y - verticalPadding)
        return mapView.screenToWorld(screenPoint)
    }

    // Calculate the vertical padding needed
    private fun calculateVerticalPadding(padding: CameraPadding): Float {
        val density = displayMetrics.density
        val screenHeightInDp = mapView.height() / density

        val top = (screenHeightInDp - padding.paddingBottom + padding.paddingTop) / 2
        val bottom = screenHeightInDp / 2

        // This reduces to (paddingTop - paddingBottom) / 2 * density. For example, with 800 dp
        // height, density 2, top 100 and bottom 300: (800 - 300 + 100) / 2 = 300, minus 400 gives
        // -100 dp, which is -200 px.
        return (top - bottom) * density
    }
}
