/*
 * Supplies a spacer row for each SurfaceSpacingElement. The spacer is a FrameLayout, full width,
 * spacing_xm high, with the container background color resolved against the view's context.
 * Everything is set at creation, so rows do not depend on the element's contents and recycled rows
 * need no reset.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.ViewGroup
import android.widget.FrameLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.filteradapter.elements.SurfaceSpacingElement

class SurfaceSpacingElementDelegate :
    EasyDelegate<Any, SurfaceSpacingElement, SurfaceSpacingElementHolder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is SurfaceSpacingElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SurfaceSpacingElementHolder {
        val spacer = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.context.resources.getDimensionPixelSize(R.dimen.spacing_xm)
            )
            setBackgroundColor(ColorDesc.bgContainer.create(context))
        }
        return SurfaceSpacingElementHolder(spacer)
    }

    /**
     * Nothing is bound here, and each row keeps the height and color it was given in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(
        item: SurfaceSpacingElement,
        holder: SurfaceSpacingElementHolder,
        payloads: List<Any>
    ) {

    }
}
