package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketFragment
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The actual cost of a lawyer's task for a purchase ticket of a space city (user agent): asked by the lawyer's form once
 * a preliminary contract is among the documents chosen and the seller is at another agency, or the seller's (counter)
 * ticket is chosen, whose price it starts from.
 */
@RunWith(RobolectricTestRunner::class)
class ActualCostTest {

    /** The innermost view under [root] that listens to clicks and shows [text], or null. */
    private fun clickable(root: View?, text: String) = root?.let(::views)?.lastOrNull { it.hasOnClickListeners() && text in it.texts() }

    /** Opens purchase ticket 5020's new lawyer's form and chooses the preliminary contract among its documents. */
    private fun openFormWithPreliminaryContract(): Pair<RootActivity, View> {
        val (activity, card) = openCard(5020)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.let {
                it.findViewById<View>(R.id.createTicketButton).visibility == View.VISIBLE && activity.getString(R.string.shared_nothing_found) in it.texts()
            } == true
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        val lawyer = activity.getString(R.string.ticket_lawyer)
        var row: View? = null
        waitUntil(what = "the lawyer's type") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            row = types?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { lawyer in it.texts() && it.isEnabled }
            row != null
        }
        later()
        row!!.performClick()
        // The documents come from the office, known once the form's content (its create button) shows.
        val forms = { activity.shownFragments().filterIsInstance<CreateLawyerTicketFragment>() }
        waitUntil(what = "the lawyer's form") { forms().any { it.view?.findViewById<View>(R.id.createButton)?.isShown == true } }
        val form = forms().single().requireView()
        later()
        views(form.findViewById(R.id.documents)).first { it.hasOnClickListeners() }.performClick()
        waitUntil(what = "the office's documents") {
            clickable(activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view, "Preliminary contract of sale") != null
        }
        later()
        clickable(activity.shownFragments().filterIsInstance<SelectorFragment>().last().view, "Preliminary contract of sale")!!.performClick()
        later()
        activity.shownFragments().filterIsInstance<SelectorFragment>().last().requireView()
            .findViewById<View>(com.fenritro.R.id.doneButton).performClick()
        val chosen = activity.getString(R.string.shared_selected_item, "1")
        waitUntil(what = "the chosen document") { chosen in form.findViewById<View>(R.id.documents).texts() }
        return activity to form
    }

    @Test
    fun aPreliminaryContractAsksTheActualCostOfTheDeal() {
        val (activity, form) = openFormWithPreliminaryContract()
        // With the seller at another agency, the preliminary contract asks the deal's actual cost (no ticket's price to
        // start from): its form, with its object's cost and the button that saves it.
        later()
        clickable(form.findViewById(R.id.typeSwitcher), activity.getString(R.string.shared_other_agency))!!.performClick()
        waitUntil(what = "the actual cost's row") { form.findViewById<View>(R.id.actualCost).let { it.isShown && it.hasOnClickListeners() } }
        later()
        form.findViewById<View>(R.id.actualCost).performClick()
        waitUntil(what = "the actual cost") {
            activity.shownFragments().filterIsInstance<ActualCostFragment>().any { cost ->
                cost.view?.findViewById<View>(R.id.saveButton)?.isShown == true &&
                    cost.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount.let { it != null && it > 0 }
            }
        }
    }

    @Test
    fun theActualCostStartsFromThePriceOfTheCounterTicket() {
        val (activity, form) = openFormWithPreliminaryContract()
        // The seller's ticket whose object the buyer was shown: its price is the object's cost to start from.
        later()
        views(form.findViewById(R.id.number)).first { it.hasOnClickListeners() }.performClick()
        waitUntil(what = "the counter tickets") {
            clickable(activity.shownFragments().filterIsInstance<CounterTicketFragment>().firstOrNull()?.view, "Zaitsev Roman") != null
        }
        later()
        clickable(activity.shownFragments().filterIsInstance<CounterTicketFragment>().first().view, "Zaitsev Roman")!!.performClick()
        waitUntil(what = "the actual cost's row") { form.findViewById<View>(R.id.actualCost).let { it.isShown && it.hasOnClickListeners() } }
        later()
        form.findViewById<View>(R.id.actualCost).performClick()
        waitUntil(what = "the counter ticket's price") {
            activity.shownFragments().filterIsInstance<ActualCostFragment>().any { cost ->
                cost.view?.texts().orEmpty().any { it.filter(Char::isDigit) == "2500000" }
            }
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
