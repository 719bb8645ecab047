package com.quararo.documentscanner.mayuce.libraries

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.quararo.documentscanner.R

/**
 * The crop frame of the scan screen: four corner handles joined by lines, dragged with the finger.
 * Points are in the shown bitmap's coordinates; the view is that bitmap plus scan_padding on every
 * side, so a handle on the bitmap's edge stays inside it. Keys: 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right.
 */
class PolygonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val padding = resources.getDimensionPixelSize(R.dimen.scan_padding).toFloat()
    private val density = resources.displayMetrics.density
    private val handleRadius = HANDLE_RADIUS_DP * density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = LINE_WIDTH_DP * density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private val corners = mutableMapOf<Int, PointF>()
    private var draggedCorner: Int? = null
    private var circlesMoveListener: (() -> Unit)? = null

    /** A copy of the current corners. */
    val points: Map<Int, PointF>
        get() = corners.mapValues { PointF(it.value.x, it.value.y) }

    init {
        setWillNotDraw(false)
    }

    fun setPoints(pointFMap: Map<Int, PointF>) {
        if (pointFMap.size != 4) return
        corners.clear()
        pointFMap.forEach { (key, point) -> corners[key] = PointF(point.x, point.y) }
        invalidate()
    }

    fun setCirclesMoveListener(listener: () -> Unit) {
        circlesMoveListener = listener
    }

    /**
     * Sorts four points into the corner keys: the two smallest y are the top pair, and each pair
     * is split by x. Any other count gives an empty map.
     */
    fun getOrderedPoints(points: List<PointF>): Map<Int, PointF> {
        if (points.size != 4) return emptyMap()
        val byY = points.sortedBy { it.y }
        val top = byY.take(2).sortedBy { it.x }
        val bottom = byY.drop(2).sortedBy { it.x }
        return mapOf(0 to top[0], 1 to top[1], 2 to bottom[0], 3 to bottom[1])
    }

    /**
     * Four corners that still form the frame: each top corner above its bottom one and each left
     * corner left of its right one.
     */
    fun isValidShape(pointFMap: Map<Int, PointF>): Boolean {
        if (pointFMap.size != 4) return false
        val topLeft = pointFMap[0] ?: return false
        val topRight = pointFMap[1] ?: return false
        val bottomLeft = pointFMap[2] ?: return false
        val bottomRight = pointFMap[3] ?: return false
        return topLeft.x < topRight.x && bottomLeft.x < bottomRight.x &&
            topLeft.y < bottomLeft.y && topRight.y < bottomRight.y
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (corners.size != 4) return
        // Edges: top, right, bottom, left.
        listOf(0 to 1, 1 to 3, 3 to 2, 2 to 0).forEach { (from, to) ->
            val a = corners.getValue(from)
            val b = corners.getValue(to)
            canvas.drawLine(a.x + padding, a.y + padding, b.x + padding, b.y + padding, linePaint)
        }
        corners.values.forEach { canvas.drawCircle(it.x + padding, it.y + padding, handleRadius, handlePaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x - padding
        val y = event.y - padding
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest handle within twice its radius is picked up.
                draggedCorner = corners.entries
                    .map { it.key to distance(it.value, x, y) }
                    .filter { it.second <= handleRadius * 2 }
                    .minByOrNull { it.second }
                    ?.first
                return draggedCorner != null
            }
            MotionEvent.ACTION_MOVE -> {
                val key = draggedCorner ?: return false
                // A handle stays on the bitmap: the view minus the padding on each side.
                corners[key] = PointF(
                    x.coerceIn(0f, (width - 2 * padding).coerceAtLeast(0f)),
                    y.coerceIn(0f, (height - 2 * padding).coerceAtLeast(0f))
                )
                invalidate()
                circlesMoveListener?.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggedCorner = null
        }
        return true
    }

    private fun distance(point: PointF, x: Float, y: Float): Float {
        val dx = point.x - x
        val dy = point.y - y
        return kotlin.math.sqrt(dx * dx + dy * dy)
    }

    private companion object {
        const val HANDLE_RADIUS_DP = 10f
        const val LINE_WIDTH_DP = 2f
    }
}
