package com.quararo.documentscanner.mayuce.helpers

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Bitmap helpers of the document scanner, also used by the photo upload and camera screens.
 */
object ImageUtils {

    /**
     * A new bitmap turned clockwise by degrees; the source is left as it is.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap = rotateBitmap(bitmap, degrees.toFloat())
}
