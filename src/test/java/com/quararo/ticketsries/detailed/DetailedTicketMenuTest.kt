package com.quararo.ticketsries.detailed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.later
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.cancel.CancelTicketFragment
import com.quararo.ticketsries.detailed.delay.DeferTicketFragment
import com.quararo.ticketsries.detailed.transfer.TransferTicketFragment
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.search.TicketsFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The menu of the ticket card of a space city (user agent): cancel, defer and transfer a ticket through the backend; and
 * the card's star, which takes a favourite ticket out of the favourites.
 */
@RunWith(RobolectricTestRunner::class)
class DetailedTicketMenuTest {

    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    @Test
    fun theMenusCancelClosesTheTicketAndTheListDropsIt() {
        val (activity, card) = openCard(5004)
        chooseFromMenu(activity, card, DetailedTicketMenuItem.CANCEL)
        waitUntil(what = "the cancel reasons") {
            activity.shownFragments().filterIsInstance<CancelTicketFragment>()
                .any { it.requireView().findViewById<RecyclerView>(R.id.cancelTicketReasonsList).rows() > 0 }
        }
        later()
        // The first reason is chosen; the card closes and the list, asked again, has no more the cancelled ticket.
        activity.shownFragments().filterIsInstance<CancelTicketFragment>().single()
            .requireView().findViewById<View>(R.id.cancelTicketCancelButton).performClick()
        waitUntil(what = "the list without the cancelled ticket") {
            (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().let { "Petrova Anna" in it && "Orlov Pavel" !in it }
        }
    }

    @Test
    fun theMenusSuspendDefersTheTicketToThePickedDate() {
        val (activity, card) = openCard(5001)
        chooseFromMenu(activity, card, DetailedTicketMenuItem.SUSPEND)
        waitUntil(what = "the defer reasons") {
            activity.shownFragments().filterIsInstance<DeferTicketFragment>()
                .any { it.requireView().findViewById<RecyclerView>(R.id.recycler).rows() > 0 }
        }
        later()
        val dialog = activity.shownFragments().filterIsInstance<DeferTicketFragment>().single().requireView()
        dialog.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The date field hands its click listener to its inner container.
        views(dialog.findViewById(R.id.defferDate)).first { it.hasOnClickListeners() }.performClick()
        waitUntil(what = "the date picker") {
            activity.shownFragments().any { it.view?.findViewById<View>(com.google.android.material.R.id.confirm_button) != null }
        }
        later()
        activity.shownFragments().first { it.view?.findViewById<View>(com.google.android.material.R.id.confirm_button) != null }
            .requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        waitUntil(what = "the defer button") { dialog.findViewById<View>(R.id.button).isEnabled }
        dialog.findViewById<View>(R.id.button).performClick()
        // The card, reloaded, tells until when the ticket waits.
        waitUntil(what = "the deferred banner") { card.requireView().texts().any { it.startsWith("Deferred until ") } }
    }

    @Test
    fun theMenusTransferHandsTheTicketToTheChosenColleague() {
        val (activity, card) = openCard(5005)
        chooseFromMenu(activity, card, DetailedTicketMenuItem.TRANSFER)
        waitUntil(what = "the transfer form") { activity.shownFragments().any { it is TransferTicketFragment } }
        val form = activity.shownFragments().filterIsInstance<TransferTicketFragment>().single().requireView()
        // A change of owner needs the colleague, picked among those the backend offers for the ticket, and a reason.
        form.findViewById<View>(R.id.realtorView).performClick()
        pickInSelector(activity, "Smirnov Petr")
        form.findViewById<View>(R.id.reasonView).performClick()
        pickInSelector(activity, "The realtor leaves the office")
        form.findViewById<View>(R.id.transferButton).performClick()
        // The card closes and the list, asked again, has no more the ticket that is now the colleague's.
        waitUntil(what = "the list without the transferred ticket") {
            (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().let { "Petrova Anna" in it && "Belov Ilya" !in it }
        }
    }

    @Test
    fun theCardsStarTakesAFavouriteTicketOutOfTheFavourites() {
        val (activity, card) = openCard(5002)
        waitUntil(what = "the card's content") { card.view?.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        later()
        // The top bar's first icon is the star of a favourite ticket; the backend takes the ticket out of the favourites.
        card.requireView().findViewById<TopBarView>(R.id.ticketTopBar).getItemView(0)!!.performClick()
        val removed = activity.getString(R.string.ticket_removed_from_favorites)
        waitUntil(what = "the removal's snackbar") { removed in activity.window.decorView.texts() }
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
