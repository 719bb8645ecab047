/*
 * Turns DuplicatesTicketsUi items into styled CatalogView rows that show the fio as title, the
 * tickets and the selection state, and passes row taps on to an optional listener as the item id.
 */
package com.quararo.ticketsries.searchForDuplicates

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.catalog.CatalogView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTicketsUi

class SearchForDuplicatesDelegate(
        private val listener: Listener?
) : EasyDelegate<DuplicatesTicketsUi, DuplicatesTicketsUi, SearchForDeclarationViewHolder>() {

    interface Listener {
        fun onItemClick(itemId: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SearchForDeclarationViewHolder {
        val view = CatalogView.make(parent.context, R.style.Catalog)
        return SearchForDeclarationViewHolder(view)
    }

    override fun onBindViewHolder(item: DuplicatesTicketsUi, holder: SearchForDeclarationViewHolder, payloads: List<Any>) {
        holder.view.apply {
            setTitle(item.fio)
            setTickets(item.ticketsUi)
            // The click listener is set again on every bind, so a reused row reports its current
            // item's id; with a null listener, taps do nothing.
            setOnClickListener { listener?.onItemClick(item.id) }
            setSelected(item.isSelected)
        }
    }

    /**
     * Every item is accepted, so this delegate takes all rows it is offered.
     */
    override fun isForViewType(item: DuplicatesTicketsUi): Boolean = true
}
