/*
 * Shows DividerElement items as a DividerView. Its height, divider colour and background are fixed
 * once when the view is created. Each bind sets only the horizontal padding from the element's
 * paddingRes, so one reused view can show different insets.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.uikit.divider.DividerView

class DividerDelegate : EasyDelegate<Any, DividerElement, DividerDelegate.DividerViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is DividerElement

    override fun onCreateViewHolder(parent: ViewGroup): DividerViewHolder {
        val view = DividerView(parent.context)
        // getDimensionPixelSize turns the spacing_xxl dimension into whole pixels, which becomes
        // the row height.
        val dividerHeight = view.context.resources.getDimensionPixelSize(R.dimen.spacing_xxl)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dividerHeight)
        view.dividerColor = ColorDesc.uiDivider.create(view.context)
        view.background = ColorDesc.bgContainer.create(view.context)
        return DividerViewHolder(view)
    }

    override fun onBindViewHolder(item: DividerElement, holder: DividerViewHolder, payloads: List<Any>) {
        // Left and right padding both come from paddingRes, while top and bottom are always 0. For
        // example, a paddingRes of 16px gives padding of 16, 0, 16, 0. Padding is set on every
        // bind because reused holders can be bound to elements with different insets.
        holder.view.setPadding(
                holder.view.context.resources.getDimensionPixelSize(item.paddingRes), 0,
                holder.view.context.resources.getDimensionPixelSize(item.paddingRes), 0)
    }

    class DividerViewHolder(val view: DividerView) : RecyclerView.ViewHolder(view)
}
