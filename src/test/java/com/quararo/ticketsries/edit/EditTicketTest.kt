package com.quararo.ticketsries.edit

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.tabs.all.AllTicketsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new ticket editor opens from the create button of the tickets tab's list (agent). */
@RunWith(RobolectricTestRunner::class)
class EditTicketTest {

    @Test
    fun theCreateButtonOfTheListOpensTheNewTicketEditor() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the all page") {
            activity.tabScreen?.childFragmentManager?.fragments.orEmpty().any { it is AllTicketsFragment && it.view != null }
        }
        val page = activity.tabScreen!!.childFragmentManager.fragments.first { it is AllTicketsFragment }
        page.requireView().findViewById<View>(R.id.ticketsListCreateTicketButton).performClick()
        waitUntil(what = "the new ticket editor") { activity.tabScreen is EditTicketFragment }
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
