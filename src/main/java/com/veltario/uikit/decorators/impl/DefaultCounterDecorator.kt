/*
 * Adapts a CounterView to the counter decorator by forwarding number, number color and background
 * calls.
 */
package com.veltario.uikit.decorators.impl

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.CounterDecorator
import com.veltario.uikit.indicators.counter.CounterView

internal class DefaultCounterDecorator(
    private val counterView: CounterView
) : DefaultViewDecorator(counterView), CounterDecorator {

    /**
     * Overrides the general background setter so it goes to the counter's own setter instead of
     * the inherited behavior.
     */
    override fun setBackgroundColor(colorDesc: ColorDesc) {
        counterView.setBackgroundColor(colorDesc)
    }

    override fun setBackgroundColor(colorDesc: ColorDesc, isStroke: Boolean) {
        counterView.setBackgroundColor(colorDesc, isStroke)
    }

    override fun setNumber(number: Int) {
        counterView.setNumber(number)
    }

    override fun setNumberColor(colorDesc: ColorDesc) {
        // The decorator's number color becomes the view's number text color.
        counterView.setNumberTextColor(colorDesc)
    }
}
