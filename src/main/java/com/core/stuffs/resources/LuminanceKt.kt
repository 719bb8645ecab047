/*
 * Classifies an ARGB color int by darkness, computed as one minus its weighted RGB brightness
 * scaled to 0..1, ignoring alpha.
 */
@file:JvmName("LuminanceKt")

package com.core.stuffs.resources

import android.graphics.Color

val Int.luminance: Luminance
    get() {
        val luminance = 1 - (0.299 * Color.red(this) + 0.587 * Color.green(this)
                + 0.114 * Color.blue(this)) / 255

        // Pure white gives 0, which is NearlyWhite, and black gives 1, which is Dark.
        return when {
            luminance < 0.04 -> Luminance.NearlyWhite
            luminance >= 0.4 -> Luminance.Dark
            else -> Luminance.Light
        }
    }

@JvmName("luminanceOf")
fun Int.getLuminance(): Luminance = luminance
