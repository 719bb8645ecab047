/*
 * Tests the old compilation ticket picker and the compilations a ticket was sent for, all signed
 * in as "oldagent". Two tests open the picker by forwarding CompilationTicketScreen through the
 * router taken from the tab screen's injector scope, then wait for Ivanov Ivan's ticket. One taps
 * that ticket and expects a send dialog naming 5001; the other checks each kind's page through
 * showsPages. The third opens card 5005 and goes through the card's activities to the compilations
 * page. The backend runs once for the class, and the app is finished after each test.
 */
package com.quararo.ticketsries.compilationold

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.estate.ObjectTypeParcelable
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.later
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.compilationold.list.CompilationsListFragment
import com.quararo.ticketsries.compilationold.send.SendCompilationFragment
import com.mirarel.featuresold.showsandcompilations.ShowsAndCompilationsFragment
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.compilationold.tabs.buy.CompilationsBuyTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.lease.CompilationsLeaseTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.rent.CompilationsRentTicketsFragment
import com.quararo.ticketsries.compilationold.tabs.sale.CompilationsSaleTicketsFragment
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.searchold.showsPages
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.cards.ticket.CardTicketView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old ticket picker of a compilation of objects (a user whose city is not a space city), opened through the router
 * as the object list does. x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class CompilationTicketOldTest {

    @Test
    fun aCompilationListsTheUsersTicketsAndAPickedTicketOpensItsSendDialog() {
        val activity = AppStart.signIn("oldagent")
        // The router can only be had from the screen's scope, so the cast on the next line needs
        // the screen to be a HasInjector first.
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.CompilationTicketScreen(ObjectTypeParcelable.Estate(false)))
        // The tap below needs the list to show Ivanov Ivan's ticket, so the test waits for that
        // text first.
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? CompilationTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
        later()
        // The first CardTicketView under the screen whose texts include "Ivanov Ivan" is tapped;
        // first throws if none is found.
        views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>().first { card -> card.texts().any { "Ivanov Ivan" in it } }
            .performClick()
        // The send dialog names the picked ticket as the recipient once the ticket and the templates have loaded.
        waitUntil(what = "the send dialog") {
            // all() looks through all of the activity's fragments, not only shown ones; a dialog
            // without a view yields no texts and doesn't count.
            activity.supportFragmentManager.all().filterIsInstance<SendCompilationFragment>()
                .any { it.view?.texts().orEmpty().any { text -> "5001" in text } }
        }
    }

    @Test
    fun eachTabOfACompilationsTicketsShowsItsKindOfTickets() {
        // The picker is opened the same way as in the first test before its pages are checked.
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.CompilationTicketScreen(ObjectTypeParcelable.Estate(false)))
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? CompilationTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
        (activity.tabScreen as CompilationTicketFragment).showsPages(listOf(
            CompilationsSaleTicketsFragment::class.java to "Ivanov Ivan", CompilationsBuyTicketsFragment::class.java to "Smirnova Olga",
            CompilationsRentTicketsFragment::class.java to "Belova Nina", CompilationsLeaseTicketsFragment::class.java to "Egorova Vera"
        ))
    }

    @Test
    fun aBuyersShowsAndCompilationsListTheCompilationsSentForTheTicket() {
        val activity = AppStart.signIn("oldagent")
        // openOldCard opens ticket 5005's card and is given the client name "Smirnova Olga".
        val card = openOldCard(activity, 5005, "Smirnova Olga")
        later()
        // The card's activities list opens the ticket's shows and compilations screen.
        card.requireView().findViewById<View>(R.id.activitiesList).performClick()
        waitUntil(what = "the shows and compilations") { activity.tabScreen is ShowsAndCompilationsFragment }
        val compilations = activity.getString(R.string.tickets_compilations)
        later()
        // Of the views that are clickable and show the compilations label, the last one in views'
        // order is tapped.
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && compilations in it.texts() }.performClick()
        // The compilation sent by e-mail, from the backend: its date and the way it went.
        waitUntil(what = "the ticket's compilation") {
            // Only a resumed CompilationsListFragment counts, so a page that exists but isn't
            // current doesn't end the wait; its row must have a text ending in " email".
            activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<CompilationsListFragment>().any { page ->
                page.isResumed && page.view?.texts().orEmpty().any { it.endsWith(" email") }
            }
        }
    }

    /**
     * The app is finished after each test; the backend stays up for the class.
     */
    @After
    fun finish() = AppStart.finish()

    /**
     * One backend as "oldagent" serves all three tests and is stopped after the last.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
