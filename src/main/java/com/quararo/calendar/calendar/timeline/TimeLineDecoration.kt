/*
 * Draws a horizontal marker over one RecyclerView item: a small filled circle and a line running
 * to the list's right edge. Callers set itemPosition and timelineState. onDrawOver reads both on
 * each draw pass, finds that item's view and lets drawTimeline pick the y coordinate.
 * drawCircleAndLine then paints with the shared Paint. Because the fields are read only at draw
 * time, a change shows on the next redraw of the list.
 */
package com.quararo.calendar.calendar.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.resources.ColorDesc
import com.dorroro.calendar.R

internal class TimeLineDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * One Paint serves both shapes. FILL_AND_STROKE with the offset_1 stroke width fills the
     * circle and also sets the line's thickness.
     */
    private val paint = Paint().apply {
        color = ColorDesc.primaryNormal.create(context)
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = context.resources.getDimension(R.dimen.offset_1)
    }
    private val verticalSpacing = context.resources.getDimension(R.dimen.offset_6)
    private val horizontalSpacing = context.resources.getDimension(R.dimen.spacing_h)

    var itemPosition: Int? = null
    var timelineState: TimelineState = TimelineState.NoTimeline

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Nothing is drawn while itemPosition is null, or when that adapter position has no
        // laid-out view holder, for example when it is scrolled off screen.
        itemPosition?.let { position ->
            val child = parent.findViewHolderForAdapterPosition(position)?.itemView

            if (timelineState != TimelineState.NoTimeline && child != null) {
                drawTimeline(parent, c, child, timelineState)
            }
        }
    }

    private fun drawTimeline(parent: RecyclerView, c: Canvas, child: View, state: TimelineState) {
        val yPosition = when (state) {
            is TimelineState.WithinRange -> {
                val totalHeight = child.height
                val progress = totalHeight * state.percentage
                child.top + progress
            }

            // BeforeStart sits verticalSpacing above the item's top edge. AfterEnd falls to the
            // else branch, verticalSpacing below its bottom.
            TimelineState.BeforeStart -> child.top - verticalSpacing

            // TimelineState.AfterEnd, TimelineState.NoTimeline
            else -> child.bottom + verticalSpacing
        }

        drawCircleAndLine(
            c = c,
            startX = child.left + horizontalSpacing,
            yPosition = yPosition,
            endX = parent.width.toFloat()
        )
    }

    private fun drawCircleAndLine(
        c: Canvas,
        startX: Float,
        yPosition: Float,
        endX: Float
    ) {
        val circleRadius = 8f
        // The 8 px radius places the circle between startX - 16 and startX.
        val centerX = startX - circleRadius

        c.drawCircle(centerX, yPosition, circleRadius, paint)

        // This equals startX, so the line starts at the circle's right edge and runs to endX.
        val lineStartX = centerX + circleRadius

        c.drawLine(lineStartX, yPosition, endX, yPosition, paint)
    }

    companion object
}
