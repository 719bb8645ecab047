/*
 * Drives an old ticket's documents screen through its notify action against a backend that is
 * started once per class for "oldagent" and stopped after every test has run. The notify helper
 * signs in, opens the old card and taps its documents, then taps the clickable notify view and
 * picks the specialist's row in the bottom-sheet selector. Each test goes on from there: the
 * broker path through a confirmation dialog, the lawyer path through a comment screen. Every tap
 * comes after a waitUntil on the view and a later().
 */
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
import com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationFragment
import com.mirarel.features.root.RootActivity
import com.veltario.uikit.text.field.TextFieldView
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
 * its card: the backend offers the broker of the ticket's mortgage ticket and the lawyer of its deal's lawyer's ticket,
 * and takes the notice (the lawyer's with the comment written for it).
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class NotifySpecialistsOldTest {

    /** Opens the documents of ticket [id] (of [client]) from its old card, their notify action, and picks [specialist]. */
    private fun notify(id: Long, client: String, specialist: Int): RootActivity {
        // Signs in as the same user the backend was started for in startBackend.
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, id, client)
        later()
        card.requireView().findViewById<View>(R.id.documents).performClick()
        val notify = activity.getString(R.string.shared_notify)
        // The tab may hold another screen, or the screen may have no view yet. The safe cast and
        // orEmpty keep the check false instead of throwing until a clickable notify view shows.
        waitUntil(what = "the documents' notify action") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.let(::views).orEmpty().any { it.hasOnClickListeners() && notify in it.texts() }
        }
        later()
        // Taps the last view that matches the same test the wait used; requireView throws if the
        // tab screen has no view.
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && notify in it.texts() }.performClick()
        val name = activity.getString(specialist)
        // The lambda reads the fragments again on every call, so each wait sees the newest
        // selector sheet rather than a view captured before it was shown.
        val rows = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        // Only direct children of a RecyclerView count as rows, so a title holding the same text
        // is never tapped.
        waitUntil(what = "the $name among the specialists") { rows().any { it.parent is RecyclerView && name in it.texts() } }
        later()
        rows().first { it.parent is RecyclerView && name in it.texts() }.performClick()
        return activity
    }

    @Test
    fun theDocumentsNotifyTellsTheBrokerOfTheMortgageTicket() {
        // Ticket 5002 goes to the broker, whose path ends in a dialog; its send button is found by
        // text through clickText.
        val activity = notify(5002, "Petrova Anna", R.string.shared_broker)
        waitUntil(what = "the broker's question") { activity.shownFragments().any { it is DialogFragment } }
        later()
        activity.shownFragments().filterIsInstance<DialogFragment>().last().requireView().clickText(activity.getString(R.string.shared_send))
        waitUntil(what = "the notice sent") {
            activity.window.decorView.texts().contains(activity.getString(R.string.shared_broker_notification_send_success))
        }
    }

    @Test
    fun theDocumentsNotifySendsTheLawyerOfTheDealAComment() {
        // Ticket 5005 goes to the lawyer, which opens a comment screen instead; singleOrNull stays
        // null until exactly one such fragment is shown.
        val activity = notify(5005, "Smirnova Olga", R.string.shared_lawyer)
        val comment = { activity.shownFragments().filterIsInstance<AddCommentForNotificationFragment>().singleOrNull()?.view }
        waitUntil(what = "the comment for the lawyer") { comment() != null }
        later()
        comment()!!.findViewById<TextFieldView>(R.id.textFieldComment).setText("Please check the contract")
        comment()!!.findViewById<View>(R.id.buttonSend).performClick()
        // Both must hold: the comment screen has closed, and the whole window, not only one
        // fragment, shows the success text.
        waitUntil(what = "the notice sent") {
            comment() == null && activity.window.decorView.texts().contains(activity.getString(R.string.shared_lawyer_notification_send_success))
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // JUnit needs class-level hooks to be static, hence JvmStatic inside the companion.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
