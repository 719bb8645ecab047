package com.veltario.objectsui.statisticsgraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.core.models.data.graphstatistics.SeriesData
import com.core.models.data.graphstatistics.SourceGraph
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsui.R

/**
 * The price lines of the object, its district and its city over a year, drawn from points already
 * placed in this view's coordinates (StaticAnalyticsView computes them from its width).
 */
class SeriesView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var data: SeriesData? = null

    private val objectPaint = linePaint(ColorDesc.graphObject)
    private val districtPaint = linePaint(ColorDesc.graphDistrict)
    private val cityPaint = linePaint(ColorDesc.graphCity)

    private fun linePaint(color: ColorDesc) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        this.color = color.create(context)
    }

    /**
     * The prices only bound the points already computed; the lines are redrawn on the next frame.
     */
    fun drawGraphs(data: SeriesData, maxPrice: Int, minPrice: Int, screenWidth: Int) {
        this.data = data
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resources.getDimensionPixelSize(R.dimen.statistics_graph_width),
            resolveSize(resources.getDimensionPixelSize(R.dimen.statistics_graph_main_height), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val data = data ?: return
        drawLine(canvas, data.cityData, cityPaint)
        drawLine(canvas, data.districtData, districtPaint)
        drawLine(canvas, data.objectData, objectPaint)
    }

    private fun drawLine(canvas: Canvas, points: List<SourceGraph>, paint: Paint) {
        if (points.isEmpty()) return
        val path = Path()
        path.moveTo(points.first().x, points.first().y)
        points.drop(1).forEach { path.lineTo(it.x, it.y) }
        canvas.drawPath(path, paint)
    }
}
