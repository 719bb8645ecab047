/*
 * Draws a map bitmap at its own pixel size and fills each land outline over it in its status
 * colour. setImage supplies the bitmap and the listener and sizes the view, and setLands or
 * renderLands supply the outlines. When a finger lifts, the view finds the first land that holds
 * the point, marks only matching lands as selected, redraws, and calls the listener. Land
 * coordinates are (y, x) pairs in bitmap pixels, because the bitmap is drawn at the origin and the
 * view is measured to it.
 */
package com.veltario.uikit.interactivemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

class InteractiveMapView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private var imageMap: Bitmap? = null
    /**
     * This list is replaced as a whole by setLands, renderLands or a tap, and the selection lives
     * in each land's isSelect flag.
     */
    private var landsCoords: List<InteractiveLand>? = null

    private var listener: InteractiveMapActions? = null

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Draws the vertex dots and edge lines of a selected land. Its colour is set only in setLands,
     * so until that call it keeps the default Paint colour.
     */
    private val selectedLandPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.border_thickness_m).toFloat()
    }

    /**
     * With a bitmap, the view ignores the parent's specs and takes the bitmap's size, so touch and
     * draw coordinates equal bitmap pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (imageMap != null) {
            setMeasuredDimension(imageMap!!.width, imageMap!!.height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Only ACTION_UP does anything, but returning true for every event keeps the gesture's later
     * events, including the UP, coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The point is passed as (y, x) to match the stored order, and toLong truncates
                // any fraction.
                isPointInPolygon(event.y.toLong(), event.x.toLong())?.let {
                    val selectedLandId = it.landId

                    // Every land whose landId equals the tapped one's becomes selected and all
                    // others are cleared. If the tapped landId is null, every land with a null id
                    // matches.
                    landsCoords = landsCoords?.map { land ->
                        land.copy(
                            isSelect = land.landId == selectedLandId
                        )
                    }

                    invalidate()

                    // A missing id reaches the listener as 0.
                    listener?.onLandSelect(it.cottageId ?: 0, it.landId ?: 0)
                }
            }
        }

        return true
    }

    // Returns the first land whose bounding box strictly contains the point and whose outline
    // holds it too, so a neighbour's box does not take a tap on an irregular land; coordinates
    // are stored as (y, x) pairs.
    private fun isPointInPolygon(firstPoint: Long, secondPoint: Long): InteractiveLand? {

        val lands = landsCoords?: return null

        for (land in lands) {

            // xP and xMax bound the first components (y), and yP and yMax bound the second (x).
            val xP = land.landAreaCoords?.map { it.first }?.minOrNull()
            val xMax = land.landAreaCoords?.map { it.first }?.maxOrNull()
            val yP = land.landAreaCoords?.map { it.second }?.minOrNull()
            val yMax = land.landAreaCoords?.map { it.second }?.maxOrNull()


            // The comparisons are strict, so a point lying exactly on the box edge never matches.
            if ((xP.orZero() < firstPoint) &&
                (xMax.orZero() > firstPoint) &&
                (yP.orZero() < secondPoint) &&
                (yMax.orZero() > secondPoint) &&
                land.landAreaCoords.orEmpty().let { coords ->
                    // A ray from the point crosses the outline an odd number of times only when
                    // the point is inside.
                    coords.indices.count { i ->
                        val (firstA, secondA) = coords[i]
                        // The modulo closes the outline from the last point back to the first.
                        // Edges with both ends on the same side of the point's row are skipped,
                        // which also keeps firstB - firstA from being zero. For example, the
                        // square (0,0),(0,10),(10,10),(10,0) with point (5,5) gets one crossing,
                        // at x = 10, and 5 < 10 puts the point inside.
                        val (firstB, secondB) = coords[(i + 1) % coords.size]
                        (firstA > firstPoint) != (firstB > firstPoint) &&
                            secondPoint < secondA + (firstPoint - firstA).toDouble() * (secondB - secondA) / (firstB - firstA)
                    } % 2 == 1
                }
            ) {
                // Lands are checked in list order, so where outlines overlap the earlier land
                // wins.
                return land
            }
        }

        return null
    }

    /**
     * The listener is set only here, so a tap before setImage selects a land without notifying
     * anyone.
     */
    fun setImage(image: Bitmap, listener: InteractiveMapActions) {
        this.listener = listener
        imageMap = image

        // This makes onMeasure run again and take the new bitmap size.
        requestLayout()
    }

    fun setLands(lands: List<InteractiveLand>) {
        landsCoords = lands
        // The selection colour is resolved here and not in renderLands, so setLands must run at
        // least once to colour the selection marks.
        selectedLandPaint.color = ColorDesc.accentNormal.create(context = context)

        requestLayout()
        invalidate()
    }

    /**
     * Swaps the lands and redraws without a relayout. Passing lands with isSelect set shows a
     * selection without a tap or a listener call.
     */
    fun renderLands(lands: List<InteractiveLand>) {
        landsCoords = lands

        invalidate()
    }

    /**
     * The bitmap is drawn first so that land fills and selection marks sit on top of it.
     */
    override fun onDraw(canvas: Canvas) {

        if (imageMap != null) {
            drawBitmap(canvas)
        }

        if (landsCoords != null) {
            drawLands(canvas)
        }
    }

    private fun drawBitmap(canvas: Canvas) {
        imageMap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
    }

    /**
     * For each land, the path runs through the points as (x, y) = (second, first), and a selected
     * land's marks are drawn before its fill.
     */
    private fun drawLands(canvas: Canvas) {

        landsCoords?.forEach { land ->
            land.landAreaCoords?.let { coords ->
                val path = Path()

                path.reset()
                // An empty, non-null outline throws here, because first() needs at least one
                // element. Only a null outline is skipped.
                path.moveTo(coords.first().second.toFloat(), coords.first().first.toFloat())
                // Each pass adds the edge from i to i + 1 and marks vertex i. With a single point
                // the range 0..-1 is empty.
                for (i in 0..coords.size - 2) {
                    path.lineTo(coords[i + 1].second.toFloat(), coords[i + 1].first.toFloat())

                    if (land.isSelect) {
                        canvas.drawOval(
                            coords[i].second.minus(2).toFloat(),
                            coords[i].first.minus(2).toFloat(),
                            coords[i].second.plus(2).toFloat(),
                            coords[i].first.plus(2).toFloat(),
                            selectedLandPaint
                        )

                        canvas.drawLine(
                            coords[i].second.toFloat(),
                            coords[i].first.toFloat(),
                            coords[i + 1].second.toFloat(),
                            coords[i + 1].first.toFloat(),
                            selectedLandPaint
                        )
                    }
                }
                path.lineTo(coords.last().second.toFloat(), coords.last().first.toFloat())

                // The loop marks every vertex except the last, so the last dot and the closing
                // edge back to the first point are drawn here.
                if (land.isSelect) {
                    canvas.drawOval(
                        coords.last().second.minus(2).toFloat(),
                        coords.last().first.minus(2).toFloat(),
                        coords.last().second.plus(2).toFloat(),
                        coords.last().first.plus(2).toFloat(),
                        selectedLandPaint
                    )

                    canvas.drawLine(
                        coords.first().second.toFloat(),
                        coords.first().first.toFloat(),
                        coords.last().second.toFloat(),
                        coords.last().first.toFloat(),
                        selectedLandPaint
                    )
                }

                canvas.drawPath(path, getLandFillColor(land.status))
            }
        }
    }

    /**
     * A new Paint is built for every land on every draw, with its colour resolved from the status
     * each time.
     */
    private fun getLandFillColor(status: InteractiveLandStatus) : Paint  {
        val fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = status.color.create(context = context)
        }

        return fillPaint
    }

}
