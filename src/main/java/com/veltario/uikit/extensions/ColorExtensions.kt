/*
 * Darkens an ARGB color by blending it toward opaque black.
 */
package com.veltario.uikit.extensions

import android.graphics.Color

import androidx.core.graphics.ColorUtils

/**
 * A degree of 0 keeps the color and 1 gives black.
 */
fun darkenColor(color: Int, degree: Float): Int {
    return ColorUtils.blendARGB(color, Color.BLACK, degree)
}
