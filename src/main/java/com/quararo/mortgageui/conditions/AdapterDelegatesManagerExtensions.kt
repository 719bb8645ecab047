package com.quararo.mortgageui.conditions

import com.core.stuffs.android.recycler.AdapterDelegatesManager

/**
 * The view types of the manager's delegates (numbered from 0 in the order added), for item
 * decorations that space only these rows.
 */
fun <T> AdapterDelegatesManager<T>.delegateViewsTypes(): IntArray =
    generateSequence(0) { it + 1 }
        .takeWhile { getDelegateForViewType(it) != null }
        .toList()
        .toIntArray()
