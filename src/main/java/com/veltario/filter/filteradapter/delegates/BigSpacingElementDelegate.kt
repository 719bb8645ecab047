/*
 * Supplies a fixed-height spacer row for the filter list. It is a plain View that spans the full
 * width, takes its height from the item_height_xxh dimension and is painted with the canvas
 * background colour.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.ViewGroup
import android.view.View
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.filteradapter.elements.BigSpacingElement
import com.veltario.uikit.extensions.setBackgroundColor

class BigSpacingElementDelegate : EasyDelegate<Any, BigSpacingElement, BigSpacingElementHolder>() {

    override fun isForViewType(item: Any): Boolean = item is BigSpacingElement

    override fun onCreateViewHolder(parent: ViewGroup): BigSpacingElementHolder {
        val view = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.context.resources.getDimensionPixelSize(R.dimen.item_height_xxh))
            setBackgroundColor(ColorDesc.bgCanvas)
        }
        return BigSpacingElementHolder(view)
    }

    /**
     * Nothing to bind, because every spacer looks the same, so the view set up at creation is
     * reused as is.
     */
    override fun onBindViewHolder(item: BigSpacingElement, holder: BigSpacingElementHolder, payloads: List<Any>) {

    }

}
