/*
 * Adds counter styling to the view decorator: number, number color, and a filled or stroked
 * background.
 */
package com.veltario.uikit.decorators

import com.core.stuffs.resources.ColorDesc

interface CounterDecorator : ViewDecorator {

    fun setBackgroundColor(colorDesc: ColorDesc, isStroke: Boolean)

    fun setNumber(number: Int)

    fun setNumberColor(colorDesc: ColorDesc)
}
