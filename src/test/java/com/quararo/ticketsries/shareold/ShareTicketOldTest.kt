/*
 * Both tests sign in as oldagent against a backend that is started once for the class and stopped
 * after it. Each waits for the tab's screen to carry an injector, takes the FragmentRouter from
 * its scope and forwards a share screen holding one file. The first then picks a ticket, chooses
 * "Another" in the type selector and waits for the ticket's documents to list the file. The second
 * only walks the picker's kind pages.
 */
package com.quararo.ticketsries.shareold

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.fenritro.selector.simpleselector.SimpleSelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.later
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documentsold.TicketDocumentsFragment
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.searchold.showsPages
import com.quararo.ticketsries.shareold.tabs.buy.ShareBuyTicketsFragment
import com.quararo.ticketsries.shareold.tabs.lease.ShareLeaseTicketsFragment
import com.quararo.ticketsries.shareold.tabs.rent.ShareRentTicketsFragment
import com.quararo.ticketsries.shareold.tabs.sale.ShareSaleTicketsFragment
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.share.ShareTicketParams
import com.quararo.ticketsries.tabs.ScreenType
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.cards.ticket.CardTicketView
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The old ticket picker of a file shared from another app (a user whose city is not a space city), opened through the
 * router as the sharing screen does: the file goes to the picked ticket as a document of the chosen type.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTicketOldTest {

    /**
     * Signs in afresh, since the method after each test finishes the app.
     */
    @Test
    fun aSharedFileIsUploadedToThePickedTicketAsADocumentOfTheChosenType() {
        val activity = AppStart.signIn("oldagent")
        val uri = Uri.parse("content://files/contract.docx")
        // Gives the content uri a stream in Robolectric's content resolver, so reading the shared
        // file yields these bytes.
        shadowOf(activity.application.contentResolver).registerInputStream(uri, "the contract".byteInputStream())
        // The router is read from the tab screen's injector scope, so the screen must be shown and
        // implement HasInjector before the next step.
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        // The extension "docx" is the text the final wait looks for among the ticket's documents.
        val file = ShareDocumentParams(uri, "contract.docx", "docx")
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.ShareTicketScreen(ShareTicketParams(ScreenType.SHARE_FILE, listOf(file))))
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? ShareTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
        later()
        // The first card that names the client is tapped; the document type selector follows it.
        views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>().first { card -> card.texts().any { "Ivanov Ivan" in it } }
            .performClick()
        // The document types: "Another" is always offered.
        val another = activity.getString(R.string.shared_another)
        waitUntil(what = "the document type selector") {
            activity.supportFragmentManager.all().any { it is SimpleSelectorFragment && it.view?.texts().orEmpty().contains(another) }
        }
        // Advances the main looper's clock by one second, so delayed posts run before the
        // selector's rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() fails the test if no selector, or more than one, is shown.
        val selector = activity.supportFragmentManager.all().filterIsInstance<SimpleSelectorFragment>().single().requireView()
        // Only the rows the RecyclerView has laid out as children are searched for "Another".
        val list = views(selector).filterIsInstance<RecyclerView>().first()
        (0 until list.childCount).map(list::getChildAt).first { another in it.texts() }.performClick()
        // Confirming the chosen type sends the file to the ticket.
        selector.findViewById<View>(com.fenritro.R.id.doneButton).performClick()
        // The program opens the ticket's documents, which now hold the file beside the one it had.
        waitUntil(what = "the ticket's documents with the file") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().containsAll(listOf("pdf", "docx"))
        }
    }

    /**
     * No stream is registered here, because no file is uploaded; only the pages are walked.
     */
    @Test
    fun eachTabOfTheSharedFilesTicketsShowsItsKindOfTickets() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        val file = ShareDocumentParams(Uri.parse("content://files/contract.docx"), "contract.docx", "docx")
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.ShareTicketScreen(ShareTicketParams(ScreenType.SHARE_FILE, listOf(file))))
        // showsPages then asserts five tab buttons (these four pages plus the first, which it
        // skips) and taps the second to the fifth in turn.
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? ShareTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
        (activity.tabScreen as ShareTicketFragment).showsPages(listOf(
            ShareSaleTicketsFragment::class.java to "Ivanov Ivan", ShareBuyTicketsFragment::class.java to "Smirnova Olga",
            ShareRentTicketsFragment::class.java to "Belova Nina", ShareLeaseTicketsFragment::class.java to "Egorova Vera"
        ))
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend is loaded with oldagent's data once, before any test of the class runs.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        // Stops the backend once all tests of the class have run.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
