/*
 * Mutable state for a pending slider show: flag, target point and bottom padding.
 */
package com.quararo.map.delegate.objects.slider

import com.yandex.mapkit.geometry.Point

data class SliderConfiguration(
    var isShow: Boolean = false,
    var centerPoint: Point = Point(),
    var paddingBottom: Float = 0f
)
