/*
 * Lets the user outline an area on a MapView with a finger and turns the stroke into a convex
 * polygon. startDrawing locks map gestures and turns on paint mode. Touch events passed to
 * isDrawing then record the first point, draw a segment on each move, and on lift thin the stroke,
 * take its convex hull and validate it. A valid result is closed, drawing ends and the listener
 * gets the points, while an invalid one only clears the drawn segments.
 */
package com.quararo.map.delegate.area

import android.view.MotionEvent
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.withAlpha
import com.quararo.map.R
import com.quararo.map.algorithm.CommonAlgorithm
import com.quararo.map.algorithm.ConvexHull
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import timber.log.Timber

class SelectAreaDelegate(
    private val mapView: MapView,
) {

    /**
     * Layer named area, created in init. Every shape this class draws goes here, so clearing the
     * layer removes polylines, polygons and circles together.
     */
    private var layerArea: MapObjectCollection
    /**
     * Holds only the most recently drawn circle, so clearCircle can remove it on its own.
     */
    private var circle: CircleMapObject? = null
    /**
     * True between startDrawing and endDrawing, and isDrawing consumes touches only while it is
     * set.
     */
    private var modePaint: Boolean = false
    private var onPaintingEndedListener: OnPaintingEndedListener? = null

    private val strokeColor = ColorDesc.Attribute(R.attr.colorSelectAreaBorder)
        .create(mapView.context)
    private val fillColor = ColorDesc.Attribute(R.attr.colorSelectAreaBackground)
        .create(mapView.context).withAlpha(24)

    /**
     * Stroke points in map coordinates. After each lift this is replaced with a fresh list, and
     * the previous list is the one handed to the listener.
     */
    private var listPoint: MutableList<Point> = mutableListOf()

    init {
        layerArea = mapView.map.addMapObjectLayer("area")
    }

    fun startDrawing() {
        // Stops map gestures so finger movement draws the stroke instead of panning the map.
        mapView.isNoninteractive = true
        modePaint = true
    }

    /**
     * Leaves listPoint as it is, and clears everything in the layer, including a drawn circle.
     */
    fun endDrawing() {
        mapView.isNoninteractive = false
        modePaint = false
        layerArea.clear()
    }

    /**
     * Returns true to consume the event while painting. With an empty list the event only records
     * its point, whatever its action. After that, ACTION_MOVE adds a segment, ACTION_UP finishes
     * the shape, and any other action, such as a second ACTION_DOWN, is ignored.
     */
    fun isDrawing(event: MotionEvent): Boolean {
        // Get the touched point in screen coordinates
        val x = event.x
        val y = event.y
        val screenPoint = ScreenPoint(x, y)
        val point = mapView.screenToWorld(screenPoint)
        return if (modePaint) {
            if (listPoint.isEmpty()) {
                listPoint.add(point)
            } else {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        createPolygon()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        drawPolyline(point)
                    }
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Drops the stroke and every object in the layer, but does not leave paint mode or restore map
     * gestures.
     */
    fun clearPolygon() {
        listPoint.clear()
        layerArea.clear()
    }

    /**
     * Passes when the points include at least three that are distinct at float precision and
     * isLine is false. The duplicates are filtered only for counting, and listPoint itself is
     * unchanged.
     */
    private fun isValidatePoints(): Boolean {
        val temp: MutableSet<Pair<Float, Float>> = mutableSetOf()
        val filtered: MutableList<Point> = mutableListOf()

        for (point in listPoint) {
            val entry = Pair(
                point.longitude.toFloat(),
                point.latitude.toFloat()
            )
            if (temp.add(entry)) filtered.add(point)
        }
        val moreThanOrEqualTo3Point = filtered.size >= 3
        val isWrongPolygon = !isLine()

        return moreThanOrEqualTo3Point && isWrongPolygon
    }

    /**
     * True when all points share one longitude or one latitude at float precision. An empty list
     * counts as a line.
     */
    private fun isLine(): Boolean {
        var x = true
        var y = true
        listPoint.forEach {
            if (it.longitude.toFloat() != listPoint.first().longitude.toFloat()) x = false
            if (it.latitude.toFloat() != listPoint.first().latitude.toFloat()) y = false
        }
        return x || y
    }

    /**
     * Appends the first point again, so the outline handed to the listener ends where it starts.
     */
    private fun closePolygonPoints(listPoint: MutableList<Point>): Boolean {
        return listPoint.add(listPoint.first())
    }

    /**
     * Adds a polygon with no holes, in the selection colors, to the area layer and returns it so
     * the caller can change it. This class does not keep a reference to it, so clearing the layer
     * is how it gets removed here.
     */
    fun drawPolygon(points: List<Point>): PolygonMapObject {
        val polygonObject =
            layerArea.addPolygon(
                Polygon(
                    LinearRing(points),
                    emptyList()
                )
            )
        polygonObject.apply {
            strokeColor = this@SelectAreaDelegate.strokeColor
            fillColor = this@SelectAreaDelegate.fillColor
        }
        return polygonObject
    }

    /**
     * Drawing again replaces the stored reference, so an earlier circle stays on the layer until
     * the layer is cleared.
     */
    fun drawCircle(point: Point, radius: Float) {
        circle = layerArea.addCircle(
            Circle(point, radius),
            strokeColor,
            3f,
            fillColor
        )
    }

    fun clearCircle() {
        circle?.let {
            layerArea.remove(it)
        }
        circle = null
    }

    fun setOnPaintingEndedListener(onPaintingEndedListener: OnPaintingEndedListener) {
        this.onPaintingEndedListener = onPaintingEndedListener
    }

    fun removeOnPaintingEndedListener() {
        this.onPaintingEndedListener = null
    }

    /**
     * The hull is computed before validation. The ring is closed only after validation, so the
     * repeated end point does not affect the checks. endDrawing wipes the strokes before the
     * listener is notified. On failure, paint mode stays on so the user can draw again.
     */
    private fun createPolygon() {
        listPoint = createPolygonPoints()
        Timber.e("createPolygon $listPoint")
        if (isValidatePoints()) {
            closePolygonPoints(listPoint)
            endDrawing()
            onPaintingEndedListener?.onPaintingEnded(listPoint)
        } else {
            layerArea.clear()
        }
        listPoint = mutableListOf()
    }

    /**
     * Draws only the newest two-point segment, so the stroke on screen is made of many short
     * polylines. The point is appended after the segment is built, so last() still gives the
     * previous touch.
     */
    private fun drawPolyline(newPoint: Point) {
        val point = listPoint.last()

        val polyline = Polyline(mutableListOf(point, newPoint))
        listPoint.add(newPoint)

        val polylineObject = layerArea.addPolyline(polyline)
        polylineObject.apply {
            strokeColor = this@SelectAreaDelegate.strokeColor
            outlineColor = this@SelectAreaDelegate.fillColor
        }
    }

    /**
     * Thins the stroke with a maxPoint of 50 and then takes the convex hull, so any concave parts
     * of the drawn outline are lost.
     */
    private fun createPolygonPoints(): MutableList<Point> {
        val approximationPoint = CommonAlgorithm.approximationPointAlgorithm(listPoint, 50)
        return ConvexHull.calculate(approximationPoint)
    }

    companion object {

    }
}
