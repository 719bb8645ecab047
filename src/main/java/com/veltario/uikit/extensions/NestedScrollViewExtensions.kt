/*
 * Measure remaining scroll distance to the bottom, and toggle touch scrolling.
 */
package com.veltario.uikit.extensions

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Zero means the bottom is reached: for example, a 2000 px child, an 800 px view and a scroll of
 * 1200 give 0.
 */
fun NestedScrollView.getBottomOffset() =
    getChildAt(0).height - height - scrollY

fun RecyclerView.getBottomOffset() =
    computeVerticalScrollRange() - computeVerticalScrollExtent() - computeVerticalScrollOffset()

// Consuming touch events blocks scrolling
fun NestedScrollView.setIsScrollAllowed(isAllowed: Boolean) {
    // This replaces any touch listener set earlier on this view.
    setOnTouchListener { _, _ -> !isAllowed }
}
