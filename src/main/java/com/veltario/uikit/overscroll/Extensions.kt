/*
 * Extension functions that attach the horizontal bounce overscroll decorator, each wrapping its
 * receiver in the adapter matching its view type.
 */
package com.veltario.uikit.overscroll

import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.overscroll.recyclerview.RecyclerViewOverScrollDecorAdapter
import com.veltario.uikit.overscroll.scrollview.HorizontalScrollViewOverScrollDecorAdapter

fun HorizontalScrollView.setOverScrollEffect() =
    HorizontalOverScrollBounceEffectDecorator(HorizontalScrollViewOverScrollDecorAdapter(this))

/**
 * Returns the decorator, so callers can keep a reference to it.
 */
fun RecyclerView.setHorizontalOverScrollEffect() =
    HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this))
