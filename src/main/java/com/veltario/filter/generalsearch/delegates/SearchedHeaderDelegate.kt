/*
 * Renders SearchedHeaderElement items as single-line rows with the BodyBold_Secondary style on the
 * canvas background. Bind sets only the text, and this delegate attaches no click handler, so
 * header rows are display-only.
 */
package com.veltario.filter.generalsearch.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.generalsearch.elements.SearchedHeaderElement
import com.veltario.uikit.SingleLineView
import com.veltario.uikit.extensions.setBackgroundColor

internal class SearchedHeaderDelegate : EasyDelegate<Any, SearchedHeaderElement, SearchedHeaderDelegate.SearchHeaderHolder>() {
    override fun isForViewType(item: Any) = item is SearchedHeaderElement

    override fun onCreateViewHolder(parent: ViewGroup): SearchHeaderHolder {
        val view = SingleLineView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                     ViewGroup.LayoutParams.WRAP_CONTENT)
            // Styling is fixed here at creation; onBindViewHolder changes only the text, so any
            // per-header styling would need adding there.
            setTextAppearance(R.style.BodyBold_Secondary)
            // Uses bgCanvas, where the result and selected row delegates use bgContainer.
            setBackgroundColor(ColorDesc.bgCanvas)
        }
        return SearchHeaderHolder(view)
    }

    override fun onBindViewHolder(item: SearchedHeaderElement, holder: SearchHeaderHolder, payloads: List<Any>) {
        with(holder.view) {
            text = item.text
        }
    }

    internal class SearchHeaderHolder(val view: SingleLineView) : RecyclerView.ViewHolder(view)
}
