/*
 * Declares the calls a presenter makes on the document scanning screen: title and top bar, the
 * shown bitmap, a bitmap with a set of points for the polygon view, a placeholder, and loading or
 * enabled flags for the edit actions.
 */
package com.quararo.documentscanner

import android.graphics.Bitmap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import org.opencv.core.MatOfPoint2f

/**
 * OneExecutionStateStrategy keeps each command queued only until it has been applied once, so it
 * is not replayed when a view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface DocumentScanView : MvpView {

    fun setTitle(currentNumber: Int, totalNumber: Int)
    fun configTopbar(isLastDocument: Boolean)
    fun initImageView(bitmap: Bitmap)
    fun setImageView(bitmap: Bitmap)
    fun initPolygonView(bitmap: Bitmap, bitmapPoint: MatOfPoint2f)
    fun showPlaceholder()
    fun setRevertChangesLoading(isLoading: Boolean)
    fun setInvertColorsLoading(isLoading: Boolean, isInverted: Boolean)
    fun setRotateLoading(isLoading: Boolean)
    fun setCropping(isEnabled: Boolean)
    fun setMasking(isEnabled: Boolean)
}
