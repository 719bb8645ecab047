/*
 * Callback that displays the bottom slider.
 */
package com.quararo.map.delegate.objects.slider

interface BottomSliderListener {
    fun show()
}
