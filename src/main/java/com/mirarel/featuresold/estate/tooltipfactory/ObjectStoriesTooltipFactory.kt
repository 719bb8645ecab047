/*
 * Supplies the object stories tooltip text through the shared tooltip factory base, shown below
 * its anchor with no maximum width.
 */
package com.mirarel.featuresold.estate.tooltipfactory

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class ObjectStoriesTooltipFactory : BaseTooltipFactory() {
    override val currentMaxWidth: Int? = null
    override val textRes: Int = R.string.object_stories_tooltip
    override val position: TooltipPosition = TooltipPosition.BOTTOM
}
