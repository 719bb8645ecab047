/*
 * Tint helpers that turn a ColorDesc or a color int into a ColorStateList and apply it through
 * DrawableCompat.
 */
package com.veltario.uikit.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

import com.core.stuffs.resources.ColorDesc

fun Drawable.applyTint(colorDesc: ColorDesc, context: Context) {
    applyTint(colorDesc.asColorStateList(context))
}

fun Drawable.applyTint(color: Int) {
    this.applyTint(ColorStateList.valueOf(color))
}

fun Drawable.applyTint(colorStateList: ColorStateList?) {
    // Passing null removes the tint.
    DrawableCompat.setTintList(this, colorStateList)
}
