/*
 * Supplies BaseTooltipFactory with this tooltip's string resource, a bottom position and a null
 * maximum width, whose handling rests with the base class.
 */
package com.mirarel.features.ads.adslist

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class SelectAdvertsTooltipFactory : BaseTooltipFactory() {
    override val textRes: Int = R.string.ads_select_by_long_press

    override val position: TooltipPosition = TooltipPosition.BOTTOM

    override val currentMaxWidth: Int? = null
}
