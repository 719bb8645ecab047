package com.quararo.ticketsries.interregionalold

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailedold.chooseFromMenu
import com.quararo.ticketsries.detailedold.openOldCard
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old card's transfer of a ticket to another region (a user whose city is not a space city): the city comes from
 * the backend's list of regions, and the card then shows the ticket opened there.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class TransferToInterregionalOldTest {

    @Test
    fun theMenusInterregionalTransferLinksTheTicketToTheChosenCity() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5006, "Kozlov Ilya")
        chooseFromMenu(activity, card, DetailedTicketMenuItem.TO_INTERREGIONAL)
        waitUntil(what = "the transfer to another region") { activity.shownFragments().any { it is TransferToInterregionalFragment } }
        val dialog = activity.shownFragments().filterIsInstance<TransferToInterregionalFragment>().single().requireView()
        later()
        dialog.findViewById<View>(R.id.estateCity).performClick()
        pickInSelector(activity, "Kazan")
        waitUntil(what = "the chosen city") { "Kazan" in dialog.texts() }
        later()
        dialog.findViewById<View>(R.id.transferButton).performClick()
        // The backend links the ticket to one it opens in that region: the card, loaded again, tells that (Ries) ticket.
        waitUntil(what = "the notice") {
            activity.window.decorView.texts().contains(activity.getString(R.string.tickets_transfer_to_interregional_success))
        }
        waitUntil(what = "the card's interregional cell") {
            card.requireView().findViewById<View>(R.id.interregional).texts().any { "Ries" in it }
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
