/*
 * Extends the material Slider so that layout XML can set stroke widths for its active and inactive
 * tick marks. The constructor reads the tickSizeActive and tickSizeInactive attributes. For each
 * one present, it uses reflection to fetch the matching Paint field declared in BaseSlider, turns
 * on anti-aliasing and sets the stroke width. A missing attribute leaves its paint untouched. If
 * BaseSlider declares no field with the given name, getDeclaredField throws NoSuchFieldException
 * out of the constructor.
 */
package com.veltario.uikit.slider

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import com.veltario.uikit.R
import com.google.android.material.slider.Slider

/**
 * Кастомный компонент слайдера
 */

class SliderView : Slider {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val arr: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.SliderView,
            0, 0
        )
        try {
            val activeTicksSize: Int =
                arr.getDimensionPixelSize(R.styleable.SliderView_tickSizeActive, -1)
            // -1 is the default returned when the attribute is absent, so an explicit size of 0 is
            // still applied.
            if (activeTicksSize != -1) {
                decorateActiveTicks(activeTicksSize)
            }
            val inactiveTicksSize: Int =
                arr.getDimensionPixelSize(R.styleable.SliderView_tickSizeInactive, -1)
            if (inactiveTicksSize != -1) {
                decorateInactiveTicks(inactiveTicksSize)
            }
        } finally {
            // Recycling in finally returns the TypedArray even when the reflective lookup throws.
            arr.recycle()
        }
    }

    /**
     * Оформление активных обозначений (точек) слайдера
     */
    private fun decorateActiveTicks(circlePaintStrokeWidth: Int) {
        decorateTicks("activeTicksPaint", circlePaintStrokeWidth)
    }

    /**
     * Оформление неактивных обозначений (точек) слайдера
     */
    private fun decorateInactiveTicks(circlePaintStrokeWidth: Int) {
        decorateTicks("inactiveTicksPaint", circlePaintStrokeWidth)
    }

    /**
     * Оформление обозначений (точек) слайдера
     */
    private fun decorateTicks(paintName: String, circlePaintStrokeWidth: Int) {
        val c: Class<*> = Class.forName("com.google.android.material.slider.BaseSlider")
        val sliderFields = c.getDeclaredField(paintName)
        sliderFields.setAccessible(true)
        val activeTicksPaint = sliderFields.get(this) as Paint
        activeTicksPaint.isAntiAlias = true
        activeTicksPaint.strokeWidth = circlePaintStrokeWidth.toFloat()
        // Only the field's accessibility is restored here. The Paint object held by the field
        // keeps the new anti-alias and stroke settings.
        sliderFields.setAccessible(false)
    }

    companion object
}
