package com.quararo.documentscanner.mask

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * The image the mask view paints on, with its rotation in degrees (a multiple of 90). The scan
 * screen hands in a scaled copy with rotation 0.
 */
class MaskRotateBitmap(var bitmap: Bitmap, var rotation: Int) {

    private val isOrientationChanged: Boolean
        get() = (rotation / 90) % 2 != 0

    val width: Int
        get() = if (isOrientationChanged) bitmap.height else bitmap.width

    val height: Int
        get() = if (isOrientationChanged) bitmap.width else bitmap.height

    /**
     * Turns the bitmap about its centre and moves it back to the origin, so it starts at (0, 0)
     * after the rotation.
     */
    val rotateMatrix: Matrix
        get() = Matrix().apply {
            if (rotation != 0) {
                preTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
                postRotate(rotation.toFloat())
                postTranslate(width / 2f, height / 2f)
            }
        }
}
