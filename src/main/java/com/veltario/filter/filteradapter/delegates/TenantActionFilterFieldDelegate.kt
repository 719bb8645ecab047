/*
 * Binds a TenantActionFilterElement to a segmented control that offers every TenantActionSegments
 * value, with the element's action preselected. Selecting a segment sends the element key and the
 * matching TenantAction to FilterFieldsListener.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.ViewGroup
import com.core.models.data.control.TenantActionSegments
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.TenantActionFilterElement

class TenantActionFilterFieldDelegate(
    private val listener: FilterFieldsListener
) : EasyDelegate<Any, TenantActionFilterElement, TenantActionFilterFieldHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is TenantActionFilterElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): TenantActionFilterFieldHolder {
        return TenantActionFilterFieldHolder(parent.inflate(R.layout.view_tenant_action))
    }

    override fun onBindViewHolder(
        item: TenantActionFilterElement,
        holder: TenantActionFilterFieldHolder,
        payloads: List<Any>
    ) {
        holder.tenantActionView.run {
            // The items are reset before the selection on every bind, so a recycled view shows
            // this element's action.
            setItems(TenantActionSegments.values().toList())
            setSelect(item.action.toTenantActionSegments(), true)
            // Replaced on each bind, so clicks report the current element's key; deselection
            // events are ignored.
            setOnSegmentClickListener { selectedItem, selected ->
                if (selected) {
                    when (selectedItem) {
                        TenantActionSegments.RENT ->
                            listener.onTenantActionChanged(item.key, TenantAction.RENT)
                        TenantActionSegments.SALE ->
                            listener.onTenantActionChanged(item.key, TenantAction.SALE)
                    }
                }
            }
        }
    }

    /**
     * Only SALE maps to the sale segment, and every other action shows as RENT.
     */
    private fun TenantAction.toTenantActionSegments(): TenantActionSegments {
        return when(this) {
            TenantAction.SALE -> TenantActionSegments.SALE
            else -> TenantActionSegments.RENT
        }
    }
}
