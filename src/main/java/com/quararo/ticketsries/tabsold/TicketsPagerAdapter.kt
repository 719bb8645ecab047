/*
 * A caller filters its page items through getFilteredItems and passes the result to replaceItems.
 * ViewPager2 then asks getItemCount, getItemId and createFragment for each page. Pages are keyed
 * by item id, so FragmentStateAdapter can keep a page's fragment while other pages come and go.
 * replaceItems uses the shared notifyPagesById helper to announce only the pages that appeared or
 * vanished. pageFactory is the one place that maps a screen type and a page item to a fragment
 * builder, and both filtering and creation go through it.
 */
package com.quararo.ticketsries.tabsold

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quararo.ticketsries.compilationold.tabs.all.CompilationsAllTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.buy.CompilationsBuyTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.lease.CompilationsLeaseTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.rent.CompilationsRentTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.sale.CompilationsSaleTicketsFragment
import com.quararo.ticketsries.shareold.tabs.all.ShareAllTicketsFragment
import com.quararo.ticketsries.shareold.tabs.buy.ShareBuyTicketsFragment
import com.quararo.ticketsries.shareold.tabs.lease.ShareLeaseTicketsFragment
import com.quararo.ticketsries.shareold.tabs.rent.ShareRentTicketsFragment
import com.quararo.ticketsries.shareold.tabs.sale.ShareSaleTicketsFragment
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.TicketPageAll
import com.quararo.ticketsries.tabs.TicketPageBuy
import com.quararo.ticketsries.tabs.TicketPageItem
import com.quararo.ticketsries.tabs.TicketPageLease
import com.quararo.ticketsries.tabs.TicketPageMortgage
import com.quararo.ticketsries.tabs.TicketPageNew
import com.quararo.ticketsries.tabs.TicketPageRent
import com.quararo.ticketsries.tabs.TicketPageSale
import com.quararo.ticketsries.tabs.TicketRecommendations
import com.quararo.ticketsries.tabs.notifyPagesById
import com.quararo.ticketsries.tabsold.all.AllTicketsFragment
import com.quararo.ticketsries.tabsold.buy.BuyTicketsFragment
import com.quararo.ticketsries.tabsold.lease.LeaseTicketsFragment
import com.quararo.ticketsries.tabsold.mortgage.MortgageTicketsFragment
import com.quararo.ticketsries.tabsold.newtickets.NewTicketsFragment
import com.quararo.ticketsries.tabsold.recommendations.TicketsWithRecommendationsFragment
import com.quararo.ticketsries.tabsold.rent.RentTicketsFragment
import com.quararo.ticketsries.tabsold.sale.SaleTicketsFragment

/**
 * The tickets tabs of the older screens: one list fragment per page item, the tickets screen's own
 * (DEFAULT), the compilation's or the share screen's kind by type. Pages a screen type has no
 * fragment for are left out by getFilteredItems.
 */
class TicketsPagerAdapter(
    private val type: ScreenType = ScreenType.DEFAULT,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds the current pages in display order. Change it only through replaceItems, which keeps
     * the pager's notifications in step with this list.
     */
    private val items: MutableList<TicketPageItem> = mutableListOf()

    fun replaceItems(items: List<TicketPageItem>) {
        // The old ids are captured before the list is cleared. Read afterwards, they would diff
        // the new list against itself and nothing would be notified.
        val oldIds = this.items.map { it.id }
        this.items.clear()
        this.items.addAll(items)
        // Example: old ids [1, 2, 3] and new ids [1, 3, 4] give one removal and one insertion, and
        // ids 1 and 3 keep their fragments. An empty new list reports every old page as removed.
        notifyPagesById(oldIds, items.map { it.id })
    }

    /**
     * Neither reads nor changes the adapter's own list, and no fragment is created. Example: with
     * COMPILATIONS, [All, New, Sale] gives [All, Sale].
     */
    fun getFilteredItems(items: List<TicketPageItem>): List<TicketPageItem> =
        items.filter { pageFactory(it) != null }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * Must agree with getItemId. FragmentStateAdapter checks the ids of the fragments it holds
     * against this and discards those no longer present.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.id == itemId }

    /**
     * Throws IllegalStateException for an item the screen type has no builder for, so lists given
     * to replaceItems should come from getFilteredItems.
     */
    override fun createFragment(position: Int): Fragment =
        pageFactory(items[position])?.invoke() ?: throw IllegalStateException()

    /**
     * Returns a builder rather than a fragment, so getFilteredItems can test support without
     * creating anything.
     */
    private fun pageFactory(item: TicketPageItem): (() -> Fragment)? = when (type) {
        // Only DEFAULT supports TicketPageNew, TicketRecommendations and TicketPageMortgage.
        ScreenType.DEFAULT -> when (item) {
            is TicketPageAll -> ({ AllTicketsFragment.newInstance() })
            is TicketPageNew -> ({ NewTicketsFragment.newInstance() })
            is TicketRecommendations -> ({ TicketsWithRecommendationsFragment.newInstance() })
            is TicketPageSale -> ({ SaleTicketsFragment.newInstance() })
            is TicketPageBuy -> ({ BuyTicketsFragment.newInstance() })
            is TicketPageRent -> ({ RentTicketsFragment.newInstance() })
            is TicketPageLease -> ({ LeaseTicketsFragment.newInstance() })
            is TicketPageMortgage -> ({ MortgageTicketsFragment.newInstance() })
            else -> null
        }
        // COMPILATIONS supports the same five pages as the share branch below. That branch takes
        // every other screen type, and of its pages only All, Sale and Lease receive the type.
        ScreenType.COMPILATIONS -> when (item) {
            is TicketPageAll -> ({ CompilationsAllTicketsFragment.newInstance() })
            is TicketPageSale -> ({ CompilationsSaleTicketsFragment.newInstance() })
            is TicketPageBuy -> ({ CompilationsBuyTicketsFragment.newInstance() })
            is TicketPageRent -> ({ CompilationsRentTicketsFragment.newInstance() })
            is TicketPageLease -> ({ CompilationsLeaseTicketsFragment.newInstance() })
            else -> null
        }
        else -> when (item) {
            is TicketPageAll -> ({ ShareAllTicketsFragment.newInstance(type) })
            is TicketPageSale -> ({ ShareSaleTicketsFragment.newInstance(type) })
            is TicketPageBuy -> ({ ShareBuyTicketsFragment.newInstance() })
            is TicketPageRent -> ({ ShareRentTicketsFragment.newInstance() })
            is TicketPageLease -> ({ ShareLeaseTicketsFragment.newInstance(type) })
            else -> null
        }
    }
}
