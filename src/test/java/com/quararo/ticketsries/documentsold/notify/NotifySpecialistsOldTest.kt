package com.quararo.ticketsries.documentsold.notify

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documentsold.TicketDocumentsFragment
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Telling a specialist of an old ticket's documents (a user whose city is not a space city), from the documents opened on
 * its card: the backend offers the broker of the ticket's mortgage ticket, and takes the notice.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class NotifySpecialistsOldTest {

    @Test
    fun theDocumentsNotifyTellsTheBrokerOfTheMortgageTicket() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5002, "Petrova Anna")
        later()
        card.requireView().findViewById<View>(R.id.documents).performClick()
        val notify = activity.getString(R.string.shared_notify)
        waitUntil(what = "the documents' notify action") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.let(::views).orEmpty().any { it.hasOnClickListeners() && notify in it.texts() }
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && notify in it.texts() }.performClick()
        val broker = activity.getString(R.string.shared_broker)
        val rows = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the broker among the specialists") { rows().any { it.parent is RecyclerView && broker in it.texts() } }
        later()
        rows().first { it.parent is RecyclerView && broker in it.texts() }.performClick()
        waitUntil(what = "the broker's question") { activity.shownFragments().any { it is DialogFragment } }
        later()
        activity.shownFragments().filterIsInstance<DialogFragment>().last().requireView().clickText(activity.getString(R.string.shared_send))
        waitUntil(what = "the notice sent") {
            activity.window.decorView.texts().contains(activity.getString(R.string.shared_broker_notification_send_success))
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
