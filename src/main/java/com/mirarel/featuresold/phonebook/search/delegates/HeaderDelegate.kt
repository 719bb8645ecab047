/*
 * Shows String items in the search list as section headers.
 */
package com.mirarel.featuresold.phonebook.search.delegates

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.mirarel.R

class HeaderDelegate : EasyDelegate<Any, String, HeaderViewHolder>() {
    override fun isForViewType(item: Any): Boolean {
        // Any String item is taken as a header, and the string itself is its text.
        return item is String
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        // The secondary subhead style and canvas background are fixed at creation, so binding only
        // has to set the text.
        val v = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead_Secondary) {
            setBackgroundColor(ColorDesc.bgCanvas)
        }
        return HeaderViewHolder(v)
    }

    override fun onBindViewHolder(
        item: String,
        holder: HeaderViewHolder,
        payloads: List<Any>
    ) {
        holder.view.decorateTextFirst { setText(item) }

    }

}
