package com.veltario.uikit.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for horizontal lists that brings the target item to the start of the list.
 */
class HorizontalLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
