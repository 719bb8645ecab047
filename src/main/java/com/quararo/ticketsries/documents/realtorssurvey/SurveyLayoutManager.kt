/*
 * Lays survey items out horizontally, not reversed, and reports that it cannot scroll
 * horizontally, so dragging does not move the list. Smooth scrolls from code use a
 * HorizontalLinearSmoothScroller aimed at the requested position.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.recycler.HorizontalLinearSmoothScroller

class SurveyLayoutManager(context: Context?): LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller: RecyclerView.SmoothScroller = HorizontalLinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

}
