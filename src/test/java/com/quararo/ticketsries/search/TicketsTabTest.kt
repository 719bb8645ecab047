package com.quararo.ticketsries.search

import android.view.View
import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tickets tab of a space city (user agent): the signed-in user's tickets, counted and listed by the backend. */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class TicketsTabTest {

    @Test
    fun theTicketsTabListsTheUsersTicketsInWork() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the tickets list") { (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().contains("Ivanov Ivan") }
        val shown = activity.tabScreen!!.requireView().texts()
        // The all page asks for the tickets in work and pre-listing (its default statuses): the cancelled one stays out.
        assertTrue(shown.toString(), "Petrova Anna" in shown && "Sale of a flat on Lenina 1" in shown)
        assertFalse(shown.toString(), "Sidorov Oleg" in shown)
    }

    @Test
    fun aQueryOfThreeLettersListsOnlyTheMatchingTickets() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the tickets list") { (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().contains("Ivanov Ivan") }
        val screen = activity.tabScreen!!.requireView()
        // From three letters on, the tabs give way to one list of the tickets in work that the backend finds by the query.
        screen.findViewById<TopBarView>(R.id.topBar).search.setText("Orlov")
        // The tab's own list, beside the top bar (each page of the hidden tabs has a list of the same id).
        val found = screen.withId(R.id.ticketsListView).single { it.parent === screen.findViewById<View>(R.id.topBar).parent }
        waitUntil(what = "the found ticket") { found.texts().let { "Orlov Pavel" in it && "Ivanov Ivan" !in it } }
    }

    private fun View.withId(id: Int): List<View> =
        listOf(this).filter { it.id == id } + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).withId(id) } }.orEmpty())

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
