/*
 * Sets up one cell in the list of realtors holding keys, with name text, a key icon, a divider and
 * a throttled click listener.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.`object`.RealtorWithKey
import com.core.models.space.data.objects.ui.ObjectUi
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.mirarel.R

class RealtorKeyCell (private val index: Int,
                      private val ui: ObjectUi,
                      private val specialist: RealtorWithKey,
                      private val fragment: EstateFragment): Function1<CellViewV2, Unit> {
    override fun invoke(cellView: CellViewV2) {
        cellView.apply {
            decorateTextFirst(RealtorNameDecorator(specialist))
            // Only the last realtor hides the divider: with three realtors, indices 0 and 1 get
            // one and index 2 does not.
            setDividerEnabled(index != ui.realtorsWithKeys.lastIndex)
            setItemLeft(CellV2Item.IconRes(R.drawable.ic_vpn_key, ColorDesc.iconNormal))
            // Each cell gets its own listener, so the 2000 ms throttle applies per realtor rather
            // than across the list.
            setOnClickListener(RealtorKeyClickListener(2000, fragment, specialist))
        }
    }
}
