/*
 * Tests the ticket choice that a compilation of objects opens, and the sending of a compilation.
 * The choice is opened in two ways: by forwarding CompilationTicketScreen through the router of
 * the tab screen's scope (openCompilationTickets, which pickIvanovsTicket extends with a tap on
 * Ivanov Ivan's card), or from flats selected in the search. The Viber test stops the shared
 * backend in the middle and restarts it as "agent" in a finally block. The backend starts once per
 * class, and AppStart.finish runs after each test.
 */
package com.quararo.ticketsries.compilation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.objects.`object`.EstateObjectPreview
import com.core.models.data.estate.ObjectTypeParcelable
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.compilations.sendedcompilation.SendedCompilationFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.compilation.list.CompilationsListFragment
import com.quararo.ticketsries.compilation.send.SendCompilationFragment
import com.quararo.ticketsries.compilation.tabs.buy.CompilationsBuyTicketsFragment
import com.quararo.ticketsries.compilation.tabs.lease.CompilationsLeaseTicketsFragment
import com.quararo.ticketsries.compilation.tabs.rent.CompilationsRentTicketsFragment
import com.quararo.ticketsries.compilation.tabs.sale.CompilationsSaleTicketsFragment
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.tabs.showPages
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.cards.ticket.CardTicketView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ticket choice of a compilation of objects in a space city (user agent), opened through the router as the flat list
 * does: its pages, and a ticket picked; flats selected in the search sent to a ticket by e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class CompilationTicketTest {

    @Test
    fun aCompilationListsTheUsersTicketsAndAPickedTicketOpensItsSendDialog() {
        // pickIvanovsTicket signs in, opens the choice through the router, waits for Ivanov Ivan's
        // card and taps it.
        val activity = pickIvanovsTicket()
        // The send dialog names the picked ticket once the ticket and the templates have loaded.
        waitUntil(what = "the send dialog") {
            // Any shown send dialog counts if one of its texts contains "5001" as a substring.
            activity.shownFragments().filterIsInstance<SendCompilationFragment>().any { it.requireView().texts().any { text -> "5001" in text } }
        }
    }

    /**
     * Picking Viber while the backend is stopped must still switch the sending ways to Viber's.
     */
    @Test
    fun theSendDialogStillTurnsToViberWhenViberTemplatesCannotBeLoaded() {
        val activity = pickIvanovsTicket()
        // A lambda rather than a value, so each call looks the dialog up again and yields null
        // once it is no longer shown.
        val send = { activity.shownFragments().filterIsInstance<SendCompilationFragment>().firstOrNull()?.view }
        // Waiting for WhatsApp's entry before the stop makes sure the first templates were loaded
        // while the backend was up.
        waitUntil(what = "the send dialog's messengers") { "Communication method whatsapp" in send()?.texts().orEmpty() }
        later()
        // The backend gone, the templates that picking Viber reloads can't be had; the dialog goes on with none.
        AppStart.stopBackend()
        // The finally block starts the backend again even when a check fails, so later tests and
        // the class's stop find it running.
        try {
            // Only attached rows of the messenger list are searched; first throws if no row shows
            // Viber.
            val messengers = send()!!.findViewById<RecyclerView>(R.id.messengerRecycler)
            (0 until messengers.childCount).map(messengers::getChildAt).first { "Communication method viber" in it.texts() }.performClick()
            // Viber sends only by link.
            val ways = { send()!!.findViewById<View>(R.id.sendingWayRecycler).texts() }
            // Both parts must hold at once: the link way shown and the list way absent.
            waitUntil(what = "Viber's sending way, the link alone") { "Compilations send as link" in ways() && "Compilations send as list" !in ways() }
        } finally {
            AppStart.startBackend("agent")
        }
    }

    @Test
    fun eachPageOfTheCompilationsTicketsListsTheUsersTicketsOfItsKind() {
        // Each pair gives a page's fragment class and a client name expected on that page; from =
        // 1 is passed as it stands.
        val activity = openCompilationTickets()
        // Its pages are those of the tickets tab, the favourite one left out.
        showPages(
            activity.tabScreen as CompilationTicketFragment, CompilationsSaleTicketsFragment::class.java to "Belov Ilya",
            CompilationsBuyTicketsFragment::class.java to "Lebedev Oleg", CompilationsRentTicketsFragment::class.java to "Kuznetsova Maria",
            CompilationsLeaseTicketsFragment::class.java to "Orlov Pavel", from = 1,
        )
    }

    @Test
    fun flatsSelectedInTheSearchAndSentToATicketByEmailAreListedAsItsSentCompilation() {
        // The agent's first tab screen is the search filter; its search button opens the object
        // list.
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        // Waits until adapter position 1 has a view holder, so both flats' rows are bound before
        // their buttons are tapped.
        waitUntil(what = "the second flat") { list.findViewHolderForAdapterPosition(1) != null }
        // Flats 7001 and 7002 selected, the selection's menu sends them as a compilation.
        (0..1).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick() }
        // The bar is looked up once and the same view is then polled for visibility.
        val bar = activity.tabScreen!!.requireView().findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        // The menu entry is found by the localized compilations_send text.
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.compilations_send))
        // Ticket 5002 is recognised by its client's name, "Petrova Anna", on the ticket choice.
        waitUntil(what = "the purchase ticket 5002") { (activity.tabScreen as? CompilationTicketFragment)?.view?.texts().orEmpty().contains("Petrova Anna") }
        later()
        // Of all CardTicketView under the screen, the first whose texts include "Petrova Anna" is
        // tapped; first throws if there is none.
        views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>().first { card -> card.texts().contains("Petrova Anna") }.performClick()
        val send = { activity.shownFragments().filterIsInstance<SendCompilationFragment>().firstOrNull()?.view }
        // The dialog opens on the messengers, once their templates have loaded; the user then picks e-mail.
        waitUntil(what = "the send dialog") { send()?.texts().orEmpty().let { texts -> texts.any { "5002" in it } && "Communication method whatsapp" in texts } }
        later()
        // The e-mail option is tapped only after the messengers showed, so their templates have
        // loaded.
        send()!!.findViewById<View>(R.id.email).performClick()
        // The ticket's e-mail template chosen, the client's address typed.
        waitUntil(what = "the e-mail form") { send()!!.findViewById<View>(R.id.emailField).isShown && "Objects for the client" in send()!!.texts() }
        // The address goes into the first EditText under the e-mail field, the field view itself
        // not being an EditText.
        views(send()!!.findViewById(R.id.emailField)).filterIsInstance<EditText>().first().setText("petrova@client.example")
        later()
        send()!!.findViewById<View>(R.id.sendCompilationButton).performClick()
        // The send counts as done when the dialog is no longer among the shown fragments.
        waitUntil(what = "the compilation sent") { send() == null }
        // The ticket's compilations: the one not sent yet (flat 7001) now holds both flats, sent by e-mail.
        (activity.tabScreen as HasInjector).injector.scope.getInstance(TicketNavigator::class.java)
            .forwardToShowsAndCompilationsScreen(R.string.shared_shows_and_compilations, 5002, ShowsBy.TICKET)
        val compilations = activity.getString(R.string.tickets_compilations)
        // Both the screen's type and its compilations label must be present before the label is
        // tapped.
        waitUntil(what = "the compilations' tab") { activity.tabScreen is ShowsAndCompilationsFragment && compilations in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as ShowsAndCompilationsFragment).clickText(compilations)
        var row: View? = null
        waitUntil(what = "the compilation sent by e-mail") {
            val rows = activity.find<CompilationsListFragment>()?.view?.findViewById<RecyclerView>(R.id.compilations)
            // A row matches when any of its texts contains the localized e-mail label.
            row = rows?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { row -> row.texts().any { activity.getString(R.string.shared_en_email) in it } }
            row != null
        }
        later()
        row!!.performClick()
        // The adapter is read as a PaginationAdapter (null otherwise, which orEmpty turns into an
        // empty list), and the estate ids must equal exactly [7001, 7002] in that order.
        waitUntil(what = "the sent flats") {
            (activity.tabScreen as? SendedCompilationFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.adapter.let { it as? PaginationAdapter }
                ?.getItems().orEmpty().filterIsInstance<EstateObjectPreview>().map { it.id } == listOf(7001L, 7002L)
        }
    }

    /** Signs in as the agent and opens the compilation's ticket choice through the router, once it lists the user's tickets. */
    private fun openCompilationTickets() = AppStart.signIn("agent").also { activity ->
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.CompilationTicketScreen(ObjectTypeParcelable.Estate(false)))
        // The screen counts as ready once any text contains "Ivanov Ivan"; also returns the
        // signed-in activity to the caller.
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? CompilationTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
    }

    /** The compilation's ticket choice with Ivanov Ivan's ticket picked. */
    private fun pickIvanovsTicket() = openCompilationTickets().also { activity ->
        later()
        // views walks the whole screen; the first CardTicketView with Ivanov Ivan in its texts is
        // tapped.
        views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>().first { card -> card.texts().any { "Ivanov Ivan" in it } }
            .performClick()
    }

    /**
     * Each test ends by finishing the app, while the backend lives for the whole class.
     */
    @After
    fun finish() = AppStart.finish()

    /**
     * The backend is started once for all tests as "agent" and stopped after the last.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
