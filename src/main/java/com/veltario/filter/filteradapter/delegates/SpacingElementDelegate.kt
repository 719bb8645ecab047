/*
 * Supplies a fixed-height spacer row for each SpacingElement. The spacer is a plain View, full
 * width, spacing_m high, with the canvas background color. All of its look is set when the view is
 * created, so every spacer looks the same.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.uikit.extensions.setBackgroundColor

class SpacingElementDelegate : EasyDelegate<Any, SpacingElement, SpacingElementHolder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is SpacingElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpacingElementHolder {
        val spacer = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.context.resources.getDimensionPixelSize(R.dimen.spacing_m)
            )
            setBackgroundColor(ColorDesc.bgCanvas)
        }
        return SpacingElementHolder(spacer)
    }

    /**
     * Nothing is bound here, and a recycled spacer keeps the size and color it was given at
     * creation.
     */
    override fun onBindViewHolder(
        item: SpacingElement,
        holder: SpacingElementHolder,
        payloads: List<Any>
    ) {

    }
}
