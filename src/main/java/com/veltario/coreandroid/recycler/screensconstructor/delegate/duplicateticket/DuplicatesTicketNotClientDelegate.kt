/*
 * Binds the DuplicateElement.ClientNotFound row, whose tap reports a fixed id. Only
 * SELECTED_PAYLOAD causes a partial rebind.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket

import com.veltario.coreandroid.recycler.screensconstructor.element.DuplicateElement

class DuplicatesTicketNotClientDelegate(private val listener: BaseDuplicatesDelegate.Listener?) : BaseDuplicatesDelegate() {

    override fun isForViewType(item: Any): Boolean = item is DuplicateElement.ClientNotFound

    override fun onBindViewHolder(item: DuplicateElement, holder: DuplicatesViewHolder, payloads: List<Any>) {
        val catalog = holder.view
        // Any other payload, EXPAND_PAYLOAD included, falls through to the full bind.
        if (payloads.contains(SELECTED_PAYLOAD)) {
            catalog.isSelected = item.isSelected
        } else {
            // In the full bind, setClientNotFound runs before the click listener and selection
            // state are applied.
            catalog.setClientNotFound()

            // -1 stands for the "client not found" entry
            catalog.setOnDuplicateClickListener { listener?.onDuplicatesSelect(-1L) }
            catalog.isSelected = item.isSelected
        }
    }

}
