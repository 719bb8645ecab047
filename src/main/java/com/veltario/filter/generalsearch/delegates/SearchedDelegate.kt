/*
 * Renders SearchedElement items as single-line, wrapped-text rows on the container background and
 * reports row taps to a Listener. A view and holder are made once per created row, and each bind
 * then rewrites that row's text and click handler.
 */
package com.veltario.filter.generalsearch.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.generalsearch.elements.SearchedElement
import com.veltario.uikit.SingleLineView
import com.veltario.uikit.extensions.setBackgroundColor

internal class SearchedDelegate(private val listener: Listener) :
    EasyDelegate<Any, SearchedElement, SearchedDelegate.SearchedHolder>() {
    /**
     * Matching is by class alone, so every SearchedElement, whatever its type field, lands here.
     */
    override fun isForViewType(item: Any) = item is SearchedElement

    override fun onCreateViewHolder(parent: ViewGroup): SearchedHolder {
        val view = SingleLineView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                     ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(ColorDesc.bgContainer)
            isTextWrapped(true)
        }
        return SearchedHolder(view)
    }

    override fun onBindViewHolder(item: SearchedElement, holder: SearchedHolder, payloads: List<Any>) {
        with(holder.view) {
            text = item.name
            // The click handler is replaced on every bind, so a recycled row reports the element
            // it now shows, not an earlier one.
            setOnClickListener {
                listener.onClick(item)
            }
        }
    }

    internal interface Listener {
        fun onClick(element: SearchedElement)
    }

    internal class SearchedHolder(val view: SingleLineView) : RecyclerView.ViewHolder(view)
}
