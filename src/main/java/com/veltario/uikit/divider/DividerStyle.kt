/*
 * Lists the fixed divider variants, each pairing a style resource with layout dimensions for
 * DividerView.make. The horizontal variants fill the parent's width and take their thickness from
 * spacing_xxl, while the vertical variant swaps the two.
 */
package com.veltario.uikit.divider

import android.content.Context
import android.view.ViewGroup

import com.veltario.uikit.R

/**
 * make passes resId as defStyleRes with defStyleAttr 0, so the theme's dividerViewStyle is not
 * consulted for these variants.
 */
sealed class DividerStyle(val resId: Int) {

    abstract fun getWidth(context: Context): Int
    abstract fun getHeight(context: Context): Int

    object Horizontal: DividerStyle(R.style.DividerHorizontal) {
        override fun getWidth(context: Context) = ViewGroup.LayoutParams.MATCH_PARENT
        override fun getHeight(context: Context) = context.resources.getDimensionPixelSize(R.dimen.spacing_xxl)
    }

    object HorizontalPaddingH16: DividerStyle(R.style.DividerHorizontal_PaddingH16) {
        override fun getWidth(context: Context) = ViewGroup.LayoutParams.MATCH_PARENT
        override fun getHeight(context: Context) = context.resources.getDimensionPixelSize(R.dimen.spacing_xxl)
    }

    object VerticalPadding8: DividerStyle(R.style.DividerVertical_PaddingV8) {
        override fun getWidth(context: Context) = context.resources.getDimensionPixelSize(R.dimen.spacing_xxl)
        override fun getHeight(context: Context) = ViewGroup.LayoutParams.MATCH_PARENT
    }

}
