package com.quararo.ticketsries.remuneration

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.di.network.GsonProvider
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.RemunerationDoc
import com.quararo.ticketsries.data.remuneration.RemunerationDocResponse
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.pickticket.PickTicketFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens ticket 5001's reward from its card; returns once the backend's check lets the form be sent. */
internal fun openReward(): RootActivity {
    val (activity, card) = openCard(5001)
    val reward = activity.getString(R.string.shared_reward)
    waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
    later()
    views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
    // The ticket's documents pass the backend's check, so the form can be sent once filled.
    waitUntil(what = "the reward's form") {
        (activity.tabScreen as? RemunerationFragment)?.view?.findViewById<View>(R.id.createButton)?.isEnabled == true
    }
    return activity
}

/** Picks the reward form's related ticket [number] (of [client]) in the form's ticket picker, by the number typed. */
internal fun pickRelatedTicket(activity: RootActivity, number: Long, client: String) {
    val ticket = activity.getString(R.string.shared_ticket)
    val form = { views((activity.tabScreen as RemunerationFragment).requireView()) }
    val cell = { form().lastOrNull { it.hasOnClickListeners() && it.texts().any { text -> text.startsWith(ticket) } } }
    waitUntil(what = "the form's ticket cell") { cell() != null }
    later()
    cell()!!.performClick()
    // The picker (a reward's own, of our agency's tickets) searches the number typed.
    val picker = { activity.shownFragments().filterIsInstance<PickTicketFragment>().lastOrNull()?.takeIf { it.isResumed }?.view }
    waitUntil(what = "the ticket picker") { picker()?.findViewById<View>(R.id.startView)?.isShown == true }
    picker()!!.findViewById<TopBarView>(R.id.topBar).search.setText(number.toString())
    val row = { picker()?.let(::views).orEmpty().lastOrNull { it.hasOnClickListeners() && it.isShown && client in it.texts() } }
    waitUntil(what = "the ticket found") { row() != null }
    later()
    row()!!.performClick()
    waitUntil(what = "the picked ticket in the form") { picker() == null && form().any { "#$number, $client" in it.texts() } }
}

/** The reward of a sale ticket of a space city (user agent), opened from the ticket card, and its related ticket picked. */
@RunWith(RobolectricTestRunner::class)
class RemunerationTest {

    @Test
    fun theCardsRewardOpensTheDealsFormThatTheBackendsCheckLetsCreate() {
        openReward()
    }

    @Test
    fun theRewardsRelatedTicketIsPickedByItsNumber() {
        pickRelatedTicket(openReward(), 5002, "Petrova Anna")
    }

    @Test
    fun aDocumentUploadedAndNotRefusedMapsWithNoComment() {
        // One of a reward's documents as get-docs sends it: uploaded (state 1), its details without a refused comment.
        val json = """{"archivable":"0","document_description":"Contract of sale","document_id":"31","document_name":"Contract of sale",
            "essence":"ticket","important":"1","exists_in_ticket":true,"docs_ids":[7],"details":{"state":"1"}}"""
        val doc = GsonProvider().get().fromJson(json, RemunerationDocResponse::class.java).toDomain()
        assertEquals(RemunerationDoc(id = 31, documentName = "Contract of sale", important = 1, state = 1, comment = null, documentsIds = listOf(7L)), doc)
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
