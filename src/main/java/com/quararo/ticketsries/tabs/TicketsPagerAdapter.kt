package com.quararo.ticketsries.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quararo.ticketsries.compilation.tabs.all.CompilationsAllTicketsFragment
import com.quararo.ticketsries.compilation.tabs.buy.CompilationsBuyTicketsFragment
import com.quararo.ticketsries.compilation.tabs.lease.CompilationsLeaseTicketsFragment
import com.quararo.ticketsries.compilation.tabs.rent.CompilationsRentTicketsFragment
import com.quararo.ticketsries.compilation.tabs.sale.CompilationsSaleTicketsFragment
import com.quararo.ticketsries.share.tabs.all.ShareAllTicketsFragment
import com.quararo.ticketsries.share.tabs.buy.ShareBuyTicketsFragment
import com.quararo.ticketsries.share.tabs.lease.ShareLeaseTicketsFragment
import com.quararo.ticketsries.share.tabs.rent.ShareRentTicketsFragment
import com.quararo.ticketsries.share.tabs.sale.ShareSaleTicketsFragment
import com.quararo.ticketsries.tabs.all.AllTicketsFragment
import com.quararo.ticketsries.tabs.buy.BuyTicketsFragment
import com.quararo.ticketsries.tabs.favorite.FavoritesTicketsFragment
import com.quararo.ticketsries.tabs.lease.LeaseTicketsFragment
import com.quararo.ticketsries.tabs.mortgage.MortgageTicketsFragment
import com.quararo.ticketsries.tabs.rent.RentTicketsFragment
import com.quararo.ticketsries.tabs.sale.SaleTicketsFragment

/**
 * The tickets tabs: one list fragment per page item, the tickets screen's own (DEFAULT), the
 * compilation's or the share screen's kind by screenType. Pages a screen type has no fragment for
 * are left out by getFilteredItems.
 */
class TicketsPagerAdapter(
    private val screenType: ScreenType = ScreenType.DEFAULT,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items: MutableList<TicketPageItem> = mutableListOf()

    /**
     * No change notification is sent, so this is called before the adapter is set on the pager.
     */
    fun setItems(items: List<TicketPageItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Only the pages that come or go are notified, by id: a page that stays keeps its holder. A change of the whole
     * data set would rebind the shown page's holder while it is still attached, which FragmentStateAdapter refuses
     * ("Design assumption violated"), so a new filter's or count's tabs threw.
     */
    fun replaceItems(items: List<TicketPageItem>) {
        val oldIds = this.items.map { it.id }
        setItems(items)
        notifyPagesById(oldIds, items.map { it.id })
    }

    fun getFilteredItems(items: List<TicketPageItem>): List<TicketPageItem> =
        items.filter { pageFactory(it) != null }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun containsItem(itemId: Long): Boolean = items.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment =
        pageFactory(items[position])?.invoke() ?: throw IllegalStateException()

    private fun pageFactory(item: TicketPageItem): (() -> Fragment)? = when (screenType) {
        ScreenType.DEFAULT -> when (item) {
            is TicketPageAll -> ({ AllTicketsFragment.newInstance() })
            is TicketPageFavorite -> ({ FavoritesTicketsFragment.newInstance() })
            is TicketPageSale -> ({ SaleTicketsFragment.newInstance() })
            is TicketPageBuy -> ({ BuyTicketsFragment.newInstance() })
            is TicketPageRent -> ({ RentTicketsFragment.newInstance() })
            is TicketPageLease -> ({ LeaseTicketsFragment.newInstance() })
            is TicketPageMortgage -> ({ MortgageTicketsFragment.newInstance() })
            else -> null
        }
        ScreenType.COMPILATIONS -> when (item) {
            is TicketPageAll -> ({ CompilationsAllTicketsFragment.newInstance() })
            is TicketPageSale -> ({ CompilationsSaleTicketsFragment.newInstance() })
            is TicketPageBuy -> ({ CompilationsBuyTicketsFragment.newInstance() })
            is TicketPageRent -> ({ CompilationsRentTicketsFragment.newInstance() })
            is TicketPageLease -> ({ CompilationsLeaseTicketsFragment.newInstance() })
            else -> null
        }
        else -> when (item) {
            is TicketPageAll -> ({ ShareAllTicketsFragment.newInstance(screenType) })
            is TicketPageSale -> ({ ShareSaleTicketsFragment.newInstance(screenType) })
            is TicketPageBuy -> ({ ShareBuyTicketsFragment.newInstance() })
            is TicketPageRent -> ({ ShareRentTicketsFragment.newInstance() })
            is TicketPageLease -> ({ ShareLeaseTicketsFragment.newInstance(screenType) })
            else -> null
        }
    }
}

/** Notifies only the pages that come or go between the two lists of page ids; a page that stays keeps its holder. */
internal fun FragmentStateAdapter.notifyPagesById(oldIds: List<Long>, newIds: List<Long>) =
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldIds.size
        override fun getNewListSize(): Int = newIds.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean = oldIds[oldPosition] == newIds[newPosition]
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = true
    }).dispatchUpdatesTo(this)
