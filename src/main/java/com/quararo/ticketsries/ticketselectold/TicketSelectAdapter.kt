package com.quararo.ticketsries.ticketselectold

import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.quararo.ticketsries.listold.delegates.TicketDelegate
import com.quararo.ticketsries.listold.delegates.TicketPreviewListener

/**
 * The tickets to choose from, page by page. Each bound row reports its position and the row count
 * to onBind, which loads the next page near the end.
 */
class TicketSelectAdapter(
    listener: TicketPreviewListener,
    private val onBind: (position: Int, itemsCount: Int) -> Unit
) : PaginationAdapter(TicketDelegate(listener)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        onBind(position, itemCount)
    }
}
