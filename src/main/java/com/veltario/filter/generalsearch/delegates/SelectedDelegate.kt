/*
 * Renders SelectedElement items as two-line rows: the title comes from the element type's string
 * resource, the text is the element's name, and a close icon follows the text. Taps on that icon
 * reach Listener.onCloseClick with the bound element; the row itself gets no click handler here.
 */
package com.veltario.filter.generalsearch.delegates

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.generalsearch.elements.SelectedElement
import com.veltario.uikit.TwoLineView
import com.veltario.uikit.extensions.setBackgroundColor

internal class SelectedDelegate(private val listener: Listener) :
    EasyDelegate<Any, SelectedElement, SelectedDelegate.SelectedHolder>() {
    override fun isForViewType(item: Any) = item is SelectedElement

    override fun onCreateViewHolder(parent: ViewGroup): SelectedHolder {
        // Icon drawable, its colour, both text appearances and wrapping are set once per created
        // view; bind never touches them.
        val view = TwoLineView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                     ViewGroup.LayoutParams.WRAP_CONTENT)
            afterText = 1
            setAfterTextDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_close))
            setAfterTextIconDesc(ColorDesc.iconNormal)
            setTitleAppearance(R.style.OverLine_Secondary)
            setTextAppearance(R.style.Subhead)
            setTextWrapped(true)
            setBackgroundColor(ColorDesc.bgContainer)
        }
        return SelectedHolder(view)
    }

    override fun onBindViewHolder(item: SelectedElement, holder: SelectedHolder, payloads: List<Any>) {
        with(holder.view) {
            // The title is resolved at bind time through the view's own resources from
            // item.type.stringRes.
            title = resources.getString(item.type.stringRes)
            text = item.name
            // Rebinding replaces the icon handler, so a recycled row closes the element it
            // currently shows.
            setOnAfterTextIconClick {
                listener.onCloseClick(item)
            }
        }
    }

    internal interface Listener {
        fun onCloseClick(element: SelectedElement)
    }

    internal class SelectedHolder(val view: TwoLineView) : RecyclerView.ViewHolder(view)
}
