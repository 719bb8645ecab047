/*
 * Supplies the text, the null maximum width and the bottom position for the tooltip on the general
 * search filter item.
 */
package com.mirarel.features.searchfilter

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class GeneralSearchTooltipFactory : BaseTooltipFactory() {

    override val textRes: Int
        get() = R.string.general_search_filter_objects_key_parameters

    override val currentMaxWidth: Int?
        get() = null

    override val position: TooltipPosition
        get() = TooltipPosition.BOTTOM
}
