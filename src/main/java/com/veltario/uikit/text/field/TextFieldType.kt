/*
 * Bundles the dimensions, text styles and layout values that size a text field, with three preset
 * variants. Each subclass resolves most values to pixels from its Context's resources when it is
 * constructed, so an instance reflects the configuration it was built with. The icon and meta
 * margins stay as dimension resource ids for the caller to resolve. The base class derives the
 * edit text's top padding from the placeholder line count and its scaled line height.
 */
package com.veltario.uikit.text.field

import android.content.Context
import android.view.Gravity
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

import com.veltario.uikit.R
import com.veltario.uikit.text.ProximaTextSize

/**
 * placeholderScaledLineHeight is only a constructor parameter: it feeds
 * editTextWithPlaceholderTopPadding and is not stored. gravity defaults to NO_GRAVITY unless a
 * preset overrides it.
 */
abstract class TextFieldType(
    val mainContainerMinHeight: Int,
    val textsHorizontalMargin: Int,
    val textsItemMargin: Int,
    @StyleRes val placeholderAppearanceRes: Int,
    placeholderScaledLineHeight: Int,
    val placeholderLines: Int,
    val placeholderScale: Float,
    @StyleRes val editTextAppearanceRes: Int,
    val editTextVerticalPadding: Float,
    val bgCornerRadius: Float,
    val iconSize: Int,
    @DimenRes val iconMarginRes: Int,
    @DimenRes val metaTextMarginRes: Int,
    val itemRightMargin: Int,
    val gravity: Int = Gravity.NO_GRAVITY
) {
    /**
     * Top padding that reserves space for the placeholder lines. For example, 10px vertical
     * padding with one line of 16px scaled height gives 10 + 1 * 16 = 26px.
     */
    val editTextWithPlaceholderTopPadding: Float =
        editTextVerticalPadding + placeholderLines * placeholderScaledLineHeight

    /**
     * Uses item_height_m, icon_size_m and spacing_h margins throughout. The other two presets
     * share item_height_xl and icon_size_xm.
     */
    class Normal(context: Context) : TextFieldType(
        mainContainerMinHeight = context.resources.getDimensionPixelSize(R.dimen.item_height_m),
        textsHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_h),
        textsItemMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_h),
        placeholderAppearanceRes = R.style.Subhead_Secondary,
        placeholderScaledLineHeight = context.resources.getDimensionPixelSize(ProximaTextSize.X12.lineHeightRes),
        placeholderLines = 1,
        placeholderScale = 0.8f,
        editTextAppearanceRes = R.style.Subhead,
        editTextVerticalPadding = context.resources.getDimensionPixelSize(R.dimen.offset_10).toFloat(),
        bgCornerRadius = context.resources.getDimensionPixelSize(R.dimen.offset_6).toFloat(),
        iconSize = context.resources.getDimensionPixelSize(R.dimen.icon_size_m),
        iconMarginRes = R.dimen.spacing_h,
        metaTextMarginRes = R.dimen.offset_20,
        itemRightMargin = R.dimen.spacing_h
    )

    /**
     * Uses spacing_xm and spacing_m text margins, offset_6 padding and an offset_12 corner radius,
     * and keeps the default gravity.
     */
    class Slim(context: Context) : TextFieldType(
        mainContainerMinHeight = context.resources.getDimensionPixelSize(R.dimen.item_height_xl),
        textsHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_xm),
        textsItemMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_m),
        placeholderAppearanceRes = R.style.Subhead_Secondary,
        placeholderScaledLineHeight = context.resources.getDimensionPixelSize(ProximaTextSize.X12.lineHeightRes),
        placeholderLines = 1,
        placeholderScale = 0.8f,
        editTextAppearanceRes = R.style.Subhead,
        editTextVerticalPadding = context.resources.getDimensionPixelSize(R.dimen.offset_6).toFloat(),
        bgCornerRadius = context.resources.getDimensionPixelSize(R.dimen.offset_12).toFloat(),
        iconSize = context.resources.getDimensionPixelSize(R.dimen.icon_size_xm),
        iconMarginRes = R.dimen.offset_6,
        metaTextMarginRes = R.dimen.offset_8,
        itemRightMargin = R.dimen.spacing_xm
    )

    /**
     * Has the same height, margins and icon values as Slim. Only the offset_7 edit-text padding,
     * the offset_8 corner radius and the centred gravity differ.
     */
    class Counter(context: Context) : TextFieldType(
        mainContainerMinHeight = context.resources.getDimensionPixelSize(R.dimen.item_height_xl),
        textsHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_xm),
        textsItemMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_m),
        placeholderAppearanceRes = R.style.Subhead_Secondary,
        placeholderScaledLineHeight = context.resources.getDimensionPixelSize(ProximaTextSize.X12.lineHeightRes),
        placeholderLines = 1,
        placeholderScale = 0.8f,
        editTextAppearanceRes = R.style.Subhead,
        editTextVerticalPadding = context.resources.getDimensionPixelSize(R.dimen.offset_7).toFloat(),
        bgCornerRadius = context.resources.getDimensionPixelSize(R.dimen.offset_8).toFloat(),
        iconSize = context.resources.getDimensionPixelSize(R.dimen.icon_size_xm),
        iconMarginRes = R.dimen.offset_6,
        metaTextMarginRes = R.dimen.offset_8,
        itemRightMargin = R.dimen.spacing_xm,
        gravity = Gravity.CENTER
    )

}
