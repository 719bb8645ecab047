/*
 * Sealed set of label styles, each pairing a style resource with a pixel height computed from a
 * Context.
 */
package com.veltario.uikit.label

import android.content.Context
import androidx.annotation.Px
import androidx.annotation.StyleRes
import com.veltario.uikit.R

sealed class LabelStyle(@StyleRes val styleRes: Int) {

    object SmallRound : LabelStyle(R.style.LabelRound_Small) {
        override fun getHeight(context: Context): Int {
            return context.resources.getDimensionPixelSize(R.dimen.item_height_16)
        }
    }

    /**
     * LabelView.make uses this as the fixed layout height.
     */
    @Px
    abstract fun getHeight(context: Context): Int

}
