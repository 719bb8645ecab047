/*
 * Binds DuplicateElement.DuplicateFound rows into a CatalogV2View. With no known payload it sets
 * the whole row: headline, ticket list, selection and expansion, each with its listener. A
 * SELECTED_PAYLOAD or EXPAND_PAYLOAD rebinds only that part. Taps pass the duplicate's id to
 * Listener and send nothing when duplicates or its id is null.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket

import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.DuplicateElement

class DuplicatesTicketDelegate(private val listener: BaseDuplicatesDelegate.Listener?) : BaseDuplicatesDelegate() {

    override fun isForViewType(item: Any): Boolean = item is DuplicateElement.DuplicateFound

    override fun onBindViewHolder(item: DuplicateElement, holder: DuplicatesViewHolder, payloads: List<Any>) {
        val catalog = holder.view

        // Each payload rebinds its own part; if both arrive together, both parts are rebound.
        if (payloads.contains(SELECTED_PAYLOAD) || payloads.contains(EXPAND_PAYLOAD)) {
            if (payloads.contains(SELECTED_PAYLOAD)) {
                catalog.isSelected = item.isSelected
                // The lambda captures this item, so it is set again to read the current element's
                // id.
                catalog.setOnDuplicateClickListener { item.duplicates?.id?.let { id -> listener?.onDuplicatesSelect(id) } }
            }
            if (payloads.contains(EXPAND_PAYLOAD)) {
                catalog.setExpanded(item.isExpanded)
                catalog.setOnExpandClickListener { isExpand ->
                    item.duplicates?.id?.let { id -> listener?.onExpandClick(id, isExpand) }
                }
            }
        } else {
            val ticketsCount = item.duplicates?.count

            // A count of null or 0 shows shared_no_tickets. A count of 3 takes the plural form for
            // 3 and passes 3 as the format argument.
            val duplicateTickets = if (ticketsCount.isNullOrZero()) {
                catalog.resources.getString(R.string.shared_no_tickets)
            } else {
                catalog.resources.getQuantityString(R.plurals.plural_x_tickets, ticketsCount.orZero(), ticketsCount)
            }

            // A null client name shows as an empty headline title.
            catalog.setHeadlineBodyTitle(item.duplicates?.clientName ?: String(), duplicateTickets)

            // With no duplicates, setTickets is not called at all.
            item.duplicates?.let { duplicates ->
                catalog.setTickets(duplicates) { specialistPhone ->
                    listener?.onSpecialistClick(specialistPhone)
                }
            }
            catalog.isSelected = item.isSelected
            catalog.setOnDuplicateClickListener { item.duplicates?.id?.let { id -> listener?.onDuplicatesSelect(id) } }
            catalog.setExpanded(item.isExpanded)
            catalog.setOnExpandClickListener { isExpand ->
                item.duplicates?.id?.let { id -> listener?.onExpandClick(id, isExpand) }
            }
        }
    }

}
