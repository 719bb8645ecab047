/*
 * Configures the base tooltip with the training_create_demands text, placed at the BOTTOM
 * position, with a null maximum width.
 */
package com.mirarel.features.estatelist

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class CreateDemandsTooltipFactory : BaseTooltipFactory() {
    override val currentMaxWidth: Int? = null
    override val position = TooltipPosition.BOTTOM
    override val textRes = R.string.training_create_demands
}
