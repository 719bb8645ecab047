/*
 * Defines the counter looks, each giving a style resource plus a pixel height and minimum width
 * resolved from a Context. All three shown variants return icon_size_m for both sizes, so they
 * differ only in their style resource. The sealed hierarchy keeps the variants to those declared
 * here.
 */
package com.veltario.uikit.indicators.counter

import android.content.Context
import androidx.annotation.StyleRes
import com.veltario.uikit.R

sealed class CounterStyle(@StyleRes val styleRes: Int) {

    /**
     * Both values are resolved on each call, so they follow the given context's resources.
     */
    abstract fun getHeight(context: Context): Int
    abstract fun getMinWidth(context: Context): Int


    object Normal24 : CounterStyle(R.style.Counter_Normal24) {

        override fun getHeight(context: Context)
                = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)

        override fun getMinWidth(context: Context)
                = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
    }

    /**
     * Same sizes as Normal24; only the applied style resource differs.
     */
    object Normal24NoBg : CounterStyle(R.style.Counter_Normal24_NoBg) {

        override fun getHeight(context: Context)
                = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)

        override fun getMinWidth(context: Context)
                = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
    }

    /**
     * Also the same sizes, with its own accent style resource.
     */
    object Normal24Accent : CounterStyle(R.style.Counter_Normal24_Accent) {

        override fun getHeight(context: Context)
                = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)

        override fun getMinWidth(context: Context)
                = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
    }
}
