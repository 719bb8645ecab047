package com.quararo.ticketsries.tabs

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.search.TicketsFragment
import com.quararo.ticketsries.tabs.buy.BuyTicketsFragment
import com.quararo.ticketsries.tabs.favorite.FavoritesTicketsFragment
import com.quararo.ticketsries.tabs.lease.LeaseTicketsFragment
import com.quararo.ticketsries.tabs.mortgage.MortgageTicketsFragment
import com.quararo.ticketsries.tabs.rent.RentTicketsFragment
import com.quararo.ticketsries.tabs.sale.SaleTicketsFragment
import com.veltario.uikit.layouts.TabLayoutView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Moves the tickets pager of [screen] to each page from [from] on, in turn, and waits until the page, of the class given,
 * shows the text given with it.
 */
internal fun showPages(screen: TicketsFragment, vararg pages: Pair<Class<*>, String>, from: Int = 0) {
    val tabs = screen.requireView().findViewById<TabLayoutView>(R.id.ticketsTabs)
    pages.forEachIndexed { index, (page, shown) ->
        tabs.setTabIndex(from + index, false)
        waitUntil(what = "the page ${page.simpleName}") {
            screen.childFragmentManager.fragments.any { page.isInstance(it) && it.view?.texts().orEmpty().contains(shown) }
        }
    }
}

/**
 * The pages of the tickets tab (user agent, a space city): one for each kind of ticket the backend counts, in their
 * order; each lists the user's tickets of its kind in work.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class TicketsPagesTest {

    @Test
    fun eachPageListsTheUsersTicketsOfItsKind() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the tickets list") { (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().contains("Ivanov Ivan") }
        // The favourite page lists the favourite ticket; the others, the tickets in work of their kind; the mortgage page, the
        // mortgage tasks in work of the user's tickets (one, of Ivanov Ivan's ticket).
        showPages(
            activity.tabScreen as TicketsFragment, FavoritesTicketsFragment::class.java to "Petrova Anna",
            SaleTicketsFragment::class.java to "Belov Ilya", BuyTicketsFragment::class.java to "Lebedev Oleg",
            RentTicketsFragment::class.java to "Kuznetsova Maria", LeaseTicketsFragment::class.java to "Orlov Pavel",
            MortgageTicketsFragment::class.java to "Ivanov Ivan", from = 1,
        )
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
