/*
 * Supplies the tooltip for changing displayed objects: shared text resource, shown at the top,
 * centred text, and a null maximum width.
 */
package com.mirarel.features.selectedobjects

import android.view.Gravity
import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.mirarel.R

class ChangeDisplayObjectsTooltipFactory : BaseTooltipFactory() {
    override val textRes: Int = R.string.shared_change_display_objects

    override val position: TooltipPosition = TooltipPosition.TOP

    override val currentMaxWidth: Int? = null

    override val currentTextGravity: Int = Gravity.CENTER
}
