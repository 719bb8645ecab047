package com.quararo.ticketsries.onlinecontract

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractFragment
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoFragment
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An online contract of a ticket of a space city (user agent), created from the ticket card: its client's data and its fields. */
@RunWith(RobolectricTestRunner::class)
class OnlineContractTest {

    /**
     * Opens ticket 5001's card, its online contract and the sale's template; returns once the form, with the template's
     * fields and the client's data loaded, offers the contract's fields and sending.
     */
    private fun openForm(): Pair<RootActivity, OnlineContractFragment> {
        val (activity, card) = openCard(5001)
        val action = activity.getString(R.string.shared_online_contract)
        waitUntil(what = "the card's online contract") { views(card.requireView()).any { it.hasOnClickListeners() && action in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && action in it.texts() }.performClick()
        // The templates the backend offers for a sale (not the lease one); picking one goes on to its form over the list.
        var row: View? = null
        waitUntil(what = "the sale's template") {
            val list = activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(com.fenritro.R.id.recycler)
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Exclusive agreement" in it.texts() }
            row != null && list!!.let { (0 until it.childCount).none { i -> "Lease agreement" in it.getChildAt(i).texts() } }
        }
        later()
        row!!.performClick()
        // The form, once the template's fields and the client's data have loaded, offers the contract's fields and sending.
        waitUntil(what = "the contract's form") {
            activity.shownFragments().filterIsInstance<OnlineContractFragment>().any { form ->
                form.requireView().let {
                    "Exclusive agreement" in it.texts() && it.findViewById<View>(R.id.sendButton).visibility == View.VISIBLE &&
                        it.findViewById<View>(R.id.contractInfo).visibility == View.VISIBLE
                }
            }
        }
        return activity to activity.shownFragments().filterIsInstance<OnlineContractFragment>().single()
    }

    @Test
    fun theCardsOnlineContractOpensTheChosenTemplatesFormForTheTicketsClient() {
        openForm()
    }

    @Test
    fun theFormsClientRowShowsTheClientsDataFromTheBackend() {
        val (activity, form) = openForm()
        later()
        form.requireView().findViewById<View>(R.id.clientInfo).performClick()
        waitUntil(what = "the client's data") {
            activity.shownFragments().filterIsInstance<OnlineContractClientInfoFragment>().any { "Ivanov" in it.requireView().texts() }
        }
    }

    @Test
    fun theFormsContractRowShowsTheTemplatesFields() {
        val (activity, form) = openForm()
        later()
        form.requireView().findViewById<View>(R.id.contractInfo).performClick()
        waitUntil(what = "the contract's fields") {
            activity.shownFragments().filterIsInstance<OnlineContractInfoFragment>().any { "Number of the contract" in it.requireView().texts() }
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
