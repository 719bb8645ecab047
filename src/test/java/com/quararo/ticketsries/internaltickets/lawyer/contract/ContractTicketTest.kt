package com.quararo.ticketsries.internaltickets.lawyer.contract

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsFragment
import com.veltario.uikit.message.bar.MessageBarView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksFragment
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The juristic support of a lawyer's ticket (user agent, a space city), opened from the ticket's lawyer's tasks: its
 * contract with the documents the lawyer wants, its lawyer and its dates; its ready documents, and the online contract
 * of the one that may be sent for signing, with its signing sides; its comments, a new one sent.
 */
@RunWith(RobolectricTestRunner::class)
class ContractTicketTest {

    /** Opens the contract of ticket 5001's juristic support from its lawyer's tasks, once it shows its documents, lawyer and dates. */
    private fun openContract(): RootActivity {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's lawyer's task") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Lawyerova Olga")
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Lawyerova Olga" in it.texts() }.performClick()
        var header: View? = null
        waitUntil(what = "the juristic support's header") {
            val list = (activity.tabScreen as? JuristicTasksFragment)?.view?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()
            header = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Lawyerova Olga" in it.texts() }
                ?.findViewById<View>(R.id.header)?.takeIf { it.hasOnClickListeners() }
            header != null
        }
        later()
        header!!.performClick()
        waitUntil(what = "the contract with its documents, lawyer and dates") {
            (activity.tabScreen as? ContractTicketFragment)?.view?.let { view ->
                // The title: the contract's heading with its creation date.
                view.texts().any { it.startsWith(activity.getString(R.string.lawyer_ticket_contract, "").trim()) && it.any(Char::isDigit) } &&
                    "Lawyerova Olga" in view.texts() &&
                    view.texts().any { "Passport of the seller" in it && "Extract from the register" in it } &&
                    listOf(R.id.createDateView, R.id.readyDateView).all { id ->
                        views(view.findViewById(id)).filterIsInstance<TextView>().any { it.isShown && it.text.isNotBlank() }
                    }
            } == true
        }
        return activity
    }

    @Test
    fun theLawyersSupportTaskOpensItsContractWithTheDocumentsWantedAndTheOnlineContractOfAReadyOne() {
        val activity = openContract()
        // The ready documents' row listens once the contract has loaded them (it did above).
        later()
        (activity.tabScreen as ContractTicketFragment).requireView().findViewById<View>(R.id.contractLoadDocuments).performClick()
        var document: View? = null
        waitUntil(what = "the ready document") {
            document = activity.shownFragments().filterIsInstance<LawyerLoadDocumentsFragment>().firstOrNull()?.view?.let(::views)
                ?.lastOrNull { it.hasOnClickListeners() && "Preliminary sale contract" in it.texts() }
            document != null
        }
        later()
        document!!.performClick()
        waitUntil(what = "the online contract's seller") {
            activity.shownFragments().filterIsInstance<JuristicOnlineContractFragment>().any { "Ivanov Ivan" in it.view?.texts().orEmpty() }
        }
    }

    @Test
    fun theContractsCommentsSendANewOneThroughTheBackend() {
        val activity = openContract()
        // The comments' row listens once the contract has loaded (it did above).
        later()
        (activity.tabScreen as ContractTicketFragment).requireView().findViewById<View>(R.id.comments).performClick()
        val comments = { activity.supportFragmentManager.all().filterIsInstance<ContractTicketCommentsFragment>().firstOrNull { it.view != null } }
        waitUntil(what = "the contract's comments") { comments() != null }
        later()
        val bar = comments()!!.requireView().findViewById<MessageBarView>(R.id.messageBar)
        bar.setText("The seller brings the passport on Monday")
        later()
        bar.findViewById<View>(R.id.sendIcon).performClick()
        // The list, asked for again after the backend took the comment, shows it.
        waitUntil(what = "the sent comment") {
            comments()?.view?.let(::views).orEmpty().filterIsInstance<RecyclerView>().any { "The seller brings the passport on Monday" in it.texts() }
        }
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
