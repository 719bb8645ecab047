/*
 * Checks the lawyer queue that the old menu opens for the old agent: the deals on its first page,
 * those on the My page, and those in the search's own list. openQueue clicks the menu tab and then
 * the legal row, waits for each screen, and returns the activity. Each test first waits until an
 * expected name appears and only then checks that another is absent, since an absence check made
 * first would pass before the list had loaded.
 */
package com.mirarel.features.lawyerqueue

import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.lawyerqueue.my.LawyerMyQueueFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lawyer queue that the old menu opens: the deals of the user's city waiting for a lawyer, the user's own, and those found. */
@RunWith(RobolectricTestRunner::class)
class LawyerQueueTest {

    /**
     * apply hands back the activity once the queue is the tab's screen.
     */
    private fun openQueue() = AppStart.signIn("oldagent").apply {
        clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { tabScreen is MenuFragment }
        // click calls later() before clicking, so this click does not follow the tab click at
        // once.
        tabScreen!!.click(R.id.legalLine)
        waitUntil(what = "the lawyer queue") { tabScreen is LawyerQueueFragment }
    }

    @Test
    fun theQueueListsTheDealsOfTheUsersCity() {
        val activity = openQueue()
        waitUntil(what = "the city's deals") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("Irina Manager", "Oleg Realtor"))
        }
        // The name must be missing from the whole screen's texts, not only from one list.
        assertFalse("Boris Lawyer" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun theMyTabListsOnlyTheUsersOwnDeals() {
        val activity = openQueue()
        // Switches the pager to its second page, where the test then looks for
        // LawyerMyQueueFragment.
        activity.tabScreen!!.requireView().findViewById<ViewPager>(R.id.lawyerQueueViewPager).currentItem = 1
        // The page is found with find, which also searches child fragment managers, and orEmpty
        // keeps the check false until its view exists.
        waitUntil(what = "the user's deals") { activity.find<LawyerMyQueueFragment>()?.view?.texts().orEmpty().contains("Oleg Realtor") }
        assertFalse("Irina Manager" in activity.find<LawyerMyQueueFragment>()!!.requireView().texts())
    }

    @Test
    fun searchingTheQueueByAStreetListsOnlyItsDeal() {
        val activity = openQueue()
        val toolbar = activity.tabScreen!!.requireView().findViewById<Toolbar>(R.id.lawyerQueueToolbar)
        // Runs the search item's action as a menu tap would, before the query is typed into the
        // toolbar's search view.
        toolbar.menu.performIdentifierAction(R.id.search_item, 0)
        // Passing false sets the query text without submitting it.
        toolbar.findViewById<SearchView>(R.id.toolbarWrapperSearchView).setQuery("Mira", false)
        // The search's own list, beside the tabs' pages.
        val found = { (activity.tabScreen!!.requireView() as ViewGroup).children.filterIsInstance<RecyclerView>().single().texts() }
        // found() calls single(), so it needs exactly one RecyclerView among the screen's direct
        // children, and each poll reads it afresh.
        waitUntil(what = "the deal on Mira") { "Irina Manager" in found() }
        // Read after the wait, so the realtor's absence means the filtered list left that deal
        // out.
        assertFalse("Oleg Realtor" in found())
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
