/*
 * Declares drawable state arrays and TypedArray helpers for attributes that may hold either a
 * resource reference or an inline value.
 */
package com.veltario.uikit

import android.content.Context
import android.content.res.TypedArray

import com.veltario.uikit.help.Offsets

val CHECKED_STATE_SET = intArrayOf(
    android.R.attr.state_checked
)

val DISABLED_STATE_SET = intArrayOf(
    -android.R.attr.state_enabled
)

val PARTIALLY_CHECKED_STATE_SET = intArrayOf(
    R.attr.state_partially_checked
)

val ERROR_STATE_SET = intArrayOf(
    R.attr.state_error
)

/**
 * Prefers a referenced string resource, then the inline string, then an empty string when the
 * attribute is absent.
 */
fun TypedArray.getStringCompat(res: Int): String {
    val resId = getResourceId(res, -1)
    return if (resId != -1)
        resources.getString(resId)
    else
        getString(res) ?: ""
}

/**
 * Reads the attribute as a style reference and takes four offset resource ids from it, each -1
 * when unset; with no reference it returns a default Offsets().
 */
fun TypedArray.getOffsets(context: Context, res: Int): Offsets {
    val resId = getResourceId(res, -1)
    return if (resId != -1) {
        val ta = context.theme.obtainStyledAttributes(resId, R.styleable.Offsets)
        val offsets = Offsets(
            ta.getResourceId(R.styleable.Offsets_offsetTop, -1),
            ta.getResourceId(R.styleable.Offsets_offsetBottom, -1),
            ta.getResourceId(R.styleable.Offsets_offsetLeft, -1),
            ta.getResourceId(R.styleable.Offsets_offsetRight, -1)
        )
        ta.recycle()
        offsets
    } else
        Offsets()
}
