/*
 * Holds the colors, fonts and pixel dimensions that the placemark providers draw with, all
 * resolved once from a Context. Most dimensions are converted to Float so they can go straight
 * into Canvas and Path calls. density scales the dp literals that ClusterProvider uses, while the
 * other sizes come from dimension resources already in pixels.
 */
package com.quararo.map.providers

import android.content.Context

import androidx.core.content.res.ResourcesCompat

import com.core.stuffs.resources.ColorDesc
import com.quararo.map.R

internal class PlacemarkConfigurationV2(context: Context) {
    /**
     * mainColor and secondaryColor are swapped by the providers between the selected and
     * unselected states. textColor and strokeColor are used only for the area-name label.
     */
    val mainColor = ColorDesc.accentNormal.create(context)
    val secondaryColor = ColorDesc.iconWhite.create(context)
    val textColor = ColorDesc.textPrimary.create(context)
    val strokeColor = ColorDesc.Attribute(android.R.attr.textColorPrimaryInverse).create(context)
    val resources = context.resources
    /**
     * Multiplies plain dp numbers, such as ClusterProvider's diameters and stroke width, into
     * pixels.
     */
    val density = context.resources.displayMetrics.density
    /**
     * getDimensionPixelSize rounds to whole pixels, so both text sizes are integers and are
     * converted to Float when assigned to a paint.
     */
    val textSize12 = context.resources.getDimensionPixelSize(R.dimen.offset_12)
    val textSize14 = context.resources.getDimensionPixelSize(R.dimen.offset_14)

    val typefaceRegular = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
    val typefaceBold = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)

    val priceMarginHorizontal = context.resources.getDimensionPixelSize(R.dimen.offset_8)
        .toFloat()
    val counterW = context.resources.getDimensionPixelSize(R.dimen.offset_21)
        .toFloat()
    val counterSize = context.resources.getDimensionPixelSize(R.dimen.offset_17)
        .toFloat()
    /**
     * Added to the counter circle's radius only when the marker is not selected.
     */
    val counterUnselectedExtraRadius = context.resources.getDimensionPixelSize(R.dimen.offset_1)
        .toFloat()
    val counterMarginLeft = context.resources.getDimensionPixelSize(R.dimen.offset_4)
        .toFloat()
    val counterMarginRight = context.resources.getDimensionPixelSize(R.dimen.offset_4)
        .toFloat()
    val markerH = context.resources.getDimensionPixelSize(R.dimen.offset_24)
        .toFloat()
    val markerArrowH = context.resources.getDimensionPixelSize(R.dimen.offset_10)
        .toFloat()
    val pointMarkerSize = context.resources.getDimensionPixelSize(R.dimen.offset_16)
        .toFloat()
    val pointMarkerMarginTop = context.resources.getDimensionPixelSize(R.dimen.offset_2)
        .toFloat()
    val pointBorder = context.resources.getDimensionPixelSize(R.dimen.offset_3)
        .toFloat()
    val areaMaxW = context.resources.getDimensionPixelSize(R.dimen.offset_150).toFloat()
    val areaTextMarginTop = context.resources.getDimensionPixelSize(R.dimen.offset_2).toFloat()
    /**
     * This radius is far larger than half of markerH, so the rounded rectangle is drawn as a pill
     * with fully round ends.
     */
    val markerRoundRad = context.resources.getDimensionPixelSize(R.dimen.offset_100).toFloat()
    val markerArrowW = context.resources.getDimensionPixelSize(R.dimen.offset_24).toFloat()
    val markerArrowDeltaX = context.resources.getDimensionPixelSize(R.dimen.offset_4).toFloat()
    val internalMarkerOffset = context.resources.getDimensionPixelSize(R.dimen.offset_3).toFloat()
    /**
     * Multiplies internalMarkerOffset at the arrow tip of the selected inner outline, pulling that
     * tip up further than the other edges are inset.
     */
    val internalArrowEndCoef = 2f
}
