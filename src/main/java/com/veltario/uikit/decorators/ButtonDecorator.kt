/*
 * Declares the operations a button decorator adds to the general view decorator: text by value or
 * resource, text style, and a tinted icon.
 */
package com.veltario.uikit.decorators

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc

interface ButtonDecorator : ViewDecorator {

    fun setText(text: CharSequence?)

    fun setText(@StringRes textRes: Int)

    fun setTextAppearance(@StyleRes textStyle: Int)

    fun setIcon(@DrawableRes drawableRes: Int?, tintDesc: ColorDesc?)
}
