/*
 * Configures the tooltip shown for selecting adverts: a long-press hint text, the BOTTOM position
 * and a null maximum width.
 */
package com.mirarel.featuresold.ads.adslist

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class SelectAdvertsTooltipFactory : BaseTooltipFactory() {

    override val textRes: Int = R.string.ads_select_by_long_press

    override val currentMaxWidth: Int? = null

    override val position: TooltipPosition
        get() = TooltipPosition.BOTTOM
}
