package com.quararo.ticketsries.detailed

import android.view.View
import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderFragment
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerFragment
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalFragment
import com.quararo.ticketsries.detailedold.views
import com.veltario.uikit.cards.ticket.CardTicketView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ticket card of a space city (user agent), opened from its row in the tickets tab and loaded from the backend; a
 * buyer's client fixed with a builder from it; a ticket sent from another region, accepted or refused.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class DetailedTicketTest {

    @Test
    fun aTicketOfTheListOpensItsCardWithItsSourceAndStages() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        var row: View? = null
        waitUntil(what = "the ticket's row") {
            row = activity.tabScreen?.view?.cards()?.firstOrNull { "Ivanov Ivan" in it.texts() }
            row != null
        }
        row!!.performClick()
        // The card asks for the ticket and then for its sources by the ticket's id: only ticket 5001 came by recommendation.
        waitUntil(what = "the ticket card with its source") {
            (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().contains("Recommendation")
        }
        // The ticket's stages, numbered in the backend's order.
        val shown = activity.tabScreen!!.requireView().texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("1", "Contract", "2", "Advertising", "3", "Deal")))
    }

    /**
     * Signs in, finds the ticket of [client] by the tickets tab's search (tickets sent from another region are the oldest)
     * and taps its row: the ticket, sent from another region, opens its banner.
     */
    private fun openRegionalBanner(client: String): Pair<RootActivity, () -> View?> {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the tickets list") { activity.tabScreen?.view?.texts().orEmpty().contains("Ivanov Ivan") }
        activity.tabScreen!!.requireView().findViewById<TopBarView>(R.id.topBar).search.setText(client.substringBefore(" "))
        // The row of the search's results, once they replace the pages (the search waits for a pause in the typing).
        var row: View? = null
        waitUntil(what = "the regional ticket's row") {
            row = activity.tabScreen?.view?.takeUnless { it.findViewById<View>(R.id.ticketsTabs).isShown }?.cards()
                ?.firstOrNull { it.isShown && client in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        val banner = { activity.shownFragments().filterIsInstance<RegionalBannerFragment>().firstOrNull()?.view }
        waitUntil(what = "the regional ticket's banner") { banner()?.texts().orEmpty().contains(client) }
        later()
        return activity to banner
    }

    @Test
    fun theSearchsNothingFoundGivesWayToTheNextSearchsTickets() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the tickets list") { activity.tabScreen?.view?.texts().orEmpty().contains("Ivanov Ivan") }
        val search = activity.tabScreen!!.requireView().findViewById<TopBarView>(R.id.topBar).search
        val nothingFound = { activity.tabScreen!!.requireView().findText(activity.getString(R.string.shared_nothing_found))?.isShown == true }
        search.setText("Qwertyzz")
        waitUntil(what = "nothing found") { nothingFound() }
        search.setText("Morozov")
        waitUntil(what = "the found ticket's row") { activity.tabScreen!!.requireView().cards().any { it.isShown && "Morozov Gleb" in it.texts() } }
        assertFalse(nothingFound())
    }

    @Test
    fun aTicketSentFromAnotherRegionOpensItsBannerWhoseAcceptOpensItsCard() {
        val (activity, banner) = openRegionalBanner("Morozov Gleb")
        banner()!!.findViewById<View>(R.id.btnAccept).performClick()
        // The backend takes the acceptance; the ticket's card opens.
        waitUntil(what = "the accepted ticket's card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "5022" in it } }
    }

    @Test
    fun theBannersRefuseWithAReasonGivesTheTicketBack() {
        val (activity, banner) = openRegionalBanner("Zhukov Ilya")
        banner()!!.findViewById<View>(R.id.btnRefuse).performClick()
        val refuse = { activity.shownFragments().filterIsInstance<RefuseRegionalFragment>().firstOrNull()?.view }
        val reason = { refuse()?.let(::views).orEmpty().lastOrNull { it.hasOnClickListeners() && "No time for the client" in it.texts() } }
        waitUntil(what = "the backend's reasons") { reason() != null }
        later()
        reason()!!.performClick()
        later()
        refuse()!!.findViewById<View>(R.id.refuseButton).performClick()
        // The backend takes the ticket back: the dialogs close and the search, run again, no longer shows it (an empty
        // result shows "nothing found" over the list, which keeps its last rows hidden).
        waitUntil(what = "the list without the refused ticket") {
            refuse() == null && banner() == null && activity.tabScreen?.view?.cards().orEmpty().none { it.isShown && "Zhukov Ilya" in it.texts() }
        }
    }

    @Test
    fun theCardsFixationFixesTheClientWithTheChosenBuilderAndPhone() {
        val (activity, card) = openCard(5020)
        // A buyer's ticket whose client has a last name offers the fixation once the backend's fixations have loaded.
        waitUntil(what = "the fixation button") { card.view?.findViewById<View>(R.id.fixWithBuilder)?.visibility == View.VISIBLE }
        later()
        card.requireView().findViewById<View>(R.id.fixWithBuilder).performClick()
        val pik = activity.getString(com.veltario.models.R.string.shared_pik)
        val rows = {
            activity.shownFragments().filterIsInstance<FixationBuilderFragment>().firstOrNull()?.view?.let(::views).orEmpty()
                .filter { it is CellViewV2 && it.hasOnClickListeners() }
        }
        // The builders PIK and Samolet, then the client's phone.
        waitUntil(what = "the builders") { rows().firstOrNull()?.texts().orEmpty().contains(pik) }
        rows().first().performClick()
        later()
        waitUntil(what = "the client's phone") { rows().last().texts().any { "16" in it } }
        rows().last().performClick()
        later()
        activity.shownFragments().filterIsInstance<FixationBuilderFragment>().single().requireView().findViewById<View>(R.id.fixButton).performClick()
        waitUntil(what = "the card's fixed builder") {
            activity.shownFragments().none { it is FixationBuilderFragment } && pik in card.requireView().findViewById<View>(R.id.fixationBuilders).texts()
        }
    }

    private fun View.cards(): List<CardTicketView> = when (this) {
        is CardTicketView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).cards() }
        else -> emptyList()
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
