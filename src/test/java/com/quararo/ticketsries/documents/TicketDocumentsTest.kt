package com.quararo.ticketsries.documents

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The documents of a ticket of a space city (user agent), opened from the ticket card and loaded from the backend, and
 * the viewer of one of them.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDocumentsTest {

    @Test
    fun theCardsDocumentsListTheTicketsFilesUnderTheirType() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.documents).performClick()
        // The client's passport, a pdf, under its required type.
        waitUntil(what = "the ticket's documents") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().containsAll(listOf("Passport", "pdf"))
        }
    }

    @Test
    fun aDocumentsTileOpensItsFileInTheViewer() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.documents).performClick()
        waitUntil(what = "the ticket's documents") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().contains("pdf")
        }
        later()
        views((activity.tabScreen as TicketDocumentsFragment).requireView()).last { it.hasOnClickListeners() && "pdf" in it.texts() }.performClick()
        // The viewer, titled by the document's type, offers its menu once the file has come from the backend.
        val viewer = { activity.shownFragments().filterIsInstance<DocumentViewerFragment>().lastOrNull()?.view }
        waitUntil(what = "the document's file in the viewer") {
            viewer()?.let(::views)?.filterIsInstance<TopBarView>()?.singleOrNull()?.getItemView(0)?.hasOnClickListeners() == true
        }
        assertTrue(viewer()!!.texts().toString(), viewer()!!.texts().any { it.endsWith("Passport") })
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
