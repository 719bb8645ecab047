/*
 * Defers showing the bottom slider until a camera move finishes. showAfterZoom stores the target
 * point and padding and arms a flag. When the camera listener sees a finished move with the flag
 * set, it clears the flag, recenters the map with the bottom padding and notifies the listener.
 * start must run first, and stop detaches the camera listener and drops the slider listener.
 */
package com.quararo.map.delegate.objects.slider

import com.quararo.map.delegate.objects.ObjectMapDelegate
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener

internal class SliderHandler(
    private val objectMapDelegate: ObjectMapDelegate
) {
    private var bottomSliderListener: BottomSliderListener? = null
    /**
     * Shared by showAfterZoom, cancelShow and the camera listener.
     */
    private val sliderConfiguration = SliderConfiguration()

    // Shows the pending bottom slider once the camera has finished moving
    private val cameraListener = CameraListener { _, _, _, finished ->
        if (finished && sliderConfiguration.isShow) {
            showBottomSlider()
        }
    }

    fun start() {
        objectMapDelegate.mapView.map.addCameraListener(cameraListener)
    }

    fun stop() {
        objectMapDelegate.mapView.map.removeCameraListener(cameraListener)
        removeBottomSliderListener()
    }

    /**
     * Shows at once without moving the camera; yields null when no listener is set.
     */
    fun show() = bottomSliderListener?.show()
    /**
     * Disarms a pending show, so the next finished camera move does nothing.
     */
    fun cancelShow() {
        sliderConfiguration.isShow = false
    }

    fun showAfterZoom(centerPoint: Point, paddingBottom: Float) {
        with(sliderConfiguration) {
            this.paddingBottom = paddingBottom
            isShow = true
            this.centerPoint = centerPoint
        }
    }

    fun setBottomSliderListener(bottomSliderListener: BottomSliderListener) {
        this.bottomSliderListener = bottomSliderListener
    }

    private fun removeBottomSliderListener() {
        bottomSliderListener = null
    }

    private fun moveToCenterWithBottomSlider() {
        with(sliderConfiguration) {
            objectMapDelegate.cameraPositionDelegate.moveToCenterScreenWithVerticalPadding(
                centerPoint,
                paddingBottom
            )
        }
    }

    private fun showBottomSlider() {
        // Clearing the flag before recentering means the finished recentering move does not
        // trigger another show.
        sliderConfiguration.isShow = false
        moveToCenterWithBottomSlider()
        bottomSliderListener?.show()
    }
}
