/*
 * Base class for the duplicate-list delegates: each row's holder wraps a CatalogV2View made with
 * the Catalog style, and subclasses choose the element type and bind it, reporting taps through
 * Listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.DuplicateElement
import com.veltario.uikit.catalogV2.CatalogV2View

abstract class BaseDuplicatesDelegate : EasyDelegate<Any, DuplicateElement, DuplicatesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DuplicatesViewHolder {
        return DuplicatesViewHolder(CatalogV2View.make(parent.context, R.style.Catalog))
    }

    interface Listener {
        fun onDuplicatesSelect(clientId: Long)
        fun onExpandClick(clientId: Long, isExpand: Boolean)
        fun onSpecialistClick(phone: String)
    }

    companion object {
        /**
         * Subclasses look these up in the payload list with contains, so they match by string
         * equality, and a list holding neither one leads to a full bind.
         */
        const val EXPAND_PAYLOAD = "EXPAND_PAYLOAD"
        const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
    }

}
