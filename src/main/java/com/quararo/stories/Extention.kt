/*
 * Turns a RecyclerView into a horizontal story strip. It installs the given adapter, a horizontal
 * non-reversed linear layout, spacing_m spacing keyed by the adapter's view types, start-edge
 * snapping and horizontal overscroll, and returns the same view so calls can chain.
 */
package com.quararo.stories

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.overscroll.setHorizontalOverScrollEffect
import com.veltario.uikit.overscroll.snaphelper.StartSnapHelper
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration

fun RecyclerView.configureStories(storiesAdapter: StoriesAdapter, context: Context): RecyclerView {
    adapter = storiesAdapter
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    addItemDecoration(
        SpacingItemDecoration(
            context,
            storiesAdapter.viewTypes,
            R.dimen.spacing_m
        )
    )
    StartSnapHelper().attachToRecyclerView(this)
    setHorizontalOverScrollEffect()
    return this
}
