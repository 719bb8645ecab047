package com.quararo.ticketsries.internaltickets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quararo.ticketsries.internaltickets.list.InternalTicketsListFragment
import com.quararo.ticketsries.tabs.notifyPagesById

/**
 * The internal tickets tabs: one list fragment of the parent ticket's tasks per page item, the
 * page item's id being the list's tab id.
 */
internal class InternalTicketsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val ticketId: Long
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items: MutableList<InternalTicketPageItem> = mutableListOf()

    /**
     * No change notification is sent, so this is called before the adapter is set on the pager.
     */
    fun setItems(items: List<InternalTicketPageItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Only the pages that come or go are notified: rebinding the shown page's holder while it is attached is refused by
     * FragmentStateAdapter ("Design assumption violated"), so a reload after a new task threw.
     */
    fun replaceItems(items: List<InternalTicketPageItem>) {
        val oldIds = this.items.map { it.id }
        setItems(items)
        notifyPagesById(oldIds, items.map { it.id })
    }

    fun getPageItemByPosition(position: Int): InternalTicketPageItem = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun containsItem(itemId: Long): Boolean = items.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment =
        InternalTicketsListFragment.newInstance(ticketId, items[position].id)
}
