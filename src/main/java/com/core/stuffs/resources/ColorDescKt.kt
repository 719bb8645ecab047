/*
 * Int helpers: wrapping a color resource id as a descriptor, and setting a color's alpha from a
 * percent.
 */
@file:JvmName("ColorDescKt")

package com.core.stuffs.resources

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

fun Int.toResourceColorDesc() = ColorDesc.Resource(this)

@ColorInt
fun @receiver:ColorInt Int.withAlpha(@IntRange(from = 0, to = 100) percent: Int): Int {
	// Scales percent to 0..255 with integer division, e.g. 50 gives 50 * 255 / 100 = 127.
	val alpha = percent * 255 / 100 % 256
	return ColorUtils.setAlphaComponent(this, alpha)
}
