package com.quararo.ticketsries.interregional

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.chooseFromMenu
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailed.openCard
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The new card's transfer of a ticket to another region (user agent, a space city): the city comes from the backend's
 * cities of other regions, its recommended realtor is proposed, and the card then shows the linked ticket.
 */
@RunWith(RobolectricTestRunner::class)
class TransferToInterregionalTest {

    @Test
    fun theMenusInterregionalTransferLinksTheTicketToTheChosenCitysOffice() {
        val (activity, card) = openCard(5001)
        // The transfer is offered once the ticket's full load (whose stages the card then shows) has found it may move.
        waitUntil(what = "the ticket's stages") { card.view?.texts().orEmpty().contains("Advertising") }
        chooseFromMenu(activity, card, DetailedTicketMenuItem.TO_INTERREGIONAL)
        waitUntil(what = "the transfer to another region") { activity.shownFragments().any { it is TransferToInterregionalFragment } }
        val dialog = activity.shownFragments().filterIsInstance<TransferToInterregionalFragment>().single().requireView()
        later()
        dialog.findViewById<View>(R.id.estateCity).performClick()
        pickInSelector(activity, "Kazan")
        // The city's recommended realtor fills the realtor cell.
        waitUntil(what = "the city's realtor") { dialog.texts().containsAll(listOf("Kazan", "Tatarov Rustam")) }
        later()
        dialog.findViewById<View>(R.id.transferButton).performClick()
        // The card, loaded again, shows the ticket linked in that region.
        waitUntil(what = "the card's interregional block") {
            card.requireView().findViewById<View>(R.id.interregionalContainer).visibility == View.VISIBLE
        }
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
