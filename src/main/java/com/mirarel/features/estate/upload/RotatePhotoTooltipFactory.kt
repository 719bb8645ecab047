/*
 * Supplies the rotate-photo hint text and its bottom-right placement to the shared tooltip base.
 */
package com.mirarel.features.estate.upload

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class RotatePhotoTooltipFactory : BaseTooltipFactory() {

  override val textRes = R.string.shared_rotate_photo
  override val position = TooltipPosition.BOTTOM_RIGHT
}
