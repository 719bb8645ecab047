/*
 * Checks the old news reached from the menu: the list, a single item with its comment, its
 * attachments sheet, and the search by header. openNews signs in, opens the menu tab, taps the
 * news row and waits until both expected headers are shown, so every test starts with the list
 * loaded. Items are opened through clickText on a visible header. The backend is started once for
 * the class, and each activity is finished after its test.
 */
package com.mirarel.featuresold.news

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.mirarel.featuresold.news.attachments.AttachmentsFragment
import com.mirarel.featuresold.news.detail.NewsFragment
import com.mirarel.featuresold.news.search.NewsSearchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old news that the menu opens: the list of the backend's news, a news item with its comments and its attached files, the news search. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    private fun openNews() = AppStart.signIn("oldagent").apply {
        clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { tabScreen is MenuFragment }
        tabScreen!!.requireView().findViewById<View>(R.id.news).performClick()
        waitUntil(what = "the news") { tabScreen is NewsContainerFragment }
        waitUntil(what = "the news list") {
            // texts() is read once per poll, so both headers are checked against the same
            // snapshot.
            val texts = tabScreen!!.requireView().texts()
            "Office moves to Lenina 10" in texts && "New mortgage programme" in texts
        }
    }

    @Test
    fun theMenusNewsItemListsTheNews() {
        // The test checks nothing beyond openNews's own waits.
        openNews()
    }

    @Test
    fun aNewsItemOpensWithItsComments() {
        val activity = openNews()
        activity.tabScreen!!.requireView().clickText("Office moves to Lenina 10")
        waitUntil(what = "the news item") { activity.tabScreen is NewsFragment }
        // The item's header and its comment must both be present in one snapshot before the wait
        // passes.
        waitUntil(what = "the news item's header and comment") {
            val texts = activity.tabScreen!!.requireView().texts()
            "Office moves to Lenina 10" in texts && "See you there" in texts
        }
    }

    @Test
    fun aNewsItemsAttachmentsListItsFileWhichOpensInAViewer() {
        val activity = openNews()
        activity.tabScreen!!.requireView().clickText("Office moves to Lenina 10")
        // The attachments button is clicked only once it is VISIBLE, and the cast keeps the wait
        // from failing while another screen is current.
        waitUntil(what = "the news item's attachments") { (activity.tabScreen as? NewsFragment)?.view?.findViewById<View>(R.id.newsAttachments)?.visibility == View.VISIBLE }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newsAttachments).performClick()
        // This is a lambda, so each call looks up the current AttachmentsFragment again; it
        // returns null until that fragment's view exists.
        val attachments = { activity.supportFragmentManager.all().filterIsInstance<AttachmentsFragment>().firstOrNull()?.view }
        waitUntil(what = "the attached file") { "office-plan.pdf" in attachments()?.texts().orEmpty() }
        attachments()!!.clickText("office-plan.pdf")
        // Tapping the file starts an activity whose data string is the file's address, and
        // nextStartedActivity takes it from the shadow's queue.
        assertEquals("https://files.example/news/11/office-plan.pdf", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theSearchIconFindsTheNewsByTheirHeader() {
        val activity = openNews()
        val icons = activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer)
        // The first icon in the top bar opens the search screen.
        icons.getChildAt(0).performClick()
        waitUntil(what = "the news search") { activity.tabScreen is NewsSearchFragment }
        // Setting the text is enough to run the search; no submit action is performed.
        activity.tabScreen!!.requireView().findViewById<EditText>(R.id.topBarSearchEditText).setText("mortgage")
        waitUntil(what = "the news found") { "New mortgage programme" in activity.tabScreen!!.requireView().texts() }
        // Checked once, after the match has appeared: the other header must be absent, so the
        // search narrows the list rather than adding to it.
        assertFalse("Office moves to Lenina 10" in activity.tabScreen!!.requireView().texts())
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
