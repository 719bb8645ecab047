/*
 * Pairs each button style resource with the layout size that a button using it should take. Each
 * case is a singleton object that holds a style resource and answers height and width either in
 * pixels or as a MATCH_PARENT or WRAP_CONTENT layout constant, so callers can pass the results
 * straight into layout params. Heights read from dimension resources are resolved through the
 * given context on every call, so they follow that context's current resources. Several cases
 * share one style resource and differ only in size.
 */
package com.veltario.uikit.buttons

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.veltario.uikit.R

/**
 * resId is the only value stored per case; the sizes are computed on demand from the context.
 */
sealed class ButtonStyle(@StyleRes val resId: Int) {

    /**
     * Returns either a pixel size or a negative layout constant, so callers should not use the
     * result as a plain dimension in arithmetic.
     */
    abstract fun getHeight(context: Context): Int

    abstract fun getWidth(context: Context): Int

    object Primary : ButtonStyle(R.style.Button_Primary) {
        /**
         * getDimensionPixelSize rounds the dimension to whole pixels and keeps a nonzero value at
         * least one pixel.
         */
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_l)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    object Secondary : ButtonStyle(R.style.Button_Secondary) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_l)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Unlike Secondary, the height is left to wrap content, so the style's padding and content
     * decide it.
     */
    object SecondaryLightGray : ButtonStyle(R.style.Button_Secondary_LightGray) {
        override fun getHeight(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    object Outline : ButtonStyle(R.style.Button_Outline) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_l)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The text cases share one height dimension and wrap their width, differing only in the style
     * resource applied.
     */
    object Text : ButtonStyle(R.style.Button_Text) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    object TextSquare : ButtonStyle(R.style.Button_Text_Square) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    object TextAccent : ButtonStyle(R.style.Button_Text_Accent) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    object TextIcon : ButtonStyle(R.style.Button_Text_Icon) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    object SmallOutline : ButtonStyle(R.style.Button_SmallOutline) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Reuses the SmallOutline style but stretches to the parent's width.
     */
    object SmallOutlineWide : ButtonStyle(R.style.Button_SmallOutline) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    object SmallOutlineIcon : ButtonStyle(R.style.Button_SmallOutline_Icon) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_36)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Both dimensions wrap content, so the size comes entirely from the style and its content.
     */
    object SmallOutlineSquare : ButtonStyle(R.style.Button_SmallOutline_Square) {
        override fun getHeight(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    object Toggle : ButtonStyle(R.style.Button_Toggle) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_28)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Same style and height as Toggle, but with a fixed width taken from a dimension resource.
     */
    object ToggleW40 : ButtonStyle(R.style.Button_Toggle) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_28)
        override fun getWidth(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_size_40)
    }

    object ToggleIcon : ButtonStyle(R.style.Button_Toggle_Icon) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_28)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Uses its own height dimension rather than the ones shared by the text and toggle cases.
     */
    object ExtraSmall : ButtonStyle(R.style.Button_ExtraSmall) {
        override fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.item_height_30)
        override fun getWidth(context: Context): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
