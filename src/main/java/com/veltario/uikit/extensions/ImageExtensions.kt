/*
 * Helpers for ImageView drawables and tints, plus factories for fixed-size image views.
 * setTintColor tints the view's image tint list, while the factories tint the drawable itself
 * before setting it.
 */
package com.veltario.uikit.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.image.notification.NotificationImageView

fun ImageView.setDrawable(drawableDesc: DrawableDesc) {
    setImageDrawable(drawableDesc.create(context))
}

fun ImageView.setTintColor(colorDesc: ColorDesc) {
    ImageViewCompat.setImageTintList(this, colorDesc.asColorStateList(context))
}

fun ImageView.setTintColor(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun ImageView.applyClickable(clickable: Boolean, highlight: DrawableDesc) {
    // The highlight background is set whatever the clickable value is.
    isClickable = clickable
    background = highlight.create(context)
}

/**
 * The height defaults to the width, so passing only a width of 48 gives a 48 by 48 pixel view. A
 * null tint leaves the drawable's colors as they are.
 */
fun makeImageView(
    context: Context,
    drawableDesc: DrawableDesc,
    tint: ColorDesc?,
    width: Int,
    height: Int = width
): ImageView {
    val drawable = drawableDesc.create(context)?.apply {
        tint?.let { applyTint(it, context) }
    }
    return AppCompatImageView(context).also {
        it.layoutParams = ViewGroup.LayoutParams(width, height)
        // If the descriptor created no drawable, the view is left without an image.
        it.setImageDrawable(drawable)
    }
}

/**
 * Works like makeImageView but takes a resource id, builds a NotificationImageView and gives it
 * ConstraintLayout layout params.
 */
fun makeNotificationImageView(
    context: Context,
    @DrawableRes drawableRes: Int,
    tint: ColorDesc?,
    width: Int,
    height: Int = width
): ImageView {
    val drawable = DrawableDesc.Resource(drawableRes).create(context)?.apply {
        tint?.let { applyTint(it, context) }
    }
    return NotificationImageView(context).also {
        it.layoutParams = ConstraintLayout.LayoutParams(width, height)
        it.setImageDrawable(drawable)
    }
}
