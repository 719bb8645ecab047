/*
 * Draws a filled circle in a theme colour with a light outline ring, and extra rings while
 * selected. A single Paint is shared by every draw call and recoloured through setTintColor
 * between them, so the order of colour and style changes in onDraw decides what each circle looks
 * like. The colour comes from the tint attribute or, in make, from a ColorDesc, and defaults to
 * white.
 */
package com.veltario.uikit.buttons.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import kotlin.math.min

class ThemeButtonView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

	companion object {

		fun make(
			context: Context,
			styleRes: Int,
			colorDesc: ColorDesc?,
			decorator: (ThemeButtonView) -> Unit
		): ThemeButtonView {
			val view = ThemeButtonView(context, null, 0, styleRes)

			// make always produces a square view, item_size_40 on each side.
			val size = context.resources.getDimensionPixelSize(R.dimen.item_size_40)
			view.layoutParams = ViewGroup.LayoutParams(size, size)

			// A null colorDesc keeps the colour read from the style, or white.
			if (colorDesc != null) {
				view.themeButtonColor = colorDesc.create(context)
			}

			return view.apply(decorator)
		}
	}

	// Circle paint

	private val paint = Paint().apply {
		isAntiAlias = true
		// All ring radii in onDraw are inset by multiples of this stroke width.
		strokeWidth = context.resources
			.getDimensionPixelSize(R.dimen.border_thickness_h).toFloat()
	}

	// State

	private var themeButtonColor: Int

	// Overrides

	init {
		themeButtonColor = Color.WHITE

		val styleableFlags = context.obtainStyledAttributes(attrs, R.styleable.ButtonThemeView, defStyleAttr, defStyleRes)

		try {
			// A missing tint attribute leaves the colour white.
			themeButtonColor = styleableFlags.getColorDesc(R.styleable.ButtonThemeView_tint)
				?.create(context)
				?: Color.WHITE

			setTintColor(themeButtonColor)

			// This assignment goes through the setSelected override, so it also invalidates.
			isSelected = styleableFlags.getBoolean(R.styleable.ButtonThemeView_isSelected, false)
		} finally {
			styleableFlags.recycle()
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// With a 40 by 40 px view and a 2 px stroke, the centre is 20,20 and the radius is 20.
		// Selected draws a colour fill at radius 16, a coloured ring at 19, a light ring at 12 and
		// a light ring at 19 that covers the coloured one. Unselected draws a fill at radius 20
		// and a light ring at 19.
		val centerX = (measuredWidth / 2.0).toFloat()
		val centerY = (measuredHeight / 2.0).toFloat()
		val radius = min(centerX, centerY)

		if (isSelected) {
			setTintColor(themeButtonColor)
			paint.style = Paint.Style.FILL
			canvas.drawCircle(centerX, centerY, radius - paint.strokeWidth * 2, paint)

			paint.style = Paint.Style.STROKE
			canvas.drawCircle(centerX, centerY, radius - paint.strokeWidth / 2, paint)

			setTintColor(ColorDesc.uiLightStroke)

			paint.style = Paint.Style.STROKE
			canvas.drawCircle(centerX, centerY, radius - (paint.strokeWidth + 2) * 2, paint)

			paint.style = Paint.Style.STROKE
			canvas.drawCircle(centerX, centerY, radius - paint.strokeWidth / 2, paint)
		} else {
			setTintColor(themeButtonColor)

			paint.style = Paint.Style.FILL
			canvas.drawCircle(centerX, centerY, radius, paint)

			setTintColor(ColorDesc.uiLightStroke)
			paint.style = Paint.Style.STROKE
			canvas.drawCircle(centerX, centerY, radius - paint.strokeWidth / 2, paint)
		}
	}

	override fun setSelected(selected: Boolean) {
		super.setSelected(selected)
		// Invalidating makes onDraw run again and switch between the selected and unselected
		// branches.
		invalidate()
	}

	/**
	 * The ColorDesc is resolved against the view's context on each call.
	 */
	fun setTintColor(colorDesc: ColorDesc) {
		paint.color = colorDesc.create(context)
	}

	fun setTintColor(tint: Int) {
		paint.color = tint
	}
}
