/*
 * Context helpers that measure semibold text, detect night mode and build rounded drawables. Both
 * createRoundedDrawable overloads differ only in how they set corner sizes; each builds a
 * ShapeAppearanceModel and hands it to createMaterialDrawable, which uses one color for both fill
 * and stroke. createRoundGradientDrawable resolves its ColorDesc list through
 * createGradientDrawable and then rounds the result.
 */
package com.veltario.uikit.extensions

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.text.ProximaTextSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A fresh TextPaint is built on every call, so the width is in pixels for one unwrapped line at
 * the resolved dimension size.
 */
fun Context.measureBoldTextWidth(text: String, textSize: ProximaTextSize): Float {
    val paint = TextPaint().apply {
        typeface = ResourcesCompat.getFont(this@measureBoldTextWidth, R.font.proxima_nova_semibold)
        this.textSize = resources.getDimensionPixelSize(textSize.textSizeRes).toFloat()
    }
    return paint.measureText(text)
}

/**
 * Infix and binds tighter than ==, so uiMode is masked before it is compared with the night flag.
 */
val Context.isDarkMode: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * The default stroke width comes from a dimension resource. With the default FILL style the stroke
 * is not drawn, so the width only shows with STROKE or FILL_AND_STROKE.
 */
fun Context.createRoundedDrawable(
    color: ColorDesc,
    radius: Float,
    paintStyleValue: Paint.Style = Paint.Style.FILL,
    strokeWidth: Float = resources.getDimensionPixelSize(R.dimen.border_thickness_m).toFloat()
) = ShapeAppearanceModel.Builder()
    .setAllCornerSizes(radius)
    .build()
    .let {
        createMaterialDrawable(this, color, it, paintStyleValue, strokeWidth)
    }

/**
 * Both top corners take topRadius and both bottom corners take bottomRadius. For example, top 16
 * and bottom 0 gives square bottom corners.
 */
fun Context.createRoundedDrawable(
    color: ColorDesc,
    topRadius: Float,
    bottomRadius: Float,
    paintStyleValue: Paint.Style = Paint.Style.FILL,
    strokeWidth: Float = resources.getDimensionPixelSize(R.dimen.border_thickness_m).toFloat()
) = ShapeAppearanceModel.Builder()
    .setTopLeftCornerSize(topRadius)
    .setTopRightCornerSize(topRadius)
    .setBottomLeftCornerSize(bottomRadius)
    .setBottomRightCornerSize(bottomRadius)
    .build()
    .let {
        createMaterialDrawable(this, color, it, paintStyleValue, strokeWidth)
    }

fun Context.createRoundGradientDrawable(
    radius: Float,
    orientation: GradientDrawable.Orientation,
    colors: List<ColorDesc>
): GradientDrawable {
    return createGradientDrawable(
        context = this@createRoundGradientDrawable,
        orientation = orientation,
        colors = colors.toList()
    ).apply {
        // GradientDrawable applies cornerRadius only to the RECTANGLE shape, so the shape is set
        // along with it.
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
    }
}

private fun createMaterialDrawable(
    context: Context,
    color: ColorDesc,
    shapeModel: ShapeAppearanceModel,
    paintStyleValue: Paint.Style,
    strokeWidthValue: Float
) = MaterialShapeDrawable().apply {
    setPaintStyle(paintStyleValue)
    this.shapeAppearanceModel = shapeModel
    // The same ColorStateList tints both the fill and the stroke, so the border always matches the
    // fill and both follow the view's drawable state.
    setTintList(color.asColorStateList(context))
    this.strokeWidth = strokeWidthValue
    setStrokeTint(color.asColorStateList(context))
}

/**
 * Colors are resolved to ints once, when the drawable is built. The list order is the order of the
 * colors along the gradient.
 */
private fun createGradientDrawable(
    context: Context,
    orientation: GradientDrawable.Orientation,
    colors: List<ColorDesc>
) = colors.map { it.create(context) }
    .toIntArray()
    .let {
        GradientDrawable(
            orientation,
            it
        )
    }
