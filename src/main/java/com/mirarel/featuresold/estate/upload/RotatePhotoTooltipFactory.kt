/*
 * Supplies the rotate-photo tooltip text and a bottom-right placement, and leaves the width to the
 * base class default.
 */
package com.mirarel.featuresold.estate.upload

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class RotatePhotoTooltipFactory : BaseTooltipFactory() {
    override val textRes: Int = R.string.shared_rotate_photo
    override val position: TooltipPosition = TooltipPosition.BOTTOM_RIGHT
}
