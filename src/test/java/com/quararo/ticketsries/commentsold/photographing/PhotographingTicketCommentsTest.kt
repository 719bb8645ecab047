/*
 * Drives a photographer's path from the old menu to a shoot's comments and checks that they start
 * empty and that a sent comment gets listed. The test signs in as "photographer" and taps the menu
 * tab, then the photography item. It finds the shoot's row by its time and opens the shoot's
 * detail by that row, then taps the detail's comments view. Each step waits on a condition before
 * the next tap. The comments fragment must first show the not-found string, then list the typed
 * text in the rows that commentRows builds. The backend starts once for the class and the app is
 * finished after each test.
 */
package com.quararo.ticketsries.commentsold.photographing

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.quararo.ticketsries.R
import com.quararo.ticketsries.commentsold.commentRows
import com.quararo.ticketsries.photographing.detail.PhotographingDetailFragment
import com.quararo.ticketsries.photographing.list.PhotographingTicketsFragment
import com.veltario.uikit.message.bar.MessageBarView
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comments of a photographer's shoot (user photographer, city 2: the old menu), opened from the shoot's ticket: the
 * shoot has none yet, so they offer to write the first; one written there is sent and listed.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class PhotographingTicketCommentsTest {

    @Test
    fun aShootsTicketOpensItsCommentsWhichHaveNoneYetAndSendsOne() {
        val activity = AppStart.signIn("photographer")
        activity.clickTab(BottomTabs.MENU)
        // The item is tapped only once it is visible on a MenuFragment, since the tab's screen may
        // still be another fragment right after the tab click.
        waitUntil(what = "the photography item") {
            (activity.tabScreen as? MenuFragment)?.view?.findViewById<View>(com.mirarel.R.id.photography)?.visibility == View.VISIBLE
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(com.mirarel.R.id.photography).performClick()
        // Held outside the wait so the row found by the last check is the one clicked after the
        // wait ends.
        var row: View? = null
        waitUntil(what = "the shoot's row") {
            val list = (activity.tabScreen as? PhotographingTicketsFragment)?.view?.findViewById<RecyclerView>(R.id.ticketsListView)
            // Only the list's attached children are searched, so the row must be laid out; it is
            // picked by the shoot's time, "11:30", among its texts.
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "11:30" in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        // The detail counts as loaded once any of its texts contains the client's name "Orlova".
        waitUntil(what = "the shoot's ticket") { (activity.tabScreen as? PhotographingDetailFragment)?.view?.texts().orEmpty().any { "Orlova" in it } }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.commentsView).performClick()
        waitUntil(what = "the shoot's comments, none yet") {
            // singleOrNull gives null while no comments fragment or more than one is shown, so the
            // wait holds until exactly one shows the not-found text.
            activity.shownFragments().filterIsInstance<PhotographingTicketCommentsFragment>().singleOrNull()?.view?.texts().orEmpty()
                .contains(activity.getString(R.string.tickets_comments_not_found))
        }
        // A comment written there is sent and listed.
        val bar = activity.shownFragments().filterIsInstance<PhotographingTicketCommentsFragment>().single().requireView()
            .findViewById<MessageBarView>(R.id.messageBar)
        bar.setText("The tenant opens at noon")
        // The main looper runs its tasks due within one second of the typing before send is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bar.findViewById<View>(R.id.sendIcon).performClick()
        // commentRows binds each row through the adapter itself, so the new comment is found even
        // though the list has no height here.
        waitUntil(what = "the sent comment") { activity.commentRows().flatten().contains("The tenant opens at noon") }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("photographer")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
