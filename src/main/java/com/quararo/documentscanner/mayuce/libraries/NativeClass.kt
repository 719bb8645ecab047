package com.quararo.documentscanner.mayuce.libraries

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.hypot
import kotlin.math.max

/**
 * The scanner's image work on OpenCV: finding the document's corners in a photo and cutting the
 * document out of it with a perspective transform. OpenCV must be loaded first
 * (OpenCVInitializer).
 */
class NativeClass {

    /**
     * The four corners of the largest four-sided outline in the bitmap, in no particular order;
     * empty when there is none, so the caller falls back to the whole bitmap.
     */
    fun getPoint(bitmap: Bitmap): MatOfPoint2f {
        val image = Mat()
        Utils.bitmapToMat(bitmap, image)
        val edges = Mat()
        Imgproc.cvtColor(image, edges, Imgproc.COLOR_RGBA2GRAY)
        Imgproc.GaussianBlur(edges, edges, Size(BLUR_SIZE, BLUR_SIZE), 0.0)
        Imgproc.Canny(edges, edges, CANNY_LOW, CANNY_HIGH)
        val contours = ArrayList<MatOfPoint>()
        val hierarchy = Mat()
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE)
        image.release()
        edges.release()
        hierarchy.release()

        val corners = contours
            .sortedByDescending { Imgproc.contourArea(it) }
            .asSequence()
            .map { contour ->
                val curve = MatOfPoint2f(*contour.toArray())
                val approx = MatOfPoint2f()
                Imgproc.approxPolyDP(curve, approx, APPROX_EPSILON * Imgproc.arcLength(curve, true), true)
                curve.release()
                approx
            }
            .firstOrNull { (it.total() == CORNERS).also { found -> if (!found) it.release() } }
        contours.forEach { it.release() }
        return corners ?: MatOfPoint2f()
    }

    /**
     * The part of the bitmap inside the corners (top-left, top-right, bottom-left, bottom-right),
     * straightened to a rectangle as wide and high as the longer of its opposite sides.
     */
    fun getScannedBitmap(
        bitmap: Bitmap,
        x1: Float, y1: Float,
        x2: Float, y2: Float,
        x3: Float, y3: Float,
        x4: Float, y4: Float
    ): Bitmap {
        val width = max(hypot(x2 - x1, y2 - y1), hypot(x4 - x3, y4 - y3)).toDouble()
        val height = max(hypot(x3 - x1, y3 - y1), hypot(x4 - x2, y4 - y2)).toDouble()
        val source = MatOfPoint2f(
            Point(x1.toDouble(), y1.toDouble()),
            Point(x2.toDouble(), y2.toDouble()),
            Point(x3.toDouble(), y3.toDouble()),
            Point(x4.toDouble(), y4.toDouble())
        )
        val target = MatOfPoint2f(Point(0.0, 0.0), Point(width, 0.0), Point(0.0, height), Point(width, height))
        val transform = Imgproc.getPerspectiveTransform(source, target)
        val image = Mat()
        Utils.bitmapToMat(bitmap, image)
        val scanned = Mat()
        Imgproc.warpPerspective(image, scanned, transform, Size(width, height))
        val result = Bitmap.createBitmap(scanned.cols().coerceAtLeast(1), scanned.rows().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(scanned, result)
        listOf(source, target, transform, image, scanned).forEach { it.release() }
        return result
    }

    private companion object {
        const val BLUR_SIZE = 5.0
        const val CANNY_LOW = 75.0
        const val CANNY_HIGH = 200.0
        const val APPROX_EPSILON = 0.02
        const val CORNERS = 4L
    }
}
